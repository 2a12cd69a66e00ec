/*
 * Shows and submits a driver's identity verification: four photo slots, three text fields and a
 * submit button whose look follows the server's verify_status. initView may request the driver's
 * details, and onSuccess routes that reply to fillDriverInfo, which fills the form and locks it
 * while the driver is reviewed or verified. Tapping a slot records its index before the photo menu
 * opens, so the later photo result lands in the right File. submit validates the form and posts
 * everything, and a successful reply is copied into the stored login info before the screen
 * closes.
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
import com.quatetra.thinktanklogistics.common.util.ImageUtil.BannerImageLoader;
import com.quatetra.thinktanklogistics.common.util.ImageUtil.GlideUtil;
import com.quatetra.thinktanklogistics.common.util.request.ResultTypes;
import com.quatetra.thinktanklogistics.common.util.request.HttpHelper;
import com.quatetra.thinktanklogistics.common.util.request.ApiRequests;
import com.quatetra.thinktanklogistics.common.util.GsonUtils;
import com.quatetra.thinktanklogistics.common.util.ValidationUtils;
import com.quatetra.thinktanklogistics.common.util.ToastUtil;
import com.quatetra.thinktanklogistics.common.view.BottomMenuDialog;
import com.quatetra.thinktanklogistics.ui.BasePhotoActivity;
import com.quatetra.thinktanklogistics.ui.VerifyFailActivity;

import java.io.File;
import java.util.ArrayList;

import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

public class DriverVerifyActivity extends BasePhotoActivity {
    @BindView(R.id.tv_title_bar)    TextView tvTitleBar;

    @BindView(R.id.rl_one)      RelativeLayout rlOne;
    @BindView(R.id.ll_add_one_img)  LinearLayout llAddOneImg;
    @BindView(R.id.iv_one)          ImageView ivOne;
    @BindView(R.id.iv_add_one_img)  ImageView ivAddOneImg;
    @BindView(R.id.tv_verify_one_status) TextView tvVerifyOneStatus;

    @BindView(R.id.rl_two)          RelativeLayout rlTwo;
    @BindView(R.id.ll_add_two)      LinearLayout llAddTwo;
    @BindView(R.id.iv_two)          ImageView ivTwo;
    @BindView(R.id.iv_add_two)      ImageView ivAddTwo;
    @BindView(R.id.tv_verify_two_status) TextView tvVerifyTwoStatus;

    @BindView(R.id.rl_three)        RelativeLayout rlThree;
    @BindView(R.id.ll_add_three_img)LinearLayout llAddThreeImg;
    @BindView(R.id.iv_three)        ImageView ivThree;
    @BindView(R.id.iv_add_three_img)ImageView ivAddThreeImg;
    @BindView(R.id.tv_verify_three_status) TextView tvVerifyThreeStatus;

    @BindView(R.id.rl_four)         RelativeLayout rlFour;
    @BindView(R.id.ll_add_four)     LinearLayout llAddFour;
    @BindView(R.id.iv_four)         ImageView ivFour;
    @BindView(R.id.iv_add_four)     ImageView ivAddFour;
    @BindView(R.id.tv_verify_four_status) TextView tvVerifyFourStatus;

    @BindView(R.id.iv_verify_stauts) ImageView ivVerifyStauts;

    @BindView(R.id.et_legal_person_name)    EditText etLegalPersonName;
    @BindView(R.id.et_legal_idcard) EditText etLegalIdcard;
    @BindView(R.id.et_contact_phone) EditText etContactPhone;

    /**
     * Slot awaiting a photo: 0 ID front, 1 ID reverse, 2 driving license, 3 qualification. It is
     * set on tap and read when the photo result comes back.
     */
    int currentImageIndex = 0;

    /**
     * Upload sources for the four slots. Each is filled either by a picked photo or by a saved
     * copy of the server image, and the first three must be non-null to submit.
     */
    File idcardFrontFile;
    File idcardReverseFile;
    File drivingLicenseFile;
    File qualificationFile;

    /**
     * Filled from the EditTexts by validateInput and passed on by submit, so they hold the values
     * of the latest submit attempt.
     */
    String legalPersonName;
    String legalIdcard;
    String contactPhone;

    /**
     * Stays null until the detail request succeeds, and submit then sends an empty id.
     */
    JCarrierBean.DriverBean driver;

    @BindView(R.id.tv_submit) TextView tvSubmit;

    @Override
    public int getLayoutId() {
        return R.layout.activity_driver_verify;
    }

    @Override
    public void initView() {
        tvTitleBar.setText("司机认证");

        // An explicit driver_id extra wins. Without one, the logged-in carrier's id is used, but
        // only if the carrier has some verify status. For example, no extra and status NONE leaves
        // driverId empty.
        String id = getIntent().getStringExtra("driver_id");
        String driverId = "";
        if (id == null || id.isEmpty()) {
            if (MyApplication.getCarrierVerifyStatus() != CommonType.VERIFYSTATUSNONE)
                driverId = MyApplication.getLoginInfo().carrier.id;
        } else
            driverId = id;
        // Same condition as above: with no extra and status NONE nothing is requested, so the form
        // stays blank for a first submission.
        if (MyApplication.getCarrierVerifyStatus() != CommonType.VERIFYSTATUSNONE || id != null && !id.isEmpty())
            HttpHelper.getInstance().post(16777239, ApiRequests.createDriverDetailRequest(driverId), this);
    }

    /**
     * One handler serves the four photo slots, the back icon and submit, told apart by view id.
     */
    @OnClick({R.id.rl_one, R.id.rl_two, R.id.rl_three, R.id.rl_four, R.id.iv_left, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_one:
                // Each slot stores its index before the menu opens, because the picked photo
                // arrives later through handleTakeSuccess with no link back to the tapped view.
                currentImageIndex = 0;
                showPhotoSourceMenu();
                break;
            case R.id.rl_two:
                currentImageIndex = 1;
                showPhotoSourceMenu();
                break;
            case R.id.rl_three:
                currentImageIndex = 2;
                showPhotoSourceMenu();
                break;
            case R.id.rl_four:
                currentImageIndex = 3;
                showPhotoSourceMenu();
                break;
            case R.id.tv_submit:
                submit();
                break;
            case R.id.iv_left:
                finish();
                break;
        }
    }

    /**
     * Runs the base handling first, then dispatches on the request code used when posting: the
     * detail reply fills the form and the certify reply saves and closes.
     */
    @Override
    public void onSuccess(ResultTypes.Result result) {
        super.onSuccess(result);

        switch (result.requestCode) {
            case 16777239:
                fillDriverInfo(result.data);
                break;
            case 16777240:
                saveCarrierAndFinish(result.data);
                break;
        }
    }

    @Override
    public void onFailure(ResultTypes.ResultError error) {
        super.onFailure(error);
        ToastUtil.showCustomToast(error.resultMessage);
    }

    /**
     * Rebuilds the whole form from one verify_status. For example, FAILURE shows the fail badge,
     * the add icons and the resubmit labels, leaves inputs editable, and may open
     * VerifyFailActivity. VERIFY shows the reviewing labels, locks inputs and slots, and greys out
     * submit.
     */
    void fillDriverInfo(String json) {
        JCarrierBean bean = GsonUtils.getGson().fromJson(json, JCarrierBean.class);
        driver = bean.driver;

        // The badge shows only for success or failure. The fail image is set whenever the status
        // is not success, even when the badge stays hidden.
        ivVerifyStauts.setVisibility(isVerified(driver) || isVerifyFailed(driver)? View.VISIBLE : View.GONE);
        ivVerifyStauts.setImageResource(isVerified(driver) ? R.mipmap.iv_verify_sussess : R.mipmap.iv_verify_fail);

        BannerImageLoader.loadImage(driver.idcard_front, ivOne, R.drawable.shape_rounded_bg_main, R.drawable.shape_rounded_bg_main);
        BannerImageLoader.loadImage(driver.idcard_reverse, ivTwo, R.drawable.shape_rounded_bg_main, R.drawable.shape_rounded_bg_main);
        BannerImageLoader.loadImage(driver.driving_license, ivThree, R.drawable.shape_rounded_bg_main, R.drawable.shape_rounded_bg_main);
        BannerImageLoader.loadImage(driver.qualification_certificate, ivFour, R.drawable.shape_rounded_bg_main, R.drawable.shape_rounded_bg_main);

        // Keep local copies of the existing images so they can be resubmitted unchanged
        GlideUtil.with(this).asBitmap().load(driver.idcard_front).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                // Only fills an empty slot, so a photo the user picked before this download
                // finished is not overwritten by the server copy.
                if (idcardFrontFile == null) idcardFrontFile = BannerImageLoader.saveBitmapToFile(bitmap);
            }
        });
        GlideUtil.with(this).asBitmap().load(driver.idcard_reverse).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                if (idcardReverseFile == null) idcardReverseFile = BannerImageLoader.saveBitmapToFile(bitmap);
            }
        });
        GlideUtil.with(this).asBitmap().load(driver.driving_license).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                if (drivingLicenseFile == null) drivingLicenseFile = BannerImageLoader.saveBitmapToFile(bitmap);
            }
        });
        GlideUtil.with(this).asBitmap().load(driver.qualification_certificate).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                if (qualificationFile == null) qualificationFile = BannerImageLoader.saveBitmapToFile(bitmap);
            }
        });

        llAddOneImg.setBackgroundColor(MyApplication.getResColor(R.color.color_iv_bg));
        llAddTwo.setBackgroundColor(MyApplication.getResColor(R.color.color_iv_bg));
        llAddThreeImg.setBackgroundColor(MyApplication.getResColor(R.color.color_iv_bg));
        llAddFour.setBackgroundColor(MyApplication.getResColor(R.color.color_iv_bg));

        // The add icons show only when the status is FAILURE or MODIFY, the states in which new
        // photos are expected.
        ivAddOneImg.setVisibility(isResubmittable(driver) ? View.VISIBLE : View.GONE);
        ivAddTwo.setVisibility(isResubmittable(driver) ? View.VISIBLE : View.GONE);
        ivAddThreeImg.setVisibility(isResubmittable(driver) ? View.VISIBLE : View.GONE);
        ivAddFour.setVisibility(isResubmittable(driver) ? View.VISIBLE : View.GONE);

        // All four slot labels hide once the driver is verified and show in every other state.
        tvVerifyOneStatus.setVisibility(isVerified(driver) ? View.GONE : View.VISIBLE);
        tvVerifyTwoStatus.setVisibility(isVerified(driver) ? View.GONE : View.VISIBLE);
        tvVerifyThreeStatus.setVisibility(isVerified(driver) ? View.GONE : View.VISIBLE);
        tvVerifyFourStatus.setVisibility(isVerified(driver) ? View.GONE : View.VISIBLE);

        // Reviewing is checked before failure. MODIFY and NONE match neither and get the plain
        // submit label.
        tvVerifyOneStatus.setText(isReviewing(driver) ? "审核中..." : isVerifyFailed(driver) ? "重新提交" : "提交");
        tvVerifyTwoStatus.setText(isReviewing(driver) ? "审核中..." : isVerifyFailed(driver) ? "重新提交" : "提交");
        tvVerifyThreeStatus.setText(isReviewing(driver) ? "审核中..." : isVerifyFailed(driver) ? "重新提交" : "提交");
        tvVerifyFourStatus.setText(isReviewing(driver) ? "审核中..." : isVerifyFailed(driver) ? "重新提交" : "提交");

        etLegalPersonName.setText(driver.realname);
        etLegalIdcard.setText(driver.idcard);
        etContactPhone.setText(driver.mobile);

        // Verified or reviewing drivers cannot edit: the text fields lose focus, the photo slots
        // stop reacting and submit is disabled. Other states leave the views as the layout set
        // them.
        if (isVerified(driver) || isReviewing(driver)) {
            etLegalPersonName.setFocusable(false);
            etLegalPersonName.setFocusableInTouchMode(false);
            etLegalPersonName.setOnClickListener(null);
            etLegalIdcard.setFocusable(false);
            etLegalIdcard.setFocusableInTouchMode(false);
            etLegalIdcard.setOnClickListener(null);
            etContactPhone.setFocusable(false);
            etContactPhone.setFocusableInTouchMode(false);
            etContactPhone.setOnClickListener(null);

            tvSubmit.setEnabled(false);

            rlOne.setClickable(false);
            rlOne.setEnabled(false);
            rlTwo.setClickable(false);
            rlTwo.setEnabled(false);
            rlThree.setClickable(false);
            rlThree.setEnabled(false);
            rlFour.setClickable(false);
            rlFour.setEnabled(false);
        }

        // The label checks verified, then failed, then reviewing; any other status, such as
        // MODIFY, gets the plain submit label.
        tvSubmit.setText(isVerified(driver) ? "认证成功！" : isVerifyFailed(driver) ? "重新提交" : isReviewing(driver) ? "审核中，请等待..." : "提交");
        // Only FAILURE and MODIFY get the rounded image background; every other state gets the
        // flat grey color.
        if (isResubmittable(driver))
            tvSubmit.setBackgroundResource(R.mipmap.iv_bg_round);
        else
            tvSubmit.setBackgroundColor(MyApplication.getResColor(R.color.color_C6));

        // The rejection note opens in its own screen only when the status is FAILURE and the note
        // is non-empty.
        if (isVerifyFailed(driver) && !ValidationUtils.isEmpty(bean.driver.verify_note)) {
            Intent intent = new Intent(this, VerifyFailActivity.class);
            intent.putExtra("txt", bean.driver.verify_note);
            startActivity(intent);
        }
    }

    /**
     * True for FAILURE and MODIFY, so it covers more cases than isVerifyFailed.
     */
    boolean isResubmittable(JCarrierBean.DriverBean driver) {
        return driver.verify_status == CommonType.VERIFYSTATUSFAILURE || driver.verify_status == CommonType.VERIFYSTATUSMODIFY;
    }

    boolean isVerifyFailed(JCarrierBean.DriverBean driver) {
        return driver.verify_status == CommonType.VERIFYSTATUSFAILURE;
    }

    boolean isReviewing(JCarrierBean.DriverBean driver) {
        return driver.verify_status == CommonType.VERIFYSTATUSVERIFY;
    }

    boolean isVerified(JCarrierBean.DriverBean driver) {
        return driver.verify_status == CommonType.VERIFYSTATUSSUCCESS;
    }

    @Override
    public BottomMenuDialog createPhotoSourceMenu() {
        // Three items: camera, gallery and cancel. hidePhotoSourceMenu runs for every item. Tag 0
        // captures, tag 1 picks, and any other tag just closes the menu.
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
                    public void onItemBind(BottomMenuDialog.BottomMenuItem bottomMenuItem) {
                    }

                    @Override
                    public void onItemClick(BottomMenuDialog.BottomMenuItem bottomMenuItem) {
                        // The menu is closed before any branch runs, so the cancel item needs no
                        // case of its own.
                        hidePhotoSourceMenu();

                        switch (bottomMenuItem.getTag()) {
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
     * A successful capture or pick is handed to showPickedImage, which reads currentImageIndex to
     * choose the slot.
     */
    @Override
    public void handleTakeSuccess(TResult result) {

        showPickedImage(result);
    }

    /**
     * Cancelling leaves the slot's previous File and image as they were.
     */
    @Override
    public void handleTakeCancel() {
    }

    @Override
    public void handleTakeFail(TResult result, String msg) {
        ToastUtil.showToast("选择图片失败！");
    }

    /**
     * Uses only the first returned image. A null or empty list changes nothing, so the slot keeps
     * its earlier photo.
     */
    private void showPickedImage(TResult result) {
        ArrayList<TImage> images = result.getImages();
        if (images != null && images.size() > 0) {
            TImage image = images.get(0);

            String compressPath = image.getCompressPath();
            String originalPath = image.getOriginalPath();

            // Prefers compressPath when non-empty and falls back to originalPath otherwise.
            String picPath = compressPath != null && !TextUtils.isEmpty(compressPath) ? compressPath : originalPath;

            // The index decides which File and preview change. An index outside 0 to 3 updates
            // nothing.
            switch (currentImageIndex) {
                case 0:
                    idcardFrontFile = new File(picPath);
                    BannerImageLoader.loadImage(picPath, ivOne, R.drawable.shape_rounded_bg_main, R.drawable.shape_rounded_bg_main);
                    break;
                case 1:
                    idcardReverseFile = new File(picPath);
                    BannerImageLoader.loadImage(picPath, ivTwo, R.drawable.shape_rounded_bg_main, R.drawable.shape_rounded_bg_main);
                    break;
                case 2:
                    drivingLicenseFile = new File(picPath);
                    BannerImageLoader.loadImage(picPath, ivThree, R.drawable.shape_rounded_bg_main, R.drawable.shape_rounded_bg_main);
                    break;
                case 3:
                    qualificationFile = new File(picPath);
                    BannerImageLoader.loadImage(picPath, ivFour, R.drawable.shape_rounded_bg_main, R.drawable.shape_rounded_bg_main);
                    break;
            }
        }
    }

    /**
     * Nothing is sent unless validateInput passes. The four Files go to the certify request as
     * they are, so a null qualificationFile is passed through.
     */
    void submit() {
        if (!validateInput())
            return;

        String driverId = driver != null ? driver.id : "";

        HttpHelper.getInstance().post(16777240, ApiRequests.createDriverCertifyRequest(driverId,
                legalPersonName,
                legalIdcard,
                contactPhone,
                idcardFrontFile,
                idcardReverseFile,
                drivingLicenseFile,
                qualificationFile), this);
    }

    /**
     * Copies the three text fields into the member strings, then checks the required photos, name,
     * ID number and phone in that order. The first failure shows one message and returns false, so
     * for example a missing ID photo is reported before an empty name.
     */
    boolean validateInput() {
        legalPersonName = etLegalPersonName.getText().toString();
        legalIdcard = etLegalIdcard.getText().toString();
        contactPhone = etContactPhone.getText().toString();

        // The qualification certificate is optional
        if (idcardFrontFile == null || idcardReverseFile == null || drivingLicenseFile == null) {
            ToastUtil.showCustomToast("请提交所有必填证件照");
            return false;
        }

        if (ValidationUtils.isEmpty(legalPersonName)) {
            ToastUtil.showCustomToast(MyApplication.getResString(R.string.tv_xxb_legal_person_name_hint));
            return false;
        }
        if (ValidationUtils.isEmpty(legalIdcard)) {
            ToastUtil.showCustomToast(MyApplication.getResString(R.string.tv_xxb_rlegal_idcard_hint));
            return false;
        }
        if (ValidationUtils.isEmpty(contactPhone)) {
            ToastUtil.showCustomToast(MyApplication.getResString(R.string.tv_contact_phone_hint));
            return false;
        }

        return true;
    }

    /**
     * Parses the certify reply and stores the returned driver as the logged-in carrier, so later
     * screens read the new verify_status.
     */
    void saveCarrierAndFinish(String json) {
        JCarrierVerifyBean bean = GsonUtils.getGson().fromJson(json, JCarrierVerifyBean.class);

        LoginBean loginBean = MyApplication.getLoginInfo();
        // A fresh bean replaces the old carrier, so carrier fields not set below stay at their
        // defaults. The driver's real name fills both carrier_name and contact.
        CarrierBean carrierBean = new CarrierBean();
        carrierBean.id = bean.driver.id;
        carrierBean.carrier_name = bean.driver.realname;
        carrierBean.contact = bean.driver.realname;
        carrierBean.contact_phone = bean.driver.mobile;
        carrierBean.verify_status = bean.driver.verify_status;
        loginBean.carrier = carrierBean;
        MyApplication.saveLoginInfo(loginBean);

        // Closing only after saveLoginInfo means any screen that resumes reads the updated status.
        finish();
    }
}
