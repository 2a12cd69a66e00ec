/*
 * Shows a consignor's verification record and lets the user fill in or resubmit it. initView picks
 * a record id: the intent extra, or the saved login's consignor id. It then requests the details,
 * and onSuccess passes them to loadVerifyInfo, which fills the four photo slots and the text
 * fields and locks the form while the record is approved or under review. Tapping a slot stores
 * its number in photoIndex and opens the photo source menu, and the chosen picture lands in that
 * slot's File. Submitting reads and checks the form, posts the fields and the four files, then
 * saves the returned status into the cached login and closes the screen.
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
import com.quatetra.thinktanklogistics.common.util.ImageUtil.BannerImageLoader;
import com.quatetra.thinktanklogistics.common.util.ImageUtil.GlideUtil;
import com.quatetra.thinktanklogistics.common.util.GsonUtils;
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
 * The photo source menu, capture and pick come from BasePhotoActivity, and its outcome arrives
 * through the handleTake methods overridden below.
 */
public class VerifyInformationActivity extends BasePhotoActivity {

    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.iv_verify_stauts)
    ImageView ivVerifyStauts;
    @BindView(R.id.rl_one)
    RelativeLayout rlOne;
    @BindView(R.id.ll_add_one_img)
    LinearLayout llAddOneImg;
    @BindView(R.id.rl_two)
    RelativeLayout rlTwo;
    @BindView(R.id.ll_add_two)
    LinearLayout llAddTwo;
    @BindView(R.id.rl_three)
    RelativeLayout rlThree;
    @BindView(R.id.ll_add_three_img)
    LinearLayout llAddThreeImg;
    @BindView(R.id.rl_four)
    RelativeLayout rlFour;
    @BindView(R.id.ll_add_four)
    LinearLayout llAddFour;
    @BindView(R.id.iv_add_one_img)
    ImageView ivAddOneImg;
    @BindView(R.id.iv_add_two)
    ImageView ivAddTwo;
    @BindView(R.id.iv_add_three_img)
    ImageView ivAddThreeImg;
    @BindView(R.id.iv_add_four)
    ImageView ivAddFour;
    @BindView(R.id.ll_tv_one)
    LinearLayout llTvOne;
    @BindView(R.id.tv_verify_one_status)
    TextView tvVerifyOneStatus;
    @BindView(R.id.tv_verify_two_status)
    TextView tvVerifyTwoStatus;
    @BindView(R.id.tv_verify_three_status)
    TextView tvVerifyThreeStatus;
    @BindView(R.id.tv_verify_four_status)
    TextView tvVerifyFourStatus;
    @BindView(R.id.iv_one)
    ImageView ivOne;
    @BindView(R.id.iv_two)
    ImageView ivTwo;
    @BindView(R.id.iv_three)
    ImageView ivThree;
    @BindView(R.id.iv_four)
    ImageView ivFour;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    @BindView(R.id.ll_consignor_name)
    LinearLayout llConsignorName;
    @BindView(R.id.ll_legal_person_name)
    LinearLayout llLegalPersonName;
    @BindView(R.id.ll_legal_idcard)
    LinearLayout llLegalIdcard;
    @BindView(R.id.ll_contact)
    LinearLayout llContact;
    @BindView(R.id.ll_contact_phone)
    LinearLayout llContactPhone;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.et_consignor_name)
    EditText etConsignorName;
    @BindView(R.id.et_legal_person_name)
    EditText etLegalPersonName;
    @BindView(R.id.et_legal_idcard)
    EditText etLegalIdcard;
    @BindView(R.id.et_contact)
    EditText etContact;
    @BindView(R.id.et_contact_phone)
    EditText etContactPhone;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_remark)
    TextView tvRemark;

    @BindView(R.id.v_et)
    View vEt;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Stays null until a detail load succeeds; submitVerify then sends an empty id, so a form that
     * never loaded a record is posted as a new application.
     */
    JConsignorVerifyBean.ConsignorBean consignor;

    /**
     * Each of the four photo files holds either a local copy of the server image or the user's own
     * pick, and validateForm refuses to submit until all four are non-null.
     */
    File idcardFrontFile;//身份证正面照片
    File idcardReverseFile;//身份证反面照片
    File idcardHandFile;//身份证手持照
    File doorHeadFile;//门头照

    /**
     * These strings are a snapshot of the editors taken by validateForm and read by submitVerify,
     * so they only hold current values right after validateForm has run.
     */
    String consignorName;
    String legalPersonName;
    String legalIdcard;
    String contact;
    String contactPhone;
    String address;
    String remark;
    /**
     * Set by onViewClicked before the menu opens and read in handlePickedPhotos once the picture
     * returns, so it ties each result to the slot that was tapped; values outside 0 to 3 match no
     * case and are ignored.
     */
    int photoIndex = 0;//图片索引 0:身份证正面 1：身份证反面 2：身份证手持照 3：门头照

    @Override
    public int getLayoutId() {
        return R.layout.activity_verify_information;
    }

    @Override
    public void initView() {
        tvTitleBar.setText("信息部认证");
        // With no id in the intent, the saved consignor's id is used unless the cached status is
        // VERIFYSTATUSNONE; in that case the id stays empty and the screen opens as a blank new
        // form.
        String id = getIntent().getStringExtra("id");
        if (id == null || id.isEmpty()) {
            if (MyApplication.getConsignorVerifyStatus() != CommonType.VERIFYSTATUSNONE) {
                // This expects the saved login to carry a consignor whenever the cached status is
                // not VERIFYSTATUSNONE.
                id = MyApplication.getLoginInfo().consignor.id;
            } else {
                id = "";
            }
        }

        // With an empty id no request is made, so consignor stays null and the submit button keeps
        // its layout text, since only loadVerifyInfo changes it.
        if (!id.isEmpty()) {
            HttpHelper.getInstance().post(16777239, ApiRequests.createConsignorDetailRequest(id), this);

        }
    }

    @Override
    public void onSuccess(ResultTypes.Result result) {
        // The base class handles the result first; only then is it routed by request code.
        super.onSuccess(result);
        switch (result.requestCode) {
            // The request codes pair the detail load in initView with the submit in submitVerify.
            // Both must stay in step with these cases.
            case 16777239:
                //加载认证详情
                loadVerifyInfo(result.data);
                break;
            case 16777240:
                //保存提交结果
                saveConsignorResult(result.data);
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(ResultTypes.ResultError error) {
        super.onFailure(error);
        // Only a message is shown and no field changes, so after a failed submit the user can
        // correct the form and try again.
        ToastUtil.showCustomToast(error.resultMessage);
    }

    /**
     * 加载认证信息
     */
    void loadVerifyInfo(String jsonData) {
        // The response is expected to contain a consignor object; every step below dereferences
        // it.
        JConsignorVerifyBean verifyBean = GsonUtils.getGson().fromJson(jsonData, JConsignorVerifyBean.class);
        consignor = verifyBean.consignor;

        // The badge is hidden while under review; otherwise it shows the success icon only for
        // VERIFYSTATUSSUCCESS, and any other status, such as a failure, gets the fail icon.
        ivVerifyStauts.setVisibility(consignor.verify_status == CommonType.VERIFYSTATUSVERIFY ? View.GONE : View.VISIBLE);
        ivVerifyStauts.setImageResource(consignor.verify_status == CommonType.VERIFYSTATUSSUCCESS ? R.mipmap.iv_verify_sussess : R.mipmap.iv_verify_fail);

        //图片
        BannerImageLoader.loadImage(consignor.idcard_front, ivOne, R.drawable.shape_rounded_bg_main, R.drawable.shape_rounded_bg_main);
        // Each slot shows the server image by URL, with the same rounded drawable used both while
        // loading and on error.
        BannerImageLoader.loadImage(consignor.idcard_reverse, ivTwo, R.drawable.shape_rounded_bg_main, R.drawable.shape_rounded_bg_main);
        BannerImageLoader.loadImage(consignor.idcard_hand, ivThree, R.drawable.shape_rounded_bg_main, R.drawable.shape_rounded_bg_main);
        BannerImageLoader.loadImage(consignor.door_head, ivFour, R.drawable.shape_rounded_bg_main, R.drawable.shape_rounded_bg_main);

        //图片转File; a photo the user picked before a download finished is kept.
        GlideUtil.with(this).asBitmap().load(consignor.idcard_front).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // validateForm needs all four files, so these downloads are what let a
                // resubmission pass without picking every photo again; a submit tapped before they
                // finish fails the photo check.
                if (idcardFrontFile == null) idcardFrontFile = BannerImageLoader.saveBitmapToFile(resource);
            }
        });

        GlideUtil.with(this).asBitmap().load(consignor.idcard_reverse).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (idcardReverseFile == null) idcardReverseFile = BannerImageLoader.saveBitmapToFile(resource);
            }
        });

        GlideUtil.with(this).asBitmap().load(consignor.idcard_hand).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (idcardHandFile == null) idcardHandFile = BannerImageLoader.saveBitmapToFile(resource);
            }
        });

        GlideUtil.with(this).asBitmap().load(consignor.door_head).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (doorHeadFile == null) doorHeadFile = BannerImageLoader.saveBitmapToFile(resource);
            }
        });

        //图片背景
        llAddOneImg.setBackgroundColor(MyApplication.getResColor(R.color.color_iv_bg));
        // Each of the four slots gets the same background color once a record is loaded.
        llAddTwo.setBackgroundColor(MyApplication.getResColor(R.color.color_iv_bg));
        llAddThreeImg.setBackgroundColor(MyApplication.getResColor(R.color.color_iv_bg));
        llAddFour.setBackgroundColor(MyApplication.getResColor(R.color.color_iv_bg));

        //图片添加显示
        ivAddOneImg.setVisibility(consignor.verify_status == CommonType.VERIFYSTATUSFAILURE ? View.VISIBLE: View.GONE);
        // The add icons appear only for a failed verification; slots for other statuses hide them,
        // although only approved or under-review records lock the slots below.
        ivAddTwo.setVisibility(consignor.verify_status == CommonType.VERIFYSTATUSFAILURE ? View.VISIBLE: View.GONE);
        ivAddThreeImg.setVisibility(consignor.verify_status == CommonType.VERIFYSTATUSFAILURE ? View.VISIBLE: View.GONE);
        ivAddFour.setVisibility(consignor.verify_status == CommonType.VERIFYSTATUSFAILURE ? View.VISIBLE: View.GONE);

        // The per-slot labels are hidden only when verification succeeded; they read resubmit for
        // a failure and under review for every other status.
        tvVerifyOneStatus.setVisibility(consignor.verify_status == CommonType.VERIFYSTATUSSUCCESS ? View.GONE : View.VISIBLE);
        tvVerifyTwoStatus.setVisibility(consignor.verify_status == CommonType.VERIFYSTATUSSUCCESS ? View.GONE : View.VISIBLE);
        tvVerifyThreeStatus.setVisibility(consignor.verify_status == CommonType.VERIFYSTATUSSUCCESS ? View.GONE : View.VISIBLE);
        tvVerifyFourStatus.setVisibility(consignor.verify_status == CommonType.VERIFYSTATUSSUCCESS ? View.GONE : View.VISIBLE);

        tvVerifyOneStatus.setText(consignor.verify_status == CommonType.VERIFYSTATUSFAILURE ? "重新提交" : "审核中...");
        tvVerifyTwoStatus.setText(consignor.verify_status == CommonType.VERIFYSTATUSFAILURE ? "重新提交" : "审核中...");
        tvVerifyThreeStatus.setText(consignor.verify_status == CommonType.VERIFYSTATUSFAILURE ? "重新提交" : "审核中...");
        tvVerifyFourStatus.setText(consignor.verify_status == CommonType.VERIFYSTATUSFAILURE ? "重新提交" : "审核中...");

        // The editors are filled from the record, so a resubmission starts from the last submitted
        // values.
        etConsignorName.setText(consignor.consignor_name);
        etLegalPersonName.setText(consignor.legal_person_name);
        etLegalIdcard.setText(consignor.legal_idcard);
        etContact.setText(consignor.contact);
        etContactPhone.setText(consignor.contact_phone);
        etAddress.setText(consignor.address);
        etRemark.setText(consignor.remark);

        // For an approved or under-review record, the editors stop taking focus, the submit button
        // is disabled, and the four slots are disabled so their clicks never reach onViewClicked.
        if (consignor.verify_status == CommonType.VERIFYSTATUSSUCCESS || consignor.verify_status == CommonType.VERIFYSTATUSVERIFY) {//认证成功或审核中
            disableView(etConsignorName);
            disableView(etLegalPersonName);
            disableView(etLegalIdcard);
            disableView(etContact);
            disableView(etContactPhone);
            disableView(etAddress);
            disableView(etRemark);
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

        //提交按钮
        tvSubmit.setText(consignor.verify_status == CommonType.VERIFYSTATUSSUCCESS ? "认证成功！" :
                (consignor.verify_status == CommonType.VERIFYSTATUSFAILURE ? "重新提交" :
                        (consignor.verify_status == CommonType.VERIFYSTATUSVERIFY ? "审核中，请等待..." : "提交")));


        // Only a failed record gets the round button image; all other statuses get a flat color,
        // in step with the button being disabled for success and review.
        if (consignor.verify_status == CommonType.VERIFYSTATUSFAILURE) {//认证失败
            tvSubmit.setBackgroundResource(R.mipmap.iv_bg_round);
        } else {
            tvSubmit.setBackgroundColor(MyApplication.getResColor(R.color.color_C6));
        }
        // A failed record that has a note opens VerifyFailActivity on top of this screen, passing
        // the note under the txt key.
        if (consignor.verify_status == CommonType.VERIFYSTATUSFAILURE && !ValidationUtils.isEmpty(consignor.verify_note)) {
            Intent intent = new Intent(this, VerifyFailActivity.class);
            intent.putExtra("txt", consignor.verify_note);
            startActivity(intent);
        }
    }

    /**
     * 让view不可用
     */
    void disableView(View v) {
        // Removing focusability keeps an EditText from being edited while its text stays visible;
        // the view is not set disabled, so it looks unchanged.
        v.setFocusable(false);
        v.setFocusableInTouchMode(false);
        v.setOnClickListener(null);
    }

    /**
     * A cancelled capture or pick leaves photoIndex and all four files unchanged.
     */
    @Override
    public void handleTakeCancel() {

    }

    @Override
    public BottomMenuDialog createPhotoSourceMenu() {
        // Items are matched by tag in onItemClick: tag 0 captures and tag 1 picks from the
        // gallery, and any other tag, such as the cancel item's, only closes the menu.
        BottomMenuDialog.BottomMenuItem[] items = {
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
                // The menu is hidden before the camera or gallery starts, whichever item was
                // tapped.
                hidePhotoSourceMenu();
                switch (item.getTag()) {
                    case 0://拍照
                        capturePhoto();
                        break;
                    case 1://从相册选择
                        // handlePickedPhotos only ever uses the first image returned.
                        pickPhoto(1);
                        break;
                }
            }
        });
    }

    @Override
    public void handleTakeSuccess(TResult result) {
        // Every successful capture or pick goes through the same handler, which chooses the slot
        // by photoIndex.
        handlePickedPhotos(result);
    }

    @Override
    public void handleTakeFail(TResult result, String msg) {
        // On failure the slot keeps its previous photo and file.
        ToastUtil.showToast("选择图片失败！");
    }


    private void handlePickedPhotos(final TResult result) {
        final ArrayList<TImage> images = result.getImages();
        // An empty or missing image list changes nothing.
        if (images == null || images.size() <= 0) {
            return;
        }
        TImage image = images.get(0);
        String imagePath = image.getCompressPath();
        // The compressed copy is preferred; if compression produced no path, for example when it
        // did not run, the original file path is used instead.
        if (imagePath == null || TextUtils.isEmpty(imagePath)) {
            imagePath = image.getOriginalPath();
        }
        // The pick replaces the slot's file, even one copied from the server. Because the download
        // callbacks only fill a null field, a download that finishes later cannot overwrite this
        // pick.
        switch (photoIndex) {
            case 0:
                idcardFrontFile = new File(imagePath);
                BannerImageLoader.loadImage(imagePath, ivOne, R.drawable.shape_rounded_bg_main, R.drawable.shape_rounded_bg_main);
                break;
            case 1:
                idcardReverseFile = new File(imagePath);
                BannerImageLoader.loadImage(imagePath, ivTwo, R.drawable.shape_rounded_bg_main, R.drawable.shape_rounded_bg_main);
                break;
            case 2:
                idcardHandFile = new File(imagePath);
                BannerImageLoader.loadImage(imagePath, ivThree, R.drawable.shape_rounded_bg_main, R.drawable.shape_rounded_bg_main);
                break;
            case 3:
                doorHeadFile = new File(imagePath);
                BannerImageLoader.loadImage(imagePath, ivFour, R.drawable.shape_rounded_bg_main, R.drawable.shape_rounded_bg_main);
                break;
        }

    }


    @OnClick({R.id.iv_left, R.id.rl_one, R.id.rl_two, R.id.rl_three, R.id.rl_four, R.id.tv_submit})
    public void onViewClicked(View view) {
        // The four slot ids each store their index before opening the menu, so a result is always
        // matched to the slot tapped last.
        switch (view.getId()) {
            case R.id.tv_submit:
                submitVerify();
                break;
            case R.id.rl_one:
                photoIndex = 0;
                showPhotoSourceMenu();
                break;
            case R.id.rl_two:
                photoIndex = 1;
                showPhotoSourceMenu();
                break;
            case R.id.rl_three:
                photoIndex = 2;
                showPhotoSourceMenu();
                break;
            case R.id.rl_four:
                photoIndex = 3;
                showPhotoSourceMenu();
                break;
            case R.id.iv_left:
                // Closing here neither saves nor submits anything.
                finish();
                break;
        }
    }

    /**
     * 提交认证
     */
    void submitVerify() {
        if (validateForm()) {
            // The record id comes from the loaded record, or is empty for a first application; the
            // other fixed arguments are passed the same way on every submit.
            String id = consignor != null ? consignor.id : "";
            // The reply comes back to onSuccess under this request code and goes to
            // saveConsignorResult.
            HttpHelper.getInstance().post(16777240, ApiRequests.createConsignorVerifyRequest(id, "2",
                    consignorName,
                    legalPersonName,
                    legalIdcard,
                    "",
                    contact,
                    contactPhone,
                    address,
                    remark,
                    null,
                    idcardFrontFile,
                    idcardReverseFile,
                    idcardHandFile,
                    doorHeadFile
            ), this);
        }
    }

    /**
     * 表单验证
     */
    boolean validateForm() {
        // The texts are copied even when validation fails, so the fields always hold the last
        // attempt.
        consignorName = etConsignorName.getText().toString();
        legalPersonName = etLegalPersonName.getText().toString();
        legalIdcard = etLegalIdcard.getText().toString();
        contact = etContact.getText().toString();
        contactPhone = etContactPhone.getText().toString();
        address = etAddress.getText().toString();
        remark = etRemark.getText().toString();
        // The checks run in order and the first failure shows its own hint and stops. For example,
        // with all four photos present and an empty name, only the consignor name hint appears.
        // Address and remark are never checked, so empty values are submitted.
        if (idcardFrontFile == null ||
                idcardReverseFile == null ||
                idcardHandFile == null ||
                doorHeadFile == null) {
            ToastUtil.showCustomToast("请提交所有必填证件照");
            return false;
        } else if (ValidationUtils.isEmpty(consignorName)) {
            ToastUtil.showCustomToast(MyApplication.getResString(R.string.tv_consignor_name_hint));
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
        } else {
            return true;
        }
    }

    /**
     * 认证提交结果
     */
    void saveConsignorResult(String jsonData) {
        // The reply is read as JCarrierVerifyBean and only its consignor object is used.
        JCarrierVerifyBean carrierBean = GsonUtils.getGson().fromJson(jsonData, JCarrierVerifyBean.class);
        LoginBean loginBean = MyApplication.getLoginInfo();
        // A fresh bean holding only these five fields replaces the cached consignor, so any other
        // fields of the previous cached consignor are dropped.
        ConsignorBean consignorBean = new ConsignorBean();
        consignorBean.id = carrierBean.consignor.id;
        consignorBean.consignor_name = carrierBean.consignor.consignor_name;
        consignorBean.contact = carrierBean.consignor.contact;
        consignorBean.contact_phone = carrierBean.consignor.contact_phone;
        consignorBean.verify_status = carrierBean.consignor.verify_status;
        loginBean.consignor = consignorBean;
        // The new verify status is saved so that a later visit sees it through
        // getConsignorVerifyStatus. After this, initView loads by the saved id whenever the status
        // is not 0.
        MyApplication.saveLoginInfo(loginBean);

        // The screen closes right after saving; it does not reload, so the new status is only
        // shown when the screen is opened again.
        finish();
    }
}
