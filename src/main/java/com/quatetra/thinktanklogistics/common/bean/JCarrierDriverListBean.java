/*
 * Response listing driver entries, each linking a driver to a vehicle by id and plate number, with
 * a verification status.
 */
package com.quatetra.thinktanklogistics.common.bean;

import java.util.List;

public class JCarrierDriverListBean extends BaseBean{

    public List<DriverListBean> driver_list;

    public static class DriverListBean {
        public String driver_mobile;
        public int verify_status;
        public String vehicle_number;
        public String vehicle_id;
        public String id;
        public String driver_name;
        public String driver_id;
    }
}
