package com.quatetra.thinktanklogistics.ui.consignor;

import com.quatetra.thinktanklogistics.ui.BaseActivity;

// SKELETON (issue 9 fills it in)
public class PaidOrderActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView() {
    }
}
