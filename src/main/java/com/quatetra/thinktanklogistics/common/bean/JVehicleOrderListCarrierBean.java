/*
 * Carrier-side response with one consignor order and the vehicle orders under it. The consignor
 * order carries its bill, loading and receipt places and stage counts as nested classes. Each
 * vehicle order row carries its driver, amounts, weights and status codes. No class here
 * implements Serializable.
 */
package com.quatetra.thinktanklogistics.common.bean;

import java.util.List;

public class JVehicleOrderListCarrierBean extends BaseBean {

    public ConsignorOrderBean consignor_order;
    public List<VehicleOrderListBean> vehicle_order_list;

    public static class ConsignorOrderBean {

        /**
         * bill, loading_place, receipt_place and stat are null until assigned, so readers must
         * check each one before use.
         */
        public BillBean bill;
        public String id;
        public String creator;
        public String consignor_name;
        public String consignor_id;
        public String consignor_order_no;
        /**
         * consignor_order_type, order_status and verify_status are Strings here but ints in
         * JconsignorOrderListBean, so display code shared by both must convert.
         */
        public String consignor_order_type;
        public String loading_fee;
        public String unload_fee;
        public String freight_price;
        public String goods_price;
        public int loss_type;
        public String loss_price;
        public String loss_number;
        public String loss_open;
        public String vehicle_type;
        public String goods_name;
        public String goods_type;
        public String vehicle_length;
        public String every_vehicle_orders;
        public String clearing_mode;
        public String start_date;
        public String end_date;
        public String create_time;
        public String update_time;
        public String loading_start;
        public String loading_end;
        public String order_status;
        public String verify_status;
        public String payment_mode;
        public String vehicle_count;
        public String status_note;
        public String phone;
        public String remark;
        public String order_deadline;
        public LoadingPlaceBean loading_place;
        public ReceiptPlaceBean receipt_place;
        public StatBean stat;
        /**
         * payment_status, is_invoice, invoice_type and the three confirmations are ints that
         * default to 0 when unset, while the amounts stay Strings.
         */
        public static class BillBean {

            public String monetary_amount;
            public int payment_status;
            public int is_invoice;
            public int invoice_type;
            public String tax_amount;
            public String freight_amount;
            public String loss_amount;
            public int consignor_confirm;
            public int carrier_confirm;
            public int platform_confirm;
        }

        public static class LoadingPlaceBean {

            public String place_name;
            public String address;
            public String area;
            public String area_code;
            public String contact;
            public String mobile;
            public String longitude;
            public String latitude;
            public String remark;
        }

        public static class ReceiptPlaceBean {

            public String place_name;
            public String address;
            public String area;
            public String area_code;
            public String contact;
            public String mobile;
            public String longitude;
            public String latitude;
            public String remark;
        }

        /**
         * This StatBean holds signed alongside for_signed, while JConsignorOrderBean's StatBean
         * has only for_signed; all counts are Strings.
         */
        public static class StatBean {

            public String actual_vehicle_count;
            public String actual_loading_weight;
            public String actual_unloading_weight;
            public String took;
            public String for_loading;
            public String signed;
            public String for_delivery;
            public String for_signed;
            public String abnormal;
        }
    }

    /**
     * One row per vehicle order; isSelect starts false and holds a selection state for the row
     * beside the data.
     */
    public static class VehicleOrderListBean {

        public String id;
        public String driver_name;
        public String monetary_amount;
        public String loading_fee;
        public String unload_fee;
        public String loss_amount;
        public String vehicle_number;
        public String loading_weight;
        public String unloading_weight;
        /**
         * transport_status and evaluation_status default to 0 when unset.
         */
        public int transport_status;
        public int evaluation_status;
        public String freight_amount;
        /**
         * evaluation_consignor is an int here while evaluation_driver stays a String; in
         * JCarrierVehicleOrderDetailBean both are Strings.
         */
        public int evaluation_consignor;
        public String evaluation_driver;
        public boolean isSelect = false;
    }
}
