// Stand-in for the Tencent search SDK (a client of a web service that can't be had here): a point of interest.
package com.tencent.lbssearch.httpresponse;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

/**
 * The real Poi also has fields such as id, category and distance.
 */
public class Poi {
    public String title;
    public String address;
    public LatLng latLng;
}
