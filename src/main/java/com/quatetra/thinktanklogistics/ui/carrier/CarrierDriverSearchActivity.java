/*
 * Lets a carrier search drivers and add one. Submitting text in the SearchView posts a search
 * request, and the parsed driver_list fills the adapter. Tapping a row posts an add request with
 * that driver's mobile number. Both requests report back to this activity, and onSuccess tells
 * them apart by request code: a search result refreshes the list, and a successful add closes the
 * screen. Any failure shows the server's message as a toast.
 */
package com.quatetra.thinktanklogistics.ui.carrier;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.adapter.carrier.DriverListAdapter;
import com.quatetra.thinktanklogistics.common.bean.JCarrierDriverListBean;
import com.quatetra.thinktanklogistics.common.util.GsonUtils;
import com.quatetra.thinktanklogistics.common.util.ToastUtil;
import com.quatetra.thinktanklogistics.common.util.request.ApiRequests;
import com.quatetra.thinktanklogistics.common.util.request.HttpHelper;
import com.quatetra.thinktanklogistics.common.util.request.ResultTypes;
import com.quatetra.thinktanklogistics.ui.BaseActivity;

public class CarrierDriverSearchActivity extends BaseActivity {
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.searchview)
    SearchView searchview;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Created empty in initRecyclerView and refilled by each search response.
     */
    DriverListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_carrier_driver_search;
    }

    @Override
    public void initView() {
        tvTitleBar.setText("添加司机");
        initRecyclerView();
        searchview.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // The search fires only on submit, never while typing, because onQueryTextChange
                // does nothing.
                searchDriver(s);
                // Clearing focusability after submit releases focus from the search field.
                searchview.setFocusable(false);
                searchview.setFocusableInTouchMode(false);
                // Returning false leaves the SearchView's default submit handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                return false;
            }
        });
    }

    @OnClick(R.id.iv_left)
    public void onViewClicked() {
        finish();
    }

    void initRecyclerView() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with null data, so the list stays empty until the first search succeeds.
        adapter = new DriverListAdapter(null, 0);
        adapter.openLoadAnimation();
        recyclerView.smoothScrollToPosition(0);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's item is the DriverListBean shown there; only its driver_mobile is sent
                // to the add request.
                JCarrierDriverListBean.DriverListBean driver = (JCarrierDriverListBean.DriverListBean) adapter.getItem(position);
                bindDriver(driver.driver_mobile);

            }
        });
    }

    void searchDriver(String s){
        // The request code 16777281 is what onSuccess matches to treat the reply as a search
        // result.
        HttpHelper.getInstance().post(16777281, ApiRequests.createDriverSearchRequest(s), this);
    }
    void bindDriver(String s){
        // The request code 16777282 is matched in onSuccess, where success closes this screen.
        HttpHelper.getInstance().post(16777282, ApiRequests.createDriverAddRequest(s), this);
    }

    @Override
    public void onSuccess(ResultTypes.Result result) {
        super.onSuccess(result);
        switch (result.requestCode) {
            case 16777281:
                // The JSON in result.data is parsed and its driver_list replaces the adapter's
                // whole data set, not appended to it.
                JCarrierDriverListBean listBean = GsonUtils.getGson().fromJson(result.data, JCarrierDriverListBean.class);
                adapter.setNewData(listBean.driver_list);
                break;
            // After a successful add the screen closes; results with any other request code fall
            // through the switch and are ignored.
            case 16777282:
                finish();
                break;
        }
    }

    @Override
    public void onFailure(ResultTypes.ResultError result) {
        super.onFailure(result);
        // Each failure, whether from a search or an add, surfaces only as a toast of the server
        // message.
        ToastUtil.showCustomToast(result.resultMessage);
    }
}
