/*
 * Request parameters for saving a consignor order. Most values travel as Strings, while the
 * places, order type, consignor and goods are int ids.
 */
package com.quatetra.thinktanklogistics.common.bean;

public class ParamConsignorOrderSaveBean {


    public String end_date;
    public String every_vehicle_orders;
    public String freight_price;
    public String loading_fee;
    public String goods_price;
    public String unload_fee;
    /**
     * loss_type is a String here, though the response beans hold it as an int.
     */
    public String loss_type;
    public String loss_price;
    public String loss_number;
    public String loss_open;
    public String vehicle_type;
    public String vehicle_length;
    public String vehicle_count;
    public String payment_mode;
    public String start_date;
    public String order_deadline;
    public String loading_start;
    public String loading_end;

    public String remark;

    public String carriers;
    /**
     * These ints default to 0 when unset, so a zero cannot be told apart from a missing id.
     */
    public int loading_place;
    public int receipt_place;
    public int consignor_order_type;
    public int consignor_id;
    public int goods_id;
}
