/*
 * Shows a consignor order's settlement detail. When the launching intent asks for it, the screen
 * also lets the user pick tax, invoice-type and settlement options and confirm them. initView
 * reads the intent extras, sets up the list and the radio listeners, then posts the detail
 * request. Replies come back through onSuccess, keyed by request code. The loaded orderBean is
 * shared state: the tax reply and the radio listener both read its bill amounts to work out the
 * total, and show 0元 while it is still null. Confirming posts the chosen options, then on success
 * posts a ClearEvent and closes the screen.
 */
package com.quatetra.thinktanklogistics.ui.consignor;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.adapter.ConsignorSettlementDetailAdapter;
import com.quatetra.thinktanklogistics.common.bean.JTaxBean;
import com.quatetra.thinktanklogistics.common.bean.JVehicleOrderListCarrierBean;
import com.quatetra.thinktanklogistics.common.bean.Multipleitem;
import com.quatetra.thinktanklogistics.common.util.GsonUtils;
import com.quatetra.thinktanklogistics.common.util.ToastUtil;
import com.quatetra.thinktanklogistics.common.util.ValidationUtils;
import com.quatetra.thinktanklogistics.common.util.event.EventBusHelper;
import com.quatetra.thinktanklogistics.common.util.event.EventMessages;
import com.quatetra.thinktanklogistics.common.util.request.ApiRequests;
import com.quatetra.thinktanklogistics.common.util.request.HttpHelper;
import com.quatetra.thinktanklogistics.common.util.request.ResultTypes;
import com.quatetra.thinktanklogistics.ui.BaseActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class SettlementDetailsSingleActivity extends BaseActivity {
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_select_invoice)
    TextView ivSelectInvoice;
    @BindView(R.id.rb_1)
    RadioButton rb1;
    @BindView(R.id.rb_2)
    RadioButton rb2;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.tv_invoice_type)
    TextView tvInvoiceType;
    @BindView(R.id.rb_3)
    RadioButton rb3;
    @BindView(R.id.rb_4)
    RadioButton rb4;
    @BindView(R.id.rg_2)
    RadioGroup rg2;
    @BindView(R.id.rb_5)
    RadioButton rb5;
    @BindView(R.id.rb_6)
    RadioButton rb6;
    @BindView(R.id.rg_3)
    RadioGroup rg3;
    @BindView(R.id.tv_tax_amount_hint)
    TextView tvTaxAmountHint;
    @BindView(R.id.tv_tax_amount)
    TextView tvTaxAmount;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.tv_apply_for_invoice)
    TextView tvApplyForInvoice;
    @BindView(R.id.tv_all_tax_amount_hint)
    TextView tvAllTaxAmountHint;
    @BindView(R.id.tv_all_tax_amount)
    TextView tvAllTaxAmount;
    @BindView(R.id.ll_order_confirm)
    RelativeLayout llOrderConfirm;
    /**
     * Set from the isShowConfirm extra. It decides whether the confirm panel is visible and
     * whether a tax request is sent automatically once the detail has loaded.
     */
    boolean showConfirm;
    /**
     * Order id from the intent, used by every request here and passed on to the order detail
     * screen opened from the list.
     */
    String consignorOrderId;
    ConsignorSettlementDetailAdapter settlementAdapter;
    /**
     * Null until the detail reply arrives, so every total computation checks for null before
     * reading its bill.
     */
    JVehicleOrderListCarrierBean orderBean;
    /**
     * Read by the adapter only when it is constructed, so it must be set before initRecyclerView
     * runs.
     */
    boolean typeFlag;
    @Override
    public void initView() {
        tvTitleBar.setText("结算详情");
        showConfirm = getIntent().getBooleanExtra("isShowConfirm",false);
        consignorOrderId = getIntent().getStringExtra("consignor_order_id");
        typeFlag = getIntent().getBooleanExtra("type",false);
        llOrderConfirm.setVisibility(showConfirm ? View.VISIBLE : View.GONE);
        // The adapter must exist before requestOrderDetail, because the detail reply calls
        // setNewData on it.
        initRecyclerView();
        // One listener class serves all three groups and switches on the checked button id.
        // Buttons of rg3 fall to the default case, so the rb5 choice matters only when the confirm
        // request reads it.
        rg.setOnCheckedChangeListener(new CheckedChangeListener());
        rg2.setOnCheckedChangeListener(new CheckedChangeListener());
        rg3.setOnCheckedChangeListener(new CheckedChangeListener());
        requestOrderDetail();
    }
    void requestTaxAmount(String invoiceType){
        // The reply reaches onSuccess under this request code. invoiceType is "1" when rb3 is
        // chosen and "2" when rb4 is chosen.
        HttpHelper.getInstance().post(16777364, ApiRequests.createConsignorOrderTaxRequest(consignorOrderId, invoiceType), this);
    }
    void requestOrderDetail(){
        // Posts with this activity as the callback; the reply is handled by the first case in
        // onSuccess.
        HttpHelper.getInstance().post(16777317, ApiRequests.createVehicleOrderListRequest(consignorOrderId, "1"), this);
    }
    /**
     * Backing list handed to the adapter. The detail reply appends a top item and a list item,
     * both built from the same bean.
     */
    List<Multipleitem> multipleItems=new ArrayList<>();
    void initRecyclerView(){
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with null data; items arrive through setNewData once the detail reply is parsed.
        settlementAdapter = new ConsignorSettlementDetailAdapter(this,null,typeFlag);
        settlementAdapter.openLoadAnimation();
        recyclerView.smoothScrollToPosition(0);
        recyclerView.setAdapter(settlementAdapter);
        settlementAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    // Only the more icon is handled. It opens the order detail screen for the same
                    // order id, with type 1.
                    case R.id.iv_order_more:
                        Intent intent = new Intent(SettlementDetailsSingleActivity.this, ConsignorOrderDetailActivity.class);
                        intent.putExtra("id",consignorOrderId);
                        intent.putExtra("type",1);
                        startActivity(intent);
                        break;
                }
            }
        });
    }
    @OnClick({R.id.iv_left, R.id.tv_apply_for_invoice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_apply_for_invoice:
                // Each radio pair collapses to a string code: rb1 gives taxType "1", else "0"; rb3
                // gives invoiceType "1", else "2"; rb5 gives settlementMonth "1", else "2". For
                // example, with rb2, rb3 and rb6 checked, the request sends "0", "1" and "2".
                String taxType = rb1.isChecked()?"1":"0";
                String invoiceType = rb3.isChecked()?"1":"2";
                String settlementMonth = rb5.isChecked()?"1":"2";
                HttpHelper.getInstance().post(16777318,ApiRequests.createConsignorOrderConfirmRequest(consignorOrderId, taxType, invoiceType, settlementMonth), this);
                break;
        }
    }

    @Override
    public void onFailure(ResultTypes.ResultError resultError) {
        super.onFailure(resultError);
        // Shows the server's message after the base class has handled the error.
        ToastUtil.showCustomToast(resultError.resultMessage);
    }

    @Override
    public void onSuccess(ResultTypes.Result result) {
        super.onSuccess(result);
        switch (result.requestCode){
            case 16777317://请求详情
                // Parses the detail JSON into orderBean, which later tax replies and radio changes
                // read.
                orderBean=GsonUtils.getGson().fromJson(result.data,JVehicleOrderListCarrierBean.class);
                multipleItems.add(new Multipleitem(Multipleitem.type_settlement_top, orderBean));
                multipleItems.add(new Multipleitem(Multipleitem.type_settlement_list, orderBean));
               settlementAdapter.setNewData(multipleItems);
                // When the confirm panel is shown and rb1 is checked, the tax for the current
                // invoice type is fetched at once, so the totals fill in without any user action.
                // If rb2 is checked, nothing is requested.
                if (showConfirm&&rb1.isChecked()&&rb3.isChecked()){
                    requestTaxAmount("1");
                }
                else if(showConfirm&&rb1.isChecked()&&rb4.isChecked()){
                    requestTaxAmount("2");
                }
                break;
            case 16777364:// tax amount for the selected invoice type
                JTaxBean taxBean = GsonUtils.getGson().fromJson(result.data, JTaxBean.class);
                tvTaxAmount.setText(taxBean.tax+"元");
                // The total swaps the bill's own tax for the newly quoted tax. For example, 1000 -
                // 60 + 90 = 1030元. Exact BigDecimal arithmetic keeps decimal strings free of float
                // rounding. If the detail has not loaded yet, it shows 0元; its reply asks again.
                tvAllTaxAmount.setText(orderBean != null ?
                        (new BigDecimal(ValidationUtils.zeroIfEmpty(orderBean.consignor_order.bill.monetary_amount)).subtract(new BigDecimal(ValidationUtils.zeroIfEmpty(orderBean.consignor_order.bill.tax_amount))).add(new BigDecimal(taxBean.tax)))+"元" : "0元");

                break;
            case 16777318://请求确认发票类型
                // Posts ClearEvent on the shared bus so subscribers can react, then closes this
                // screen.
                EventBusHelper. eventBus.post(new EventMessages.ClearEvent());
                finish();
                break;
        }
    }
    /**
     * Reacts to changes in the tax and invoice-type groups. Choosing rb1 requests the tax for the
     * current invoice type. Choosing rb2 zeroes the tax and shows the bill amount minus the bill's
     * own tax, for example 1000 - 60 = 940元. Switching the invoice type asks for the tax again
     * only while rb1 is checked.
     */
    class CheckedChangeListener implements RadioGroup.OnCheckedChangeListener{
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
            switch (checkedId) {
                case R.id.rb_1:
                    requestTaxAmount(rb3.isChecked() ? "1" : "2");
                    break;
                case R.id.rb_2:
                    tvTaxAmount.setText("0元");
                    tvAllTaxAmount.setText(orderBean != null ? ((new BigDecimal(ValidationUtils.zeroIfEmpty(orderBean.consignor_order.bill.monetary_amount)).subtract(new BigDecimal(ValidationUtils.zeroIfEmpty(orderBean.consignor_order.bill.tax_amount)))) + "元") : "0元");
                    break;
                case R.id.rb_3:
                    // With rb2 checked no tax applies, so the same no-tax total as in the rb_2
                    // case is shown and no request is sent.
                    if (rb2.isChecked()) {
                        tvTaxAmount.setText("0元");
                        tvAllTaxAmount.setText(orderBean != null ? ((new BigDecimal(ValidationUtils.zeroIfEmpty(orderBean.consignor_order.bill.monetary_amount)).subtract(new BigDecimal(ValidationUtils.zeroIfEmpty(orderBean.consignor_order.bill.tax_amount)))) + "元") : "0元");
                    } else {
                        requestTaxAmount("1");
                    }
                    break;
                case R.id.rb_4:
                    if (rb2.isChecked()) {
                        tvTaxAmount.setText("0元");
                        tvAllTaxAmount.setText(orderBean != null ? ((new BigDecimal(ValidationUtils.zeroIfEmpty(orderBean.consignor_order.bill.monetary_amount)).subtract(new BigDecimal(ValidationUtils.zeroIfEmpty(orderBean.consignor_order.bill.tax_amount)))) + "元") : "0元");
                    } else {
                        requestTaxAmount("2");
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public int getLayoutId() {
        // Layout resource handed to the base class. It must contain every id the binding class
        // looks up, because those lookups are required.
        return R.layout.activity_settlement_details_single;
    }
}
