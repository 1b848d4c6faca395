package com.rennolio.commlib.utils.imageupload;

import java.util.List;

/**
 * Answer of the file server: overall code and one entry per uploaded file.
 */
public class LoaderResult {
    private String code;
    private List<Item> results;

    public String getCode() {
        return code;
    }

    public List<Item> getResults() {
        return results;
    }

    public static class Item {
        private String code;
        private String accessPath;

        public String getCode() {
            return code;
        }

        public String getAccessPath() {
            return accessPath;
        }
    }
}
