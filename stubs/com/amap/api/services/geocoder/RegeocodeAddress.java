// Plain stand-in for AMap search: the area a point lies in.
package com.amap.api.services.geocoder;

public class RegeocodeAddress {
    private final String adCode;
    private final String province;
    private final String city;
    private final String district;

    RegeocodeAddress(String adCode, String province, String city, String district) {
        this.adCode = adCode;
        this.province = province;
        this.city = city;
        this.district = district;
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
}
