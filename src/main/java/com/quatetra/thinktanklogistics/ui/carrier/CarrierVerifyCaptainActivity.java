/*
 * Runs the fleet-captain verification screen, which collects two ID card photos, an optional road
 * transport permit photo, a name, an ID number and a permit number. When the stored verify status
 * is not VERIFYSTATUSNONE, initView requests the carrier detail, and showCarrierInfo fills the
 * form and locks or unlocks it by status. Tapping a photo tile sets pickSlot before the
 * photo-source menu opens, and handlePickedImages later reads pickSlot to choose which File field
 * and preview to fill. submitVerify validates the input and posts with request code 16777282, and
 * saveCarrierResult stores the returned carrier in the login info and closes the screen.
 */
package com.quatetra.thinktanklogistics.ui.carrier;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.quatetra.thinktanklogistics.MyApplication;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.bean.CarrierBean;
import com.quatetra.thinktanklogistics.common.bean.CommonType;
import com.quatetra.thinktanklogistics.common.bean.JCarrierBean;
import com.quatetra.thinktanklogistics.common.bean.JCarrierVerifyBean;
import com.quatetra.thinktanklogistics.common.bean.LoginBean;
import com.quatetra.thinktanklogistics.common.util.GsonUtils;
import com.quatetra.thinktanklogistics.common.util.ImageUtil.BannerImageLoader;
import com.quatetra.thinktanklogistics.common.util.ImageUtil.GlideUtil;
import com.quatetra.thinktanklogistics.common.util.ToastUtil;
import com.quatetra.thinktanklogistics.common.util.ValidationUtils;
import com.quatetra.thinktanklogistics.common.util.request.ApiRequests;
import com.quatetra.thinktanklogistics.common.util.request.HttpHelper;
import com.quatetra.thinktanklogistics.common.util.request.ResultTypes;
import com.quatetra.thinktanklogistics.common.view.BottomMenuDialog;
import com.quatetra.thinktanklogistics.ui.BasePhotoActivity;
import com.quatetra.thinktanklogistics.ui.VerifyFailActivity;

import java.io.File;
import java.util.ArrayList;

import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

/**
 * 车队长认证
 */

public class CarrierVerifyCaptainActivity extends BasePhotoActivity {

    @BindView(R.id.ll_tv_one)
    LinearLayout llTvOne;

    @BindView(R.id.view_line)
    TextView viewLine;

    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;

    @BindView(R.id.tv_zizhisc)
    TextView tvZizhisc;

    @BindView(R.id.iv_verify_stauts)
    ImageView ivVerifyStauts;

    @BindView(R.id.ll_one)
    LinearLayout llOne;

    @BindView(R.id.ll_add_one_img)
    LinearLayout llAddOneImg;

    @BindView(R.id.iv_add_one_img)
    ImageView ivAddOneImg;

    @BindView(R.id.rl_one)
    RelativeLayout rlOne;

    @BindView(R.id.iv_one)
    ImageView ivOne;

    @BindView(R.id.tv_verify_one_status)
    TextView tvVerifyOneStatus;

    @BindView(R.id.ll_two)
    LinearLayout llTwo;

    @BindView(R.id.ll_add_two)
    LinearLayout llAddTwo;

    @BindView(R.id.iv_add_two)
    ImageView ivAddTwo;

    @BindView(R.id.rl_two)
    RelativeLayout rlTwo;

    @BindView(R.id.iv_two)
    ImageView ivTwo;

    @BindView(R.id.tv_verify_two_status)
    TextView tvVerifyTwoStatus;

    @BindView(R.id.ll_add_three_img)
    LinearLayout llAddThreeImg;

    @BindView(R.id.iv_add_three_img)
    ImageView ivAddThreeImg;

    @BindView(R.id.rl_three)
    RelativeLayout rlThree;

    @BindView(R.id.iv_three)
    ImageView ivThree;

    @BindView(R.id.tv_verify_three_status)
    TextView tvVerifyThreeStatus;

    @BindView(R.id.ll_add_four)
    LinearLayout llAddFour;

    @BindView(R.id.iv_add_four)
    ImageView ivAddFour;

    @BindView(R.id.rl_four)
    RelativeLayout rlFour;

    @BindView(R.id.iv_four)
    ImageView ivFour;

    @BindView(R.id.tv_verify_four_status)
    TextView tvVerifyFourStatus;

