// Plain stand-in for AMap geocoding: a point's address is the area of the device's fix (no map data here), answered on the main thread.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.services.core.AMapException;

public class GeocodeSearch {
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        AMapLocation fix = AMapLocationClient.getDeviceLocation();
        // The query's point is ignored: the address is the device fix's area, where AMap
        // reverse-geocodes the given point.
        RegeocodeAddress address = fix == null ? new RegeocodeAddress("", "", "", "")
                : new RegeocodeAddress(fix.getAdCode(), fix.getProvince(), fix.getCity(), fix.getDistrict());
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onRegeocodeSearched(new RegeocodeResult(address), AMapException.CODE_AMAP_SUCCESS);
        });
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
