// Plain stand-in for the AMap MapView: a plain FrameLayout that holds an AMap, keeps its camera across restarts and reports it loaded once shown.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class MapView extends FrameLayout {
    private final AMap map = new AMap(this);
    private final Runnable shown = map::loaded;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey("amap.zoom")) {
            map.restore(new CameraPosition(new LatLng(savedInstanceState.getDouble("amap.latitude"),
                    savedInstanceState.getDouble("amap.longitude")), savedInstanceState.getFloat("amap.zoom")));
        }
    }

    public void onResume() {
        post(shown);
    }

    /**
     * Empty here; the real MapView pauses its map rendering, which this plain FrameLayout does not
     * have.
     */
    public void onPause() {
    }

    public void onDestroy() {
        removeCallbacks(shown);
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition camera = map.getCameraPosition();
        outState.putDouble("amap.latitude", camera.target.latitude);
        outState.putDouble("amap.longitude", camera.target.longitude);
        outState.putFloat("amap.zoom", camera.zoom);
    }
}
