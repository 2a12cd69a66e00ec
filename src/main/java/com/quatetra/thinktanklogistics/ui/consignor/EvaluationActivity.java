/*
 * Rating screen for an order. Each of four rating bars writes its value into one slot of scores.
 * Submit joins the four slots into one comma-separated string and posts it under code 16777363,
 * with the order id from the "id" extra and the typed comment. A successful answer closes the
 * screen; a failure shows the message and stays open for another try.
 */
package com.quatetra.thinktanklogistics.ui.consignor;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.util.ToastUtil;
import com.quatetra.thinktanklogistics.common.util.request.ApiRequests;
import com.quatetra.thinktanklogistics.common.util.request.HttpHelper;
import com.quatetra.thinktanklogistics.common.util.request.ResultTypes;
import com.quatetra.thinktanklogistics.ui.BaseActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 评价
 */
public class EvaluationActivity extends BaseActivity {

  @BindView(R.id.tv_title_bar)
  TextView tvTitleBar;
  @BindView(R.id.ratingbar1)
  RatingBar ratingbar1;
  @BindView(R.id.ratingbar2)
  RatingBar ratingbar2;
  @BindView(R.id.ratingbar3)
  RatingBar ratingbar3;
  @BindView(R.id.ratingbar4)
  RatingBar ratingbar4;
  @BindView(R.id.et_evaluation)
  EditText etEvaluation;

  /**
   * 评分
   */
  private List<String> scores = new ArrayList<>();
  /**
   * Read from the intent in initView. It is null when no "id" extra was given, and it is sent as
   * it is.
   */
  String orderId;

  @Override
  public void initView() {
    tvTitleBar.setText("评价");
    orderId = getIntent().getStringExtra("id");
    initRatingBars();
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_evaluation;
  }

  void initRatingBars() {
    // Each slot starts at "5", so a bar the user never touches still sends a value and the set
    // calls below have an index to replace. The list must hold exactly one entry per bar, in the
    // same order as the bars.
    scores.add("5");
    scores.add("5");
    scores.add("5");
    scores.add("5");
    ratingbar1.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
      @Override
      public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // rating + "" yields the float's text, so 3.5f becomes "3.5" and 4.0f becomes "4.0".
        // Touched bars therefore send a decimal, while untouched ones still send "5".
        scores.set(0, rating + "");
      }
    });
    ratingbar2.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
      @Override
      public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        scores.set(1, rating + "");
      }
    });
    ratingbar3.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
      @Override
      public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        scores.set(2, rating + "");
      }
    });
    ratingbar4.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
      @Override
      public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        scores.set(3, rating + "");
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
        String joinedScores = "";
        Iterator iterator = scores.iterator();
        while (iterator.hasNext()) {
          joinedScores += iterator.next();
          joinedScores += ",";
        }
        // Drops the comma added after the last entry. scores always holds four entries, so the
        // string is never empty here. For example, "5", "4.0", "5", "3.5" give "5,4.0,5,3.5," and
        // then "5,4.0,5,3.5".
        joinedScores = joinedScores.substring(0, joinedScores.length() - 1);
        HttpHelper.getInstance().post(16777363,
            ApiRequests.createEvaluateRequest(orderId,joinedScores,etEvaluation.getText().toString()), this);
        break;
    }
  }

  @Override
  public void onSuccess(ResultTypes.Result result) {
    super.onSuccess(result);
    finish();
  }

  @Override
  public void onFailure(ResultTypes.ResultError ex) {
    super.onFailure(ex);
    ToastUtil.showCustomToast(ex.resultMessage);
  }
}
