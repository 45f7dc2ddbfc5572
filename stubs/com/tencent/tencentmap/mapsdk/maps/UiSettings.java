// Stand-in for the Tencent map SDK (a renderer whose engine is native code that can't load here): the map's controls.
package com.tencent.tencentmap.mapsdk.maps;

public final class UiSettings {
    private boolean myLocationButtonEnabled;
    private int logoPosition;

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public void setLogoPosition(int position) {
        logoPosition = position;
    }
}
