// Stand-in for the AMap 3D map SDK (a renderer): a camera change, applied to the current camera.
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;

public abstract class CameraUpdate {
    CameraUpdate() {
    }

    /** The camera after this update, for a map of w x h pixels whose target sits at center. */
    abstract CameraPosition apply(CameraPosition cur, int w, int h, Point center);
}
