package com.rennolio.commlib;

public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final String APPLICATION_ID = "com.rennolio.commlib";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";

    public static final String PROJECT_BASE_URL_JIAMING = "http://dev-server.example:9980/";
    public static final String PROJECT_PRAVATE_URL = "http://192.168.2.102/";
    public static final String PROJECT_RELEASE_URL = "http://logistics.example/";
    public static final String PROJECT_BASE_URL = PROJECT_RELEASE_URL;

}
