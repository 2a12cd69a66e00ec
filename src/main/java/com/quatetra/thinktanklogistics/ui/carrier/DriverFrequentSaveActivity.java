/*
 * Lets the carrier add a frequent route by picking a loading area and a receipt area and then
 * submitting their area codes. Tapping either area field records in isSelectingReceipt which side
 * is being chosen, then posts the area request. The reply builds a three-level province, city and
 * county picker, and the chosen county's name and area code go to the side recorded earlier.
 * Submit checks that both codes are set before it posts the save request, and a successful save
 * closes the screen.
 */
package com.quatetra.thinktanklogistics.ui.carrier;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.bean.CountryBean;
import com.quatetra.thinktanklogistics.common.util.GsonUtils;
import com.quatetra.thinktanklogistics.common.util.ToastUtil;
import com.quatetra.thinktanklogistics.common.util.ValidationUtils;
import com.quatetra.thinktanklogistics.common.util.request.ApiRequests;
import com.quatetra.thinktanklogistics.common.util.request.HttpHelper;
import com.quatetra.thinktanklogistics.common.util.request.ResultTypes;
import com.quatetra.thinktanklogistics.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds a frequent route: the loading and receipt areas come from the area picker (country.do), as
 * in LookingForGoosFragment, and are sent as area codes.
 */
public class DriverFrequentSaveActivity extends BaseActivity {
    TextView tvTitleBar;
    TextView loadingCode;
    TextView receiptCode;

    /**
     * The area codes sent on submit; each stays null until a county is picked for that side.
     */
    String loadingAreaCode;
    String receiptAreaCode;
    // 0 while the loading area is picked, 1 for the receipt area
    int isSelectingReceipt;
    /**
     * Rebuilt on every area reply; the custom layout's buttons reach the picker through this
     * field.
     */
    OptionsPickerView cityPicker;

    @Override
    public int getLayoutId() {
        return R.layout.activity_driver_frequent_save;
    }

    @Override
    public void initView() {
        tvTitleBar.setText(R.string.frequent_add);
    }

    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.loading_code:
                isSelectingReceipt = 0;
                // Each tap fetches the area list again, and the picker opens only when the reply
                // arrives.
                HttpHelper.getInstance().post(16777296, ApiRequests.createCountryRequest(), this);
                break;
            case R.id.receipt_code:
                isSelectingReceipt = 1;
                HttpHelper.getInstance().post(16777296, ApiRequests.createCountryRequest(), this);
                break;
            case R.id.tv_submit:
                // The loading area is checked first, so when both are missing only the
                // loading-area message shows.
                if (ValidationUtils.isEmpty(loadingAreaCode)) {
                    ToastUtil.showCustomToast("请选择装货地");
                } else if (ValidationUtils.isEmpty(receiptAreaCode)) {
                    ToastUtil.showCustomToast("请选择卸货地");
                } else {
                    HttpHelper.getInstance().post(16777297, ApiRequests.createDriverFrequentSaveRequest(loadingAreaCode, receiptAreaCode), this);
                }
                break;
        }
    }

    @Override
    public void onSuccess(ResultTypes.Result result) {
        super.onSuccess(result);
        switch (result.requestCode) {
            case 16777296:
                // The province list from the area reply becomes the first level of the picker.
                showCityPicker(GsonUtils.getGson().fromJson(result.data, CountryBean.class).province);
                break;
            case 16777297:
                finish();
                break;
        }
    }

    @Override
    public void onFailure(ResultTypes.ResultError error) {
        super.onFailure(error);
        ToastUtil.showCustomToast(error.resultMessage);
    }

    /**
     * Builds and shows a three-column picker over the province list. The three option indices
     * address province, city and county: options 2, 0 and 3 read
     * provinceBeans[2].city[0].county[3].
     */
    private void showCityPicker(final List<CountryBean.ProvinceBean> provinceBeans) {
        cityPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                CountryBean.CountyBean county = provinceBeans.get(options1).city.get(options2).county.get(options3);
                // isSelectingReceipt was set by the tap that opened this picker, so the county
                // goes to that side.
                if (isSelectingReceipt == 0) {
                    loadingCode.setText(county.area);
                    loadingAreaCode = county.area_code;
                } else {
                    receiptCode.setText(county.area);
                    receiptAreaCode = county.area_code;
                }
            }
        }).setLayoutRes(R.layout.layout_pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                ((TextView) v.findViewById(R.id.title)).setText("城市选择");
                v.findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cityPicker.dismiss();
                    }
                });
                v.findViewById(R.id.tv_finish).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // returnData passes the current wheel positions to onOptionsSelect, and
                        // dismiss then closes the picker. Cancel only dismisses, which leaves the
                        // fields unchanged.
                        cityPicker.returnData();
                        cityPicker.dismiss();
                    }
                });
            }
        }).setDecorView(getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        // The picker takes parallel lists: cities[i] holds the cities of province i, and
        // counties[i][j] holds the counties of city j in province i. These match the indices read
        // in onOptionsSelect.
        List<List<CountryBean.CityBean>> cities = new ArrayList<>();
        List<List<List<CountryBean.CountyBean>>> counties = new ArrayList<>();
        for (CountryBean.ProvinceBean province : provinceBeans) {
            cities.add(province.city);
            List<List<CountryBean.CountyBean>> items = new ArrayList<>();
            for (CountryBean.CityBean city : province.city) {
                items.add(city.county);
            }
            counties.add(items);
        }
        cityPicker.setPicker(provinceBeans, cities, counties);
        cityPicker.show();
    }
}
