/*
 * Lets the user add a vehicle or edit an existing one: plate number, type, energy type, plate
 * color, weight, transport certificate number and two document photos. When the launching intent
 * carries a non-empty vehicle_id, initView requests the vehicle detail and showVehicleInfo fills
 * the form, the selection keys and both photo files. Every request in this activity goes through
 * HttpHelper with the activity as callback. onSuccess routes each response by its request code to
 * a dictionary picker, to the form filler, or to closing the screen after a submission. Pickers
 * and the photo flow write into shared fields (the key strings and the two File fields), which
 * validateInput checks and submitVehicle sends.
 */
package com.quatetra.thinktanklogistics.ui.carrier;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.quatetra.thinktanklogistics.MyApplication;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.bean.CommonType;
import com.quatetra.thinktanklogistics.common.bean.JCarrierVehicleListBean;
import com.quatetra.thinktanklogistics.common.bean.JDictionaryDataBean;
import com.quatetra.thinktanklogistics.common.util.ImageUtil.GlideUtil;
import com.quatetra.thinktanklogistics.common.util.ImageUtil.BannerImageLoader;
import com.quatetra.thinktanklogistics.common.util.request.HttpHelper;
import com.quatetra.thinktanklogistics.common.util.request.ApiRequests;
import com.quatetra.thinktanklogistics.common.util.request.ResultTypes.Result;
import com.quatetra.thinktanklogistics.common.util.request.ResultTypes.ResultError;
import com.quatetra.thinktanklogistics.common.util.GsonUtils;
import com.quatetra.thinktanklogistics.common.util.LogUtils;
import com.quatetra.thinktanklogistics.common.util.ToastUtil;
import com.quatetra.thinktanklogistics.common.view.BottomMenuDialog;
import com.quatetra.thinktanklogistics.ui.BasePhotoActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

/**
 * 添加车辆信息界面
 */

public class VehicleVerifyActivity extends BasePhotoActivity {
    @BindView(R.id.tv_save)
    TextView tvSave;

    @BindView(R.id.vehicle_number)
    EditText vehicleNumber;

    @BindView(R.id.vehicle_type)
    TextView vehicleType;

    @BindView(R.id.vehicle_energy_type)
    TextView vehicleEnergyType;

    @BindView(R.id.plate_color)
    TextView plateColor;

    @BindView(R.id.vehicle_weight)
    EditText vehicleWeight;

    @BindView(R.id.transport_certificate_number)
    EditText transportCertificateNumber;

    @BindView(R.id.rl_one)
    RelativeLayout rlOne;
    @BindView(R.id.iv_one)
    ImageView ivOne;
    @BindView(R.id.iv_add_one_img)
    ImageView ivAddOneImg;
    @BindView(R.id.ll_add_one_img)
    LinearLayout llAddOneImg;

    @BindView(R.id.iv_two)
    ImageView ivTwo;
    @BindView(R.id.iv_add_two)
    ImageView ivAddTwo;
    @BindView(R.id.ll_add_two)
    LinearLayout llAddTwo;

    @BindView(R.id.tv_verify_one_status)
    TextView tvVerifyOneStatus;
    @BindView(R.id.tv_verify_two_status)
    TextView tvVerifyTwoStatus;

    /**
     * Photo file for the first slot (ivOne). It is set either from a picked photo or from the
     * downloaded server image, and validateInput requires it.
     */
    File vehicleLicenseFile;
    /**
     * Photo file for the second slot (ivTwo). It is sent with the submission, but validateInput
     * does not check it, so it can still be null when sent.
     */
    File transportCertificateFile;

    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;

    /**
     * Stays empty in add mode. In edit mode it holds the intent's vehicle_id and is passed to both
     * the detail request and the submit request.
     */
    String vehicleId = "";
    /**
     * The value strings are overwritten from the text fields by validateInput right before each
     * submit, so anything stored here earlier is replaced by the on-screen text.
     */
    String vehicleNumberValue = "";
    /**
     * The key strings change only through a picker selection or the detail response; an empty key
     * makes validateInput fail.
     */
    String vehicleTypeKey = "";
    String vehicleEnergyTypeKey = "";
    String plateColorKey = "";
    String transportCertificateNumberValue = "";
    String vehicleWeightValue = "";
    /**
     * Photo slot that the next picked image fills: 0 for the license slot, 1 for the transport
     * certificate slot. The slot's click handler sets it before the photo menu opens.
     */
    int photoIndex = 0;
    /**
     * The most recently built picker. The cancel and finish buttons inside each picker layout
     * reach the picker through this field, so they always act on the one currently shown.
     */
    OptionsPickerView optionsPicker;

