/*
 * Binds one driver transport order to each list row, choosing what to show from the order's
 * transport_status and from a mode fixed at construction. Statuses of 4 or below, except 2, show
 * the order-type icon, the QR code and the distance line, and show only the area as each address.
 * Other statuses add the street address. Mode 1 then labels and shows the action button by status.
 * Any other mode shows an evaluate button, a status text, the consignor name and the dates. Taps
 * on the button and the QR code are only registered here; the host receives them through the
 * adapter's child-click listener.
 */
package com.quatetra.thinktanklogistics.adapter.carrier;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.bean.JCarrierDriverOrderListBean;
import com.quatetra.thinktanklogistics.common.util.ValidationUtils;

import java.util.List;

public class CarrierDriverOrderAdapter extends BaseQuickAdapter {

    /**
     * 1 selects the current-orders branch; every other value falls into the history branch.
     */
    int mode;

    public CarrierDriverOrderAdapter(@Nullable List<JCarrierDriverOrderListBean.VehicleOrderListBean> data, int mode) {
        super(R.layout.item_driver_order,data);
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        convertOrder(helper, (JCarrierDriverOrderListBean.VehicleOrderListBean) item);
    }

    protected void convertOrder(BaseViewHolder helper, JCarrierDriverOrderListBean.VehicleOrderListBean item) {

        ImageView imageView = helper.getView(R.id.iv_order_type);
        // A consignor_order_type of 1 picks the general-order icon; any other value picks the
        // directional one.
        imageView.setImageResource(item.consignor_order.consignor_order_type == 1 ?
                R.mipmap.iv_order_general : R.mipmap.iv_order_directional);
        // The same test (status at most 4 and not 2, so 1, 3 or 4 for positive codes) also drives
        // the QR code, the distance line and the two address texts below, so they must change
        // together.
        imageView.setVisibility((item.transport_status <= 4 && item.transport_status != 2) ?
                View.VISIBLE : View.GONE);

        helper.setVisible(R.id.iv_green_qr_code,
                item.transport_status <= 4 && item.transport_status != 2);

        helper.setVisible(R.id.ll_distance,
                item.transport_status <= 4 && item.transport_status != 2);

        helper.setText(R.id.tv_goods_date,
                "发货日期：" + item.consignor_order.start_date + "-" + item.consignor_order.end_date);

        helper.setText(R.id.tv_loading_place_area,
                ValidationUtils.getLastPathSegment(item.consignor_order.loading_place.area));

        // For example, status 3 shows only the area with slashes removed, while status 6 shows the
        // area followed by the street address.
        helper.setText(R.id.tv_loading_place_address,
                (item.transport_status <= 4 && item.transport_status != 2) ?
                        ValidationUtils.removeSlashes(item.consignor_order.loading_place.area) :
                        ValidationUtils.removeSlashes(item.consignor_order.loading_place.area + item.consignor_order.loading_place.address));


        helper.setText(R.id.tv_receipt_place_area,
                ValidationUtils.getLastPathSegment(item.consignor_order.receipt_place.area));

        helper.setText(R.id.tv_receipt_place_address,
                (item.transport_status <= 4 && item.transport_status != 2) ?
                        ValidationUtils.removeSlashes(item.consignor_order.receipt_place.area) :
                        ValidationUtils.removeSlashes(item.consignor_order.receipt_place.area + item.consignor_order.receipt_place.address));

        helper.setText(R.id.tv_distance,
                "距离装货地" + item.consignor_order.loading_distance
                + "公里，货运距离" + item.consignor_order.haul_distance + "公里");

        helper.setText(R.id.tv_goods, item.consignor_order.goods_name);
        helper.setText(R.id.tv_monetary_amount, item.consignor_order.freight_price + "元/吨");

        // Both views are registered on every bind, so the host hears taps on them; the button is
        // registered even in rows where it is hidden below.
        helper.addOnClickListener(R.id.tv_btn);
        helper.addOnClickListener(R.id.iv_green_qr_code);

        if (mode == 1) {
            // 当前运单
            String buttonText = "";
            boolean buttonVisible = false;
            // Every status that shows the button below gives it a label; the button opens the
            // order's detail, so 2, 5 and 6 read "查看" like 4; 7 hides it.
            if (item.transport_status == 1) buttonText = "装车";
            else if (item.transport_status == 2) buttonText = "查看";
            else if (item.transport_status == 3) buttonText = "卸货";
            else if (item.transport_status == 4) buttonText = "查看";
            else if (item.transport_status == 5 || item.transport_status == 6)
                buttonText = "查看";

            helper.setText(R.id.tv_btn, buttonText);

            // Status 6 shows the button only while evaluation_consignor is not 1; 7, 8 and any
            // unlisted status leave buttonVisible false.
            if (item.transport_status == 1 || item.transport_status == 2 || item.transport_status == 3
                    || item.transport_status == 4 || item.transport_status == 5) {
                buttonVisible = true;
            } else if (item.transport_status == 6 && item.evaluation_consignor == 1) {
                buttonVisible = false;
            } else if (item.transport_status == 6 && item.evaluation_consignor != 1) {
                buttonVisible = true;
            } else if (item.transport_status == 7) {
                buttonVisible = false;
            }

            helper.setVisible(R.id.tv_btn, buttonVisible);

        } else {
            // 历史运单
            helper.setText(R.id.tv_btn,"评价");
            // Evaluate is offered only once the consignor order reaches order_status 4 or more and
            // evaluation_consignor is 0.
            helper.setVisible(R.id.tv_btn,
                    item.consignor_order.order_status >= 4 && item.evaluation_consignor == 0);

            helper.setVisible(R.id.tv_status,true);
            helper.setVisible(R.id.tv_name,true);
            helper.setVisible(R.id.tv_date,true);

            // Any status other than 2, 5, 6, 7 and 8 leaves the label empty.
            helper.setText(R.id.tv_status,
                    (item.transport_status == 2 ? "装车驳回" :
                            (item.transport_status == 5 ? "签收驳回" :
                                    (item.transport_status == 6 ? "已签收" :
                                            (item.transport_status == 7 ? "已取消" :
                                                    (item.transport_status == 8 ? " 异常单" : "")) ) ) ) );

            helper.setText(R.id.tv_name, item.consignor_order.consignor_name);
            helper.setText(R.id.tv_date,
                    "发货日期：" + item.consignor_order.start_date + "-" + item.consignor_order.end_date);

        }

    }
}
