/*
 * Multi-type adapter for a consignor's settlement detail screen, where each Multipleitem carries a
 * JVehicleOrderListCarrierBean in its object field and its item type picks the layout. The top
 * item fills order terms, loading statistics and bill totals, and when showInvoice is set it also
 * fills the invoice block. The list item builds a nested RecyclerView of vehicle orders whose rows
 * expand and collapse through each bean's isSelect flag. SettlementDetailsSingleActivity supplies
 * the context for the nested layout manager.
 */
package com.quatetra.thinktanklogistics.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatetra.thinktanklogistics.MyApplication;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.bean.JVehicleOrderListCarrierBean;
import com.quatetra.thinktanklogistics.common.bean.Multipleitem;
import com.quatetra.thinktanklogistics.common.util.ValidationUtils;
import com.quatetra.thinktanklogistics.ui.consignor.SettlementDetailsSingleActivity;

import java.math.BigDecimal;
import java.util.List;

public class ConsignorSettlementDetailAdapter extends BaseMultiItemQuickAdapter<Multipleitem, BaseViewHolder> {

    /**
     * Used only as the context for the nested list's LinearLayoutManager.
     */
    private SettlementDetailsSingleActivity activity;
    //发票信息
    boolean showInvoice = false;


    public ConsignorSettlementDetailAdapter(SettlementDetailsSingleActivity activity, @Nullable List<Multipleitem> data, boolean showInvoice) {
        super(data);
        this.activity = activity;
        this.showInvoice = showInvoice;
        // Every item type present in the data needs a layout registered here, because
        // BaseMultiItemQuickAdapter picks each row's layout from these entries; the list type uses
        // the carrier settlement list layout.
        addItemType(Multipleitem.type_settlement_top, R.layout.item_consignor_settlement_details_top);
        addItemType(Multipleitem.type_settlement_list, R.layout.item_carrier_settlement_details_list);

    }

    @Override
    protected void convert(BaseViewHolder helper, Multipleitem item) {
        bindMultipleItem(helper, item);
    }

