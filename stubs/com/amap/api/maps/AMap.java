// Plain stand-in for the AMap map: draws nothing; records camera moves and markers and reports them to its listeners.
package com.amap.api.maps;

import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    private final View view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition camera;
    private boolean myLocationEnabled;
    private boolean loaded;
    private OnCameraChangeListener cameraListener;
    private OnMapLoadedListener loadedListener;

    /** The camera starts over the device's position, or 0,0 without a fix. */
    AMap(View view) {
        this.view = view;
        AMapLocation fix = AMapLocationClient.getDeviceLocation();
        camera = new CameraPosition(fix == null ? new LatLng(0, 0) : new LatLng(fix.getLatitude(), fix.getLongitude()), 10);
    }

    /** Moves the camera and reports the move, as the map does for a drag. */
    public void moveCamera(CameraUpdate update) {
        camera = new CameraPosition(update.target != null ? update.target : camera.target,
                update.zoom != null ? update.zoom : camera.zoom);
        if (cameraListener != null) {
            cameraListener.onCameraChange(camera);
            cameraListener.onCameraChangeFinish(camera);
        }
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        return new Projection(camera, view);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    /** The markers added so far. */
    public List<Marker> getMarkers() {
        return markers;
    }

    public void setMyLocationEnabled(boolean enabled) {
        // Only records the flag. AMap would also show and track the device position.
        myLocationEnabled = enabled;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraListener = listener;
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        loadedListener = listener;
    }

    /** Called once by the MapView when it is first shown. */
    void loaded() {
        if (loaded) return;
        loaded = true;
        if (loadedListener != null) loadedListener.onMapLoaded();
    }

    void restore(CameraPosition position) {
        camera = position;
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }
}
