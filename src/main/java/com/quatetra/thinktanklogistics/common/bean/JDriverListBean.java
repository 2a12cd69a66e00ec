/*
 * List of drivers, each linking a driver id to a vehicle id and number. verify_status is a String
 * here, unlike the int in the verify beans, so compare it with equals.
 */
package com.quatetra.thinktanklogistics.common.bean;

import java.util.List;

public class JDriverListBean extends BaseBean {


    public List<DriverListBean> driver_list;

    public static class DriverListBean {

        public String id;
        public String driver_id;
        public String driver_name;
        public String driver_mobile;
        public String vehicle_id;
        public String vehicle_number;
        public String verify_status;


    }
}
