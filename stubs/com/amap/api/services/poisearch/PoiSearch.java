// Plain stand-in for AMap place search: the place named by the words asked, at the bound's centre (else the device's fix), in the fix's area.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

public class PoiSearch {
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        AMapLocation fix = AMapLocationClient.getDeviceLocation();
        LatLonPoint at = bound != null ? bound.center
                : fix != null ? new LatLonPoint(fix.getLatitude(), fix.getLongitude()) : null;
        ArrayList<PoiItem> pois = new ArrayList<>();
        // At most one place, on page 0 only, named by the words themselves, whereas AMap returns
        // up to pageSize matching places per page.
        if (at != null && !TextUtils.isEmpty(query.query) && query.pageNum == 0 && query.pageSize > 0) {
            String province = fix != null ? fix.getProvince() : "";
            String city = fix != null ? fix.getCity() : "";
            String district = fix != null ? fix.getDistrict() : "";
            PoiItem poi = new PoiItem(at, query.query, province + city + district + query.query);
            poi.setProvinceName(province);
            poi.setCityName(city);
            poi.setAdName(district);
            poi.setAdCode(fix != null ? fix.getAdCode() : "");
            pois.add(poi);
        }
        PoiResult result = new PoiResult(query, pois);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onPoiSearched(result, AMapException.CODE_AMAP_SUCCESS);
        });
    }

    public static class Query {
        final String query;
        int pageSize = 20;
        int pageNum;

        /**
         * The category and city are ignored here.
         */
        public Query(String query, String category, String city) {
            this.query = query;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        final LatLonPoint center;

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }
}
