/*
 * Screen where the user types feedback and submits it; an empty text shows a prompt instead of
 * being sent. A successful response shows the server message and closes the screen, while a
 * failure shows the error text and keeps the screen open.
 */
package com.quatetra.thinktanklogistics.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.bean.BaseBean;
import com.quatetra.thinktanklogistics.common.util.GsonUtils;
import com.quatetra.thinktanklogistics.common.util.ToastUtil;
import com.quatetra.thinktanklogistics.common.util.request.ApiRequests;
import com.quatetra.thinktanklogistics.common.util.request.HttpHelper;
import com.quatetra.thinktanklogistics.common.util.request.ResultTypes;

public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.et_feedback)
    EditText etFeedback;


    /**
     * Posts the text under request code 16777238, with this activity receiving the result
     * callbacks.
     */
    void submitFeedback(String info) {
        HttpHelper.getInstance().post(16777238, ApiRequests.createFeedbackRequest(info), this);

    }

    @OnClick({R.id.iv_left, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_submit:
                String info = etFeedback.getText().toString();
                // Only a zero-length text is blocked; text made only of spaces is still sent.
                if (info.isEmpty()) {
                    ToastUtil.showCustomToast("在这里输入反馈意见");
                } else {
                    submitFeedback(info);
                }


                break;
        }
    }

    @Override
    public void initView() {
        tvTitleBar.setText(R.string.tv_my_feedback);
    }

    @Override
    public void onFailure(ResultTypes.ResultError error) {
        super.onFailure(error);
        ToastUtil.showCustomToast(error.resultMessage);

    }

    @Override
    public void onSuccess(ResultTypes.Result result) {
        super.onSuccess(result);
        // Every successful result is treated as the feedback reply, since this screen sends only
        // that one request.
        BaseBean info = GsonUtils.getGson().fromJson(result.data, BaseBean.class);
        ToastUtil.showCustomToast(info.msg);
        finish();

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }
}
