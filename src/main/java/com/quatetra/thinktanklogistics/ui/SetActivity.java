/*
 * Settings screen whose entries go back, open the change-password screen, sign out through the
 * inherited sessionHelper, or open the terms and about pages in BaseWebActivity with a title from
 * resources.
 */
package com.quatetra.thinktanklogistics.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatetra.thinktanklogistics.MyApplication;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.util.request.ApiUrls;

public class SetActivity extends BaseActivity {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_set;
    }

    @Override
    public void initView() {
        // The back icon is set and made visible in code, not by the layout.
        ivLeft.setImageResource(R.mipmap.iv_back);
        ivLeft.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.iv_left, R.id.rl_chang_pw, R.id.sign_out,R.id.rl_set_statement_and_terms,R.id.rl_set_about})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.rl_chang_pw:
                Intent intent = new Intent(this, ChangePwActivity.class);
                startActivity(intent);
                break;
            case R.id.sign_out:
                // Logout is left to sessionHelper; this screen does not finish itself here.
                sessionHelper.logout();
                break;
            case R.id.rl_set_statement_and_terms:
                openWeb(ApiUrls.allRulesUrl,MyApplication.getResString(R.string.tv_set_statement_and_terms));
                break;
            case R.id.rl_set_about:
                openWeb(ApiUrls.aboutUsUrl,MyApplication.getResString(R.string.tv_set_about));
                break;
        }
    }
    /**
     * Passes only title and url extras to the web screen.
     */
    void openWeb(String url,String title){
        Intent intent=new Intent(this, BaseWebActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("url",url);
        startActivity(intent);
    }
}
