// Plain stand-in for AMap search: the district name to look up.
package com.amap.api.services.district;

public class DistrictSearchQuery {
    String keywords;

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    /** Boundaries are not drawn here (plain map). */
    public void setShowBoundary(boolean showBoundary) {
    }
}
