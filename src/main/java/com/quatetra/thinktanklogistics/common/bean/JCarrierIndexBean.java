/*
 * Flat response combining carrier profile fields, an int count of unread messages, and balance and
 * frozen amounts as strings.
 */
package com.quatetra.thinktanklogistics.common.bean;

public class JCarrierIndexBean extends BaseBean{

    public String avatar;
    public String carrier_name;
    public String level;
    public String contact_phone;
    public int verify_status;
    public String contact;
    public int message_unread;
    public String balance;
    public String freeze;
}
