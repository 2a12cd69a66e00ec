// Plain stand-in for AMap maps: a marker the map holds; pinned to screen pixels once setPositionByPixels is called.
package com.amap.api.maps.model;

import android.graphics.Point;

public class Marker {
    public final LatLng position;
    public final BitmapDescriptor icon;
    public final float anchorU;
    public final float anchorV;
    public final boolean draggable;
    public final boolean visible;
    private Point pixels;
    private float zIndex;

    public Marker(MarkerOptions options) {
        position = options.position;
        icon = options.icon;
        anchorU = options.anchorU;
        anchorV = options.anchorV;
        draggable = options.draggable;
        visible = options.visible;
    }

    public void setPositionByPixels(int x, int y) {
        // Only stored. AMap would pin the marker to these screen pixels.
        pixels = new Point(x, y);
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }
}
