// Stand-in for the Tencent search SDK (a client of a web service that can't be had here): a keyword search in a region.
package com.tencent.lbssearch.object.param;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class SearchParam {
    public final String keyword;
    public final Region region;

    public SearchParam(String keyword, Region region) {
        this.keyword = keyword;
        this.region = region;
    }

    public static class Region {
        public final String city;
        /**
         * Ignored by TencentSearch here, which never searches beyond the named city.
         */
        public boolean autoExtend = true;

        public Region(String city) {
            this.city = city;
        }

        public Region autoExtend(boolean autoExtend) {
            this.autoExtend = autoExtend;
            return this;
        }
    }

    /**
     * TencentSearch here never uses Nearby or Rectangle; only a city Region bounds a search.
     */
    public static class Nearby {
        public final LatLng center;
        public final int radius;

        public Nearby(LatLng center, int radius) {
            this.center = center;
            this.radius = radius;
        }
    }

    public static class Rectangle {
        public final LatLng leftBottom;
        public final LatLng rightTop;

        public Rectangle(LatLng leftBottom, LatLng rightTop) {
            this.leftBottom = leftBottom;
            this.rightTop = rightTop;
        }
    }
}
