/*
 * List of vehicles, each with its number, type and certificate number.
 */
package com.quatetra.thinktanklogistics.common.bean;

import java.util.List;

public class JVehicleListBean extends BaseBean {

    public List<VehicleListBean> vehicle_list;

    public static class VehicleListBean {

        public String id;
        public String vehicle_number;
        public String vehicle_type;
        public String transport_certificate_number;
        /**
         * isSelect starts false for every entry and tracks a selection beside the data.
         */
        public boolean isSelect = false;
    }
}
