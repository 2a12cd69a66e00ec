package com.quatetra.thinktanklogistics.ui.carrier;

import com.quatetra.thinktanklogistics.ui.BaseActivity;

// SKELETON (issue 10 fills it in)
public class DriverFrequentListActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView() {
    }
}
