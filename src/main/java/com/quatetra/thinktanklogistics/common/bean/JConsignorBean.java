/*
 * Response wrapping one consignor record with its verification state, identity details, image
 * fields and review times, nearly all as Strings.
 */
package com.quatetra.thinktanklogistics.common.bean;

public class JConsignorBean extends BaseBean {

    public ConsignorBean consignor;

    public static class ConsignorBean {

        public String id;
        /**
         * verify_status and consignor_type are ints, so they default to 0 when unset. channel is a
         * String here but an int in the vehicle order detail bean, so compare it with equals.
         */
        public int verify_status;
        public String door_head;
        public String business_license;
        public String idcard_front;
        public String idcard_reverse;
        public String idcard_hand;
        public String uuid;
        public String consignor_name;
        public String legal_person_name;
        public String legal_idcard;
        public String address;
        public String contact;
        public String contact_phone;
        public String remark;
        public String creator;
        public String create_time;
        public String update_time;
        public String verify_note;
        public String verify_time;
        public int consignor_type;
        public String unified_social_credit_identifier;
        public String channel;


    }
}
