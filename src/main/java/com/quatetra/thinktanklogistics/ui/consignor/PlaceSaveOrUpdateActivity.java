/*
 * Lets the user create a new address record or edit one passed in as the "place" extra, filling
 * the form from it when present. The area name and code come from the edited place, from a
 * three-level province/city/county picker, or from a map point that arrives through the event bus
 * at onEvsPoiData. The picker is built from a country list fetched on each area tap. On submit,
 * checkInput copies the text boxes into the string fields and validates them, then a save or
 * update request is posted. Any successful reply other than the country list closes the screen,
 * and any failure shows the server message.
 */
package com.quatetra.thinktanklogistics.ui.consignor;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.quatetra.thinktanklogistics.MyApplication;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.bean.CountryBean;
import com.quatetra.thinktanklogistics.common.bean.JPlaceBean;
import com.quatetra.thinktanklogistics.common.util.GsonUtils;
import com.quatetra.thinktanklogistics.common.util.ToastUtil;
import com.quatetra.thinktanklogistics.common.util.ValidationUtils;
import com.quatetra.thinktanklogistics.common.util.event.EventBusHelper;
import com.quatetra.thinktanklogistics.common.util.event.EventMessages;
import com.quatetra.thinktanklogistics.common.util.request.ApiRequests;
import com.quatetra.thinktanklogistics.common.util.request.HttpHelper;
import com.quatetra.thinktanklogistics.common.util.request.ResultTypes;
import com.quatetra.thinktanklogistics.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlaceSaveOrUpdateActivity extends BaseActivity {

    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.et_place_contact)
    EditText etPlaceContact;
    @BindView(R.id.et_place_mobile)
    EditText etPlaceMobile;
    @BindView(R.id.et_place_name)
    EditText etPlaceName;
    @BindView(R.id.et_icard_name)
    EditText etIcardName;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * State shared by the handlers. area and areaCode are set only from the edited place, the
     * picker or a map point. latitude and longitude are set only from the edited place or a map
     * point. None of these four is read back from the views. The remaining strings are refreshed
     * from the text boxes by checkInput just before a request is built, and placeId is set only
     * when editing.
     */
    String contact, mobile, placeName, creditCode, area, address, remark, latitude, longitude, areaCode, placeId;
    OptionsPickerView pickerView;
    /**
     * Wheel data for the picker, rebuilt on every showAreaPicker call. Index i in each of the
     * three lists belongs to the same province.
     */
    private List<CountryBean.ProvinceBean> provinceOptions = new ArrayList<>();
    private List<List<CountryBean.CityBean>> cityOptions = new ArrayList<>();
    private List<List<List<CountryBean.CountyBean>>> countyOptions = new ArrayList<>();
    /**
     * Non-null only when editing. It decides both the title and whether submit sends an update or
     * a save.
     */
    JPlaceBean.PlaceListBean place;

    @Override
    public int getLayoutId() {
        return R.layout.activity_place_save_or_update;
    }

    @Override
    public void initView() {
        // Registered here so that PoiSelectedEvent posts reach onEvsPoiData.
        EventBusHelper.register(this);
        place = (JPlaceBean.PlaceListBean) getIntent().getSerializableExtra("place");
        tvTitleBar.setText(place != null ? "修改地址" : "新增地址");
        if (place != null) {
            etPlaceContact.setText(place.contact);
            etPlaceMobile.setText(place.mobile);
            etPlaceName.setText(place.place_name);
            // The raw area with its separators stays in the area field for submission. Only the
            // displayed copy goes through removeSlashes.
            tvArea.setText(ValidationUtils.removeSlashes(place.area));
            etAddress.setText(place.address);
            etRemark.setText(place.remark);
            etIcardName.setText(place.unified_social_credit_identifier);
            placeId = place.id;
            area = place.area;
            areaCode = place.area_code;
            latitude = place.latitude;
            longitude = place.longitude;
        }
    }

    @OnClick({R.id.tv_area, R.id.tv_submit, R.id.iv_left, R.id.iv_dingwei})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The map screen is given the current area code and name, so an area has to be chosen
            // first. A null or empty areaCode stops here with a prompt.
            case R.id.iv_dingwei:
                //地图定位
                if (areaCode == null || TextUtils.isEmpty(areaCode)) {
                    ToastUtil.showCustomToast("请选择省市区");
                } else {
                    Intent intent = new Intent(this, PlaceDetailAreaActivity.class);
                    intent.putExtra("areaCode", areaCode);
                    intent.putExtra("area", area);
                    startActivity(intent);
                }
                break;
            // No data is cached: every tap refetches the whole country list, and the picker opens
            // only when that reply reaches onSuccess.
            case R.id.tv_area:
                //地址选择
                requestProvinces();
                break;
            // checkInput must run first because it is what copies the current text boxes into the
            // fields used to build the request.
            case R.id.tv_submit:
                //保存地址信息
                if (!checkInput()) return;
                if (place != null) {
                    // Create and update share request code 16777331. onSuccess has no case
                    // for it and falls into its default, which closes the screen.
                    HttpHelper.getInstance().post(16777331,
                            ApiRequests.createPlaceUpdateRequest(placeId, placeName, area, areaCode, address, latitude, longitude, contact,
                                    mobile, remark, creditCode), this);
                } else {
                    HttpHelper.getInstance().post(16777331,
                            ApiRequests.createPlaceSaveRequest(placeName, area, areaCode, address, latitude, longitude, contact,
                                    mobile, remark, creditCode), this);
                }

                break;
            case R.id.iv_left:
                finish();
                break;
        }
    }

    /**
     * Checks the required values in this order: contact, mobile, place name, area, address. It
     * toasts the first one that is missing and returns false. Credit code and remark may be empty.
     * area is taken from the field, not from tvArea, so it passes only after the edited place, the
     * picker or a map point has set it.
     */
    boolean checkInput() {
        contact = etPlaceContact.getText().toString();
        mobile = etPlaceMobile.getText().toString();
        placeName = etPlaceName.getText().toString();
        creditCode = etIcardName.getText().toString();
        address = etAddress.getText().toString();
        remark = etRemark.getText().toString();

        if (ValidationUtils.isEmpty(contact)) {
            ToastUtil.showCustomToast(MyApplication.getResString(R.string.tv_place_contact_hint));
            return false;
        }

        if (ValidationUtils.isEmpty(mobile)) {
            ToastUtil.showCustomToast(MyApplication.getResString(R.string.tv_place_mobile_hint));
            return false;
        }
        if (ValidationUtils.isEmpty(placeName)) {
            ToastUtil.showCustomToast(MyApplication.getResString(R.string.tv_place_name_hint));
            return false;
        }
        // A value equal to the prompt text also counts as missing.
        if (ValidationUtils.isEmpty(area) || area.equals("请选择地址")) {
            ToastUtil.showCustomToast(MyApplication.getResString(R.string.tv_place_area_hint));
            return false;
        }
        if (ValidationUtils.isEmpty(address)) {
            ToastUtil.showCustomToast(MyApplication.getResString(R.string.tv_address_hint));
            return false;
        }


        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvsPoiData(EventMessages.PoiSelectedEvent poiEvent) {
        showPoiResult(poiEvent.poi);
    }

    /**
     * Replaces the area, code and coordinates with those of the map point. area becomes
     * province/city/district joined by slashes, and the coordinates are stored as decimal strings.
     * The address box becomes the snippet followed by the title, with the cursor moved to its end
     * so typing continues after it.
     */
    void showPoiResult(PoiItem item) {
        area = item.getProvinceName() + "/" + item.getCityName() + "/" + item.getAdName();
        areaCode = item.getAdCode();
        latitude = item.getLatLonPoint().getLatitude() + "";
        longitude = item.getLatLonPoint().getLongitude() + "";
        tvArea.setText(ValidationUtils.removeSlashes(area));
        etAddress.setText(item.getSnippet() + item.getTitle());
        etAddress.setSelection(etAddress.getText().length());
    }

    @Override
    public void onSuccess(final ResultTypes.Result result) {
        // The base class sees every result first, then the request code picks the branch.
        super.onSuccess(result);
        switch (result.requestCode) {
            case 16777250:
                CountryBean country = GsonUtils.getGson().fromJson(result.data, CountryBean.class);
                showAreaPicker(country.province);
                break;

            // The save and update replies share one request code, so this branch is what closes
            // the screen after a successful submit.
            default:
                finish();
                break;
        }
    }

    @Override
    public void onFailure(ResultTypes.ResultError error) {
        super.onFailure(error);
        ToastUtil.showCustomToast(error.resultMessage);
    }


    void requestProvinces() {
        HttpHelper.getInstance().post(16777250,
                ApiRequests.createCountryRequest(), this);
    }

    /**
     * Builds a fresh picker for provinceList on every call. Because the lists below are filled
     * from provinceList in the same order, the wheel positions index straight into it.
     */
    private void showAreaPicker(final List<CountryBean.ProvinceBean> provinceList) {


        // 创建选项选择器
        pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                area = provinceList.get(options1).area
                        + provinceList.get(options1).city.get(options2).area
                        + provinceList.get(options1).city.get(options2).county.get(options3).area;
                // For wheel positions 0, 1, 2 the values come from
                // provinceList[0].city[1].county[2]. area is the three names joined with no
                // separator, and areaCode is the county's code.
                areaCode = provinceList.get(options1).city.get(options2).county.get(options3).area_code;
                tvArea.setText(area);

                //清空地址
                etAddress.setText("");
                // The typed street address belonged to the previous area, so it is cleared both on
                // screen and in the field.
                address = "";

            }
        }).setLayoutRes(R.layout.layout_pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                // The custom layout brings its own title, confirm and cancel controls, so their
                // listeners are wired here.
                final TextView tvTitle = v.findViewById(R.id.title);
                final TextView tvFinish = v.findViewById(R.id.tv_finish);
                final ImageView cancel = v.findViewById(R.id.iv_cancel);
                tvTitle.setText("城市选择");
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pickerView.dismiss();
                    }
                });
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // returnData hands the current wheel positions to the select listener
                        // above before the picker closes. Cancel only dismisses, which leaves area
                        // and areaCode unchanged.
                        pickerView.returnData();
                        pickerView.dismiss();
                    }
                });
            }
        })
                .setDecorView(getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        // 选项须与 provinceList 的下标一致
        provinceOptions.clear();
        // All three lists are cleared first, so repeated area taps do not append a second copy of
        // the provinces.
        cityOptions.clear();
        countyOptions.clear();
        // Each province adds its city list and, for each city, that city's county list. This gives
        // the nested shape that setPicker takes.
        for (CountryBean.ProvinceBean province : provinceList) {

            provinceOptions.add(province);
            cityOptions.add(province.city);
            List<List<CountryBean.CountyBean>> provinceCounties = new ArrayList<>();
            for (CountryBean.CityBean city : province.city) {
                provinceCounties.add(city.county);
            }
            countyOptions.add(provinceCounties);
        }
        pickerView.setPicker(provinceOptions, cityOptions, countyOptions);
        pickerView.show();
    }
}
