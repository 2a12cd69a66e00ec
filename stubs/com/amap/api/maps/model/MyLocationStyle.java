// Plain stand-in for AMap maps: how the map would show the device's own position.
package com.amap.api.maps.model;

public class MyLocationStyle {
    int type;
    BitmapDescriptor icon;

    public MyLocationStyle myLocationType(int type) {
        this.type = type;
        return this;
    }

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }
}
