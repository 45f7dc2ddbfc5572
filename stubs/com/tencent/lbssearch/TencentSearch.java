// Stand-in for the Tencent search SDK (a client of a web service that can't be had here): it
// answers from the POIs in pois.json beside it: suggestions and searches by keyword (in the title
// or address) within a city, and reverse geocoding as the nearest POI's adcode with the POIs
// within the given radius, nearest first. Answers come on the main thread, as the SDK's do.
package com.tencent.lbssearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.httpresponse.Poi;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.param.SearchParam;
import com.tencent.lbssearch.object.param.SuggestionParam;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.lbssearch.object.result.SearchResultObject;
import com.tencent.lbssearch.object.result.SuggestionResultObject;
import com.tencent.map.geolocation.TencentLocationUtils;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class TencentSearch {

    static class Place {
        String title;
        String address;
        double lat;
        double lng;
        String province;
        String city;
        String district;
        String adcode;

        LatLng latLng() {
            return new LatLng(lat, lng);
        }

        double distanceTo(LatLng point) {
            return TencentLocationUtils.distanceBetween(lat, lng, point.latitude, point.longitude);
        }
    }

    private static List<Place> places;
    private final Handler main = new Handler(Looper.getMainLooper());

    public TencentSearch(Context context) {
    }

    private static synchronized List<Place> places() {
        if (places == null) {
            try (Reader reader = new InputStreamReader(TencentSearch.class.getResourceAsStream("pois.json"), StandardCharsets.UTF_8)) {
                places = new Gson().fromJson(reader, new TypeToken<List<Place>>() {
                }.getType());
            } catch (Exception e) {
                throw new IllegalStateException("pois.json", e);
            }
        }
        return places;
    }

    private static boolean matches(Place place, String keyword, String city) {
        if (keyword == null || keyword.trim().isEmpty()) {
            return false;
        }
        if (city != null && !city.isEmpty() && !place.city.startsWith(city)) {
            return false;
        }
        String key = keyword.trim().toLowerCase();
        return place.title.toLowerCase().contains(key) || place.address.toLowerCase().contains(key);
    }

    private void answer(final HttpResponseListener<BaseObject> listener, final BaseObject object) {
        main.post(new Runnable() {
            @Override
            public void run() {
                // Every answer here reports status 200 through onSuccess, so onFailure is never
                // called, unlike the web-service SDK, which reports network and service errors
                // through onFailure.
                listener.onSuccess(200, object);
            }
        });
    }

    public void suggestion(SuggestionParam param, HttpResponseListener<BaseObject> listener) {
        SuggestionResultObject object = new SuggestionResultObject();
        for (Place place : places()) {
            if (matches(place, param.keyword, param.region)) {
                SuggestionResultObject.SuggestionData data = new SuggestionResultObject.SuggestionData();
                data.title = place.title;
                data.address = place.address;
                data.province = place.province;
                data.city = place.city;
                data.district = place.district;
                data.adcode = place.adcode;
                data.latLng = place.latLng();
                object.data.add(data);
            }
        }
        answer(listener, object);
    }

    public void search(SearchParam param, HttpResponseListener<BaseObject> listener) {
        SearchResultObject object = new SearchResultObject();
        // The region's autoExtend flag is ignored here, so a city with no match gives an empty
        // list; the web service can widen such a search beyond the city.
        String city = param.region == null ? null : param.region.city;
        for (Place place : places()) {
            if (matches(place, param.keyword, city)) {
                SearchResultObject.SearchResultData data = new SearchResultObject.SearchResultData();
                data.title = place.title;
                data.address = place.address;
                data.latLng = place.latLng();
                object.data.add(data);
            }
        }
        answer(listener, object);
    }

    public void geo2address(final Geo2AddressParam param, HttpResponseListener<BaseObject> listener) {
        List<Place> byDistance = new ArrayList<>(places());
        byDistance.sort(Comparator.comparingDouble(place -> place.distanceTo(param.location)));
        Place nearest = byDistance.get(0);
        Geo2AddressResultObject object = new Geo2AddressResultObject();
        object.result.ad_info.adcode = nearest.adcode;
        if (param.getPoi) {
            Geo2AddressParam.PoiOptions options = param.poiOptions;
            int skip = (Math.max(1, options.pageIndex) - 1) * options.pageSize;
            for (Place place : byDistance) {
                double distance = place.distanceTo(param.location);
                if (distance > options.radius || object.result.pois.size() >= options.pageSize) {
                    break;
                }
                if (skip-- > 0) {
                    continue;
                }
                Poi poi = new Poi();
                poi.title = place.title;
                poi.address = place.address;
                poi.latLng = place.latLng();
                object.result.pois.add(poi);
            }
        }
        answer(listener, object);
    }
}
