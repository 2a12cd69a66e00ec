// Plain stand-in for AMap maps: screen pixels of a point, in Web Mercator around the camera target at the view's centre.
package com.amap.api.maps;

import android.graphics.Point;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class Projection {
    private final CameraPosition camera;
    private final View view;

    Projection(CameraPosition camera, View view) {
        this.camera = camera;
        this.view = view;
    }

    private static double x(double longitude) {
        return (longitude + 180) / 360;
    }

    private static double y(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    /**
     * Ignores bearing and tilt, which this camera lacks; the real AMap projection also applies the
     * map's rotation and tilt.
     */
    public Point toScreenLocation(LatLng point) {
        double worldPixels = 256 * Math.pow(2, camera.zoom);
        double dx = (x(point.longitude) - x(camera.target.longitude)) * worldPixels;
        double dy = (y(point.latitude) - y(camera.target.latitude)) * worldPixels;
        return new Point((int) Math.round(view.getWidth() / 2.0 + dx), (int) Math.round(view.getHeight() / 2.0 + dy));
    }
}
