/*
 * Flat carrier summary with contact details and an integer verification status.
 */
package com.quatetra.thinktanklogistics.common.bean;

public class CarrierBean {
    public String carrier_name;
    public String contact;
    public String contact_phone;
    public String id;
    public int verify_status;

}
