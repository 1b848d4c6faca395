// Stand-in for the AMap trace SDK: one recorded track point.
package com.amap.api.trace;

public class TraceLocation {
    private double latitude, longitude;
    private float speed, bearing;
    private long time;

    public double getLatitude() { return latitude; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
    public double getLongitude() { return longitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }
    /**
     * Set-only here; the SDK class also has getters for these.
     */
    public void setSpeed(float speed) { this.speed = speed; }
    public void setBearing(float bearing) { this.bearing = bearing; }
    public void setTime(long time) { this.time = time; }
}
