// Stand-in for the Tencent search SDK (a client of a web service that can't be had here): places found by keyword.
package com.tencent.lbssearch.object.result;

import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class SearchResultObject extends BaseObject {
    public List<SearchResultData> data = new ArrayList<>();

    /**
     * The real data also has fields such as id and category.
     */
    public static class SearchResultData {
        public String title;
        public String address;
        public LatLng latLng;
    }
}
