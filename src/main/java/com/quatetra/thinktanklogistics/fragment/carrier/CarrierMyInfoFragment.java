package com.quatetra.thinktanklogistics.fragment.carrier;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.quatetra.thinktanklogistics.common.fragment.BaseFragment;

// SKELETON: the carrier's "my" tab (issue 10 fills it in)
public class CarrierMyInfoFragment extends BaseFragment {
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
    View viewMessageUnread;

    @Override
    public int getPageState() {
        return 0;
    }

    @Override
    public void onNetworkError() {
    }

    void onViewClicked(View view) {
    }
}
