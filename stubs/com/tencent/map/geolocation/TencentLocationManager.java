// Stand-in for the Tencent location SDK (a device; its served AAR needs a native library).
package com.tencent.map.geolocation;

import android.content.Context;

public class TencentLocationManager {
    private static TencentLocationManager instance;
    private static boolean agreePrivacy;
    private final Context context;

    private TencentLocationManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static void setUserAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) {
            instance = new TencentLocationManager(context);
        }
        return instance;
    }
}
