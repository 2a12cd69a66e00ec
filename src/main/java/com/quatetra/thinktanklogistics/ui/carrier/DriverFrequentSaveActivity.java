package com.quatetra.thinktanklogistics.ui.carrier;

import android.view.View;
import android.widget.TextView;

import com.quatetra.thinktanklogistics.ui.BaseActivity;

// SKELETON (issue 10 fills it in)
public class DriverFrequentSaveActivity extends BaseActivity {
    TextView tvTitleBar;
    TextView loadingCode;
    TextView receiptCode;

    void onViewClicked(View view) {
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView() {
    }
}
