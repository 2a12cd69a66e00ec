/*
 * Holds one int setting, consignor_order_remind, which reads 0 if never assigned.
 */
package com.quatetra.thinktanklogistics.common.bean;

public class JConfigListBean extends BaseBean {

    public int consignor_order_remind;//1开2关
}
