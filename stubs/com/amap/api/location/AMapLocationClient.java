// Plain stand-in for the AMap location client, a device: it reports the fix that setLocation sets (as an emulator's geo fix does), once or every interval.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private static AMapLocation fix;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) return;
            AMapLocationListener l = listener;
            if (option.onceLocation) stopLocation();
            else handler.postDelayed(this, option.interval);
            if (l != null) l.onLocationChanged(reading());
        }
    };

    public AMapLocationClient(Context context) {
    }

    /** The device's position and its area (adCode and names); a latitude of NaN clears the fix. */
    public static void setLocation(double latitude, double longitude, String adCode, String province, String city,
                                   String district) {
        // This static fix exists only in this stub. AMap's client has no way to set the device
        // position.
        fix = Double.isNaN(latitude) ? null
                : new AMapLocation(latitude, longitude, adCode, province, city, district, AMapLocation.LOCATION_SUCCESS, "");
    }

    /** The device's fix, or null when none is set. */
    public static AMapLocation getDeviceLocation() {
        return fix;
    }

    private AMapLocation reading() {
        AMapLocation f = fix;
        if (f == null) return new AMapLocation(0, 0, "", "", "", "", AMapLocation.ERROR_CODE_NO_FIX, "no location fix");
        if (option.needAddress) return f;
        return new AMapLocation(f.getLatitude(), f.getLongitude(), "", "", "", "", AMapLocation.LOCATION_SUCCESS, "");
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        if (started) return;
        started = true;
        handler.post(report);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(report);
    }

    public boolean isStarted() {
        return started;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }
}
