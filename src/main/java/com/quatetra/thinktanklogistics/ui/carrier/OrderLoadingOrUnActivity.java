/*
 * Screen where a carrier confirms loading (type 0) or unloading (type 1) of a vehicle order.
 * initView reads the mode and order detail from the Intent, relabels the form and, when editing,
 * prefills the weight, area, address and weighing-note image. The weighing-note image comes from
 * the photo menu through handleTakePhotoResult, or from the prefilled URL, and is held in
 * weightingNoteFile until submission. Submitting checks the weight and posts a loading or
 * unloading request; onSuccess then starts or stops location reporting for the order when isSy is
 * set, and closes the screen. The area field is filled by a three-level province, city and county
 * picker, fed by a separate region request whose reply arrives in the same onSuccess.
 */
package com.quatetra.thinktanklogistics.ui.carrier;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hdgq.locationlib.LocationOpenApi;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;
import com.quatetra.thinktanklogistics.MyApplication;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.bean.CountryBean;
import com.quatetra.thinktanklogistics.common.bean.JCarrierVehicleOrderDetailBean;
import com.quatetra.thinktanklogistics.common.util.CallUtil;
import com.quatetra.thinktanklogistics.common.util.DisplayUtils;
import com.quatetra.thinktanklogistics.common.util.GsonUtils;
import com.quatetra.thinktanklogistics.common.util.ImageUtil.BannerImageLoader;
import com.quatetra.thinktanklogistics.common.util.ImageUtil.GlideUtil;
import com.quatetra.thinktanklogistics.common.util.ToastUtil;
import com.quatetra.thinktanklogistics.common.util.request.ApiRequests;
import com.quatetra.thinktanklogistics.common.util.request.HttpHelper;
import com.quatetra.thinktanklogistics.common.util.request.ResultTypes;
import com.quatetra.thinktanklogistics.common.view.BottomMenuDialog;
import com.quatetra.thinktanklogistics.ui.BasePhotoActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

