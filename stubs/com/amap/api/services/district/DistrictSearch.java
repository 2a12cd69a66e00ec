// Plain stand-in for AMap district search: knows only the areas of the device's fix (its district, city and province codes).
package com.amap.api.services.district;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.services.core.AMapException;

import java.util.ArrayList;

public class DistrictSearch {
    private DistrictSearchQuery query;
    private OnDistrictSearchListener listener;

    public DistrictSearch(Context context) {
    }

    public void setQuery(DistrictSearchQuery query) {
        this.query = query;
    }

    public void setOnDistrictSearchListener(OnDistrictSearchListener listener) {
        this.listener = listener;
    }

    /** Area codes are six digits: the city's ends in 00, the province's in 0000. */
    public void searchDistrictAnsy() {
        AMapLocation fix = AMapLocationClient.getDeviceLocation();
        String name = query != null ? query.keywords : null;
        String code = null;
        // Only a keyword equal to the fix's district, city or province gives a code; any other
        // name gives an empty list with CODE_NO_RESULT, whereas AMap searches its own district
        // data by keyword.
        if (fix != null && !TextUtils.isEmpty(name) && fix.getAdCode() != null && fix.getAdCode().length() == 6) {
            if (name.equals(fix.getDistrict())) code = fix.getAdCode();
            else if (name.equals(fix.getCity())) code = fix.getAdCode().substring(0, 4) + "00";
            else if (name.equals(fix.getProvince())) code = fix.getAdCode().substring(0, 2) + "0000";
        }
        ArrayList<DistrictItem> items = new ArrayList<>();
        if (code != null) items.add(new DistrictItem(code));
        DistrictResult result = new DistrictResult(items,
                new AMapException(code != null ? AMapException.CODE_AMAP_SUCCESS : AMapException.CODE_NO_RESULT));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onDistrictSearched(result);
        });
    }

    public interface OnDistrictSearchListener {
        void onDistrictSearched(DistrictResult result);
    }
}
