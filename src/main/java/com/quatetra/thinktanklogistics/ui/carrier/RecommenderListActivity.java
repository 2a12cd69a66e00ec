/*
 * Shows the recommendation reward screen. It sets the title, prepares a list with a bottom divider
 * on every row, and posts one list request as soon as the view is ready. The reply arrives in
 * onSuccess, which parses it with Gson and fills the total amount, the business volume, the row
 * count and the adapter. A failure only shows the server message as a toast, and the back button
 * closes the screen.
 */
package com.quatetra.thinktanklogistics.ui.carrier;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.adapter.RecommenderListAdapter;
import com.quatetra.thinktanklogistics.common.bean.JRecommenderListBean;
import com.quatetra.thinktanklogistics.common.util.GsonUtils;
import com.quatetra.thinktanklogistics.common.util.ToastUtil;
import com.quatetra.thinktanklogistics.common.util.request.ApiRequests;
import com.quatetra.thinktanklogistics.common.util.request.HttpHelper;
import com.quatetra.thinktanklogistics.common.util.request.ResultTypes;
import com.quatetra.thinktanklogistics.ui.BaseActivity;
import com.yanyusong.y_divideritemdecoration.Y_Divider;
import com.yanyusong.y_divideritemdecoration.Y_DividerBuilder;
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

/**
 * 推荐奖励
 */
public class RecommenderListActivity extends BaseActivity {

    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.tv_business)
    TextView tvBusiness;
    @BindView(R.id.tv_num)
    TextView tv_num;

    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    /**
     * Created empty in initRecycler and filled only from onSuccess through setNewData.
     */
    private RecommenderListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recommender_list;
    }

    @Override
    public void initView() {
        tvTitleBar.setText("推荐奖励");
        // initRecycler runs before loadRecommenders so that the adapter already exists when
        // onSuccess hands it the rows.
        initRecycler();

        loadRecommenders();
    }

    void initRecycler(){
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        //添加分割线
        Y_DividerItemDecoration decor = new Y_DividerItemDecoration(this) {
            @Override
            public Y_Divider getDivider(int itemPosition) {
                // Every position gets the same divider, a bottom line built from these arguments,
                // so no row is treated differently.
                return new Y_DividerBuilder()
                        .setBottomSideLine(true, 0, 10, 0, 0)
                        .create();
            }
        };
        recyclerView.addItemDecoration(decor);

        // Starts with no data; the rows arrive later through setNewData.
        adapter = new RecommenderListAdapter(null);
        adapter.openLoadAnimation();//打开动画
        recyclerView.smoothScrollToPosition(0);
        recyclerView.setAdapter(adapter);
    }

    void loadRecommenders(){
        // The list request uses request code 4151. This activity receives the result through
        // onSuccess or onFailure.
        HttpHelper.getInstance().post(4151, ApiRequests.createRecommenderListRequest(), this);
    }

    @OnClick({R.id.iv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }

    @Override
    public void onFailure(ResultTypes.ResultError error) {
        super.onFailure(error);
        // The base handling runs first, then the server message is shown; the list and the totals
        // keep whatever they showed before.
        ToastUtil.showCustomToast(error.resultMessage);
    }

    @Override
    public void onSuccess(ResultTypes.Result result) {
        super.onSuccess(result);

        // Gson returns null for a null or empty body, and in that case none of the views below
        // change.
        JRecommenderListBean data = GsonUtils.getGson().fromJson(result.data, JRecommenderListBean.class);
        if(data != null){
            tvTotalAmount.setText(data.total_amount);
            tvBusiness.setText(data.total_business_volume);
            if (data.recommender_list != null){
                // The count is the list size turned into text, so three rows give "3"; when the
                // list is absent the previous text stays.
                tv_num.setText(data.recommender_list.size() + "");
            }

            // This call sits outside the null check on the list, so a missing list is still passed
            // to the adapter as it is.
            adapter.setNewData(data.recommender_list);
        }
    }
}
