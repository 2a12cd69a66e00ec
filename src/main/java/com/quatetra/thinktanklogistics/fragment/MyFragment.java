/*
 * Shows the consignor's own page: a profile header, balance and frozen amount, an unread-message
 * dot, and a menu of entries that open other screens. Every onStart posts request 16777237 for the
 * index data; onResult fills the header from it and copies the returned verify status into the
 * saved login info. onViewClicked sends most entries through a check of
 * MyApplication.getConsignorVerifyStatus, showing the verify dialog until it equals
 * VERIFYSTATUSSUCCESS and otherwise handing the view to onPageClicked. createProgressDialog builds
 * a camera, album and cancel menu, and a photo delivered to onPhotoTaken is uploaded as request
 * 16777321, whose result reloads the avatar.
 */
package com.quatetra.thinktanklogistics.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.quatetra.thinktanklogistics.MyApplication;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.bean.CommonType;
import com.quatetra.thinktanklogistics.common.bean.ConsignorBean;
import com.quatetra.thinktanklogistics.common.bean.JAvatarBean;
import com.quatetra.thinktanklogistics.common.bean.JConsignorIndexBean;
import com.quatetra.thinktanklogistics.common.bean.LoginBean;
import com.quatetra.thinktanklogistics.common.fragment.BasePhotoFragment;
import com.quatetra.thinktanklogistics.common.util.CallUtil;
import com.quatetra.thinktanklogistics.common.util.GsonUtils;
import com.quatetra.thinktanklogistics.common.util.ImageUtil.BannerImageLoader;
import com.quatetra.thinktanklogistics.common.util.LogUtils;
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
import com.quatetra.thinktanklogistics.ui.consignor.CarrierListActivity;
import com.quatetra.thinktanklogistics.ui.consignor.ConsignorAgentActivity;
import com.quatetra.thinktanklogistics.ui.consignor.ConsignorListActivity;
import com.quatetra.thinktanklogistics.ui.consignor.ConsignorUserListActivity;
import com.quatetra.thinktanklogistics.ui.consignor.PaidOrderActivity;
import com.quatetra.thinktanklogistics.ui.consignor.PlaceListActivity;
import com.quatetra.thinktanklogistics.ui.consignor.VerifyEnterpriseActivity;
import com.quatetra.thinktanklogistics.ui.consignor.VerifyInformationActivity;

import java.io.File;
import java.util.ArrayList;

import org.devio.takephoto.model.TImage;

