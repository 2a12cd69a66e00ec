/*
 * Response wrapping one consignor's verification record: identity, contact, image and review
 * fields. It has the same field names and types as JConsignorBean's inner class, in another order,
 * yet the two are separate types, so values must be copied field by field.
 */
package com.quatetra.thinktanklogistics.common.bean;

public class JConsignorVerifyBean extends BaseBean {

    public ConsignorBean consignor;

    public static class ConsignorBean {

        public String id;
        public String creator;
        public String create_time;
        public String update_time;
        /**
         * verify_status reads 0 until set.
         */
        public int verify_status;
        public String verify_note;
        public String verify_time;
        public int consignor_type;
        public String uuid;
        public String door_head;
        public String business_license;
        public String idcard_front;
        public String idcard_reverse;
        public String idcard_hand;
        public String consignor_name;
        public String address;
        public String contact;
        public String contact_phone;
        public String legal_idcard;
        public String legal_person_name;
        public String unified_social_credit_identifier;
        public String channel;
        public String remark;
    }
}