    @Override
    public int getLayoutId() {
        return R.layout.activity_vehicle_verify;
    }

    @Override
    public void initView() {
        String vehicle_id = getIntent().getStringExtra("vehicle_id");
        // A non-empty vehicle_id switches both the title and the save button into edit wording; a
        // missing or empty extra means add mode.
        tvTitleBar.setText(vehicle_id != null && !vehicle_id.isEmpty() ? "编辑车辆信息" : "添加车辆");
        tvSave.setText(vehicle_id != null && !vehicle_id.isEmpty() ? "保存" : "提交");

        // vehicleId is only overwritten here, so a submission in add mode carries the empty
        // default.
        if (vehicle_id != null && !vehicle_id.isEmpty()) {
            vehicleId = vehicle_id;
            requestVehicleDetail();
        }

        // 重量最多保留两位小数，且不以小数点开头
        vehicleWeight.addTextChangedListener(new TextWatcher() {
            // Set by onTextChanged from the new text and read by afterTextChanged in the same
            // edit.
            boolean decimalOverflow;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // With the dot at index i in text of length n, n - i - 1 digits follow it, so n -
                // i >= 4 means three or more decimals. For "12.345", n = 6 and i = 2, giving 4, so
                // the flag is set. For "12.34" the result is 3, so the flag is cleared.
                if (s.toString().contains("."))
                    decimalOverflow = (s.length() - s.toString().lastIndexOf(".") >= 4);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) return;


                // Drops the last character to cut the text back to two decimals, so "12.345"
                // becomes "12.34". setText fires this watcher again, and onTextChanged
                // re-evaluates the shorter text, which clears the flag. The cursor is moved to the
                // end because setText resets the selection.
                if (decimalOverflow) {
                    vehicleWeight.setText(s.toString().substring(0, s.toString().length() - 1));
                    vehicleWeight.setSelection(vehicleWeight.getText().length());
                }

                // A leading dot gets a zero prepended, so ".5" becomes "0.5". The cursor is again
                // moved to the end.
                if (s.toString().startsWith(".")) {
                    vehicleWeight.setText("0" + s);
                    vehicleWeight.setSelection(vehicleWeight.getText().length());
                }
            }
        });
    }


    void requestVehicleDetail() {
        // The request code comes back in Result.requestCode, and onSuccess uses it to send the
        // response to showVehicleInfo.
        HttpHelper.getInstance().post(16777266, ApiRequests.createVehicleDetailRequest(vehicleId), this);
    }

    void showVehicleInfo(String data) {
        JCarrierVehicleListBean jCarrierVehicleListBean = GsonUtils.getGson().fromJson(data, JCarrierVehicleListBean.class);
        JCarrierVehicleListBean.VehicleBean vehicle = jCarrierVehicleListBean.vehicle;
        // The text views show the server's display text. The keys stored below are what actually
        // gets submitted.
        vehicleNumber.setText(vehicle.vehicle_number);
        vehicleType.setText(vehicle.vehicle_type);
        vehicleEnergyType.setText(vehicle.vehicle_energy_type);
        plateColor.setText(vehicle.plate_color);
        transportCertificateNumber.setText(vehicle.transport_certificate_number);
        vehicleWeight.setText(vehicle.vehicle_weight);

        // Both previews load straight from the server image references, with the rounded
        // background shape used as placeholder and error image.
        BannerImageLoader.loadImage(vehicle.vehicle_license, ivOne, R.drawable.shape_rounded_bg_main, R.drawable.shape_rounded_bg_main);
        BannerImageLoader.loadImage(vehicle.transport_certificate, ivTwo, R.drawable.shape_rounded_bg_main, R.drawable.shape_rounded_bg_main);

        //提交数据
        vehicleNumberValue = vehicle.vehicle_number;
        // Like energy type and plate color, this is seeded from the *_key field, not from the
        // display text.
        vehicleTypeKey = vehicle.vehicle_type_key;
        vehicleEnergyTypeKey = vehicle.vehicle_energy_type_key;
        plateColorKey = vehicle.plate_color_key;
        transportCertificateNumberValue = vehicle.transport_certificate_number;
        vehicleWeightValue = vehicle.vehicle_weight;
        // Both server photos are downloaded again as bitmaps and saved to local files, so an
        // unchanged edit can be resubmitted through the same File parameters as a newly taken
        // photo. The null check means a photo picked before the download finishes is not replaced
        // by the server copy.
        GlideUtil.with(this)
                .asBitmap()
                .load(vehicle.transport_certificate)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (transportCertificateFile == null) transportCertificateFile = BannerImageLoader.saveBitmapToFile(resource);
                    }
                });

        GlideUtil.with(this)
                .asBitmap()
                .load(vehicle.vehicle_license)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (vehicleLicenseFile == null) vehicleLicenseFile = BannerImageLoader.saveBitmapToFile(resource);
                    }
                });

        llAddOneImg.setBackgroundColor(MyApplication.getResColor(R.color.color_iv_bg));
        llAddTwo.setBackgroundColor(MyApplication.getResColor(R.color.color_iv_bg));

        // The add icons appear only when verification failed. The status labels are hidden once
        // verification succeeded; otherwise they read 重新提交 on failure and 审核中... for any other
        // status.
        ivAddOneImg.setVisibility(vehicle.verify_status == CommonType.VERIFYSTATUSFAILURE ? View.VISIBLE : View.GONE);
        ivAddTwo.setVisibility(vehicle.verify_status == CommonType.VERIFYSTATUSFAILURE ? View.VISIBLE : View.GONE);

        tvVerifyOneStatus.setVisibility(vehicle.verify_status == CommonType.VERIFYSTATUSSUCCESS ? View.GONE : View.VISIBLE);
        tvVerifyTwoStatus.setVisibility(vehicle.verify_status == CommonType.VERIFYSTATUSSUCCESS ? View.GONE : View.VISIBLE);

        tvVerifyOneStatus.setText(vehicle.verify_status == CommonType.VERIFYSTATUSFAILURE ? "重新提交" : "审核中...");
        tvVerifyTwoStatus.setText(vehicle.verify_status == CommonType.VERIFYSTATUSFAILURE ? "重新提交" : "审核中...");
    }

    void submitVehicle() {
        // Nothing is sent unless every check passes; validateInput also refreshes the text values
        // passed here.
        if (validateInput()) {
            // Sends both photo files together with the keys. The response code leads onSuccess to
            // show the server message and finish.
            HttpHelper.getInstance().post(16777267, ApiRequests.createVehicleVerifyRequest(vehicleId, vehicleNumberValue,
                    vehicleTypeKey, vehicleEnergyTypeKey, plateColorKey, transportCertificateNumberValue, vehicleWeightValue,
                    transportCertificateFile, vehicleLicenseFile), this);
        }
    }

    /**
     * Each tap on a selector fetches its dictionary again. The picker opens only when the response
     * arrives in onSuccess, so a failed fetch shows nothing but the error toast.
     */
    void requestVehicleTypes() {
        HttpHelper.getInstance().post(16777269, ApiRequests.createDictItemRequest("VehicleType"), this);
    }

    void requestEnergyTypes() {
        HttpHelper.getInstance().post(16777270, ApiRequests.createDictItemRequest("VehicleEnergyType"), this);
    }

    void requestPlateColors() {
        HttpHelper.getInstance().post(16777268, ApiRequests.createDictItemRequest("VehiclePlateColorCode"), this);
    }


    @Override
    public void onSuccess(Result result) {
        super.onSuccess(result);
        // Three dictionary codes open their matching pickers, the detail code fills the form, and
        // the submit code closes the screen. Any other code does nothing here beyond the
        // superclass handling.
        switch (result.requestCode) {
            case 16777269:
                JDictionaryDataBean jVehicleTypeDataBean = GsonUtils.getGson().fromJson(result.data, JDictionaryDataBean.class);
                showVehicleTypePicker(jVehicleTypeDataBean.dictionary_data);
                break;
            case 16777268:
                JDictionaryDataBean jPlateColorDataBean = GsonUtils.getGson().fromJson(result.data, JDictionaryDataBean.class);
                showPlateColorPicker(jPlateColorDataBean.dictionary_data);
                break;
            case 16777270:
                JDictionaryDataBean jEnergyTypeDataBean = GsonUtils.getGson().fromJson(result.data, JDictionaryDataBean.class);
                showEnergyTypePicker(jEnergyTypeDataBean.dictionary_data);
                break;
            case 16777266:
                showVehicleInfo(result.data);
                break;
            case 16777267:
                // The screen closes only after the server accepts the submission. On error,
                // onFailure shows the message and the form stays open.
                ToastUtil.showCustomToast(result.resultMessage);
                finish();
                break;
        }
    }

    @Override
    public void onFailure(ResultError error) {
        super.onFailure(error);
        // Any failed request, including a dictionary fetch or the detail load, only shows the
        // server's message and leaves the form's fields unchanged.
        ToastUtil.showCustomToast(error.resultMessage);
    }

    boolean validateInput() {
        // The text inputs are copied into the submit fields first, so the values sent match what
        // is currently on screen.
        vehicleNumberValue = vehicleNumber.getText().toString();
        vehicleWeightValue = vehicleWeight.getText().toString();
        transportCertificateNumberValue = transportCertificateNumber.getText().toString();
        // Checks run in form order and stop at the first failure, which shows a toast. Weight and
        // certificate number are not checked for emptiness, and of the two photos only the license
        // file is required.
        if (vehicleNumberValue.isEmpty()) {
            ToastUtil.showCustomToast("请输入车牌号码");
            return false;
        }

        if (vehicleTypeKey.isEmpty()) {
            ToastUtil.showCustomToast("请选择车辆类型");
            return false;
        }

        if (vehicleEnergyTypeKey.isEmpty()) {
            ToastUtil.showCustomToast("请选择车辆能源类型");
            return false;
        }

        if (plateColorKey.isEmpty()) {
            ToastUtil.showCustomToast("请选择车牌颜色");
            return false;
        }

        if (vehicleLicenseFile == null) {
            ToastUtil.showCustomToast("请提交所有必填证件照");
            return false;
        }

        return true;
    }


    @OnClick({R.id.iv_left, R.id.vehicle_type, R.id.plate_color, R.id.vehicle_energy_type, R.id.tv_save, R.id.rl_one, R.id.rl_two})
    public void onViewClicked(View view) {
        // The two photo slots set photoIndex before opening the menu, so handlePhotoResult knows
        // which field and preview to fill.
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.vehicle_type:
                requestVehicleTypes();
                break;
            case R.id.plate_color:
                requestPlateColors();
                break;
            case R.id.vehicle_energy_type:
                requestEnergyTypes();
                break;
            case R.id.tv_save:
                submitVehicle();
                break;
            case R.id.rl_one:
                photoIndex = 0;
                showPhotoSourceMenu();
                break;
            case R.id.rl_two:
                photoIndex = 1;
                showPhotoSourceMenu();
                break;
        }
    }

    @Override
    public BottomMenuDialog createPhotoSourceMenu() {
        // Three items: camera, gallery, and a cancel item set apart from the other two by a top
        // margin.
        BottomMenuDialog.BottomMenuItem[] items = new BottomMenuDialog.BottomMenuItem[3];
        items[0] = BottomMenuDialog.BottomMenuItem.create(this)
                .setText("拍照");
        items[1] = BottomMenuDialog.BottomMenuItem.create(this)
                .setText("从手机相册选择");
        items[2] = BottomMenuDialog.BottomMenuItem.create(this)
                .setText(MyApplication.getResString(R.string.tv_cancel))
                .setMarginTop(10);

        return BottomMenuDialog.create(this, rootView)
                .setItems(items, new BottomMenuDialog.ItemActionListener() {
                    @Override
                    public void onItemClick(BottomMenuDialog.BottomMenuItem item) {
                        // The menu is hidden before either action starts, and the cancel choice
                        // only hides it.
                        hidePhotoSourceMenu();
                        // Tag 0 calls capturePhoto and tag 1 calls pickPhoto with 1. Any other tag
                        // only closes the menu.
                        switch (item.getTag()) {
                            case 0:
                                capturePhoto();
                                break;
                            case 1:
                                pickPhoto(1);
                                break;
                        }
                    }

                    @Override
                    public void onItemBind(BottomMenuDialog.BottomMenuItem item) {

                    }

                });
    }

    @Override
    public void handleTakeSuccess(TResult result) {
       // Success from either the camera or the gallery goes through the same handler.
       handlePhotoResult(result);
    }

    @Override
    public void handleTakeFail(TResult result, String msg) {
        // A failure only shows a toast; photoIndex and both photo files keep their previous
        // values.
        ToastUtil.showToast("选择图片失败！");
    }

    @Override
    public void handleTakeCancel() {
    }

    /**
     * Only the first returned image is used. Its compressed path is preferred, and the original
     * path is the fallback when that is empty. With an empty or null list nothing changes.
     */
    private void handlePhotoResult(TResult result) {
        ArrayList<TImage> images = result.getImages();

        if (images != null && images.size() > 0) {
            TImage image = images.get(0);
            String compressPath = image.getCompressPath();
            String originalPath = image.getOriginalPath();

            LogUtils.error(compressPath + "*" + originalPath);

            String imgPath = compressPath != null && !TextUtils.isEmpty(compressPath)
                    ? compressPath : originalPath;

            LogUtils.error(imgPath);
            // photoIndex chooses the slot. The picked file replaces whatever the field held,
            // including a file saved from the server image, and the preview reloads from the same
            // path.
            switch (photoIndex) {
                case 0:
                    vehicleLicenseFile = new File(imgPath);
                    BannerImageLoader.loadImage(imgPath, ivOne, R.drawable.shape_rounded_bg_main, R.drawable.shape_rounded_bg_main);
                    break;
                case 1:
                    transportCertificateFile = new File(imgPath);
                    BannerImageLoader.loadImage(imgPath, ivTwo, R.drawable.shape_rounded_bg_main, R.drawable.shape_rounded_bg_main);
                    break;
            }
        }
    }

    /**
     * Builds a fresh single-column picker over the dictionary items each time a response arrives.
     * When finish is tapped, returnData passes the selected row index to the listener as options1;
     * options2 and options3 are ignored because the list has one level. The listener shows the
     * row's dict_value and stores its dict_key for submission.
     */
    void showVehicleTypePicker(final List<JDictionaryDataBean.DictionaryDataBean> items) {
        optionsPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                vehicleType.setText(items.get(options1).dict_value);
                vehicleTypeKey = items.get(options1).dict_key;
            }
        }).setLayoutRes(R.layout.layout_pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                // The custom layout replaces the picker's default title bar, so the title, cancel
                // and finish views must be wired up here for the picker to close or return a
                // choice.
                TextView title = v.findViewById(R.id.title);
                TextView tvFinish = v.findViewById(R.id.tv_finish);
                ImageView ivCancel = v.findViewById(R.id.iv_cancel);
                title.setText("请选择车辆类型");
                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        optionsPicker.dismiss();
                    }
                });
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData must run before dismiss so the selection reaches the
                        // listener. Cancel dismisses without it, which leaves the previous text
                        // and key unchanged.
                        optionsPicker.returnData();
                        optionsPicker.dismiss();
                    }
                });
            }
        }).setDecorView(getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        optionsPicker.setPicker(items);
        optionsPicker.show();
    }

    /**
     * Same flow as showVehicleTypePicker, but the choice is written to vehicleEnergyType and
     * vehicleEnergyTypeKey.
     */
    void showEnergyTypePicker(final List<JDictionaryDataBean.DictionaryDataBean> items) {
        optionsPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                vehicleEnergyType.setText(items.get(options1).dict_value);
                vehicleEnergyTypeKey = items.get(options1).dict_key;
            }
        }).setLayoutRes(R.layout.layout_pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView title = v.findViewById(R.id.title);
                TextView tvFinish = v.findViewById(R.id.tv_finish);
                ImageView ivCancel = v.findViewById(R.id.iv_cancel);
                title.setText("请选择车辆能源类型");
                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        optionsPicker.dismiss();
                    }
                });
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        optionsPicker.returnData();
                        optionsPicker.dismiss();
                    }
                });
            }
        }).setDecorView(getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        optionsPicker.setPicker(items);
        optionsPicker.show();
    }

    /**
     * Same flow as showVehicleTypePicker, but the choice is written to plateColor and
     * plateColorKey.
     */
    void showPlateColorPicker(final List<JDictionaryDataBean.DictionaryDataBean> items) {
        optionsPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                plateColor.setText(items.get(options1).dict_value);
                plateColorKey = items.get(options1).dict_key;
            }
        }).setLayoutRes(R.layout.layout_pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView title = v.findViewById(R.id.title);
                TextView tvFinish = v.findViewById(R.id.tv_finish);
                ImageView ivCancel = v.findViewById(R.id.iv_cancel);
                title.setText("请选择车牌颜色");
                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        optionsPicker.dismiss();
                    }
                });
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        optionsPicker.returnData();
                        optionsPicker.dismiss();
                    }
                });
            }
        }).setDecorView(getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        optionsPicker.setPicker(items);
        optionsPicker.show();
    }
}
