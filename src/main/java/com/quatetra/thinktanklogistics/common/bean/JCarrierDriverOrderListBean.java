/*
 * Response listing vehicle orders. Each entry records the driver, the vehicle, loading and
 * unloading times, weights and coordinates. It also embeds a summary of its consignor order with
 * loading and receipt places.
 */
package com.quatetra.thinktanklogistics.common.bean;

import java.util.List;

public class JCarrierDriverOrderListBean extends BaseBean{

    public List<VehicleOrderListBean> vehicle_order_list;

    public static class VehicleOrderListBean {
        public String driver_mobile;
        /**
         * Loading and unloading coordinates are separate string fields, not GPS objects.
         */
        public String unloading_latitude;
        public String unloading_time;
        public String unloading_weight;
        public int evaluation_consignor;
        public String loading_weight;
        public String driver_name;
        public String channel;
        public String vehicle_order_no;
        public String create_time;
        public String loading_fee;
        public String unloading_weighting_note;
        public int evaluation_driver;
        public String creator_name;
        public String loading_time;
        public String unload_fee;

        /**
         * This nested type is distinct from JCarrierConsignorOrderBean.ConsignorOrderBean: here
         * consignor_order_type and order_status are ints, while that type holds both as strings.
         */
        public ConsignorOrderBean consignor_order;
        public String creator;
        public String loading_longitude;
        /**
         * transport_status and the two evaluation fields are ints, and the rest of the entry is
         * text.
         */
        public int transport_status;
        public String loading_weighting_note;
        public String loading_latitude;
        public String id;
        public String unloading_longitude;
        public String vehicle_number;

        public static class ConsignorOrderBean {
            public int consignor_order_type;
            public String start_date;
            public String freight_price;
            /**
             * loading_distance and haul_distance are strings, so sorting or arithmetic on distance
             * must parse them first.
             */
            public String loading_distance;
            public String loading_start;

            /**
             * These place types repeat the fields of JCarrierConsignorOrderBean's place types but
             * are separate classes, so values cannot be assigned from one to the other.
             */
            public LoadingPlaceBean loading_place;
            public String end_date;
            public String consignor_name;
            public String create_time;
            public String haul_distance;

            public ReceiptPlaceBean receipt_place;
            public String loading_end;
            public String id;
            public int order_status;
            public String goods_name;

            public static class LoadingPlaceBean {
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

        public static class StatusTrackBean {
            public String status;
            public String time;
        }
    }
}