public class OrderLoadingOrUnActivity extends BasePhotoActivity {

    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.unloading_weight)
    EditText unloadingWeight;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.unloading_weighting_note)
    ImageView unloadingWeightingNote;
    @BindView(R.id.iv_jia)
    ImageView ivJia;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.ll_add_one_img)
    LinearLayout llAddOneImg;
    @BindView(R.id.tv_grabbing)
    TextView tvGrabbing;
    @BindView(R.id.tv_country)
    TextView tvCountry;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.ll_btn)
    LinearLayout llBtn;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.rl)
    RelativeLayout rl;

    /**
     * Order id sent with either submission request; read from the Intent in initView.
     */
    String vehicleOrderId;
    /**
     * Weighing-note image uploaded with the submission; set by a picked photo or, in edit mode, by
     * the downloaded existing note if no photo came first. It stays null until one of these
     * happens.
     */
    File weightingNoteFile;
    /**
     * Last weight text read by checkWeightInput; the submission sends this value rather than
     * reading the field again.
     */
    String weight;
    /**
     * Area name and code come from the picker or, in edit mode, from the order; address is copied
     * from etAddress on each submit tap. Only the loading request sends them.
     */
    String area, areaCode, address;


    OptionsPickerView pickerView;//地区选择器


    int type;//0装车,1卸车
    /**
     * When true, a successful submission also starts or stops location reporting through
     * LocationOpenApi.
     */
    boolean isSy;
    /**
     * Edit mode prefills the form from vehicleOrder and keeps the promise popup from showing.
     */
    boolean isEdit;
    JCarrierVehicleOrderDetailBean orderDetail;
    JCarrierVehicleOrderDetailBean.ConsignorOrderBean consignorOrder;
    JCarrierVehicleOrderDetailBean.VehicleOrderBean vehicleOrder;


    /**
     * One click handler for all six bound views, dispatched on view id; iv_sanjiao and tv_country
     * both open the area picker by first fetching the region data.
     */
    @OnClick({R.id.iv_left, R.id.iv_right, R.id.tv_grabbing, R.id.tv_country, R.id.iv_sanjiao, R.id.rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_right:
                CallUtil.callCustomerService(this);
                break;
            case R.id.iv_sanjiao:
            case R.id.tv_country:
                requestCountryData();
                break;
            case R.id.tv_grabbing:
                // The address is captured before the weight check, so it reflects the field at the
                // last tap even when that check fails.
                address = etAddress.getText().toString();

                if (!checkWeightInput()) return;
                // Request code 16777313 marks a loading confirmation and 16777314 an unloading
                // one, and onSuccess relies on these same codes.
                if (type == 0) {
                    HttpHelper.getInstance().post(16777313, ApiRequests.createLoadingWeightRequest(vehicleOrderId, weight, weightingNoteFile, areaCode, area, address), this);
                } else {
                    HttpHelper.getInstance().post(16777314, ApiRequests.createUnloadingWeightRequest(vehicleOrderId, weight, weightingNoteFile), this);
                }
                break;
            // Tapping the photo area shows the photo source menu built in createPhotoSourceMenu.
            case R.id.rl:
                showPhotoSourceMenu();
                break;
        }
    }

    /**
     * A missing type extra defaults to 0, so the screen falls back to loading mode. The order
     * detail extra must be present, because its vehicle and consignor parts are dereferenced right
     * away and again later in onSuccess.
     */
    @Override
    public void initView() {
        type = getIntent().getIntExtra("type", 0);
        vehicleOrderId = getIntent().getStringExtra("vehicle_order_id");
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        isSy = getIntent().getBooleanExtra("isSY", false);
        orderDetail = (JCarrierVehicleOrderDetailBean) getIntent().getSerializableExtra("jCarrierVehicleOrderDetailBean");

        vehicleOrder = orderDetail.vehicle_order;
        consignorOrder = orderDetail.consignor_order;

        tvTitleBar.setText(type == 0 ? "装车确认" : "卸车确认");
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.mipmap.iv_kefu_white);
        llAddress.setVisibility(type == 0 ? View.VISIBLE : View.GONE);

        // Shows the promise popup half a second after setup, for loading in non-edit mode only;
        // onRelease cancels it if the screen goes first.
        handler.postDelayed(promptTask, 500);

        if (type == 1) {
            tv1.setText("卸货重量");
            tv2.setText("卸货磅单");
            unloadingWeight.setHint("请输入卸货重量");
        }
        if (isEdit) {
            llAddOneImg.setBackgroundColor(MyApplication.getResColor(R.color.color_iv_bg));
            tvHint.setText("重新添加");
            tvHint.setTextColor(MyApplication.getResColor(R.color.color_white));
            // Picks the existing note for the current mode: the loading note for type 0, otherwise
            // the unloading note.
            String weightingNoteUrl = type == 0 ? vehicleOrder.loading_weighting_note : vehicleOrder.unloading_weighting_note;

            GlideUtil.with(this).asBitmap().load(weightingNoteUrl).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    // The null check keeps a photo the user chose before the download finished
                    // from being replaced by the old note.
                    if (weightingNoteFile == null) weightingNoteFile = BannerImageLoader.saveBitmapToFile(resource);
                }
            });
            // Area and areaCode are prefilled too, so resubmitting without opening the picker
            // sends the stored values.
            etAddress.setText(vehicleOrder.driver_address);
            unloadingWeight.setText(type == 0 ? vehicleOrder.loading_weight : vehicleOrder.unloading_weight);
            tvCountry.setText(vehicleOrder.driver_area);
            area = vehicleOrder.driver_area;
            areaCode = vehicleOrder.driver_area_code;
        }
    }


    private Handler handler = new Handler();
    /**
     * Checks the mode when it runs rather than when posted; both fields are set in initView before
     * the post.
     */
    private Runnable promptTask = new Runnable() {

        @Override
        public void run() {
            if (type == 0 && !isEdit) {
                showPromisePopup();
            }
        }
    };

    @Override
    public void onRelease() {
        // A screen left within the delay never shows the promise popup.
        handler.removeCallbacks(promptTask);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_loading_or_un;
    }

    /**
     * Dispatches on the request code given when each post was made: 16777313 and 16777314 for the
     * two submissions, 16777312 for the region data.
     */
    @Override
    public void onSuccess(ResultTypes.Result result) {
        super.onSuccess(result);
        switch (result.requestCode) {
            case 16777313:
            case 16777314:

                // Describes the order for the location SDK: its number, plus the consignor's
                // loading and receipt area codes as start and end.
                ShippingNoteInfo shippingNoteInfo = new ShippingNoteInfo();
                shippingNoteInfo.setShippingNoteNumber(vehicleOrder.vehicle_order_no);//运单编号
                shippingNoteInfo.setSerialNumber("0000");  //流水号
                shippingNoteInfo.setStartCountrySubdivisionCode(consignorOrder.loading_place.area_code);//始发地区划代码
                shippingNoteInfo.setEndCountrySubdivisionCode(consignorOrder.receipt_place.area_code);  //目的地区划代码
                ShippingNoteInfo[] infos = new ShippingNoteInfo[]{shippingNoteInfo};

                // A confirmed loading starts reporting for this order and a confirmed unloading
                // stops it; both steps are skipped unless isSy is set.
                if (result.requestCode == 16777313) { //开启运输
                    if (isSy) {
                        LocationOpenApi.start(this, infos, new OnResultListener() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onFailure(String code, String message) {
                            }
                        });
                    }
                } else {//结束运输
                    if (isSy) {
                        LocationOpenApi.stop(this, infos, new OnResultListener() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onFailure(String code, String message) {
                            }
                        });
                    }
                }
                // Closes the screen right after the SDK call, without waiting for its result
                // listener.
                finish();
                break;

            case 16777312:
                // The reply body is parsed as a CountryBean and only its province list is kept; it
                // feeds the picker directly.
                List<CountryBean.ProvinceBean> provinceList = GsonUtils.getGson().fromJson(result.data, CountryBean.class).province;
                showCityPicker(provinceList);
                break;
        }
    }


    @Override
    public void onFailure(ResultTypes.ResultError resultError) {
        // Every failed request, whether a submission or a region fetch, shows the server's message
        // as a toast.
        super.onFailure(resultError);
        ToastUtil.showCustomToast(resultError.resultMessage);
    }

    /**
     * Only fetches the region tree; the picker opens when the reply arrives in onSuccess, so each
     * tap downloads it again.
     */
    void requestCountryData() {
        HttpHelper.getInstance().post(16777312, ApiRequests.createCountryRequest(), this);
    }

    /**
     * Parallel lists for the picker's three columns: for province index i, cities.get(i) is its
     * city list and counties.get(i).get(j) is the county list of its city j.
     */
    private List<CountryBean.ProvinceBean> provinces = new ArrayList<>();
    private List<List<CountryBean.CityBean>> cities = new ArrayList<>();
    private List<List<List<CountryBean.CountyBean>>> counties = new ArrayList<>();

    /*
    *
    * 地区选择器
    * */
    private void showCityPicker(final List<CountryBean.ProvinceBean> provinceList) {
        // Builds a new picker on every call, so pickerView always holds the latest one, which the
        // cancel and finish buttons below refer to.
        pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The three option indexes walk provinceList: options 0, 2, 1 mean province 0, its
                // city 2 and that city's county 1. The shown text and area join the three names,
                // while areaCode is the county's code alone.
                tvCountry.setText(provinceList.get(options1).area + provinceList.get(options1).city.get(options2).area + provinceList.get(options1).city.get(options2).county.get(options3).area);
                area = provinceList.get(options1).area + provinceList.get(options1).city.get(options2).area + provinceList.get(options1).city.get(options2).county.get(options3).area;
                areaCode = provinceList.get(options1).city.get(options2).county.get(options3).area_code;
            }
        }).setLayoutRes(R.layout.layout_pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView title = v.findViewById(R.id.title);
                TextView finish = v.findViewById(R.id.tv_finish);
                ImageView cancel = v.findViewById(R.id.iv_cancel);
                title.setText("城市选择");

                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pickerView.dismiss();
                    }
                });
                finish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // returnData passes the current wheel positions to onOptionsSelect before
                        // the picker is dismissed.
                        pickerView.returnData();
                        pickerView.dismiss();
                    }
                });
            }
        }).setDecorView(getWindow().getDecorView().findViewById(android.R.id.content)).build();

        // the picker indexes must match provinceList, so drop data from an earlier opening
        provinces.clear();
        cities.clear();
        counties.clear();
        // For each province, adds the province, its city list, and a list holding each city's
        // county list, keeping all three lists aligned by index.
        for (CountryBean.ProvinceBean bean : provinceList) {
            provinces.add(bean);
            cities.add(bean.city);
            List<List<CountryBean.CountyBean>> countiesList = new ArrayList<>();
            for (CountryBean.CityBean city : bean.city) {
                countiesList.add(city.county);
            }
            counties.add(countiesList);
        }
        pickerView.setPicker(provinces, cities, counties);
        pickerView.show();
    }

    /***************许诺Popup******************/
    void showPromisePopup() {
        // Shows the promise notice centred over llMain and dims the activity window while the
        // notice is open.
        View popupView = View.inflate(this, R.layout.pop_promise, null);
        // The popup is 70% of the screen width, and it is anchored to llMain in showAtLocation
        // below.
        final PopupWindow popupWindow = new PopupWindow(popupView, (int) (DisplayUtils.getScreenWidth() * 0.7), ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Lowering the window alpha to 0.4 dims the screen behind the popup; the dismiss listener
        // puts it back to 1.
        lp.alpha = 0.4f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
        popupWindow.setTouchable(true);

        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(this.getResources()));
        // Outside touches dismiss the popup, which also runs the dismiss listener and restores the
        // alpha.
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });

        popupView.findViewById(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The close icon dismisses first, so the alpha is restored, and then leaves the
                // screen without confirming.
                popupWindow.dismiss();
                OrderLoadingOrUnActivity.this.finish();
            }
        });
        popupView.findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The submit button only closes the notice and keeps the form open.
                popupWindow.dismiss();
            }
        });
        popupWindow.showAtLocation(llMain, Gravity.CENTER, 0, 0);
    }


    /**
     * Builds the menu shown by showPhotoSourceMenu: the first two items take a photo or pick one
     * from the gallery, and the third is a cancel item set apart by a top margin.
     */
    @Override
    public BottomMenuDialog createPhotoSourceMenu() {
        BottomMenuDialog.BottomMenuItem[] menuItems = new BottomMenuDialog.BottomMenuItem[]{
                BottomMenuDialog.BottomMenuItem.create(this).setText("拍照"),
                BottomMenuDialog.BottomMenuItem.create(this).setText("从手机相册选择"),
                BottomMenuDialog.BottomMenuItem.create(this).setText(MyApplication.getResString(R.string.tv_cancel)).setMarginTop(10)
        };
        return BottomMenuDialog.create(this, rootView).setItems(menuItems, new BottomMenuDialog.ItemActionListener() {
            @Override
            public void onItemBind(BottomMenuDialog.BottomMenuItem item) {

            }

            @Override
            public void onItemClick(BottomMenuDialog.BottomMenuItem item) {
                // The menu closes on any item. Tag 0 opens the camera and tag 1 picks a single
                // image; any other tag, such as the cancel item's, does nothing more.
                hidePhotoSourceMenu();
                switch (item.getTag()) {
                    case 0:
                        capturePhoto();
                        break;
                    case 1:
                        pickPhoto(1);
                        break;
                }
            }
        });
    }

    /**
     * Camera and gallery results both arrive here and go through handleTakePhotoResult.
     */
    @Override
    public void handleTakeSuccess(TResult result) {
        handleTakePhotoResult(result);
    }

    @Override
    public void handleTakeFail(TResult result, String msg) {
        ToastUtil.showToast("选择图片失败！");
    }

    @Override
    public void handleTakeCancel() {

    }

    /**
     * Only the first returned image is used. The path from getCompressPath() is preferred, and
     * getOriginalPath() is the fallback when it is empty.
     */
    private void handleTakePhotoResult(TResult result) {
        ArrayList<TImage> images = result.getImages();
        if (images == null || images.size() <= 0) {
            return;
        }
        TImage image = images.get(0);
        String imagePath = image.getCompressPath();
        if (imagePath == null || TextUtils.isEmpty(imagePath)) {
            imagePath = image.getOriginalPath();
        }
        // Replaces any earlier note, including the one downloaded in edit mode, and previews it in
        // the note image view, with the rounded shape as placeholder and error image.
        weightingNoteFile = new File(imagePath);
        BannerImageLoader.loadImage(imagePath, unloadingWeightingNote, R.drawable.shape_rounded_bg_main, R.drawable.shape_rounded_bg_main);
    }


    /**
     * 检查参数用户输入条件
     */
    boolean checkWeightInput() {
        // Stores the raw text in weight for the caller to submit. Only an empty field is rejected,
        // so text such as a single space passes.
        weight = unloadingWeight.getText().toString();
        if (weight.isEmpty()) {
            ToastUtil.showCustomToast(type == 0 ? "请输入原发重量" : "请输入卸货重量");
            return false;
        }
        return true;
    }

}
