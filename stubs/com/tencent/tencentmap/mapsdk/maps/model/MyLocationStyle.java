// Stand-in for the Tencent map SDK (a renderer whose engine is native code that can't load here): how my location is drawn.
package com.tencent.tencentmap.mapsdk.maps.model;

public final class MyLocationStyle {
    private int strokeWidth;
    private int fillColor;
    private int myLocationType;

    public MyLocationStyle strokeWidth(int width) {
        strokeWidth = width;
        return this;
    }

    public MyLocationStyle fillColor(int color) {
        fillColor = color;
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        myLocationType = type;
        return this;
    }

    public int getFillColor() {
        return fillColor;
    }
}