public class MyFragment extends BasePhotoFragment {
    /**
     * The annotated view fields are assigned by MyFragment_ViewBinding and set to null by its
     * unbind, so they can only be used between binding and unbinding.
     */
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_avatar_bg)
    RoundedImageView ivAvatarBg;
    @BindView(R.id.iv_verify_status)
    ImageView ivVerifyStatus;
    @BindView(R.id.tv_my_title_name)
    TextView tvMyTitleName;
    @BindView(R.id.tv_my_name)
    TextView tvMyName;
    @BindView(R.id.tv_my_phone)
    TextView tvMyPhone;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_freeze)
    TextView tvFreeze;
    @BindView(R.id.rl_my_consignor_list)
    RelativeLayout rlMyConsignorList;
    @BindView(R.id.rl_my_consignor_agent)
    RelativeLayout rlMyConsignorAgent;
    /**
     * Visible only while the index response reports message_unread above zero.
     */
    @BindView(R.id.view_message_unread)
    View viewMessageUnread;

    @Override
    public int getPageState() {
        // Returns the page's layout resource, fragment_my.
        return R.layout.fragment_my;
    }

    @Override
    public void onNetworkError() {
        // Despite the method name, this sets up the title bar icons and the role-dependent
        // entries.
        tvTitleBar.setText(R.string.tv_item_my_info);// 设置标题

        ivLeft.setImageResource(R.mipmap.iv_message);// 设置图标
        ivRight.setImageResource(R.mipmap.iv_set);
        ivLeft.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.VISIBLE);


        // Role 2 shows the consignor list and hides the agent entry; any other role value gets the
        // reverse, so exactly one of the two rows is visible.
        rlMyConsignorList.setVisibility(MyApplication.getRole() == 2 ? View.VISIBLE : View.GONE);
        rlMyConsignorAgent.setVisibility(MyApplication.getRole() == 2 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloading on every start means that coming back from the wallet, verify or settings
        // screens refreshes the balance and verify status.
        loadConsignorIndex();
    }

    void loadConsignorIndex() {
        // This request code must match the case in onResult that parses the index response.
        HttpHelper.getInstance().post(16777237, ApiRequests.createConsignorIndexRequest(), this);
    }

    @Override
    public void onResult(ResultTypes.Result result) {
        super.onResult(result);
        switch (result.requestCode) {
            case 16777237:
                LogUtils.error("重新加载");
                JConsignorIndexBean indexBean = GsonUtils.getGson().fromJson(result.data, JConsignorIndexBean.class);
                // When verify_status equals VERIFYSTATUSSUCCESS, the title shows consignor_name,
                // the second line shows contact_phone and the verified badge appears; otherwise
                // the title shows contact_phone, the second line is blank and the badge is hidden.
                tvMyTitleName.setText(indexBean.verify_status == CommonType.VERIFYSTATUSSUCCESS ? indexBean.consignor_name : indexBean.contact_phone);
                tvMyName.setText(indexBean.verify_status == CommonType.VERIFYSTATUSSUCCESS ? indexBean.contact_phone : "");
                ivVerifyStatus.setVisibility(indexBean.verify_status == CommonType.VERIFYSTATUSSUCCESS ? View.VISIBLE : View.GONE);
                tvBalance.setText(indexBean.balance);
                tvFreeze.setText(indexBean.freeze);
                BannerImageLoader.loadAvatar(indexBean.avatar, ivAvatarBg);
                viewMessageUnread.setVisibility(indexBean.message_unread > 0 ? View.VISIBLE : View.GONE);
                // Copies the fresh verify status into the stored login info, creating a
                // ConsignorBean when the login has none, and saves the updated login info.
                LoginBean loginBean = MyApplication.getLoginInfo();
                if (loginBean.consignor != null) {
                    loginBean.consignor.verify_status = indexBean.verify_status;
                } else {
                    ConsignorBean consignorBean = new ConsignorBean();
                    consignorBean.verify_status = indexBean.verify_status;
                    loginBean.consignor = consignorBean;
                }
                MyApplication.saveLoginInfo(loginBean);
                break;
            // Avatar upload response: only the header image is refreshed from the returned avatar,
            // without a second index request.
            case 16777321:
                JAvatarBean avatarBean = GsonUtils.getGson().fromJson(result.data, JAvatarBean.class);
                BannerImageLoader.loadAvatar(avatarBean.avatar, ivAvatarBg);
                break;

        }

    }

    @Override
    public void onError(ResultTypes.ResultError error) {
        super.onError(error);
        // Runs after the base class handling, so every failed request, index or upload, also shows
        // its message as a toast.
        ToastUtil.showCustomToast(error.resultMessage);
    }

    /**
     * The id list must stay in step with the listeners wired in MyFragment_ViewBinding, which
     * route each of these sixteen views here.
     */
    @OnClick({R.id.iv_left, R.id.iv_right, R.id.iv_avatar_bg, R.id.rl_my_consignor_list, R.id.rl_my_consignor_agent, R.id.rl_my_wallet,
            R.id.rl_my_carrier_list, R.id.rl_my_verify, R.id.rl_my_invoice, R.id.rl_my_address, R.id.rl_my_consignor_user_list,
            R.id.rl_my_feedback, R.id.rl_my_contact_customer_service,R.id.linearlayout,R.id.linearlayout2,R.id.rl_bank_account})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
            case R.id.iv_avatar_bg:
            case R.id.rl_my_consignor_list:
            case R.id.rl_my_consignor_agent:
            case R.id.rl_my_wallet:
            case R.id.rl_my_carrier_list:
            case R.id.rl_my_invoice:
            case R.id.rl_my_address:
            case R.id.rl_my_consignor_user_list:
            case R.id.rl_my_feedback:
            case R.id.linearlayout:
            case R.id.linearlayout2:
            case R.id.rl_bank_account:
                // 未通过认证时先提示认证
                if (MyApplication.getConsignorVerifyStatus() != CommonType.VERIFYSTATUSSUCCESS) {
                    showVerifyDialog(activity);
                } else {
                    // onPageClicked has a case for every id in the group above, so each gated
                    // entry leads somewhere once the check passes.
                    onPageClicked(view);
                }
                break;
            case R.id.iv_right:
                // Settings, verification and customer service skip the verify check so that an
                // unverified user can still reach them.
                startActivity(new Intent(activity, SetActivity.class));
                break;
            case R.id.rl_my_verify:
                // Role 2 opens personal verification and role 1 opens enterprise verification; any
                // other role value does nothing.
                if (MyApplication.getRole() == 2) {
                    activity.startActivity(new Intent(activity, VerifyInformationActivity.class));
                } else if (MyApplication.getRole() == 1) {
                    activity.startActivity(new Intent(activity, VerifyEnterpriseActivity.class));
                }
                break;
            case R.id.rl_my_contact_customer_service:
                CallUtil.callCustomerService(activity);
                break;
        }
    }

    /**
     * Reached only after the verify check passes; the wallet row and both linearlayout views all
     * open the same wallet screen.
     */
    void onPageClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                startActivity(new Intent(activity, MessageActivity.class));// 跳转到消息列表页
                break;
            case R.id.iv_avatar_bg:
                // Starts the avatar change flow; a chosen picture comes back through onPhotoTaken.
                showPhotoProgress();
                break;
            case R.id.rl_my_consignor_list:
                startActivity(new Intent(activity, ConsignorListActivity.class));
                break;
            case R.id.rl_my_consignor_agent:
                startActivity(new Intent(activity, ConsignorAgentActivity.class));
                break;
            case R.id.rl_my_wallet:
            case R.id.linearlayout:
            case R.id.linearlayout2:
                startActivity(new Intent(activity, MyWalletActivity.class));// 我的钱包
                break;
            case R.id.rl_my_carrier_list:
                startActivity(new Intent(activity, CarrierListActivity.class));// 合作承运商
                break;
            case R.id.rl_my_invoice:
                startActivity(new Intent(activity, PaidOrderActivity.class));// 我的发票
                break;
            case R.id.rl_my_address:
                startActivity(new Intent(activity, PlaceListActivity.class));// 取、送货地址
                break;
            case R.id.rl_my_consignor_user_list:
                startActivity(new Intent(activity, ConsignorUserListActivity.class));
                break;
            case R.id.rl_my_feedback:
                startActivity(new Intent(activity, FeedbackActivity.class));// 我要反馈
                break;
            case R.id.rl_bank_account:
                activity.startActivity(new Intent(activity, BankAccountActivity.class));
                break;
        }
    }

    @Override
    public BottomMenuDialog createProgressDialog() {
        // Only tags 0 and 1 start an action in onItemClick; any other tag, whatever the cancel
        // item carries, just hides the menu.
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
                // The menu is hidden before the camera or album starts, so it is already gone when
                // the user returns.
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
    public void onPhotoTaken(org.devio.takephoto.model.TResult result) {
        // Uses only the first image, preferring its compressed file and falling back to the
        // original path when the compressed path is null or empty.
        ArrayList<TImage> images = result.getImages();
        String path = "";
        if (images != null && images.size() > 0) {
            TImage image = images.get(0);
            path = image.getCompressPath();
            String origPath = image.getOriginalPath();
            if (path == null || TextUtils.isEmpty(path)) {
                path = origPath;
            }
        }
        File srcFile = new File(path);
        // Request code 16777321 matches the avatar case in onResult, which loads the returned
        // avatar into the header.
        HttpHelper.getInstance().post(16777321, ApiRequests.createAvatarUploadRequest(srcFile), this);
    }

    @Override
    public void onPhotoFailed(org.devio.takephoto.model.TResult result, String reason) {
        // Failure only shows a toast; no upload is attempted.
        ToastUtil.showToast("选择图片失败！");
    }

}
