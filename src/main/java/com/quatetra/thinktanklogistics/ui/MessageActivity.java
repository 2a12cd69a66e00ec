package com.quatetra.thinktanklogistics.ui;



// SKELETON (issue 8 fills it in)
public class MessageActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView() {
    }
}
