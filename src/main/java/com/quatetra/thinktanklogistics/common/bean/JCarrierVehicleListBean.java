/*
 * Response that can carry one detailed vehicle and a list of vehicle summaries. The detail holds
 * vehicle type, energy type and plate color each as a value plus a matching _key field, while the
 * summaries hold only the values.
 */
package com.quatetra.thinktanklogistics.common.bean;

import java.util.List;

public class JCarrierVehicleListBean extends BaseBean{

    public VehicleBean vehicle;
    public List<VehicleListBean> vehicle_list;

    public static class VehicleBean {
        public String vehicle_energy_type_key;
        public String vehicle_number;
        public int verify_status;
        public String vehicle_energy_type;
        /**
         * An int here, but a string in JCarrierBean's carrier and driver records.
         */
        public int channel;
        public String vehicle_weight;
        public String update_time;
        public String plate_color;
        public String creator;
        public String transport_certificate;
        public String vehicle_type;
        public String vehicle_type_key;
        public String remark;
        public String plate_color_key;
        public String transport_certificate_number;
        public String verify_note;
        public String verify_time;
        public String create_time;
        public String vehicle_license;
        public String id;
    }

    public static class VehicleListBean {
        public String vehicle_energy_type;
        /**
         * List entries refer to records through vehicle_id and driver_id, while the detailed
         * vehicle uses id.
         */
        public String vehicle_id;
        public String driver_name;
        public String vehicle_number;
        public int verify_status;
        public String vehicle_weight;
        public String verify_note;
        public String create_time;
        public String driver_id;
        public String vehicle_type;
    }
}
