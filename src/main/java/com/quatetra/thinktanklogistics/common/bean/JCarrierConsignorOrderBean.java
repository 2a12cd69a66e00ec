/*
 * Response for a single consignor order plus a summary of its consignor. The order nests a stat
 * block and two address blocks of the same shape, one for the loading place and one for the
 * receipt place. Coordinates, prices and dates come as strings, while loss_type and payment_mode
 * are ints.
 */
package com.quatetra.thinktanklogistics.common.bean;

public class JCarrierConsignorOrderBean extends BaseBean{

    public ConsignorOrderBean consignor_order;

    /**
     * Refers to the nested ConsignorBean below, which shadows the top-level ConsignorBean in this
     * package and has different fields.
     */
    public ConsignorBean consignor;

    public static class ConsignorOrderBean {
        public String goods_name;
        public String loading_start;
        public String loss_open;
        public String freight_price;
        public String order_deadline;
        public String vehicle_length;
        public String update_time;
        public String every_vehicle_orders;
        public String phone;
        public String id;

        public StatBean stat;
        public String vehicle_type;
        public String consignor_order_no;
        public String start_date;
        public String vehicle_count;
        public String order_status;
        public String unload_fee;
        public String loading_fee;
        public String goods_price;
        public int loss_type;
        public String status_note;
        public String consignor_order_type;
        public String loading_end;
        public String consignor_id;
        public String create_time;
        public String loss_price;

        /**
         * The loading and receipt places have identical fields but are separate types, so one
         * cannot be passed where the other is expected.
         */
        public LoadingPlaceBean loading_place;

        public ReceiptPlaceBean receipt_place;
        public String goods_type;
        public String remark;
        public String clearing_mode;
        public String end_date;
        public String loss_number;
        public String creator;
        /**
         * A string here, while every other verify_status field in this package is an int.
         */
        public String verify_status;
        public String consignor_name;
        public int payment_mode;

        public static class StatBean {
            public String take_available;
            public String haul_distance;
        }

        public static class LoadingPlaceBean {
            public String contact;
            public String address;
            public String area_code;
            public String mobile;
            public String area;
            /**
             * These coordinates are strings, unlike the double fields of GPS, so they must be
             * parsed before any numeric use.
             */
            public String latitude;
            public String longitude;
            public String place_name;
            public String remark;
        }

        public static class ReceiptPlaceBean {
            public String contact;
            public String address;
            public String area_code;
            public String mobile;
            public String area;
            public String latitude;
            public String longitude;
            public String place_name;
            public String remark;
        }
    }

    public static class ConsignorBean {
        public String contact_phone;
        public String consignment_count;
        public String contact;
        public String consignor_name;
        public String avatar;

        public String evaluation_score;
    }
}
