/*
 * Shows a verification-failure screen whose message comes from the launching Intent, and closes
 * when the delete icon is clicked.
 */
package com.quatetra.thinktanklogistics.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quatetra.thinktanklogistics.R;

public class VerifyFailActivity extends AppCompatActivity {
    @BindView(R.id.tv_add_consignor_user)
    TextView tvAddConsignorUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_fail);
        ButterKnife.bind(this);
        // ButterKnife.bind must run before this line, or the field would still be null; the text
        // comes from the Intent extra named "txt".
        tvAddConsignorUser.setText(getIntent().getStringExtra("txt"));
    }

    @OnClick(R.id.iv_delete)
    public void onViewClicked() {
        finish();
    }
}
