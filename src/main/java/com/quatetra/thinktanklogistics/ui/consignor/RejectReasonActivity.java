/*
 * Shows the reject reasons for the order named by the "vehicle_order_id" extra and sends the
 * chosen one. initView sets up the list, then requests the dictionary items of type
 * "OrderRejectReason". A successful reply fills three rows: header, reason list and footer. A
 * failed fetch shows only the header and footer. On submit, text typed in the adapter takes
 * precedence over the selected dictionary entry. The reject request closes the screen on success,
 * and also on failure after a toast.
 */
package com.quatetra.thinktanklogistics.ui.consignor;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.adapter.RejectReasonAdapter;
import com.quatetra.thinktanklogistics.common.bean.JDictionaryDataBean;
import com.quatetra.thinktanklogistics.common.bean.Multipleitem;
import com.quatetra.thinktanklogistics.common.util.GsonUtils;
import com.quatetra.thinktanklogistics.common.util.ToastUtil;
import com.quatetra.thinktanklogistics.common.util.ValidationUtils;
import com.quatetra.thinktanklogistics.common.util.request.ApiRequests;
import com.quatetra.thinktanklogistics.common.util.request.HttpHelper;
import com.quatetra.thinktanklogistics.common.util.request.ResultTypes;
import com.quatetra.thinktanklogistics.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class RejectReasonActivity extends BaseActivity {

    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    private RejectReasonAdapter adapter;

    /**
     * Read once in initView and sent unchanged with the reject request; it is null if the extra is
     * absent.
     */
    private String vehicleOrderId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_reject_reason;
    }

    @Override
    public void initView() {
        tvTitleBar.setText("驳回原因");
        // The adapter must exist before the dictionary request is sent, because both reply
        // handlers call adapter.setNewData.
        initRecyclerView();
        vehicleOrderId = getIntent().getStringExtra("vehicle_order_id");
        HttpHelper.getInstance().post(16777299,
                ApiRequests.createDictItemRequest("OrderRejectReason"), this);
    }

    void initRecyclerView() {

//下面对recyclerview进行设置：
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with the same items list that the reply handlers later append to.
        adapter = new RejectReasonAdapter(this, items);
        adapter.openLoadAnimation();
        recyclerView.smoothScrollToPosition(0);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Field initializers run at construction, so this list is already non-null when
     * initRecyclerView uses it, even though it is declared further down.
     */
    List<Multipleitem> items = new ArrayList<>();

    @Override
    public void onSuccess(ResultTypes.Result result) {
        super.onSuccess(result);
        switch (result.requestCode) {
            case 16777299:
                JDictionaryDataBean bean = GsonUtils.getGson().fromJson(result.data, JDictionaryDataBean.class);
                // Row types in display order: header, the reason list built from bean, then
                // footer.
                items.add(new Multipleitem(Multipleitem.TYPE_REJECT_REASON_TOP, null));
                items.add(new Multipleitem(Multipleitem.TYPE_REJECT_REASON, bean));
                items.add(new Multipleitem(Multipleitem.TYPE_REJECT_REASON_BOTTOM, null));
                adapter.setNewData(items);
                break;
            case 16777365:
                finish();
                break;
        }
    }

    @Override
    public void onFailure(ResultTypes.ResultError error) {
        super.onFailure(error);
        switch (error.serverErrorRequestCode) {
            case 16777299:
                items.add(new Multipleitem(Multipleitem.TYPE_REJECT_REASON_TOP, null));
                items.add(new Multipleitem(Multipleitem.TYPE_REJECT_REASON_BOTTOM, null));
                adapter.setNewData(items);
                break;
            // A failed reject still closes the screen, after the server message is shown.
            case 16777365:
                ToastUtil.showCustomToast(error.resultMessage);
                finish();
                break;
        }
    }

    @OnClick({R.id.iv_left, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_submit:
                //提交
                String reason = "";
                // Typed text wins: the selected entries are checked only when the text is empty.
                String reasonText = adapter.getReasonText();
                if (!ValidationUtils.isEmpty(reasonText)) {
                    submitReason(reasonText);
                } else {
                    // Every entry is scanned, so if more than one is marked, the last marked
                    // entry's dict_value is sent.
                    for (JDictionaryDataBean.DictionaryDataBean bean : adapter.reasonAdapter.getData()) {
                        if (bean.isSelect) {
                            reason = bean.dict_value;
                        }
                    }

                    if (!ValidationUtils.isEmpty(reason)) {
                        submitReason(reason);
                    } else {
                        ToastUtil.showCustomToast("请选择一个取消原因");
                    }
                }
                break;
        }
    }

    /**
     * Posts vehicleOrderId, the fixed value "5" and the reason. The reply returns as code 16777365
     * to onSuccess or onFailure.
     */
    void submitReason(String reason) {
        HttpHelper.getInstance().post(16777365,
                ApiRequests.createVehicleOrderRejectRequest(vehicleOrderId, "5", reason), this);
    }

}
