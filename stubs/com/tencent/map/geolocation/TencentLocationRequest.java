// Stand-in for the Tencent location SDK (a device; its served AAR needs a native library): how often to locate.
package com.tencent.map.geolocation;

public class TencentLocationRequest {
    private long interval = 10000;
    private int requestLevel;

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    /** In milliseconds. */
    public TencentLocationRequest setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public long getInterval() {
        return interval;
    }

    public TencentLocationRequest setRequestLevel(int requestLevel) {
        // Stored but ignored here; every fix gets whatever Geocoder returns, while the real SDK
        // uses the level to decide how much address data a fix carries.
        this.requestLevel = requestLevel;
        return this;
    }
}
