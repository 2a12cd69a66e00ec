/*
 * Response model for one vehicle order seen from the carrier side, bundling the vehicle order with
 * its parent consignor order, the consignor and the carrier. It has no logic: four public fields
 * point to nested static classes, each holding raw values, mostly as Strings. The outer class and
 * each nested class implement Serializable, so the whole object can go through Java serialization
 * as one unit. A new nested type added to any of these fields must also implement Serializable, or
 * writing the object throws NotSerializableException.
 */
package com.quatetra.thinktanklogistics.common.bean;

import java.io.Serializable;

public class JCarrierVehicleOrderDetailBean extends BaseBean implements Serializable {

    /**
     * Nothing here initialises these four fields, so each is null until assigned; callers must
     * check before reading through them.
     */
    public VehicleOrderBean vehicle_order;
    public ConsignorOrderBean consignor_order;
    public ConsignorBean consignor;
    public CarrierBean carrier;


    public static class VehicleOrderBean implements Serializable {

        public String id;
        public String vehicle_order_no;
        public String driver_name;
        public String driver_mobile;
        public String driver_address;
        public String driver_area;
        public String driver_area_code;
        public String vehicle_number;
        public String loading_time;
        public String loading_longitude;
        public String loading_latitude;
        public String loading_weight;
        public String loading_weighting_note;
        public String loading_fee;
        public String evaluation_consignor;
        public String evaluation_driver;
        /**
         * The statuses and channel are ints, so an unset value reads as 0 rather than null.
         * Weights, fees, coordinates and times stay Strings and must be parsed before any
         * arithmetic.
         */
        public int evaluation_status;
        public int transport_status;
        public String unloading_time;
        public String unloading_longitude;
        public String unloading_latitude;
        public String unloading_weight;
        public String unloading_weighting_note;
        public String unload_fee;
        public String create_time;
        public String creator;
        public String creator_name;
        public int channel;

        /**
         * Pairs a status value with a time value, both kept as Strings.
         */
        public static class StatusTrackBean implements Serializable {
            public String status;
            public String time;
        }
    }

    public static class ConsignorOrderBean implements Serializable {

        public String id;
        public String consignor_order_no;
        public String loading_start;
        public String loading_end;
        /**
         * order_status and payment_mode are ints here, whereas JConsignorOrderBean keeps them as
         * Strings, so code moving values between the two must convert.
         */
        public int order_status;
        public int payment_mode;
        public String status_note;
        public String phone;
        public String remark;
        public String end_date;
        public String every_vehicle_orders;
        public String freight_price;
        public String loading_fee;
        public String goods_price;
        public String unload_fee;
        public int loss_type;//1货损比例2货损价格
        public String loss_price;
        public String loss_number;
        public String loss_open;
        public String vehicle_type;
        public String vehicle_length;
        public String clearing_mode;
        public String goods_name;
        public String start_date;
        public String verify_status;
        public String vehicle_count;
        public String order_deadline;

        /**
         * ReceiptPlaceBean and LoadingPlaceBean carry identical fields but are separate types, so
         * one cannot be assigned to the other without copying field by field.
         */
        public ReceiptPlaceBean receipt_place;

        public LoadingPlaceBean loading_place;
        public String create_time;
        public String update_time;
        public String creator;
        public int consignor_order_type;
        public String consignor_name;
        public String consignor_id;
        public String goods_type;

        public static class ReceiptPlaceBean implements Serializable {
            public String address;
            public String area;
            public String area_code;
            public String contact;
            public String latitude;
            public String longitude;
            public String mobile;
            public String place_name;
            public String remark;

        }

        public static class LoadingPlaceBean implements Serializable {
            public String address;
            public String area;
            public String area_code;
            public String contact;
            public String latitude;
            public String longitude;
            public String mobile;
            public String place_name;
            public String remark;

        }
    }

    /**
     * consignment_count and evaluation_score are Strings, so sorting or comparing them numerically
     * needs parsing first.
     */
    public static class ConsignorBean implements Serializable {

        public String avatar;
        public String consignment_count;
        public String consignor_name;
        public String contact;
        public String contact_phone;
        public String evaluation_score;

    }

    public static class CarrierBean implements Serializable {

        public String id;
        public String role;
        public String avatar;
        public String carrier_name;
        /**
         * favorite is an int, so it reads 0 when never set.
         */
        public int favorite;
        public String contact;
        public String contact_phone;
        public String level;
        public String took_count;
        public String history_count;

    }
}