    @BindView(R.id.ll_legal_person_name)
    LinearLayout llLegalPersonName;
    @BindView(R.id.et_legal_person_name)
    EditText etLegalPersonName;

    @BindView(R.id.ll_legal_idcard)
    LinearLayout llLegalIdcard;
    @BindView(R.id.et_legal_idcard)
    EditText etLegalIdcard;

    @BindView(R.id.ll_permit_photo)
    LinearLayout llPermitPhoto;
    @BindView(R.id.et_permit_photo)
    EditText etPermitPhoto;

    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Files sent on submit. Each stays null until a photo is picked or, after a failed review,
     * until the downloaded server copy is saved. validateInput requires frontIdcard and
     * backIdCard, but permitFile may stay null.
     */
    File frontIdcard, backIdCard, permitFile;
    /**
     * Copied from the three inputs only inside validateInput, so submitVerify must run it first to
     * send the current text.
     */
    String legalPersonName, legalIdcard, permitNumber;
    /**
     * Carrier detail from the last 16777281 reply. It stays null on a first submission, and
     * submitVerify then sends an empty id.
     */
    JCarrierBean.CarrierBean carrier;

    /**
     * 被点击的控件
     * 0:身份证正面
     * 1:身份证反面
     * 2:道路运输经营许可证
     */
    int pickSlot = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_carrier_verify_captain;
    }

    /**
     * With status VERIFYSTATUSNONE no detail is fetched, so carrier stays null and the form keeps
     * its blank layout defaults.
     */
    @Override
    public void initView() {
        tvTitleBar.setText("车队长认证");

        if(MyApplication.getCarrierVerifyStatus() != CommonType.VERIFYSTATUSNONE) {
            // The request code 16777281 must match the case in onSuccess that routes the
            // reply to showCarrierInfo.
            HttpHelper.getInstance().
                    post(16777281, ApiRequests.createCarrierDetailRequest(MyApplication.getLoginInfo().carrier.id), this);
        }
    }


    /**
     * Each photo tile records its slot before the menu opens. The picked image arrives later in
     * handleTakeSuccess, so pickSlot must already hold the right slot at that point.
     */
    @OnClick({R.id.iv_left, R.id.rl_one, R.id.rl_two, R.id.rl_three, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;

            case R.id.rl_two:
                pickSlot = 1;
                showPhotoSourceMenu();
                break;

            case R.id.rl_three:
                pickSlot = 2;
                showPhotoSourceMenu();
                break;

            case R.id.rl_one:
                pickSlot = 0;
                showPhotoSourceMenu();
                break;

            case R.id.tv_submit:
                {
                    submitVerify();
                }
                break;
        }
    }

    /**
     * Base handling runs first. Code 16777281 is the detail reply and 16777282 is the certify
     * reply; any other code is ignored here.
     */
    @Override
    public void onSuccess(ResultTypes.Result result) {
        super.onSuccess(result);

        switch(result.requestCode) {
            case 16777281:
                showCarrierInfo(result.data);
                break;
            case 16777282:
                saveCarrierResult(result.data);
                break;
        }
    }

    /**
     * After base handling, the server's error message is shown as a toast.
     */
    @Override
    public void onFailure(ResultTypes.ResultError errorEntry) {
        super.onFailure(errorEntry);
        ToastUtil.showCustomToast(errorEntry.resultMessage);
    }

    /**
     * 显示车队长认证详情
     */
    void showCarrierInfo(String content) {
        // Parses the JSON reply and keeps the carrier so a later submitVerify can send its id.
        carrier = GsonUtils.getGson().fromJson(content, JCarrierBean.class).carrier;

        // 1:审核中 2:认证成功 3:认证失败
        ivVerifyStauts.setVisibility(carrier.verify_status != CommonType.VERIFYSTATUSVERIFY ?
                View.VISIBLE : View.GONE);
        // Together with the visibility line above, the badge is hidden only while under review.
        // Any other status shows the success icon for VERIFYSTATUSSUCCESS and the fail icon
        // otherwise.
        ivVerifyStauts.setImageResource(carrier.verify_status == CommonType.VERIFYSTATUSSUCCESS ?
                R.mipmap.iv_verify_sussess : R.mipmap.iv_verify_fail);

        // Server image URLs become slot previews, with shape_rounded_bg_main used as both the
        // placeholder and the error image.
        BannerImageLoader.loadImage(carrier.idcard_front, ivOne,
                R.drawable.shape_rounded_bg_main, R.drawable.shape_rounded_bg_main);
        BannerImageLoader.loadImage(carrier.idcard_reverse, ivTwo,
                R.drawable.shape_rounded_bg_main, R.drawable.shape_rounded_bg_main);
        BannerImageLoader.loadImage(carrier.permit_photo, ivThree,
                R.drawable.shape_rounded_bg_main, R.drawable.shape_rounded_bg_main);

        // After a failed review the old server images are downloaded and saved as local files, so
        // a resubmission still sends every photo even if the user re-picks none. Each callback
        // writes only while its field is still null. For example, if the user picks a new front
        // photo before the download finishes, frontIdcard is already set and the downloaded bitmap
        // is dropped.
        if(carrier.verify_status == CommonType.VERIFYSTATUSFAILURE) {
            //下载身份证正面
            GlideUtil.with(this).
                    asBitmap().
                    load(carrier.idcard_front).
                    into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                            if (frontIdcard == null) frontIdcard = BannerImageLoader.saveBitmapToFile(bitmap);
                        }
                    });
            //下载身份证反面照
            GlideUtil.with(this).
                    asBitmap().
                    load(carrier.idcard_reverse).
                    into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                            if (backIdCard == null) backIdCard = BannerImageLoader.saveBitmapToFile(bitmap);
                        }
                    });
            //下载道路运输经营许可证
            if(carrier.permit_photo != null && !carrier.permit_photo.isEmpty()) {
                // The permit photo is optional, so it is downloaded only when its URL is
                // non-empty; otherwise permitFile can stay null.
                GlideUtil.with(this).
                        asBitmap().
                        load(carrier.permit_photo).
                        into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                if (permitFile == null) permitFile = BannerImageLoader.saveBitmapToFile(bitmap);
                            }
                        });
            }
        }

        // All three tiles get the same neutral background whatever the status.
        llAddOneImg.setBackgroundColor(MyApplication.getResColor(R.color.color_iv_bg));
        llAddTwo.setBackgroundColor(MyApplication.getResColor(R.color.color_iv_bg));
        llAddThreeImg.setBackgroundColor(MyApplication.getResColor(R.color.color_iv_bg));

        // The add icons appear only after a failed review, the one state in which the tiles are
        // meant to be re-picked.
        ivAddOneImg.setVisibility(carrier.verify_status == CommonType.VERIFYSTATUSFAILURE ?
                View.VISIBLE : View.GONE);
        ivAddTwo.setVisibility(carrier.verify_status == CommonType.VERIFYSTATUSFAILURE ?
                View.VISIBLE : View.GONE);
        ivAddThreeImg.setVisibility(carrier.verify_status == CommonType.VERIFYSTATUSFAILURE ?
                View.VISIBLE : View.GONE);

        // The status labels are hidden only on success. On failure they read "重新提交", and under
        // review or any other status they read "审核中...".
        tvVerifyOneStatus.setVisibility(carrier.verify_status == CommonType.VERIFYSTATUSSUCCESS ?
                View.GONE : View.VISIBLE);
        tvVerifyTwoStatus.setVisibility(carrier.verify_status == CommonType.VERIFYSTATUSSUCCESS ?
                View.GONE : View.VISIBLE);
        tvVerifyThreeStatus.setVisibility(carrier.verify_status == CommonType.VERIFYSTATUSSUCCESS ?
                View.GONE : View.VISIBLE);

        tvVerifyOneStatus.setText(carrier.verify_status == CommonType.VERIFYSTATUSFAILURE ?
                "重新提交" : "审核中...");

        tvVerifyTwoStatus.setText(carrier.verify_status == CommonType.VERIFYSTATUSFAILURE ?
                "重新提交" : "审核中...");

        tvVerifyThreeStatus.setText(carrier.verify_status == CommonType.VERIFYSTATUSFAILURE ?
                "重新提交" : "审核中...");


        // Prefills the inputs from the server record, with carrier_name going into the legal
        // person name field.
        etLegalPersonName.setText(carrier.carrier_name);
        etLegalIdcard.setText(carrier.legal_idcard);
        etPermitPhoto.setText(carrier.permit_number);

        //认证成功或审核中均不可编辑
        if(carrier.verify_status == CommonType.VERIFYSTATUSSUCCESS ||
                carrier.verify_status == CommonType.VERIFYSTATUSVERIFY) {
            //填写信息均不可编辑
            etLegalPersonName.setFocusable(false);
            // Both focus flags are cleared so a tap cannot focus the field or open the keyboard,
            // and any click listener is removed.
            etLegalPersonName.setFocusableInTouchMode(false);
            etLegalPersonName.setOnClickListener(null);

            etLegalIdcard.setFocusable(false);
            etLegalIdcard.setFocusableInTouchMode(false);
            etLegalIdcard.setOnClickListener(null);

            etPermitPhoto.setFocusable(false);
            etPermitPhoto.setFocusableInTouchMode(false);
            etPermitPhoto.setOnClickListener(null);

            // Disabling submit stops a verified or pending record from being sent again.
            tvSubmit.setEnabled(false);

            //老的图片不可替换
            rlOne.setClickable(false);
            // Disabled tiles never reach onViewClicked, so pickSlot and the photo files cannot
            // change.
            rlOne.setEnabled(false);

            rlTwo.setClickable(false);
            rlTwo.setEnabled(false);

            rlThree.setClickable(false);
            rlThree.setEnabled(false);
        }

        // Picks the button label by status. For example, VERIFYSTATUSFAILURE gives "重新提交", and a
        // status matching none of the three listed falls through to "提交".
        tvSubmit.setText(
                carrier.verify_status == CommonType.VERIFYSTATUSSUCCESS ? "认证成功！" :
                (carrier.verify_status == CommonType.VERIFYSTATUSFAILURE ? "重新提交" :
                        (carrier.verify_status == CommonType.VERIFYSTATUSVERIFY ? "审核中，请等待..." :
                                "提交")));
        // Only the failure state gets the rounded image background; every other status gets the
        // flat color_C6 background.
        if(carrier.verify_status == CommonType.VERIFYSTATUSFAILURE) {
            tvSubmit.setBackgroundResource(R.mipmap.iv_bg_round);
        }
        else {
            tvSubmit.setBackgroundColor(MyApplication.getResColor(R.color.color_C6));
        }

        // The failure reason opens in VerifyFailActivity under the extra key "txt", but only when
        // verify_note is non-empty.
        if(carrier.verify_status == CommonType.VERIFYSTATUSFAILURE && !ValidationUtils.isEmpty(carrier.verify_note)) {
            //认证失败
            Intent intent = new Intent(this, VerifyFailActivity.class);
            intent.putExtra("txt", carrier.verify_note);
            startActivity(intent);
        }
    }

    @Override
    public BottomMenuDialog createPhotoSourceMenu() {
        BottomMenuDialog.BottomMenuItem[] items = new BottomMenuDialog.BottomMenuItem[]{
                BottomMenuDialog.BottomMenuItem.create(this).
                        setText("拍照"),

                BottomMenuDialog.BottomMenuItem.create(this).
                        setText("从手机相册选择"),

                BottomMenuDialog.BottomMenuItem.create(this).
                        setText(MyApplication.getResString(R.string.tv_cancel)).
                        setMarginTop(10)
        };
        return BottomMenuDialog.create(this, rootView).
                setItems(items, new BottomMenuDialog.ItemActionListener() {
                    @Override
                    public void onItemBind(BottomMenuDialog.BottomMenuItem item) {
                    }

                    @Override
                    public void onItemClick(BottomMenuDialog.BottomMenuItem item) {
                        // The menu closes before the camera or gallery starts.
                        hidePhotoSourceMenu();

                        // Tag 0 takes a photo, tag 1 opens the gallery, and any other tag only
                        // closes the menu.
                        switch (item.getTag()) {
                            case 0:
                                capturePhoto();
                                break;

                            case 1:
                                pickPhoto(1);
                                break;

                            default:
                                break;
                        }
                    }
                } );
    }

    /**
     * Cancelling leaves the slot files and previews untouched.
     */
    @Override
    public void handleTakeCancel() {
    }

    @Override
    public void handleTakeFail(TResult result, String msg) {
        // A failed pick only shows a toast; any earlier file for the slot stays in place.
        ToastUtil.showToast("选择图片失败！");
    }

    @Override
    public void handleTakeSuccess(TResult result) {
        handlePickedImages(result);
    }

    /**
     * Uses only the first returned image; a null or empty list returns without changing anything.
     */
    private void handlePickedImages(TResult result) {
        ArrayList<TImage> images = result.getImages();
        if(images == null || images.size() <= 0) {
            return;
        }

        TImage image = images.get(0);
        String compressPath = image.getCompressPath();
        String path = image.getOriginalPath();
        // The compressed file is preferred when its path is non-empty; otherwise the original path
        // is used.
        if(compressPath != null && !TextUtils.isEmpty(compressPath)) {
            //使用压缩后的文件路径
            path = compressPath;
        }
        // The slot chosen at click time decides the target. A new File replaces any earlier picked
        // or downloaded one, and a slot value other than 0, 1 or 2 is ignored.
        switch(pickSlot) {
            case 0:
                //身份证正面
                frontIdcard = new File(path);
                BannerImageLoader.loadImage(path, ivOne,
                        R.drawable.shape_rounded_bg_main, R.drawable.shape_rounded_bg_main);
                break;

            case 1:
                //身份证反面
                backIdCard = new File(path);
                BannerImageLoader.loadImage(path, ivTwo,
                        R.drawable.shape_rounded_bg_main, R.drawable.shape_rounded_bg_main);
                break;

            case 2:
                //道路运输经营许可证
                permitFile = new File(path);
                BannerImageLoader.loadImage(path, ivThree,
                        R.drawable.shape_rounded_bg_main, R.drawable.shape_rounded_bg_main);
                break;

        }
    }

    /**
     * 提交车队长认证
     */
    void submitVerify() {
        // validateInput also copies the three text inputs into the fields used below.
        if (!validateInput()) {
            return;
        }

        //更新
        String carrierId = carrier != null ? carrier.id : "";
        // The empty strings and the null argument fill parameters of createCarrierCertifyRequest
        // that this screen does not collect, and permitFile may be null. The reply arrives in
        // onSuccess under 16777282 and goes to saveCarrierResult.
        HttpHelper.getInstance().
                post(16777282,
                        ApiRequests.createCarrierCertifyRequest(
                                carrierId,
                                legalPersonName,
                                "",
                                legalIdcard,
                                "",
                                "",
                                "",
                                permitNumber,
                                frontIdcard,
                                backIdCard,
                                null,
                                permitFile), this);
    }

    /**
     * 验证输入
     */
    boolean validateInput() {
        // Text is read before any check, so the fields hold current values even when validation
        // fails.
        legalPersonName = etLegalPersonName.getText().toString();
        legalIdcard = etLegalIdcard.getText().toString();
        permitNumber = etPermitPhoto.getText().toString();

        // Checks run in order: both ID photos, then name, then ID number, and the first failure
        // shows its toast and returns false. For example, with both photos set and the name empty,
        // the name hint is shown. The permit number and permit photo are never required.
        if(ValidationUtils.isEmpty(frontIdcard) ||
                ValidationUtils.isEmpty(backIdCard)) {
            ToastUtil.showCustomToast("请提交所有必填证件照");
            return false;
        }

        if(ValidationUtils.isEmpty(legalPersonName)) {
            ToastUtil.showCustomToast(MyApplication.getResString(R.string.tv_xxb_legal_person_name_hint));
            return false;
        }

        if(ValidationUtils.isEmpty(legalIdcard)) {
            ToastUtil.showCustomToast(MyApplication.getResString(R.string.tv_xxb_rlegal_idcard_hint));
            return false;
        }

        return true;
    }

    /**
     * 保存认证结果
     */
    void saveCarrierResult(String content) {
        // Parses the certify reply into a JCarrierVerifyBean.
        JCarrierVerifyBean jCarrierVerifyBean = GsonUtils.getGson().fromJson(content, JCarrierVerifyBean.class);

        //更新本地承运商信息
        LoginBean loginBean = MyApplication.getLoginInfo();
        // Builds a fresh CarrierBean that replaces the whole carrier in the login info. Only five
        // fields are copied, and carrier_name is taken from the reply's contact.
        CarrierBean carrierBean = new CarrierBean();
        carrierBean.id = jCarrierVerifyBean.carrier.id;
        carrierBean.carrier_name = jCarrierVerifyBean.carrier.contact;
        carrierBean.contact = jCarrierVerifyBean.carrier.contact;
        carrierBean.contact_phone = jCarrierVerifyBean.carrier.contact_phone;
        carrierBean.verify_status = jCarrierVerifyBean.carrier.verify_status;
        loginBean.carrier = carrierBean;
        // The updated login info is saved before finish closes the screen.
        MyApplication.saveLoginInfo(loginBean);

        finish();
    }
}
