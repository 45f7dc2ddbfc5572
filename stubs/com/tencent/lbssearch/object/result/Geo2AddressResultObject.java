// Stand-in for the Tencent search SDK (a client of a web service that can't be had here): the address at a point.
package com.tencent.lbssearch.object.result;

import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.Poi;

import java.util.ArrayList;
import java.util.List;

public class Geo2AddressResultObject extends BaseObject {
    public ReverseAddressResult result = new ReverseAddressResult();

    public static class ReverseAddressResult {
        /**
         * The real result also carries the formatted address and address components, and its
         * ad_info has more than the adcode.
         */
        public AdInfo ad_info = new AdInfo();
        public List<Poi> pois = new ArrayList<>();
    }

    public static class AdInfo {
        public String adcode;
    }
}
