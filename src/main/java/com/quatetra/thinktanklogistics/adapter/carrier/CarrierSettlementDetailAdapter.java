/*
 * Renders a carrier settlement detail screen as a list with two row types. One is a header row
 * with the consignor order's places, prices, loss terms, vehicle stats and bill. The other hosts a
 * nested list of per-vehicle orders. Each item is a Multipleitem whose object holds a
 * JVehicleOrderListCarrierBean, and its item type picks the layout registered in the constructor.
 * The nested list uses CarrierSettlementDetailListAdapter, and the activity passed in serves as
 * the Context for its layout manager.
 */
package com.quatetra.thinktanklogistics.adapter.carrier;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.bean.JVehicleOrderListCarrierBean;
import com.quatetra.thinktanklogistics.common.bean.Multipleitem;
import com.quatetra.thinktanklogistics.common.util.ValidationUtils;
import com.quatetra.thinktanklogistics.ui.carrier.CarrierSettlementDetailsActivity;

import java.util.List;

public class CarrierSettlementDetailAdapter extends BaseMultiItemQuickAdapter {

    /**
     * Used only as the Context for the nested list's LinearLayoutManager.
     */
    private CarrierSettlementDetailsActivity activity;

    public CarrierSettlementDetailAdapter(CarrierSettlementDetailsActivity activity, @Nullable List<Multipleitem> data) {
        super(data);
        this.activity = activity;
        // Maps each item type to its row layout; convertSettlement switches on the same two
        // constants.
        addItemType(Multipleitem.type_settlement_top, R.layout.item_carrier_settlement_details_top);
        addItemType(Multipleitem.type_settlement_list, R.layout.item_carrier_settlement_details_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        convertSettlement(helper, (Multipleitem) item);
    }

    protected void convertSettlement(BaseViewHolder helper, Multipleitem item) {

        // Both cases read from this bean, so every item's object must be a
        // JVehicleOrderListCarrierBean or the cast fails.
        JVehicleOrderListCarrierBean bean = (JVehicleOrderListCarrierBean) item.object;

        switch (item.getItemType()) {
            case Multipleitem.type_settlement_top:
                // 单头信息

                helper.addOnClickListener(R.id.iv_order_more);

                helper.setText(R.id.tv_consignor_name, bean.consignor_order.consignor_name);

                helper.setText(R.id.tv_goods_date,
                        "发货日期：" + bean.consignor_order.start_date + "-" + bean.consignor_order.end_date);

                helper.setText(R.id.tv_loading_place_area,
                        ValidationUtils.getLastPathSegment(bean.consignor_order.loading_place.area));

                helper.setText(R.id.tv_loading_place_address,
                        ValidationUtils.removeSlashes(bean.consignor_order.loading_place.area + bean.consignor_order.loading_place.address));

                helper.setText(R.id.tv_receipt_place_area,
                        ValidationUtils.getLastPathSegment(bean.consignor_order.receipt_place.area));

                helper.setText(R.id.tv_receipt_place_address,
                        ValidationUtils.removeSlashes(bean.consignor_order.receipt_place.area + bean.consignor_order.receipt_place.address));

                helper.setText(R.id.goods_name, bean.consignor_order.goods_name);
                helper.setText(R.id.vehicle_count, bean.consignor_order.vehicle_count + "车");
                helper.setText(R.id.freight_price, bean.consignor_order.freight_price + "元/吨");
                helper.setText(R.id.loading_fee, bean.consignor_order.loading_fee + "元/车");
                helper.setText(R.id.unload_fee, bean.consignor_order.unload_fee + "元/车");

                // A loss_type of 1 appends the kilogram unit; any other value appends per mille.
                helper.setText(R.id.loss_number,ValidationUtils.emptyIfNull(bean.consignor_order.loss_number) +
                        (bean.consignor_order.loss_type == 1 ? "千克" : "‰"));
                helper.setText(R.id.loss_price,ValidationUtils.emptyIfNull(bean.consignor_order.loss_price) + "元/吨");

                helper.setText(R.id.took, bean.consignor_order.stat.took + "车");
                helper.setText(R.id.actual_loading_weight, bean.consignor_order.stat.actual_loading_weight + "吨");
                helper.setText(R.id.actual_unloading_weight, bean.consignor_order.stat.actual_unloading_weight + "吨");
                helper.setText(R.id.actual_vehicle_count, bean.consignor_order.stat.actual_vehicle_count + "车");

                helper.setText(R.id.freight_amount, bean.consignor_order.bill.freight_amount + "元");
                // A leading minus is added to the text; the amount itself is printed as given.
                helper.setText(R.id.loss_amount, "-" + bean.consignor_order.bill.loss_amount + "元");
                helper.setText(R.id.monetary_amount, bean.consignor_order.bill.monetary_amount + "元");

                break;
            case Multipleitem.type_settlement_list:
                // 单车列表

                RecyclerView recyclerView = helper.getView(R.id.recyclerView);
                // A new layout manager and adapter are built on every bind of this row, so each
                // rebind rebuilds the nested list from bean.vehicle_order_list.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
                recyclerView.setLayoutManager(linearLayoutManager);
                // With focus turned off, the nested RecyclerView does not take focus when it is
                // laid out, which could otherwise make the enclosing list jump to it.
                recyclerView.setFocusable(false);
                recyclerView.setFocusableInTouchMode(false);
                // Tells the nested list that its own size does not change with adapter content, so
                // it can skip re-measuring when items change.
                recyclerView.setHasFixedSize(true);
                CarrierSettlementDetailListAdapter carrierSettlementDetailListAdapter =
                        new CarrierSettlementDetailListAdapter(bean.vehicle_order_list);
                recyclerView.setAdapter(carrierSettlementDetailListAdapter);
                break;
        }

    }

}
