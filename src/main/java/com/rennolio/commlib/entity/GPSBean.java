package com.rennolio.commlib.entity;

/**
 * One stored location fix (Gson, same keys as TraceLocationBean) in the batch upload body.
 */
public class GPSBean {
    private String fwid;
    private double mLongitude;
    private double mLatitude;
    private float mSpeed;
    private float mBearing;
    private long mTime;
    private int locationType;
}
