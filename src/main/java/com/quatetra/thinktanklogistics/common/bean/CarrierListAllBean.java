/*
 * Response carrying a list of carriers, where order and vehicle counts come as strings.
 */
package com.quatetra.thinktanklogistics.common.bean;

import java.util.List;

public class CarrierListAllBean extends BaseBean{

    public List<CarrierListBean> carrier_list;

    /**
     * A minimal id and role pair, kept apart from the fuller list entries.
     */
    public static class SelectCarrierList {
        public String id;
        public String role;
    }

    public static class CarrierListBean {
        public String carrier_name;
        public String contact;
        public String contact_phone;
        public String id;
        public String order_count;
        public String vehicle_count;
        public String role;
        /**
         * Starts as false on every new instance until something sets it.
         */
        public boolean isSelect;
    }
}
