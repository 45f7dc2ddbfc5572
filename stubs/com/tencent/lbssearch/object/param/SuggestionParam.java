// Stand-in for the Tencent search SDK (a client of a web service that can't be had here): a suggestion query.
package com.tencent.lbssearch.object.param;

public class SuggestionParam {
    public final String keyword;
    public final String region;

    /** region is a city name, or null for anywhere. */
    public SuggestionParam(String keyword, String region) {
        this.keyword = keyword;
        this.region = region;
    }
}
