package com.quatetra.thinktanklogistics.common.bean;

/**
 * verify_status holds one of the CommonType VERIFYSTATUS codes.
 */
public class ConsignorBean {
    public String consignor_name;
    public String contact;
    public String contact_phone;
    public String id;
    public int verify_status;
}
