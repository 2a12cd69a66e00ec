/*
 * Collects vehicle orders; each list entry carries only an id string.
 */
package com.quatetra.thinktanklogistics.common.bean;

import java.util.List;

public class JTakeOrderBean extends BaseBean {
    //车单集合
    public List<VehicleOrderListBean> vehicle_order_list;

    public static class VehicleOrderListBean {

        public String id;
    }
}
