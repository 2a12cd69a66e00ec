/*
 * Permit response pairing a driver's identity details with one vehicle order's goods, places and
 * dates.
 */
package com.quatetra.thinktanklogistics.common.bean;

public class JTransportPermitBean extends BaseBean {

    public DriverBean driver;
    public VehicleOrderBean vehicle_order;

    public static class DriverBean {

        public String id;
        public String avatar;
        public String realname;
        public String mobile;
        public String idcard;
        public String birth_place;
    }

    public static class VehicleOrderBean {

        public String vehicle_order_no;
        public String vehicle_number;
        public String goods_name;
        public String start_date;
        public String end_date;
        /**
         * Here loading_place and receipt_place are plain Strings, not the nested place objects
         * other beans use, so they have no separate address or coordinate fields.
         */
        public String loading_place;
        public String receipt_place;
        public String loading_start;
        public String loading_end;
    }
}
