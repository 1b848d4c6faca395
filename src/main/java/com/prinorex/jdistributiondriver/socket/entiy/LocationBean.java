/*
 * Carries one position update. NettyFixedRate fills it field by field, and Gson turns it into JSON
 * before it is written to the WebSocket channel. The class has setters but no getters, so its
 * values are read only through serialization.
 */
package com.prinorex.jdistributiondriver.socket.entiy;

/**
 * Location frame sent over the socket (codeType 4); field names are the wire names.
 */
public class LocationBean {
    private int codeType;
    private double latitude;
    private double longitude;
    private float bearing;
    private float mSpeed;
    private long time;
    /**
     * locationType is not set by the six-argument constructor, so it stays 0 unless
     * setLocationType is called.
     */
    private int locationType;

    public LocationBean() {
    }

    public LocationBean(int codeType, double latitude, double longitude, float bearing, float mSpeed, long time) {
        this.codeType = codeType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.bearing = bearing;
        this.mSpeed = mSpeed;
        this.time = time;
    }

    public void setCodeType(int codeType) {
        this.codeType = codeType;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setBearing(float bearing) {
        this.bearing = bearing;
    }

    public void setmSpeed(float mSpeed) {
        this.mSpeed = mSpeed;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setLocationType(int locationType) {
        this.locationType = locationType;
    }
}
