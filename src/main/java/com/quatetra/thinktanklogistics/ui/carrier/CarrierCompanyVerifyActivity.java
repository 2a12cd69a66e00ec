/*
 * Lets a carrier company enter its contact, legal-person, company and permit details, attach
 * document photos and send them for verification. When the stored verification status is anything
 * but none, initView requests the carrier's details and fillCarrierInfo shows them, locking the
 * form while pending or approved and preparing a resubmission after a rejection. Tapping a photo
 * slot stores its index in currentPhotoIndex before the inherited photo menu opens, so
 * handlePhotoResult knows which file field and image view the returned picture belongs to. submit
 * runs validateInputs, which copies the text fields into string fields, then posts them with the
 * files; onSuccess routes each response by its request code, and a successful submit stores the
 * returned carrier summary in the login info and closes the screen.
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
import com.quatetra.thinktanklogistics.common.util.GsonUtils;
import com.quatetra.thinktanklogistics.common.util.LogUtils;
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
 * The activity passes itself as the listener to HttpHelper posts, so responses arrive in onSuccess
 * and onFailure. The photo menu, capture, pick and rootView used here are inherited rather than
 * defined in this class.
 */
public class CarrierCompanyVerifyActivity extends BasePhotoActivity {
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.et_contact_name)
    EditText etContactName;
    @BindView(R.id.et_contact_phone_name)
    EditText etContactPhoneName;
    @BindView(R.id.et_legal_person_name)
    EditText etLegalPersonName;
    @BindView(R.id.et_legal_idcard)
    EditText etLegalIdcard;
    @BindView(R.id.et_carrier_name)
    EditText etCarrierName;
    @BindView(R.id.et_unified_social_credit_identifier)
    EditText etUnifiedSocialCreditIdentifier;
    @BindView(R.id.et_permit_number)
    EditText etPermitNumber;
    /**
     * Slots one to four hold, in order, the ID card front, ID card back, permit photo and business
     * license. Each slot has a clickable container, an image, a status label, an add icon and an
     * icon background.
     */
    @BindView(R.id.iv_one)
    ImageView ivOne;
    @BindView(R.id.tv_verify_one_status)
    TextView tvVerifyOneStatus;
    @BindView(R.id.iv_add_one_img)
    ImageView ivAddOneImg;
    @BindView(R.id.ll_add_one_img)
    LinearLayout llAddOneImg;
    @BindView(R.id.iv_two)
    ImageView ivTwo;
    @BindView(R.id.tv_verify_two_status)
    TextView tvVerifyTwoStatus;
    @BindView(R.id.iv_add_two)
    ImageView ivAddTwo;
    @BindView(R.id.ll_add_two)
    LinearLayout llAddTwo;
    @BindView(R.id.iv_three)
    ImageView ivThree;
    @BindView(R.id.tv_verify_three_status)
    TextView tvVerifyThreeStatus;
    @BindView(R.id.iv_add_three_img)
    ImageView ivAddThreeImg;
    @BindView(R.id.ll_add_three_img)
    LinearLayout llAddThreeImg;
    @BindView(R.id.iv_four)
    ImageView ivFour;
    @BindView(R.id.tv_verify_four_status)
    TextView tvVerifyFourStatus;
    @BindView(R.id.iv_add_four)
    ImageView ivAddFour;
    @BindView(R.id.ll_add_four)
    LinearLayout llAddFour;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    @BindView(R.id.rl_one)
    RelativeLayout rlOne;
    @BindView(R.id.rl_two)
    RelativeLayout rlTwo;
    @BindView(R.id.rl_three)
    RelativeLayout rlThree;
    @BindView(R.id.rl_four)
    RelativeLayout rlFour;
    @BindView(R.id.ll_contact_name)
    LinearLayout llContactName;
    @BindView(R.id.ll_contact_phone_name)
    LinearLayout llContactPhoneName;
    @BindView(R.id.ll_legal_person_name)
    LinearLayout llLegalPersonName;
    @BindView(R.id.ll_legal_idcard)
    LinearLayout llLegalIdcard;
    @BindView(R.id.ll_carrier_name)
    LinearLayout llCarrierName;
    @BindView(R.id.ll_unified_social_credit_identifier)
    LinearLayout llUnifiedSocialCreditIdentifier;
    /**
     * Status badge: hidden while the review is pending, otherwise showing the success image or the
     * failure image.
     */
    @BindView(R.id.iv_verify_stauts)
    ImageView ivVerifyStauts;
    @BindView(R.id.ll_tv_one)
    LinearLayout llTvOne;

    /**
     * Photo files sent on submit, set by a fresh pick in handlePhotoResult or by the downloaded
     * copy after a rejection. Null means the slot has nothing to send yet.
     */
    File idcardFrontFile;
    File idcardBackFile;
    File businessLicenseFile;
    File permitPhotoFile;
    /**
     * Slot the next returned photo belongs to: 0 front, 1 back, 2 permit, 3 license. onViewClicked
     * sets it before opening the menu; the initial 0 routes to the front slot.
     */
    int currentPhotoIndex=0;
    /**
     * Snapshot of the text fields taken by validateInputs. submit reads these fields, so they hold
     * the current text only right after validation.
     */
    String contact;
    String contactPhone;
    String legalPersonName;
    String legalIdcard;
    String carrierName;
    String creditCode;
    String permitNumber;

    /**
     * Carrier parsed from the detail response. It stays null when no detail query was made, and
     * submit then sends an empty carrier id.
     */
    JCarrierBean.CarrierBean carrier;

    @Override
    public int getLayoutId() {
        return R.layout.activity_carrier_company_verify;
    }

    @Override
    public void initView() {
        tvTitleBar.setText("物流公司认证");
        // Only a carrier that has already submitted (status not none) has details to load; a
        // first-time user gets the empty, editable form.
        if(MyApplication.getCarrierVerifyStatus()!=CommonType.VERIFYSTATUSNONE){

            // Requires the stored login info to hold a carrier whenever the status is not none,
            // since its id is read without a check.
            String carrierId = MyApplication.getLoginInfo().carrier.id;
            // request code of the carrier detail query
            HttpHelper.getInstance().post(16777283, ApiRequests.createCarrierDetailRequest(carrierId),this);
        }
    }

    /**
     * Each slot click sets currentPhotoIndex before showing the menu, because the picked photo
     * comes back later and is routed only by that index. Once fillCarrierInfo has disabled the
     * slots and the submit button, their clicks no longer reach this handler.
     */
    @OnClick({R.id.iv_left,R.id.rl_one, R.id.rl_two, R.id.rl_three,R.id.rl_four,R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.rl_one:
                currentPhotoIndex=0;
                showPhotoSourceMenu();
                break;
            case R.id.rl_two:
                currentPhotoIndex=1;
                showPhotoSourceMenu();
                break;
            case R.id.rl_three:
                currentPhotoIndex=2;
                showPhotoSourceMenu();
                break;
            case R.id.rl_four:
                currentPhotoIndex=3;
                showPhotoSourceMenu();
                break;
            case R.id.tv_submit:
                submit();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(ResultTypes.Result result) {
        super.onSuccess(result);

        // Request codes must match those passed to post(): 16777283 is the detail query from
        // initView and 16777284 is the submit.
        switch (result.requestCode) {
            case 16777283:
                // carrier detail query
                fillCarrierInfo(result.data);
                break;
            case 16777284:
                // verification submit
                onSubmitSuccess(result.data);
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(ResultTypes.ResultError resultError) {
        super.onFailure(resultError);
        // Shows the server message for either request and changes no state, so the user can tap
        // submit again.
        ToastUtil.showCustomToast(resultError.resultMessage);
    }



    /**
     * Parses the detail JSON into carrier and drives the whole form from carrier.verify_status.
     * Example: a failure status shows the add icons, the resubmit labels, editable fields and the
     * round submit background, then reloads the old images as files; a verify status shows the
     * under-review labels and disables every input.
     */
    void fillCarrierInfo(String data) {
        JCarrierBean bean=GsonUtils.getGson().fromJson(data,JCarrierBean.class);
        carrier=bean.carrier;
        // Pending hides the badge. Any other status shows the success image only for success and
        // the failure image for everything else.
        ivVerifyStauts.setVisibility(carrier.verify_status==CommonType.VERIFYSTATUSVERIFY?View.GONE:View.VISIBLE);
        ivVerifyStauts.setImageResource(carrier.verify_status==CommonType.VERIFYSTATUSSUCCESS?R.mipmap.iv_verify_sussess:R.mipmap.iv_verify_fail);

        BannerImageLoader.loadImage(carrier.idcard_front,ivOne,R.drawable.shape_rounded_bg_main,R.drawable.shape_rounded_bg_main);
        BannerImageLoader.loadImage(carrier.idcard_reverse,ivTwo,R.drawable.shape_rounded_bg_main,R.drawable.shape_rounded_bg_main);
        BannerImageLoader.loadImage(carrier.permit_photo,ivThree,R.drawable.shape_rounded_bg_main,R.drawable.shape_rounded_bg_main);
        BannerImageLoader.loadImage(carrier.business_license,ivFour,R.drawable.shape_rounded_bg_main,R.drawable.shape_rounded_bg_main);

        // Gives each slot's icon area a solid background so the icon stays visible over the loaded
        // image.
        llAddOneImg.setBackgroundColor(MyApplication.getResColor(R.color.color_iv_bg));
        llAddTwo.setBackgroundColor(MyApplication.getResColor(R.color.color_iv_bg));
        llAddThreeImg.setBackgroundColor(MyApplication.getResColor(R.color.color_iv_bg));
        llAddFour.setBackgroundColor(MyApplication.getResColor(R.color.color_iv_bg));

        // Add icons appear only after a failure, signalling that each slot can be replaced.
        ivAddOneImg.setVisibility(carrier.verify_status == CommonType.VERIFYSTATUSFAILURE ? View.VISIBLE : View.GONE);
        ivAddTwo.setVisibility(carrier.verify_status == CommonType.VERIFYSTATUSFAILURE ? View.VISIBLE : View.GONE);
        ivAddThreeImg.setVisibility(carrier.verify_status == CommonType.VERIFYSTATUSFAILURE ? View.VISIBLE : View.GONE);
        ivAddFour.setVisibility(carrier.verify_status == CommonType.VERIFYSTATUSFAILURE ? View.VISIBLE : View.GONE);

        // Status labels are hidden once approved; for any other status they show either the
        // resubmit text (failure) or the under-review text.
        tvVerifyOneStatus.setVisibility(carrier.verify_status==CommonType.VERIFYSTATUSSUCCESS?View.GONE:View.VISIBLE);
        tvVerifyTwoStatus.setVisibility(carrier.verify_status==CommonType.VERIFYSTATUSSUCCESS?View.GONE:View.VISIBLE);
        tvVerifyThreeStatus.setVisibility(carrier.verify_status==CommonType.VERIFYSTATUSSUCCESS?View.GONE:View.VISIBLE);
        tvVerifyFourStatus.setVisibility(carrier.verify_status==CommonType.VERIFYSTATUSSUCCESS?View.GONE:View.VISIBLE);

        tvVerifyOneStatus.setText(carrier.verify_status == CommonType.VERIFYSTATUSFAILURE ? "重新提交" : "审核中...");
        tvVerifyTwoStatus.setText(carrier.verify_status == CommonType.VERIFYSTATUSFAILURE ? "重新提交" : "审核中...");
        tvVerifyThreeStatus.setText(carrier.verify_status == CommonType.VERIFYSTATUSFAILURE ? "重新提交" : "审核中...");
        tvVerifyFourStatus.setText(carrier.verify_status == CommonType.VERIFYSTATUSFAILURE ? "重新提交" : "审核中...");
        etContactName.setText(carrier.contact);
        etContactPhoneName.setText(carrier.contact_phone);
        etLegalPersonName.setText(carrier.legal_person_name);
        etLegalIdcard.setText(carrier.legal_idcard);
        etCarrierName.setText(carrier.carrier_name);
        etUnifiedSocialCreditIdentifier.setText(carrier.unified_social_credit_identifier);
        etPermitNumber.setText(carrier.permit_number);


        // Approved or pending records are read-only: the fields lose focus in both touch and
        // non-touch modes so no keyboard opens, their click listeners are cleared, and submit and
        // all four slots are disabled so neither a new pick nor a submit can start. Failure and
        // any other status leave the form editable.
        if(carrier.verify_status==CommonType.VERIFYSTATUSSUCCESS || carrier.verify_status==CommonType.VERIFYSTATUSVERIFY){
            etContactName.setFocusable(false);
            etContactPhoneName.setFocusable(false);
            etLegalPersonName.setFocusable(false);
            etLegalIdcard.setFocusable(false);
            etCarrierName.setFocusable(false);
            etUnifiedSocialCreditIdentifier.setFocusable(false);
            etPermitNumber.setFocusable(false);

            etContactName.setFocusableInTouchMode(false);
            etContactPhoneName.setFocusableInTouchMode(false);
            etLegalPersonName.setFocusableInTouchMode(false);
            etLegalIdcard.setFocusableInTouchMode(false);
            etCarrierName.setFocusableInTouchMode(false);
            etUnifiedSocialCreditIdentifier.setFocusableInTouchMode(false);
            etPermitNumber.setFocusableInTouchMode(false);

            etContactName.setOnClickListener(null);
            etContactPhoneName.setOnClickListener(null);
            etLegalPersonName.setOnClickListener(null);
            etLegalIdcard.setOnClickListener(null);
            etCarrierName.setOnClickListener(null);
            etUnifiedSocialCreditIdentifier.setOnClickListener(null);
            etPermitNumber.setOnClickListener(null);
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
        // Label chosen by status in this order: success, failure, verify, and the plain submit
        // text for anything else.
        tvSubmit.setText(carrier.verify_status==CommonType.VERIFYSTATUSSUCCESS?"认证成功！":
                carrier.verify_status==CommonType.VERIFYSTATUSFAILURE?"重新提交":
                        carrier.verify_status==CommonType.VERIFYSTATUSVERIFY?"审核中，请等待...":"提交");
        // Only a failure gets the round background that marks submit as usable; every other status
        // gets the grey color_C6.
        if(carrier.verify_status==CommonType.VERIFYSTATUSFAILURE) {
            tvSubmit.setBackgroundResource(R.mipmap.iv_bg_round);
        }else{
            tvSubmit.setBackgroundColor(MyApplication.getResColor(R.color.color_C6));
        }

        // keep the previously uploaded images as files so they can be resubmitted
        if(carrier.verify_status==CommonType.VERIFYSTATUSFAILURE) {
            // Each target writes one file field, following the same slot order as
            // currentPhotoIndex: front, reverse, permit, license. A slot the user already filled
            // with a newer pick is left as it is when this callback arrives later.
            GlideUtil.with(this).asBitmap().load(carrier.idcard_front).into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    if(idcardFrontFile==null) idcardFrontFile=BannerImageLoader.saveBitmapToFile(resource);
                }
            });
            GlideUtil.with(this).asBitmap().load(carrier.idcard_reverse).into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    if(idcardBackFile==null) idcardBackFile=BannerImageLoader.saveBitmapToFile(resource);
                }
            });
            GlideUtil.with(this).asBitmap().load(carrier.permit_photo).into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    if(permitPhotoFile==null) permitPhotoFile=BannerImageLoader.saveBitmapToFile(resource);
                }
            });
            GlideUtil.with(this).asBitmap().load(carrier.business_license).into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    if(businessLicenseFile==null) businessLicenseFile=BannerImageLoader.saveBitmapToFile(resource);
                }
            });
        }
        // A rejection with a non-empty note opens VerifyFailActivity on top of this screen with
        // the note under the "txt" extra. A rejection without a note only shows the resubmit state
        // here.
        if(carrier.verify_status==CommonType.VERIFYSTATUSFAILURE && !ValidationUtils.isEmpty(carrier.verify_note)) {
            Intent intent = new Intent(this, VerifyFailActivity.class);
            intent.putExtra("txt",carrier.verify_note);
            startActivity(intent);
        }

    }



    /**
     * Builds a three-item bottom menu: take photo, choose from album, cancel. The click handler
     * closes the menu first and then switches on the item tag, relying on tag 0 being the take
     * item and tag 1 the album item. Any other tag, such as cancel, only closes the menu.
     */
    @Override
    public BottomMenuDialog createPhotoSourceMenu() {
        BottomMenuDialog.BottomMenuItem[] items = {
                BottomMenuDialog.BottomMenuItem.create(this).setText("拍照"),
                BottomMenuDialog.BottomMenuItem.create(this).setText("从手机相册选择"),
                BottomMenuDialog.BottomMenuItem.create(this).setText(MyApplication.getResString(R.string.tv_cancel)).setMarginTop(10),
        };

        return BottomMenuDialog.create(this, rootView).setItems(items,
                new BottomMenuDialog.ItemActionListener() {
                    @Override
                    public void onItemClick(BottomMenuDialog.BottomMenuItem menuItem) {
                        hidePhotoSourceMenu();
                        switch (menuItem.getTag()) {
                            case 0:
                                capturePhoto();
                                break;
                            case 1:
                                // Asks the picker for a single image, matching handlePhotoResult,
                                // which reads only the first one.
                                pickPhoto(1);
                                break;
                            default:
                                break;
                        }
                    }


                    @Override
                    public void onItemBind(BottomMenuDialog.BottomMenuItem menuItem) {

                    }
                });


    }

    /**
     * Capture and album pick both end here, so one routine fills the slot chosen by
     * currentPhotoIndex.
     */
    @Override
    public void handleTakeSuccess(TResult result) {
        handlePhotoResult(result);
    }

    @Override
    public void handleTakeFail(TResult result, String msg) {
        // The chosen slot keeps its previous file and image after a failed take or pick.
        ToastUtil.showToast("选择图片失败！");
    }

    /**
     * Cancelling leaves the slot's file and image as they were.
     */
    @Override
    public void handleTakeCancel() {

    }

    /**
     * Uses only the first image of the result; a null or empty list changes nothing. The
     * compressed path wins when present, otherwise the original path is used: compressed
     * "/c/a.jpg" with original "/o/a.jpg" gives "/c/a.jpg". That path becomes the slot's File and
     * is shown in the slot's image view. An index outside 0 to 3 drops the image.
     */
    private void handlePhotoResult(TResult result) {
        ArrayList<TImage> list = result.getImages();
        if (list != null && list.size() > 0) {
            TImage photo = list.get(0);
            String pathCompressed=photo.getCompressPath();
            String pathOrigin=photo.getOriginalPath();
            LogUtils.error(pathCompressed+"***"+pathOrigin);
            if(pathCompressed!=null && !TextUtils.isEmpty(pathCompressed)){
                pathOrigin=pathCompressed;
            }
            switch (currentPhotoIndex) {
                case 0:
                    idcardFrontFile=new File(pathOrigin);
                    BannerImageLoader.loadImage(pathOrigin,ivOne,R.drawable.shape_rounded_bg_main,R.drawable.shape_rounded_bg_main);
                    break;
                case 1:
                    idcardBackFile=new File(pathOrigin);
                    BannerImageLoader.loadImage(pathOrigin,ivTwo,R.drawable.shape_rounded_bg_main,R.drawable.shape_rounded_bg_main);
                    break;
                case 2:
                    permitPhotoFile=new File(pathOrigin);
                    BannerImageLoader.loadImage(pathOrigin,ivThree,R.drawable.shape_rounded_bg_main,R.drawable.shape_rounded_bg_main);
                    break;
                case 3:
                    businessLicenseFile=new File(pathOrigin);
                    BannerImageLoader.loadImage(pathOrigin,ivFour,R.drawable.shape_rounded_bg_main,R.drawable.shape_rounded_bg_main);
                    break;
                default:
                    break;
            }


        }
    }

    /**
     * Posts only when validation passes. The carrier id stays empty until fillCarrierInfo has set
     * carrier, so a first submission sends an empty id. The response returns to onSuccess under
     * the submit request code.
     */
    void submit(){
        if(validateInputs()){

            String carrierId = "";
            if (carrier!=null) {
                carrierId = carrier.id;
            }
            // request code of the verification submit
            HttpHelper.getInstance().post(16777284, ApiRequests.createCarrierCertifyRequest(carrierId,carrierName,legalPersonName,legalIdcard,
                    contact,contactPhone,creditCode,permitNumber,idcardFrontFile,idcardBackFile,businessLicenseFile,permitPhotoFile),this);
        }
    }

    /**
     * Copies all seven text fields into the string fields before any check, so submit always sends
     * the text that was validated. Checks run in a fixed order and stop at the first miss with a
     * toast: the front, back and license files together, then contact, phone, legal person name,
     * legal ID number, company name and credit code. Example: with all three files set and an
     * empty phone, the phone toast appears and false is returned. The permit number and permit
     * photo are sent without being checked.
     */
    boolean validateInputs(){
         contact=etContactName.getText().toString();
         contactPhone=etContactPhoneName.getText().toString();
         legalPersonName=etLegalPersonName.getText().toString();
         legalIdcard=etLegalIdcard.getText().toString();
         carrierName=etCarrierName.getText().toString();
         creditCode=etUnifiedSocialCreditIdentifier.getText().toString();
         permitNumber=etPermitNumber.getText().toString();
        // The three files are tested together, so one toast covers whichever of them is missing.
        if(idcardFrontFile==null || idcardBackFile==null || businessLicenseFile==null){
            ToastUtil.showCustomToast("请提交所有必填证件照");
            return false;
        }
        else if(ValidationUtils.isEmpty(contact)){
            ToastUtil.showCustomToast("请输入联系人姓名");
            return false;
        }
        else if(ValidationUtils.isEmpty(contactPhone)){
            ToastUtil.showCustomToast("请输入联系人电话");
            return false;
        }
        else if(ValidationUtils.isEmpty(legalPersonName)){
            ToastUtil.showCustomToast("请输入法人姓名");
            return false;
        }
        else if(ValidationUtils.isEmpty(legalIdcard)){
            ToastUtil.showCustomToast("请输入法人身份证号");
            return false;
        }
        else if(ValidationUtils.isEmpty(carrierName)){
            ToastUtil.showCustomToast("请输入企业名称");
            return false;
        }
        else if(ValidationUtils.isEmpty(creditCode)){
            ToastUtil.showCustomToast("请输入统一信用代码");
            return false;
        }
        else{
            return true;
        }
    }

    /**
     * Parses the submit response and puts a new CarrierBean into the stored login info, holding
     * only the id, company name, contact, phone and verify status from the response. Any other
     * CarrierBean field keeps its default rather than being copied from the old carrier. The login
     * info is saved before the screen closes.
     */
    void onSubmitSuccess(String data){
        JCarrierVerifyBean bean=GsonUtils.getGson().fromJson(data,JCarrierVerifyBean.class);
        LoginBean loginInfo=MyApplication.getLoginInfo();
        CarrierBean carrierBean=new CarrierBean();
        carrierBean.id=bean.carrier.id;
        carrierBean.carrier_name=bean.carrier.carrier_name;
        carrierBean.contact=bean.carrier.contact;
        carrierBean.contact_phone=bean.carrier.contact_phone;
        carrierBean.verify_status=bean.carrier.verify_status;
        // Replaces the whole carrier object instead of updating the old one field by field.
        loginInfo.carrier=carrierBean;
        MyApplication.saveLoginInfo(loginInfo);
        finish();
    }
}
