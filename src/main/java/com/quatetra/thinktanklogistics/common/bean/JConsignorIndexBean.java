/*
 * Flat consignor summary: verify_status and message_unread are ints, while balance and freeze are
 * Strings that need parsing for arithmetic.
 */
package com.quatetra.thinktanklogistics.common.bean;

public class JConsignorIndexBean extends BaseBean {

    public int verify_status;
    public String consignor_name;
    public String avatar;
    public int message_unread;
    public String contact;
    public String contact_phone;
    public String balance;
    public String freeze;
}
