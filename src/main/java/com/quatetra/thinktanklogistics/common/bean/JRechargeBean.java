/*
 * Holds a single url string from a recharge response.
 */
package com.quatetra.thinktanklogistics.common.bean;

public class JRechargeBean extends BaseBean {

    public String url;
}
