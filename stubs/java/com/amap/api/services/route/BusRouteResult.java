// Stand-in for the AMap search SDK: a bus route answer (never produced; only drive routes are computed).
package com.amap.api.services.route;

public class BusRouteResult {
}
