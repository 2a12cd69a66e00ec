// Plain stand-in for AMap location: a fix (position and its area) or an error.
package com.amap.api.location;

public class AMapLocation {
    public static final int LOCATION_SUCCESS = 0;
    public static final int ERROR_CODE_NO_FIX = 1;

    private final double latitude;
    private final double longitude;
    private final String adCode;
    private final String province;
    private final String city;
    private final String district;
    private final int errorCode;
    private final String errorInfo;

    /**
     * The real AMapLocation extends android.location.Location; this stub is a plain object whose
     * fields are fixed when it is built.
     */
    AMapLocation(double latitude, double longitude, String adCode, String province, String city, String district,
                 int errorCode, String errorInfo) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.adCode = adCode;
        this.province = province;
        this.city = city;
        this.district = district;
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }
}
