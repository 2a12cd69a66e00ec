// Plain stand-in for AMap search: a district found, with its area code.
package com.amap.api.services.district;

public class DistrictItem {
    private final String adcode;

    DistrictItem(String adcode) {
        this.adcode = adcode;
    }

    public String getAdcode() {
        return adcode;
    }
}
