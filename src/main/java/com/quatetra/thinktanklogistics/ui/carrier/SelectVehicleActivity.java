/*
 * Lets the user choose vehicles for an order and submit them. initView reads the order id from the
 * intent, prepares the list, loads vehicles with an empty plate search, and wires the search box
 * and the contract link. Tapping a row flips its flag, and updateSelection recounts all flags into
 * selectedCount, which drives the count label, the select-all control and the submit check.
 * onSuccess tells the list reply from the assign reply by request code. After the assign reply,
 * the carrier home starts in a fresh task with tabPos 2.
 */
package com.quatetra.thinktanklogistics.ui.carrier;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatetra.thinktanklogistics.MyApplication;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.adapter.carrier.SelectVehicleListAdapter;
import com.quatetra.thinktanklogistics.common.bean.JVehicleListBean;
import com.quatetra.thinktanklogistics.common.util.GsonUtils;
import com.quatetra.thinktanklogistics.common.util.SecurityPrefs;
import com.quatetra.thinktanklogistics.common.util.ToastUtil;
import com.quatetra.thinktanklogistics.common.util.request.ApiRequests;
import com.quatetra.thinktanklogistics.common.util.request.ApiUrls;
import com.quatetra.thinktanklogistics.common.util.request.HttpHelper;
import com.quatetra.thinktanklogistics.common.util.request.ResultTypes;
import com.quatetra.thinktanklogistics.ui.BaseActivity;
import com.quatetra.thinktanklogistics.ui.BaseWebActivity;

/**
 * 选择运输车辆
 */
