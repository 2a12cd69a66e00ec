/*
 * Rates a single order given by the "id" intent extra and posts the rating with a free-text
 * comment. The ratings list holds one value that the rating bar keeps up to date. On submit its
 * entries are joined with commas and sent with the order id and the EditText text. A successful
 * reply closes the screen, and a failure shows the server message.
 */
package com.quatetra.thinktanklogistics.ui.carrier;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.util.ToastUtil;
import com.quatetra.thinktanklogistics.common.util.ValidationUtils;
import com.quatetra.thinktanklogistics.common.util.request.ApiRequests;
import com.quatetra.thinktanklogistics.common.util.request.HttpHelper;
import com.quatetra.thinktanklogistics.common.util.request.ResultTypes;
import com.quatetra.thinktanklogistics.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class CarrierEvaluationActivity extends BaseActivity {
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.ratingbar1)
    RatingBar ratingbar1;
    @BindView(R.id.et_evaluation)
    EditText etEvaluation;

    /**
     * Read once in initView and sent unchanged with the evaluation.
     */
    String orderId;
    /**
     * One string per rating bar, at index 0, which onRatingChanged overwrites in place.
     */
    private List<String> ratings = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_carrier_evaluation;
    }

    @Override
    public void initView() {
        tvTitleBar.setText("评价");
        orderId = getIntent().getStringExtra("id");
        // Seeds the default of "5", so a submit without touching the bar still sends "5".
        ratings.add("5");
        ratingbar1.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // The float is turned to text, so a 4.5-star choice is stored as "4.5".
                ratings.set(0, rating + "");
            }
        });
    }

    @OnClick({R.id.iv_left, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_submit:
                String s = "";
                // With one entry ["4.5"], the loop builds "4.5," and the next line trims it to
                // "4.5".
                for (String i : ratings) {
                    s += i + ",";
                }
                // drop the trailing comma
                s = ValidationUtils.isEmpty(s) ? s : s.substring(0, s.length() - 1);
                // Request code 1 is not checked in onSuccess, which closes on any success.
                HttpHelper.getInstance().post(1, ApiRequests.createEvaluateOrderRequest(orderId, s, etEvaluation.getText().toString()), this);
                break;
        }
    }

    @Override
    public void onFailure(ResultTypes.ResultError result) {
        super.onFailure(result);
        ToastUtil.showCustomToast(result.resultMessage);

    }

    @Override
    public void onSuccess(ResultTypes.Result result) {
        super.onSuccess(result);
        // Every successful reply ends the screen, whatever its request code.
        finish();
    }
}
