/*
 * Fills the carrier's profile tab from two requests: onStart fetches the carrier summary each time
 * the tab is shown, and an avatar upload follows a photo chosen from the bottom menu. onResult
 * updates the header, balances and unread marker, then copies the returned verify status into the
 * saved login info. Clicks go first through onViewClicked, which opens settings, verification and
 * customer service at once and passes every other view to onPageClicked only for a verified
 * carrier. The avatar path runs the menu from createProgressDialog, the camera or gallery through
 * BasePhotoFragment, then the upload in onPhotoTaken, whose answer reloads the avatar image.
 */
package com.quatetra.thinktanklogistics.fragment.carrier;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.quatetra.thinktanklogistics.MyApplication;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.bean.CarrierBean;
import com.quatetra.thinktanklogistics.common.bean.CommonType;
import com.quatetra.thinktanklogistics.common.bean.JAvatarBean;
import com.quatetra.thinktanklogistics.common.bean.JCarrierIndexBean;
import com.quatetra.thinktanklogistics.common.bean.LoginBean;
import com.quatetra.thinktanklogistics.common.fragment.BasePhotoFragment;
import com.quatetra.thinktanklogistics.common.util.CallUtil;
import com.quatetra.thinktanklogistics.common.util.GsonUtils;
import com.quatetra.thinktanklogistics.common.util.ImageUtil.BannerImageLoader;
import com.quatetra.thinktanklogistics.common.util.ToastUtil;
import com.quatetra.thinktanklogistics.common.util.request.ApiRequests;
import com.quatetra.thinktanklogistics.common.util.request.HttpHelper;
import com.quatetra.thinktanklogistics.common.util.request.ResultTypes;
import com.quatetra.thinktanklogistics.common.view.BottomMenuDialog;
import com.quatetra.thinktanklogistics.ui.FeedbackActivity;
import com.quatetra.thinktanklogistics.ui.MessageActivity;
import com.quatetra.thinktanklogistics.ui.MyWalletActivity;
import com.quatetra.thinktanklogistics.ui.SetActivity;
import com.quatetra.thinktanklogistics.ui.carrier.BankAccountActivity;
import com.quatetra.thinktanklogistics.ui.carrier.CarrierDriverListActivity;
import com.quatetra.thinktanklogistics.ui.carrier.CarrierVehicleListActivity;
import com.quatetra.thinktanklogistics.ui.carrier.DriverFrequentListActivity;
import com.quatetra.thinktanklogistics.ui.carrier.RecommenderListActivity;

import java.io.File;
import java.util.ArrayList;

import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

/**
 * The carrier's "my" tab, twin of MyFragment: the summary of carrier_index.do and the entries of
 * the carrier's own screens, which open only once the carrier is verified.
 */
public class CarrierMyInfoFragment extends BasePhotoFragment {
    /**
     * View references read by the setup and by onResult; they must be set before either runs.
     */
    TextView tvTitleBar;
    ImageView ivLeft;
    ImageView ivRight;
    TextView tvRight;
    RoundedImageView ivAvatarBg;
    ImageView ivVerifyStatus;
    TextView tvMyTitleName;
    ImageView ivLv;
    TextView tvLv;
    RelativeLayout rlLv;
    TextView tvLoginName;
    TextView tvBalance;
    TextView tvFreeze;
    ImageView ivMyFrequent;
    RelativeLayout rlMyFrequent;
    ImageView ivCarrierVehicle;
    RelativeLayout rlMyCarrierVehicle;
    ImageView ivCarrierDriver;
    RelativeLayout rlMyCarrierDriver;
    ImageView ivMyVerify;
    TextView tvVerifyRole;
    RelativeLayout rlMyVerify;
    ImageView ivMyFeedback;
    RelativeLayout rlMyFeedback;
    ImageView ivMyContactCustomerService;
    RelativeLayout rlMyContactCustomerService;

