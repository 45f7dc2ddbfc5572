// Stand-in for the Tencent map SDK (a renderer whose engine is native code that can't load here).
package com.tencent.tencentmap.mapsdk.maps;

public class TencentMapInitializer {
    private static boolean agreePrivacy;

    /**
     * Only stored: nothing here reads it, while the Tencent SDK shows no map until privacy has
     * been agreed.
     */
    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }
}