    protected void bindMultipleItem(BaseViewHolder helper, Multipleitem item) {

        // The cast happens before the switch, so every item of either type must carry a
        // JVehicleOrderListCarrierBean in object.
        JVehicleOrderListCarrierBean info = (JVehicleOrderListCarrierBean) item.object;
        switch (item.getItemType()) {

            //顶部结算数据
            case Multipleitem.type_settlement_top:
                // Taps on the more icon reach the host as a child click with this row's position.
                helper.addOnClickListener(R.id.iv_order_more);
                helper.setText(R.id.tv_consignor_name, info.consignor_order.consignor_name);
                helper.setText(R.id.tv_goods_date, "发货日期：" + info.consignor_order.start_date
                        + "-" + info.consignor_order.end_date);
                // The short label passes area through getLastPathSegment, while the full line
                // concatenates area and address before removeSlashes; the receipt place below
                // follows the same pattern.
                helper.setText(R.id.tv_loading_place_area, ValidationUtils.getLastPathSegment(info.consignor_order.loading_place.area));
                helper.setText(R.id.tv_loading_place_address, ValidationUtils.removeSlashes(info.consignor_order.loading_place.area + info.consignor_order.loading_place.address));
                helper.setText(R.id.tv_receipt_place_area, ValidationUtils.getLastPathSegment(info.consignor_order.receipt_place.area));
                helper.setText(R.id.tv_receipt_place_address, ValidationUtils.removeSlashes(info.consignor_order.receipt_place.area + info.consignor_order.receipt_place.address));
                helper.setText(R.id.goods_name, info.consignor_order.goods_name);
                helper.setText(R.id.vehicle_count, info.consignor_order.vehicle_count + "车");
                // Concatenating a null directly would print "null", so each rate goes through
                // emptyIfNull before its unit is appended.
                helper.setText(R.id.freight_price, ValidationUtils.emptyIfNull(info.consignor_order.freight_price) + "元/吨");
                helper.setText(R.id.loading_fee, ValidationUtils.emptyIfNull(info.consignor_order.loading_fee) + "元/车");
                helper.setText(R.id.unload_fee, ValidationUtils.emptyIfNull(info.consignor_order.unload_fee) + "元/车");
                helper.setText(R.id.loss_number, ValidationUtils.emptyIfNull(info.consignor_order.loss_number));
                helper.setText(R.id.loss_price, ValidationUtils.emptyIfNull(info.consignor_order.loss_price) + "元/吨");
                helper.setText(R.id.actual_loading_weight, ValidationUtils.zeroIfEmpty(info.consignor_order.stat.actual_loading_weight) + "吨");
                helper.setText(R.id.actual_unloading_weight, ValidationUtils.zeroIfEmpty(info.consignor_order.stat.actual_unloading_weight) + "吨");
                helper.setText(R.id.actual_vehicle_count, ValidationUtils.zeroIfEmpty(info.consignor_order.stat.actual_vehicle_count) + "车");
                helper.setText(R.id.freight_amount, ValidationUtils.zeroIfEmpty(info.consignor_order.bill.freight_amount) + "元");
                // The net total set next is monetary_amount minus tax_amount as BigDecimal, e.g.
                // 1000.00 - 60.00 shows 940.00元; new BigDecimal throws NumberFormatException on a
                // non-numeric string, which is why both operands go through zeroIfEmpty first.
                helper.setText(R.id.loss_amount, ValidationUtils.zeroIfEmpty(info.consignor_order.bill.loss_amount) + "元");
                //运费，总金额，去掉 税额
                helper.setText(R.id.monetary_amount,
                        new BigDecimal(ValidationUtils.zeroIfEmpty(info.consignor_order.bill.monetary_amount)).subtract(new BigDecimal(ValidationUtils.zeroIfEmpty(info.consignor_order.bill.tax_amount))) + "元");
                //发票信息
                helper.setVisible(R.id.ll_consignor_invoice, showInvoice);
                // With is_invoice 0 the type, tax and gross fields are blank and is_invoice shows
                // 否; otherwise invoice_type 1 shows 货运专票 and any other value shows 货运普票.
                if (showInvoice) {
                    helper.setTextColor(R.id.monetary_amount, MyApplication.getResColor(R.color.color_9));
                    helper.setText(R.id.is_invoice, (info.consignor_order.bill.is_invoice == 0 ? "否" : "是"));
                    helper.setText(R.id.invoice_type,(info.consignor_order.bill.is_invoice == 0 ? "" : (info.consignor_order.bill.invoice_type == 1 ? "货运专票" : "货运普票")));
                    helper.setText(R.id.tax_amount, info.consignor_order.bill.is_invoice == 0 ? "" : ValidationUtils.zeroIfEmpty(info.consignor_order.bill.tax_amount) + "元");
                    // Shows monetary_amount before the tax deduction, beside the net figure
                    // computed above.
                    helper.setText(R.id.bill_monetary_amount, info.consignor_order.bill.is_invoice == 0 ? "" : ValidationUtils.zeroIfEmpty(info.consignor_order.bill.monetary_amount) + "元");
                }
                break;

            //承运明细
            case Multipleitem.type_settlement_list:
                // The nested list is rebuilt on each bind, with a new layout manager and a new
                // adapter over info.vehicle_order_list set every time this item is bound.
                RecyclerView recyclerView = helper.getView(R.id.recyclerView);
                recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                // Focus is turned off so the nested list does not take focus inside the outer
                // list, and fixed size tells RecyclerView that adapter changes do not alter its
                // own size.
                recyclerView.setFocusable(false);
                recyclerView.setFocusableInTouchMode(false);
                recyclerView.setHasFixedSize(true);
                recyclerView.setAdapter(new BaseQuickAdapter<JVehicleOrderListCarrierBean.VehicleOrderListBean, BaseViewHolder>(R.layout.item_carrier_settlement_details_list_item, info.vehicle_order_list) {
                    @Override
                    protected void convert(BaseViewHolder helper, JVehicleOrderListCarrierBean.VehicleOrderListBean item) {
                        bindVehicleOrder(helper, item);

                    }

                    protected void bindVehicleOrder(BaseViewHolder helper, JVehicleOrderListCarrierBean.VehicleOrderListBean item) {
                        helper.setText(R.id.driver_name, item.driver_name);
                        helper.setText(R.id.vehicle_number, item.vehicle_number);
                        helper.setText(R.id.loading_weight, item.loading_weight + "吨");
                        helper.setText(R.id.unloading_weight, item.unloading_weight + "吨");
                        // The compensation is shown as a deduction with a leading "-", e.g.
                        // loss_amount 12.5 shows "-12.5元"; the other fields are concatenated as
                        // they are.
                        helper.setText(R.id.compensate_price, "-" + ValidationUtils.zeroIfEmpty(item.loss_amount) + "元");
                        helper.setText(R.id.vehicle_loading_fee, item.loading_fee + "元");
                        helper.setText(R.id.vehicle_unload_fee, item.unload_fee + "元");
                        helper.setText(R.id.monetary_amount, item.monetary_amount + "元");

                        LinearLayout ll_driver_data = helper.getView(R.id.ll_driver_data);
                        // Detail visibility and the arrow icon both follow item.isSelect, which
                        // lives in the data bean, so the expanded state survives recycling and
                        // rebinding.
                        helper.setVisible(R.id.ll_carrier_detail, item.isSelect);
                        helper.setImageResource(R.id.iv_data_more, item.isSelect ? R.mipmap.iv_data_pack_up : R.mipmap.iv_data_open);
                        ll_driver_data.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The click flips isSelect on the bound bean. notifyDataSetChanged
                                // resolves to the nested anonymous adapter, the innermost
                                // enclosing class with that method, so it rebinds those rows and
                                // the panel and arrow follow the new state.
                                if (item.isSelect) {
                                    item.isSelect = false;
                                } else {
                                    item.isSelect = true;
                                }
                                notifyDataSetChanged();

                            }
                        });
                    }
                });
                break;
        }
    }
}
