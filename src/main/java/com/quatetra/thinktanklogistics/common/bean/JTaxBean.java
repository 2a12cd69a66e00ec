/*
 * Holds one tax value as a String, so parse it before arithmetic.
 */
package com.quatetra.thinktanklogistics.common.bean;

public class JTaxBean extends BaseBean {

    public String tax;
}