    View vMy;
    View vMyLine;
    /**
     * Shown only when the summary reports more than zero unread messages.
     */
    View viewMessageUnread;

    @Override
    public int getPageState() {
        return R.layout.fragment_carrier_my_info;
    }

    @Override
    public void onNetworkError() {
        // Only the fixed parts of the header are set here; the data-driven parts wait for the
        // carrier summary.
        tvTitleBar.setText(R.string.tv_item_my_info);
        ivLeft.setImageResource(R.mipmap.iv_message);
        ivRight.setImageResource(R.mipmap.iv_set);
        ivLeft.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.VISIBLE);
        int role = MyApplication.getRole();
        // A driver has no drivers of his own.
        rlMyCarrierDriver.setVisibility(role == 5 ? View.GONE : View.VISIBLE);
        // Role 3 reads as logistics company verification, role 4 as fleet captain verification,
        // and any other role as driver verification.
        tvVerifyRole.setText(role == 3 ? "物流公司认证" : role == 4 ? "车队长认证" : "司机认证");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sent from onStart rather than the one-time setup, so the summary refreshes each time the
        // tab comes back, e.g. after a verification screen closes.
        HttpHelper.getInstance().post(16777236, ApiRequests.createCarrierIndexRequest(), this);
    }

    @Override
    public void onResult(ResultTypes.Result result) {
        super.onResult(result);
        switch (result.requestCode) {
            case 16777236:
                JCarrierIndexBean indexBean = GsonUtils.getGson().fromJson(result.data, JCarrierIndexBean.class);
                // Example: a verified carrier shows carrier_name as the title and the phone below
                // it; an unverified one shows the phone as the title, a blank line below it, and
                // no badge or level row.
                boolean verified = indexBean.verify_status == CommonType.VERIFYSTATUSSUCCESS;
                tvMyTitleName.setText(verified ? indexBean.carrier_name : indexBean.contact_phone);
                tvLoginName.setText(verified ? indexBean.contact_phone : "");
                ivVerifyStatus.setVisibility(verified ? View.VISIBLE : View.GONE);
                rlLv.setVisibility(verified ? View.VISIBLE : View.GONE);
                tvLv.setText(indexBean.level);
                tvBalance.setText(indexBean.balance);
                tvFreeze.setText(indexBean.freeze);
                BannerImageLoader.loadAvatar(indexBean.avatar, ivAvatarBg);
                viewMessageUnread.setVisibility(indexBean.message_unread > 0 ? View.VISIBLE : View.GONE);
                // The entries below are gated on the verify status kept in the login info.
                LoginBean loginBean = MyApplication.getLoginInfo();
                // The carrier part of the login info may be absent; a blank one is made so the
                // status can be stored.
                if (loginBean.carrier == null) {
                    loginBean.carrier = new CarrierBean();
                }
                loginBean.carrier.verify_status = indexBean.verify_status;
                // Saving writes the server's status back, so later reads of the login info see it.
                MyApplication.saveLoginInfo(loginBean);
                break;
            // Answer to the upload sent by onPhotoTaken; the new avatar is shown at once without
            // fetching the summary again.
            case 16777321:
                JAvatarBean avatarBean = GsonUtils.getGson().fromJson(result.data, JAvatarBean.class);
                BannerImageLoader.loadAvatar(avatarBean.avatar, ivAvatarBg);
                break;
        }
    }

    @Override
    public void onError(ResultTypes.ResultError error) {
        super.onError(error);
        // Every failed request of this page, summary or upload, shows the server's message.
        ToastUtil.showCustomToast(error.resultMessage);
    }

    void onViewClicked(View view) {
        // These three entries work for unverified carriers too: settings, the verification itself
        // and the dialer.
        switch (view.getId()) {
            case R.id.iv_right:
                startActivity(new Intent(activity, SetActivity.class));
                break;
            case R.id.rl_my_verify:
                Class<?> page = verifyPage(MyApplication.getRole());
                if (page != null) {
                    startActivity(new Intent(activity, page));
                }
                break;
            case R.id.rl_my_contact_customer_service:
                CallUtil.callCustomerService(activity);
                break;
            default:
                // Example: tapping the balance while unverified shows the verification prompt
                // instead of opening MyWalletActivity.
                if (MyApplication.getCarrierVerifyStatus() != CommonType.VERIFYSTATUSSUCCESS) {
                    showVerifyDialog(activity);
                } else {
                    onPageClicked(view);
                }
                break;
        }
    }

    void onPageClicked(View view) {
        // page stays null for the avatar, which opens the photo menu instead, and for any id not
        // listed, which does nothing.
        Class<?> page = null;
        switch (view.getId()) {
            case R.id.iv_left:
                page = MessageActivity.class;
                break;
            case R.id.iv_avatar_bg:
                showPhotoProgress();
                break;
            case R.id.rl_my_frequent:
                page = DriverFrequentListActivity.class;
                break;
            case R.id.rl_my_carrier_vehicle:
                page = CarrierVehicleListActivity.class;
                break;
            case R.id.rl_my_carrier_driver:
                page = CarrierDriverListActivity.class;
                break;
            case R.id.rl_my_feedback:
                page = FeedbackActivity.class;
                break;
            // Both the balance and the frozen amount open the wallet.
            case R.id.ll_balance:
            case R.id.ll_freeze:
                page = MyWalletActivity.class;
                break;
            case R.id.rl_bank_account:
                page = BankAccountActivity.class;
                break;
            case R.id.rl_my_recommender_list:
                page = RecommenderListActivity.class;
                break;
        }
        if (page != null) {
            startActivity(new Intent(activity, page));
        }
    }

    @Override
    public BottomMenuDialog createProgressDialog() {
        // Three items: camera, photo album, and a cancel item set apart by a top margin of 10.
        BottomMenuDialog.BottomMenuItem[] items = new BottomMenuDialog.BottomMenuItem[3];
        items[0] = BottomMenuDialog.BottomMenuItem.create(activity).setText("拍照");
        items[1] = BottomMenuDialog.BottomMenuItem.create(activity).setText("从手机相册选择");
        items[2] = BottomMenuDialog.BottomMenuItem.create(activity).setText(MyApplication.getResString(R.string.tv_cancel)).setMarginTop(10);
        return BottomMenuDialog.create(activity, rootView).setItems(items, new BottomMenuDialog.ItemActionListener() {
            @Override
            public void onItemBind(BottomMenuDialog.BottomMenuItem item) {
            }

            @Override
            public void onItemClick(BottomMenuDialog.BottomMenuItem item) {
                // The menu closes first on any item; tag 0 starts a capture with crop, tag 1 a
                // gallery pick of at most one image, and any other tag does nothing more.
                hidePhotoProgress();
                switch (item.getTag()) {
                    case 0:
                        takePhotoFromCamera();
                        break;
                    case 1:
                        pickImage(1);
                        break;
                }
            }
        });
    }

    @Override
    public void onTakeCancelled() {
    }

    @Override
    public void onPhotoTaken(TResult result) {
        ArrayList<TImage> images = result.getImages();
        // There is nothing to upload when the result holds no image.
        if (images == null || images.isEmpty()) {
            return;
        }
        // Only the first image is used; the compressed file is preferred, and the original path
        // serves when compression left no path.
        String path = images.get(0).getCompressPath();
        if (TextUtils.isEmpty(path)) {
            path = images.get(0).getOriginalPath();
        }
        // 16777321 marks the upload so onResult can show the avatar from the server's answer.
        HttpHelper.getInstance().post(16777321, ApiRequests.createAvatarUploadRequest(new File(path)), this);
    }

    @Override
    public void onPhotoFailed(TResult result, String reason) {
        // Shows a fixed "failed to choose picture" toast; reason is not shown.
        ToastUtil.showToast("选择图片失败！");
    }
}
