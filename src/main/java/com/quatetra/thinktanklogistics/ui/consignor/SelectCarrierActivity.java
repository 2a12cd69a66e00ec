/*
 * Lets a consignor choose a carrier from the favourite list fetched from the backend, then submits
 * the order built on an earlier screen together with that carrier. initView reads the order
 * parameters and requests the list. onSuccess tells the two answers apart by request code: the
 * list answer fills the adapter, and the submit answer posts a tab switch and closes the screen.
 * An item click leaves only the clicked row selected, and submit turns every selected row into a
 * JSON array.
 */
package com.quatetra.thinktanklogistics.ui.consignor;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.adapter.SelectCarrierAdapter;
import com.quatetra.thinktanklogistics.common.bean.CarrierListAllBean;
import com.quatetra.thinktanklogistics.common.bean.MapIntent;
import com.quatetra.thinktanklogistics.common.util.GsonUtils;
import com.quatetra.thinktanklogistics.common.util.ToastUtil;
import com.quatetra.thinktanklogistics.common.util.event.EventBusHelper;
import com.quatetra.thinktanklogistics.common.util.event.EventMessages;
import com.quatetra.thinktanklogistics.common.util.request.ApiRequests;
import com.quatetra.thinktanklogistics.common.util.request.HttpHelper;
import com.quatetra.thinktanklogistics.common.util.request.ResultTypes;
import com.quatetra.thinktanklogistics.ui.BaseActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * A directed order's carrier: one of the favourite carriers is chosen, then the order from the
 * "map" extra is submitted with it under "carriers".
 */
public class SelectCarrierActivity extends BaseActivity {
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    /**
     * Starts with null data, which BaseQuickAdapter takes as an empty list until the
     * favourite-list answer arrives.
     */
    SelectCarrierAdapter adapter;
    /**
     * Receives the "carriers" key on submit; put replaces any earlier value, so a retry after a
     * failure sends the current choice.
     */
    LinkedHashMap<String, String> orderParams;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_carrier;
    }

    @Override
    public void initView() {
        tvTitleBar.setText("选择承运方");
        // The extra must be present: without it getSerializableExtra answers null and the getMap
        // call throws.
        orderParams = ((MapIntent) getIntent().getSerializableExtra("map")).getMap();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SelectCarrierAdapter(null);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // Every row is cleared before the clicked one is set, and the whole list is
                // redrawn, because the old selection may sit at any position.
                for (CarrierListAllBean.CarrierListBean item : adapter.getData()) {
                    item.isSelect = false;
                }
                adapter.getItem(position).isSelect = true;
                adapter.notifyDataSetChanged();
            }
        });
        // The request code is matched in onSuccess to tell this answer from the submit answer.
        HttpHelper.getInstance().post(16777473, ApiRequests.createCarrierFavoriteListRequest(), this);
    }

    @OnClick({R.id.iv_left, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_submit:
                // Each selected row becomes an object with only its id and role; with one row
                // chosen the JSON is an array of one object.
                List<CarrierListAllBean.SelectCarrierList> carriers = new ArrayList<>();
                for (CarrierListAllBean.CarrierListBean item : adapter.getData()) {
                    if (item.isSelect) {
                        CarrierListAllBean.SelectCarrierList carrier = new CarrierListAllBean.SelectCarrierList();
                        carrier.id = item.id;
                        carrier.role = item.role;
                        carriers.add(carrier);
                    }
                }
                // With nothing selected, a toast is shown and no request is sent.
                if (carriers.isEmpty()) {
                    ToastUtil.showCustomToast("请选择承运方");
                    break;
                }
                orderParams.put("carriers", GsonUtils.getGson().toJson(carriers));
                HttpHelper.getInstance().post(16777472, ApiRequests.submitOrder(orderParams), this);
                break;
        }
    }

    @Override
    public void onSuccess(ResultTypes.Result result) {
        super.onSuccess(result);
        switch (result.requestCode) {
            case 16777473:
                // The new data replaces all rows, so any selection made earlier is dropped.
                adapter.setNewData(GsonUtils.getGson().fromJson(result.data, CarrierListAllBean.class).carrier_list);
                break;
            case 16777472:
                // As after an ordinary order, the home page switches to the order list.
                EventBusHelper.eventBus.post(new EventMessages.PositionEvent(2));
                finish();
                break;
        }
    }

    @Override
    public void onFailure(ResultTypes.ResultError error) {
        // A failure of either request only shows the message; the screen stays open, so the user
        // can retry.
        super.onFailure(error);
        ToastUtil.showCustomToast(error.resultMessage);
    }
}
