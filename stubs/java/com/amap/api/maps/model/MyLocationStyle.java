// Stand-in for the AMap 3D map SDK (a renderer): how the my-location dot is shown (kept values only).
package com.amap.api.maps.model;

public class MyLocationStyle {
    private int type = 1;
    private long interval = 1000;
    private int radiusFillColor;
    private int strokeColor;

    public MyLocationStyle myLocationType(int type) { this.type = type; return this; }
    public MyLocationStyle interval(long interval) { this.interval = interval; return this; }
    public MyLocationStyle radiusFillColor(int color) { this.radiusFillColor = color; return this; }
    public MyLocationStyle strokeColor(int color) { this.strokeColor = color; return this; }
}
