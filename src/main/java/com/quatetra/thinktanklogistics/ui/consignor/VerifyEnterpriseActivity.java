/*
 * Runs the company verification screen for a consignor: three document photos (ID card front, ID
 * card back, business license) and a set of text fields. On start, initView may request an
 * existing consignor record with request code 16777239, and showConsignorInfo fills the form from
 * it, downloads its photos into local files, and locks or unlocks editing by verify status.
 * Tapping a photo slot stores the slot in imageIndex and opens the photo source menu. The chosen
 * picture later arrives in handleTakeSuccess, which puts it in the File field for that slot.
 * Submitting runs validateInputs and then posts everything with request code 16777240, and
 * onSuccess routes each response by its request code.
 */
package com.quatetra.thinktanklogistics.ui.consignor;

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
import com.quatetra.thinktanklogistics.common.bean.CommonType;
import com.quatetra.thinktanklogistics.common.bean.ConsignorBean;
import com.quatetra.thinktanklogistics.common.bean.JCarrierVerifyBean;
import com.quatetra.thinktanklogistics.common.bean.JConsignorVerifyBean;
import com.quatetra.thinktanklogistics.common.bean.LoginBean;
import com.quatetra.thinktanklogistics.common.util.ImageUtil.GlideUtil;
import com.quatetra.thinktanklogistics.common.util.ImageUtil.BannerImageLoader;
import com.quatetra.thinktanklogistics.common.util.request.ApiRequests;
import com.quatetra.thinktanklogistics.common.util.request.HttpHelper;
import com.quatetra.thinktanklogistics.common.util.request.ResultTypes;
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

/**
 * The photo flow is split across callbacks: capturePhoto and pickPhoto start it, and the result
 * comes back later through handleTakeSuccess, handleTakeFail or handleTakeCancel. Because of that,
 * the slot being filled has to be kept in a field between the calls.
 */
