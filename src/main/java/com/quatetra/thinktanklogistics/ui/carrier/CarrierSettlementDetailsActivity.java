package com.quatetra.thinktanklogistics.ui.carrier;

import com.quatetra.thinktanklogistics.ui.BaseActivity;

// SKELETON (issue 11 fills it in)
public class CarrierSettlementDetailsActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView() {
    }
}
