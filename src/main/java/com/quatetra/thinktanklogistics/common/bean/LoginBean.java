/*
 * Login response holding a token, an int role, and consignor and carrier parts.
 */
package com.quatetra.thinktanklogistics.common.bean;

public class LoginBean extends BaseBean {

    public String token;
    public int role;
    public ConsignorBean consignor;
    public CarrierBean carrier;
}
