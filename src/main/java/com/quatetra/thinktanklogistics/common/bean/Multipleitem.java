/*
 * Row wrapper for multi-type lists: it stores a type number and an untyped payload, and
 * getItemType reports the number so a multi-item adapter can pick the row layout.
 */
package com.quatetra.thinktanklogistics.common.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class Multipleitem implements MultiItemEntity {

    /**
     * The constants form groups that reuse numbers, e.g. TYPE_FREQUENT and TYPE_REJECT_REASON_TOP
     * are both 0, so a number only has meaning inside the list that uses it.
     */
    public static final int TYPE_FREQUENT = 0;
    public static final int TYPE_FREQUENT_FOOTVIEW = -1;
    public static final int TYPE_REJECT_REASON_TOP = 0;
    public static final int TYPE_REJECT_REASON = 1;
    public static final int TYPE_REJECT_REASON_BOTTOM = 2;
    public static final int type_list = 1; // 1是item
    public static final int type_reject_list = 1; // 1是item
    public static final int type_reject_top = 0; // 0是top
    public static final int type_reject_bottom = 1; // 1是bottom
    public static final int type_top = 0; // 0是top
    public static final int type_settlement_top = 0; // 0是top
    public static final int type_settlement_list = 1; // 1是item

    private int itemType;
    /**
     * Payload of any type; readers must cast it to the class that matches itemType.
     */
    public Object object;


    @Override
    public int getItemType() {
        return itemType;
    }

    public Multipleitem(int itemType, Object object) {
        this.itemType = itemType;
        this.object = object;
    }

}