public class SelectVehicleActivity extends BaseActivity {

    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.searchview)
    SearchView searchview;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.tv_select_num)
    TextView tvSelectNum;

    SelectVehicleListAdapter vehicleAdapter;

    String orderId;
    String consignorId;
    /**
     * This value is recomputed only in updateSelection, which also runs when a new search result
     * replaces the list.
     */
    int selectedCount = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_vehicle;
    }

    @Override
    public void initView() {
        tvTitleBar.setText("选择运输车辆");

        // orderId comes from the "id" extra and goes into both the search request and the assign
        // request; a missing extra leaves it null.
        orderId = getIntent().getStringExtra("id");
        consignorId = getIntent().getStringExtra("consignor_id");

        initRecycler();
        // The first load sends an empty plate number; later loads send the submitted query.
        searchVehicles("");
        searchview.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchVehicles(query);
                // Focus is turned off after a submit, and returning false leaves the default
                // submit action to the SearchView.
                searchview.setFocusable(false);
                searchview.setFocusableInTouchMode(false);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing alone sends nothing; only a submit starts a search.
                return false;
            }
        });

        setupAgreement();
    }

    private void setupAgreement() {
        ClickableSpan span = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The token is read when the link is tapped, not when the span is built, so the
                // currently saved value is used; a missing token gives an empty parameter.
                String token = SecurityPrefs.getInstance().getString("token", "");
                String url = ApiUrls.contractPdfUrl + "?token=" + token;
                openWebPage(url, "运输服务合同");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Keeps the link colour from the base class but drops the underline.
                ds.setUnderlineText(false);
            }
        };

        String content = "我已仔细阅读并同意《运输服务合同》内容";
        SpannableString ss = new SpannableString(content);
        // Characters 9 up to 17 exclusive cover 《运输服务合同》 including both brackets, so only the
        // contract name is tappable.
        ss.setSpan(span, 9, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the span receives no taps; the transparent highlight hides
        // the press colour.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        tvAgreement.setText(ss);
        tvAgreement.setHighlightColor(Color.TRANSPARENT);
    }

    void openWebPage(String url, String title) {
        Intent intent = new Intent(this, BaseWebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    void initRecycler() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        vehicleAdapter = new SelectVehicleListAdapter(null);
        vehicleAdapter.openLoadAnimation();//打开动画
        recyclerView.smoothScrollToPosition(0);
        recyclerView.setAdapter(vehicleAdapter);

        vehicleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The flag lives on the item object. After the flip the whole list is redrawn,
                // then the count is rebuilt from every flag rather than changed by one.
                JVehicleListBean.VehicleListBean item = (JVehicleListBean.VehicleListBean) adapter.getItem(position);
                if (item.isSelect) {
                    item.isSelect = false;
                } else {
                    item.isSelect = true;
                }
                adapter.notifyDataSetChanged();

                updateSelection();
            }
        });

    }

    void searchVehicles(String plateNumber) {
        HttpHelper.getInstance().post(16777301,
                ApiRequests.createSelectVehicleRequest(orderId, plateNumber), this);
    }

    void updateSelection() {
        // Recounts from zero over all items. For example, five items with two flagged give "共选2辆车"
        // and the select-all text "全选".
        selectedCount = 0;
        for (JVehicleListBean.VehicleListBean bean : vehicleAdapter.getData()) {
            if (bean.isSelect) {
                selectedCount++;
            }
        }
        tvSelectNum.setText("共选" + selectedCount + "辆车");
        // With an empty list, 0 equals 0, so the control shows the selected icon and "取消";
        // onViewClicked ignores that tap because of its item-count check.
        ivSelect.setImageResource(selectedCount == vehicleAdapter.getItemCount() ? R.mipmap.iv_select_s : R.mipmap.iv_select_n);
        tvSelect.setText(selectedCount == vehicleAdapter.getItemCount() ? "取消" : "全选");
    }

    /**
     * Sets one flag value on every item, then recounts, so after selectAll(true) the count equals
     * the item count and the control switches to "取消".
     */
    void selectAll(boolean isSelect) {
        for (JVehicleListBean.VehicleListBean bean : vehicleAdapter.getData()) {
            bean.isSelect = isSelect;
        }
        vehicleAdapter.notifyDataSetChanged();

        updateSelection();
    }

    @Override
    public void onSuccess(ResultTypes.Result result) {
        super.onSuccess(result);

        switch (result.requestCode) {
            case 16777301:
                JVehicleListBean data = GsonUtils.getGson().fromJson(result.data, JVehicleListBean.class);
                // New data brings new items with their own flags. The earlier selection is not
                // carried over, so the count and the select-all control are refreshed.
                vehicleAdapter.setNewData(data.vehicle_list);
                updateSelection();
                break;
            case 16777302:
                Intent intent = new Intent(MyApplication.getAppContext(), CarrierHomeActivity.class);
                // FLAG_ACTIVITY_NEW_TASK is required when starting from the application context,
                // and FLAG_ACTIVITY_CLEAR_TASK clears the task that will hold the carrier home
                // before it starts.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("tabPos", 2);
                MyApplication.getAppContext().startActivity(intent);
                break;
        }
    }

    @Override
    public void onFailure(ResultTypes.ResultError error) {
        super.onFailure(error);
        // The same toast handles failures of both the search request and the assign request.
        ToastUtil.showCustomToast(error.resultMessage);
    }

    @OnClick({R.id.iv_left, R.id.tv_submit, R.id.iv_select, R.id.tv_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_select:
            case R.id.tv_select:
                // Nothing happens on an empty list. Otherwise a full selection is cleared, and any
                // partial one, including none, becomes full.
                if (vehicleAdapter.getItemCount() > 0) {
                    if (selectedCount == vehicleAdapter.getItemCount()) {
                        //取消
                        selectAll(false);
                    } else {
                        //全选
                        selectAll(true);
                    }
                }
                break;
            case R.id.tv_submit:
                // selectedCount gates the submit, so it depends on every flag change going through
                // updateSelection.
                if (selectedCount > 0) {
                    String ids = "";
                    for (JVehicleListBean.VehicleListBean bean : vehicleAdapter.getData()) {
                        if (bean.isSelect) {
                            // For example, selected ids 12 and 15 build "12,15,".
                            ids += bean.id + ",";
                        }
                    }
                    // a guard in case the count and the flags of the list disagree
                    if (ids.isEmpty()) {
                        ToastUtil.showCustomToast("请至少选择一辆车");
                        break;
                    }
                    // The agreement box is read before the assign request is sent. If it is
                    // unchecked, only a toast shows and nothing is sent.
                    if (!checkbox.isChecked()) {
                        ToastUtil.showCustomToast("请先同意运输合同");
                        break;
                    }
                    // Drops the final comma, so "12,15," becomes "12,15"; ids is not empty here,
                    // so the end index is never negative.
                    ids = ids.substring(0, ids.length() - 1);
                    // The reply comes back with this code and is handled by the second case in
                    // onSuccess.
                    HttpHelper.getInstance().post(16777302,
                            ApiRequests.createConsignorOrderTakeRequest(orderId, ids), this);
                } else {
                    ToastUtil.showCustomToast("请至少选择一辆车");
                }
                break;
        }
    }
}
