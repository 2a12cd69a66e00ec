/*
 * Response holding one consignor order with its loading and receipt places, its bill and per-stage
 * counts. Unlike most beans in this package it does not extend BaseBean, and none of its classes
 * implements Serializable. Most values are Strings, including order_status and payment_mode, which
 * the list and detail beans hold as ints, so converting between them needs parsing.
 */
package com.quatetra.thinktanklogistics.common.bean;

public class JConsignorOrderBean {

    public ConsignorOrderBean consignor_order;

    public static class ConsignorOrderBean {

        public String vehicle_length;
        public String loading_fee;
        public LoadingPlaceBean loading_place;
        public ReceiptPlaceBean receipt_place;
        public String id;
        public String consignor_order_no;
        public String vehicle_type;
        public String clearing_mode;
        public String loading_start;
        public String loading_end;
        /**
         * Compare these status strings with equals, not ==; Integer.parseInt throws
         * NumberFormatException on null or empty text.
         */
        public String order_status;
        public String payment_mode;
        public String status_note;
        public String phone;
        public String remark;
        public String end_date;
        public String every_vehicle_orders;
        /**
         * consignor_order_type, loss_type and verify_status are ints and default to 0 when unset.
         */
        public int consignor_order_type;
        public String freight_price;
        public String goods_price;
        public String unload_fee;
        public int loss_type;
        public String loss_price;
        public String loss_number;
        public String loss_open;
        public String vehicle_count;
        public int verify_status;
        public String order_deadline;
        public String start_date;
        public String create_time;
        public String update_time;
        public String creator;
        public String consignor_id;
        public String consignor_name;
        public String goods_name;
        public String goods_type;
        /**
         * bill and stat are null unless assigned, so readers must check them before reaching
         * through.
         */
        public BillBean bill;
        public StatBean stat;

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
         * Every bill value, the confirmations included, is a String here, while
         * JVehicleOrderListCarrierBean's BillBean holds payment_status, the invoice fields and the
         * confirmations as ints.
         */
        public static class BillBean {

            public String monetary_amount;
            public String payment_status;
            public String is_invoice;
            public String invoice_type;
            public String tax_amount;
            public String freight_amount;
            public String loss_amount;
            public String consignor_confirm;
            public String carrier_confirm;
            public String platform_confirm;
        }

        /**
         * Counts and weights per order stage, all as Strings; summing them needs parsing.
         */
        public static class StatBean {

            public String actual_vehicle_count;
            public String actual_loading_weight;
            public String actual_unloading_weight;
            public String took;
            public String for_loading;
            public String for_delivery;
            public String for_signed;
            public String abnormal;
        }
    }
}
