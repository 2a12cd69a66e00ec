/*
 * List of consignor orders, each entry carrying its places, stage counts and bill, plus a checked
 * flag for selection. It does not extend BaseBean, and no class here implements Serializable. The
 * checked flag is exposed both as a public field and through a getter and setter pair that read
 * and write that same field.
 */
package com.quatetra.thinktanklogistics.common.bean;

import java.util.List;

public class JconsignorOrderListBean {

    public List<ConsignorOrderListBean> consignor_order_list;

    public static class ConsignorOrderListBean {
        public String every_vehicle_orders;
        public String id;
        public String consignor_id;
        public String consignor_order_no;
        public String goods_name;
        public String goods_type;
        public String loading_start;
        public String loading_end;
        public String payment_mode;
        public String phone;
        public String remark;
        public int consignor_order_type;
        public String freight_price;
        public String goods_price;
        public String unload_fee;
        public String loss_number;
        public String loss_open;
        public String start_date;
        public String end_date;
        public String create_time;
        public String update_time;
        public String vehicle_length;
        public String vehicle_type;
        public String loss_price;
        public String vehicle_count;
        public String creator;
        public String clearing_mode;
        public String consignor_name;
        public String status_note;
        public String loading_fee;
        public String order_deadline;
        /**
         * order_status, verify_status, consignor_order_type, loss_type and bill_confirm are ints,
         * so an unset value reads 0; payment_mode stays a String.
         */
        public int order_status;
        public int verify_status;
        public LoadingPlaceBean loading_place;
        public ReceiptPlaceBean receipt_place;
        public StatBean stat;
        public BillBean bill;
        public int loss_type;
        public int bill_confirm;
        /**
         * A boxed Boolean that starts false. Assigning null through setSeriesChecked makes any
         * unboxing, as in an if test, throw NullPointerException.
         */
        public Boolean isSeriesChecked = false;

        /**
         * Returns the field as it is. The method shares the field's name, which Java allows
         * because fields and methods live in separate namespaces.
         */
        public Boolean isSeriesChecked() {
            return isSeriesChecked;
        }

        public void setSeriesChecked(Boolean seriesChecked) {
            isSeriesChecked = seriesChecked;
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
         * Adds take_available and haul_distance over the other StatBeans; every count and weight
         * is a String.
         */
        public static class StatBean {

            public String actual_vehicle_count;
            public String took;
            public String take_available;
            public String for_loading;
            public String for_delivery;
            public String for_signed;
            public String signed;
            public String abnormal;
            public String haul_distance;
            public String actual_loading_weight;
            public String actual_unloading_weight;

        }

        /**
         * is_invoice is a String here but an int in JVehicleOrderListCarrierBean's BillBean, while
         * payment_status, invoice_type and the confirmations are ints in both.
         */
        public static class BillBean {

            public String monetary_amount;
            public int payment_status;
            public String is_invoice;
            public int invoice_type;
            public int consignor_confirm;
            public String tax_amount;
            public String freight_amount;
            public String loss_amount;
            public int carrier_confirm;
            public int platform_confirm;

        }
    }
}
