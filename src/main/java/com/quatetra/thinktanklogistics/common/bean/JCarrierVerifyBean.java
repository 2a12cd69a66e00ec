/*
 * Verification response holding a carrier, a consignor and a driver, each with an id, contact data
 * and an int verify_status that reads 0 when unset. None of these classes implements Serializable.
 */
package com.quatetra.thinktanklogistics.common.bean;

public class JCarrierVerifyBean extends BaseBean {

    public CarrierBean carrier;
    public ConsignorBean consignor;
    public DriverBean driver;

    public static class CarrierBean {

        public String id;
        public String carrier_name;
        public String contact;
        public String contact_phone;
        public int verify_status;
    }

    public static class ConsignorBean {

        public String id;
        public String consignor_name;
        public String contact;
        public String contact_phone;
        public int verify_status;
    }

    public static class DriverBean {

        public String id;
        public String realname;
        public String mobile;
        public int verify_status;
    }
}
