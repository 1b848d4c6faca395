// Stand-in for the AMap location SDK (a device): an Android Location plus AMap's error code,
// location type and address (the address names the coordinates).
package com.amap.api.location;

import android.location.Location;

import java.util.Locale;

public class AMapLocation extends Location {
    private static final int LOCATION_SUCCESS = 0;
    private static final int ERROR_CODE_FAILURE_LOCATION = 12;
    private static final int LOCATION_TYPE_GPS = 1;

    private int errorCode = LOCATION_SUCCESS;
    private int locationType;
    private String address = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public AMapLocation(Location fix) {
        super(fix);
        locationType = LOCATION_TYPE_GPS;
    }

    /** A fix-less answer: error 12, as AMap reports missing location permission/no position. */
    static AMapLocation noFix() {
        AMapLocation l = new AMapLocation("lbs");
        l.errorCode = ERROR_CODE_FAILURE_LOCATION;
        return l;
    }

    void nameAddress() {
        address = String.format(Locale.US, "%.5f,%.5f", getLatitude(), getLongitude());
    }

    public int getErrorCode() { return errorCode; }
    public int getLocationType() { return locationType; }
    public String getAddress() { return address; }
}
