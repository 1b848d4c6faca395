// Stand-in for the AMap search SDK: a forward geocode answer (never produced; only reverse geocodes are computed).
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
