/*
 * Response holding one carrier record and one driver record. Both nested types are plain field
 * holders in which dates, ids and counts arrive as strings, while verification status is an int.
 */
package com.quatetra.thinktanklogistics.common.bean;

public class JCarrierBean extends BaseBean{

    /**
     * Inside this class the name CarrierBean resolves to the nested type below, not to the
     * top-level class of the same name in this package.
     */
    public CarrierBean carrier;

    public DriverBean driver;

    public static class CarrierBean {
        public String carrier_name;
        public String contact_phone;
        public String id;
        public String carrier_type;
        public String business_license;
        public String legal_person_name;
        public String level;
        public String permit_number;
        public String permit_photo;
        public String remark;
        public String unified_social_credit_identifier;
        public String channel;
        public String verify_note;
        public String contact;
        public String creator;
        public String update_time;
        public int verify_status;
        public String address;
        public String create_time;
        public String verify_time;
        public String legal_idcard;
        public String idcard_front;
        public String idcard_reverse;
    }

    public static class DriverBean {
        public String create_time;
        public String driving_license;
        public String id;
        public String vehicle_class;
        public String realname;
        public String update_time;
        public String channel;
        /**
         * An integer, unlike the string-typed order count and dates beside it.
         */
        public int verify_status;
        public String idcard_front;
        public String remark;
        public String verify_note;
        public String sex;
        public String idcard_reverse;
        public String verify_time;
        public String mobile;
        public String idcard;
        public String order_count;
        public String qualification_certificate;
        public String qualification_certificate_code;
        public String issuing_organizations;
        /**
         * The validity period bounds are strings, so comparing them needs parsing first.
         */
        public String valid_period_from;
        public String valid_period_to;
    }
}