public class VerifyEnterpriseActivity extends BasePhotoActivity {
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.iv_one)
    ImageView ivOne;
    @BindView(R.id.iv_two)
    ImageView ivTwo;
    @BindView(R.id.iv_three)
    ImageView ivThree;
    @BindView(R.id.iv_four)
    ImageView ivFour;
    @BindView(R.id.et_contact)
    EditText etContact;
    @BindView(R.id.et_contact_phone)
    EditText etContactPhone;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.iv_add_one_img)
    ImageView ivAddOneImg;
    @BindView(R.id.ll_add_one_img)
    LinearLayout llAddOneImg;
    @BindView(R.id.tv_verify_one_status)
    TextView tvVerifyOneStatus;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    @BindView(R.id.iv_add_three_img)
    ImageView ivAddThreeImg;
    @BindView(R.id.ll_add_three_img)
    LinearLayout llAddThreeImg;
    @BindView(R.id.tv_verify_three_status)
    TextView tvVerifyThreeStatus;
    @BindView(R.id.ll_tv_one)
    LinearLayout llTvOne;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_add_four)
    LinearLayout llAddFour;
    @BindView(R.id.iv_add_four)
    ImageView ivAddFour;
    @BindView(R.id.ll_add_two)
    LinearLayout llAddTwo;
    @BindView(R.id.iv_add_two)
    ImageView ivAddTwo;
    @BindView(R.id.tv_verify_two_status)
    TextView tvVerifyTwoStatus;
    @BindView(R.id.tv_verify_four_status)
    TextView tvVerifyFourStatus;
    @BindView(R.id.et_consignor_name)
    EditText etConsignorName;
    @BindView(R.id.ll_consignor_name)
    LinearLayout llConsignorName;
    @BindView(R.id.et_unified_social_credit_identifier)
    EditText etUnifiedSocialCreditIdentifier;
    @BindView(R.id.ll_unified_social_credit_identifier)
    LinearLayout llUnifiedSocialCreditIdentifier;
    @BindView(R.id.et_legal_person_name)
    EditText etLegalPersonName;
    @BindView(R.id.ll_legal_person_name)
    LinearLayout llLegalPersonName;
    @BindView(R.id.et_legal_idcard)
    EditText etLegalIdcard;
    @BindView(R.id.ll_legal_idcard)
    LinearLayout llLegalIdcard;
    @BindView(R.id.ll_contact)
    LinearLayout llContact;
    @BindView(R.id.ll_contact_phone)
    LinearLayout llContactPhone;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.iv_verify_stauts)
    ImageView ivVerifyStauts;
    @BindView(R.id.v_et)
    View vEt;
    @BindView(R.id.rl_one)
    RelativeLayout rlOne;
    @BindView(R.id.rl_two)
    RelativeLayout rlTwo;
    @BindView(R.id.rl_three)
    RelativeLayout rlThree;
    @BindView(R.id.rl_four)
    RelativeLayout rlFour;

    /**
     * Slot the next taken picture fills: 0 is the ID card front, 1 the back, 2 the business
     * license. onViewClicked sets it before opening the menu and handleTakenImages reads it. Any
     * other value leaves all three files unchanged.
     */
    int imageIndex = 0;
    /**
     * Record loaded from the server, or null if showConsignorInfo has not run. submitVerify sends
     * its id, and sends an empty id while it is still null.
     */
    JConsignorVerifyBean.ConsignorBean consignor;

    /**
     * Copies of the text fields. validateInputs refreshes them before every submit, so they can be
     * out of date between submits.
     */
    String consignorName;
    String unifiedCreditCode;
    String legalPersonName;
    String legalIdcard;
    String contact;
    String contactPhone;
    String address;
    String remark;
    /**
     * Null until the user picks a photo or a downloaded bitmap is saved for that slot.
     * validateInputs refuses to submit unless all three are set.
     */
    File frontImageFile;
    File reverseImageFile;
    File businessLicenseFile;

    @Override
    public int getLayoutId() {
        return R.layout.activity_verify_enterprise;
    }

    @Override
    public void initView() {
        tvTitleBar.setText("公司认证");
        // The intent's flag and id decide which record, if any, gets loaded.
        boolean isAddConsignor = getIntent().getBooleanExtra("isAddConsignor", false);
        String consignorId = getIntent().getStringExtra("id");
        // In add mode a record is loaded only when a non-empty id was passed. In normal mode the
        // logged-in consignor's own record is loaded unless its status is VERIFYSTATUSNONE. In
        // every other case the form stays blank and consignor stays null.
        if (consignorId != null && !consignorId.isEmpty() && isAddConsignor) {
            //根据id查详情
            HttpHelper.getInstance().post(16777239, ApiRequests.createConsignorDetailRequest(consignorId), this);
        } else if (MyApplication.getConsignorVerifyStatus() != CommonType.VERIFYSTATUSNONE && !isAddConsignor){
            LoginBean loginInfo = MyApplication.getLoginInfo();
            // Replaces the intent id with the id from the saved login info.
            consignorId = loginInfo.consignor.id;
            HttpHelper.getInstance().post(16777239, ApiRequests.createConsignorDetailRequest(consignorId), this);
        }
    }

    @Override
    public BottomMenuDialog createPhotoSourceMenu() {
        // onItemClick treats tag 0 as capture and tag 1 as album pick. Any other tag, such as the
        // cancel item's, only closes the menu.
        BottomMenuDialog.BottomMenuItem[] items = new BottomMenuDialog.BottomMenuItem[]{
                BottomMenuDialog.BottomMenuItem.create(this).setText("拍照"),
                BottomMenuDialog.BottomMenuItem.create(this).setText("从手机相册选择"),
                BottomMenuDialog.BottomMenuItem.create(this).setText(MyApplication.getResString(R.string.tv_cancel)).setMarginTop(10),
        };

        return BottomMenuDialog.create(this, rootView).setItems(items, new BottomMenuDialog.ItemActionListener() {
            @Override
            public void onItemBind(BottomMenuDialog.BottomMenuItem item) {
            }

            @Override
            public void onItemClick(BottomMenuDialog.BottomMenuItem item) {
                // Closes the menu before the chosen action runs, so it is closed whichever item
                // was tapped.
                hidePhotoSourceMenu();
                switch (item.getTag()) {
                    case 0:
                        capturePhoto();
                        break;
                    case 1:
                        // handleTakenImages only ever reads the first image of the result.
                        pickPhoto(1);
                        break;
                }
            }
        });
    }


    /**
     * The photo slots set imageIndex before opening the menu, because the picture arrives in a
     * later callback that reads that field. rl_four is not in this list, so tapping it does
     * nothing here.
     */
    @OnClick({R.id.iv_left, R.id.rl_one, R.id.rl_two, R.id.rl_three, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left: //返回
                finish();
                break;
            case R.id.rl_one: //身份证正面
                imageIndex = 0;
                showPhotoSourceMenu();
                break;
            case R.id.rl_two: //身份证背面
                imageIndex = 1;
                showPhotoSourceMenu();
                break;
            case R.id.rl_three: //营业执照
                imageIndex = 2;
                showPhotoSourceMenu();
                break;
            case R.id.tv_submit: //提交
                submitVerify();
                break;
        }
    }

    /**
     * Parses the submit response and copies five consignor fields (id, name, contact, phone,
     * verify status) into a new ConsignorBean. That bean replaces the consignor in the saved login
     * info, which is saved again before the screen closes. Any other fields of the old login
     * consignor are dropped.
     */
    void onSubmitSuccess(String body) {
        JCarrierVerifyBean bean = GsonUtils.getGson().fromJson(body, JCarrierVerifyBean.class);
        LoginBean loginInfo = MyApplication.getLoginInfo();
        ConsignorBean consignorBean = new ConsignorBean();
        consignorBean.id = bean.consignor.id;
        consignorBean.consignor_name = bean.consignor.consignor_name;
        consignorBean.contact = bean.consignor.contact;
        consignorBean.contact_phone = bean.consignor.contact_phone;
        consignorBean.verify_status = bean.consignor.verify_status;
        loginInfo.consignor = consignorBean;

        MyApplication.saveLoginInfo(loginInfo);
        finish();
    }

    /**
     * validateInputs must run first, because it fills the member strings sent below.
     */
    void submitVerify() {
        if (!validateInputs()) return;

        // An empty id goes out when no record was loaded, such as a first submission.
        String id = "";
        if (consignor != null) id = consignor.id;
        // The request takes the files in this order: business license, then ID front, then ID
        // back.
        HttpHelper.getInstance().post(16777240,
                ApiRequests.createConsignorVerifyRequest(id, "1", consignorName, legalPersonName, legalIdcard, unifiedCreditCode, contact, contactPhone, address, remark, businessLicenseFile, frontImageFile, reverseImageFile, null, null), this);
    }

    /**
     * Copies every text field into the member strings before any check runs, so they are current
     * even when this returns false. Photos are checked first, then name, credit code, legal person
     * name, legal ID number, contact and phone, in that order. The first failure shows its own
     * toast and returns false. For example, with all three photos set and a blank name, only the
     * name hint shows and the credit code is never checked. Address and remark may be empty.
     */
    boolean validateInputs() {
        consignorName = etConsignorName.getText().toString();
        unifiedCreditCode = etUnifiedSocialCreditIdentifier.getText().toString();
        legalPersonName = etLegalPersonName.getText().toString();
        legalIdcard = etLegalIdcard.getText().toString();
        contact = etContact.getText().toString();
        contactPhone = etContactPhone.getText().toString();
        address = etAddress.getText().toString();
        remark = etRemark.getText().toString();

        if (frontImageFile == null || reverseImageFile == null || businessLicenseFile == null) {
            ToastUtil.showCustomToast("请提交所有必填证件照");
            return false;

        } else if (ValidationUtils.isEmpty(consignorName)) {
            ToastUtil.showCustomToast(MyApplication.getResString(R.string.tv_consignor_name_hint));
            return false;

        } else if (ValidationUtils.isEmpty(unifiedCreditCode)) {
            ToastUtil.showCustomToast(MyApplication.getResString(R.string.tv_business_license_hint));
            return false;

        } else if (ValidationUtils.isEmpty(legalPersonName)) {
            ToastUtil.showCustomToast(MyApplication.getResString(R.string.tv_xxb_legal_person_name_hint));
            return false;

        } else if (ValidationUtils.isEmpty(legalIdcard)) {
            ToastUtil.showCustomToast(MyApplication.getResString(R.string.tv_xxb_rlegal_idcard_hint));
            return false;

        } else if (ValidationUtils.isEmpty(contact)) {
            ToastUtil.showCustomToast(MyApplication.getResString(R.string.tv_contact_hint));
            return false;

        } else if (ValidationUtils.isEmpty(contactPhone)) {
            ToastUtil.showCustomToast(MyApplication.getResString(R.string.tv_contact_phone_hint));
            return false;
        }

        return true;
    }

    @Override
    public void onSuccess(ResultTypes.Result result) {
        super.onSuccess(result);
        // The two request codes must match the ones passed to post in initView and submitVerify. A
        // response with any other code is ignored.
        switch (result.requestCode) {
            case 16777239:
                showConsignorInfo(result.data);
                break;

            case 16777240:
                // Role 2 only closes the screen, leaving the saved login info as it was. Every
                // other role updates it through onSubmitSuccess first.
                if (MyApplication.getRole() == 2) {
                    finish();
                } else {
                    onSubmitSuccess(result.data);
                }
                break;
        }
    }

    @Override
    public void onFailure(ResultTypes.ResultError resultError) {
        // Runs the base handling first, then shows the server's message to the user.
        super.onFailure(resultError);
        ToastUtil.showCustomToast(resultError.resultMessage);
    }

    /**
     * Fills the form from a consignor detail response and sets how editable it is by verify
     * status. Besides the four VERIFYSTATUS constants, a status matching none of them gets the
     * failure status image and the "under review" labels. That same status leaves the fields
     * editable and shows the plain submit text.
     */
    void showConsignorInfo(String body) {
        JConsignorVerifyBean bean = GsonUtils.getGson().fromJson(body, JConsignorVerifyBean.class);
        // Stored so a later submit reuses this record's id.
        consignor = bean.consignor;

        // A verified record also refreshes the saved login info with the same five fields that
        // onSubmitSuccess copies.
        if (consignor.verify_status == CommonType.VERIFYSTATUSSUCCESS) {
            LoginBean loginInfo = MyApplication.getLoginInfo();
            ConsignorBean consignorBean = new ConsignorBean();
            consignorBean.id = consignor.id;
            consignorBean.consignor_name = consignor.consignor_name;
            consignorBean.contact = consignor.contact;
            consignorBean.contact_phone = consignor.contact_phone;
            consignorBean.verify_status = consignor.verify_status;
            loginInfo.consignor = consignorBean;
            MyApplication.saveLoginInfo(loginInfo);
        }

        // The status image is hidden while under review. Otherwise it shows the success image only
        // for VERIFYSTATUSSUCCESS and the failure image for every other status.
        ivVerifyStauts.setVisibility(consignor.verify_status == CommonType.VERIFYSTATUSVERIFY ? View.GONE : View.VISIBLE);
        ivVerifyStauts.setImageResource(consignor.verify_status == CommonType.VERIFYSTATUSSUCCESS ? R.mipmap.iv_verify_sussess : R.mipmap.iv_verify_fail);

        //证件照
        BannerImageLoader.loadImage(consignor.idcard_front, ivOne, R.drawable.shape_rounded_bg_main, R.drawable.shape_rounded_bg_main);
        BannerImageLoader.loadImage(consignor.idcard_reverse, ivTwo, R.drawable.shape_rounded_bg_main, R.drawable.shape_rounded_bg_main);
        BannerImageLoader.loadImage(consignor.business_license, ivThree, R.drawable.shape_rounded_bg_main, R.drawable.shape_rounded_bg_main);
        // These bitmap loads run in the background. If the user picks a new photo before one
        // finishes, the late callback keeps the picked file.
        GlideUtil.with(VerifyEnterpriseActivity.this)
                .asBitmap()
                .load(consignor.idcard_front)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // Saving the downloaded bitmap lets a user resubmit after a failure
                        // without picking all three photos again, since validateInputs needs every
                        // file.
                        if (frontImageFile == null) frontImageFile = BannerImageLoader.saveBitmapToFile(resource);
                    }
                });
        GlideUtil.with(VerifyEnterpriseActivity.this)
                .asBitmap()
                .load(consignor.idcard_reverse)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (reverseImageFile == null) reverseImageFile = BannerImageLoader.saveBitmapToFile(resource);
                    }
                });
        GlideUtil.with(VerifyEnterpriseActivity.this)
                .asBitmap()
                .load(consignor.business_license)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (businessLicenseFile == null) businessLicenseFile = BannerImageLoader.saveBitmapToFile(resource);
                    }
                });

        // These backgrounds are set for all three slots whatever the status.
        llAddOneImg.setBackgroundColor(MyApplication.getResColor(R.color.color_iv_bg));
        llAddTwo.setBackgroundColor(MyApplication.getResColor(R.color.color_iv_bg));
        llAddThreeImg.setBackgroundColor(MyApplication.getResColor(R.color.color_iv_bg));

        // The add icons show only on failure. The status labels hide only on success, and
        // otherwise read "重新提交" (resubmit) on failure and "审核中..." (under review) for any other
        // status.
        ivAddOneImg.setVisibility(consignor.verify_status == CommonType.VERIFYSTATUSFAILURE ? View.VISIBLE : View.GONE);
        ivAddTwo.setVisibility(consignor.verify_status == CommonType.VERIFYSTATUSFAILURE ? View.VISIBLE : View.GONE);
        ivAddThreeImg.setVisibility(consignor.verify_status == CommonType.VERIFYSTATUSFAILURE ? View.VISIBLE : View.GONE);
        tvVerifyOneStatus.setVisibility(consignor.verify_status == CommonType.VERIFYSTATUSSUCCESS ? View.GONE : View.VISIBLE);
        tvVerifyTwoStatus.setVisibility(consignor.verify_status == CommonType.VERIFYSTATUSSUCCESS ? View.GONE : View.VISIBLE);
        tvVerifyThreeStatus.setVisibility(consignor.verify_status == CommonType.VERIFYSTATUSSUCCESS ? View.GONE : View.VISIBLE);
        tvVerifyOneStatus.setText(consignor.verify_status == CommonType.VERIFYSTATUSFAILURE ? "重新提交" : "审核中...");
        tvVerifyTwoStatus.setText(consignor.verify_status == CommonType.VERIFYSTATUSFAILURE ? "重新提交" : "审核中...");
        tvVerifyThreeStatus.setText(consignor.verify_status == CommonType.VERIFYSTATUSFAILURE ? "重新提交" : "审核中...");

        // These overwrite whatever the user had typed, including remark and address, which may be
        // empty.
        etConsignorName.setText(consignor.consignor_name);
        etUnifiedSocialCreditIdentifier.setText(consignor.unified_social_credit_identifier);
        etLegalPersonName.setText(consignor.legal_person_name);
        etLegalIdcard.setText(consignor.legal_idcard);

        etContact.setText(consignor.contact);
        etContactPhone.setText(consignor.contact_phone);
        etAddress.setText(consignor.address);
        etRemark.setText(consignor.remark);

        //认证完成或审核中，设置不能修改输入框内容
        if (consignor.verify_status == CommonType.VERIFYSTATUSSUCCESS || consignor.verify_status == CommonType.VERIFYSTATUSVERIFY) {
            makeReadOnly(etConsignorName);
            makeReadOnly(etUnifiedSocialCreditIdentifier);
            makeReadOnly(etLegalPersonName);
            makeReadOnly(etLegalIdcard);
            makeReadOnly(etContact);
            makeReadOnly(etContactPhone);
            makeReadOnly(etAddress);
            makeReadOnly(etRemark);

            // The submit button and the three photo slots are disabled too, so a locked record can
            // neither be resubmitted nor have its photos changed.
            tvSubmit.setEnabled(false);

            rlOne.setClickable(false);
            rlOne.setEnabled(false);
            rlTwo.setClickable(false);
            rlTwo.setEnabled(false);
            rlThree.setClickable(false);
            rlThree.setEnabled(false);
        }

        // For example, VERIFYSTATUSFAILURE falls to the second branch and gives "重新提交". A status
        // that matches none of the three gives "提交".
        String submitTxt = consignor.verify_status == CommonType.VERIFYSTATUSSUCCESS ? "认证成功！" : consignor.verify_status == CommonType.VERIFYSTATUSFAILURE ? "重新提交" : consignor.verify_status == CommonType.VERIFYSTATUSVERIFY ? "审核中，请等待..." : "提交";
        tvSubmit.setText(submitTxt);
        // Only the failure state gets the round background image. Every other state gets the flat
        // color.
        if (consignor.verify_status == CommonType.VERIFYSTATUSFAILURE) {
            tvSubmit.setBackgroundResource(R.mipmap.iv_bg_round);
        } else {
            tvSubmit.setBackgroundColor(MyApplication.getResColor(R.color.color_C6));
        }

        // On failure with a non-empty note, opens VerifyFailActivity and passes the note under the
        // "txt" key. A failure with no note opens nothing.
        if (consignor.verify_status == CommonType.VERIFYSTATUSFAILURE) {
            if (!ValidationUtils.isEmpty(consignor.verify_note)) {
                Intent intent = new Intent(this, VerifyFailActivity.class);
                intent.putExtra("txt", consignor.verify_note);
                startActivity(intent);
            }
        }
    }

    /**
     * Stops the view from taking focus, so the keyboard cannot edit it, and clears its click
     * listener. The view stays enabled and its text stays visible.
     */
    void makeReadOnly(View view) {
        view.setFocusable(false);
        view.setFocusableInTouchMode(false);
        view.setOnClickListener(null);
    }

    @Override
    public void handleTakeSuccess(TResult result) {
        // The result goes into the slot chosen by the last onViewClicked through imageIndex.
        handleTakenImages(result);
    }

    @Override
    public void handleTakeFail(TResult result, String msg) {
        // Only a toast is shown. Like a cancel, a failure leaves the slot's earlier file as it
        // was.
        ToastUtil.showToast("选择图片失败！");
    }

    @Override
    public void handleTakeCancel() {
    }

    /**
     * Uses only the first image of the result and does nothing when the list is null or empty.
     */
    private void handleTakenImages(TResult result) {
        ArrayList<TImage> list = result.getImages();
        if (list != null && list.size() > 0) {
            TImage image = list.get(0);
            String compressPath = image.getCompressPath();
            String originalPath = image.getOriginalPath();
            String path = originalPath;
            // prefer the compressed image when available
            if (compressPath != null && !TextUtils.isEmpty(compressPath)) {
                path = compressPath;
            }
            // A picked file replaces any file saved from a download for the same slot, and the
            // preview is reloaded from the new path.
            switch (imageIndex) {
                case 0:
                    frontImageFile = new File(path);
                    BannerImageLoader.loadImage(path, ivOne, R.drawable.shape_rounded_bg_main, R.drawable.shape_rounded_bg_main);
                    break;
                case 1:
                    reverseImageFile = new File(path);
                    BannerImageLoader.loadImage(path, ivTwo, R.drawable.shape_rounded_bg_main, R.drawable.shape_rounded_bg_main);
                    break;
                case 2:
                    businessLicenseFile = new File(path);
                    BannerImageLoader.loadImage(path, ivThree, R.drawable.shape_rounded_bg_main, R.drawable.shape_rounded_bg_main);
                    break;
            }
        }
    }
}
