/*
 * Checks an order form map field by field in a fixed order. It stops at the first missing or empty
 * value, shows a toast asking the user to select or enter that item, and returns false. True comes
 * back only when all eleven required keys hold non-empty values. Values are not checked for format
 * or range, so a freight price of "abc" passes.
 */
package com.quatetra.thinktanklogistics.common.util;

import java.util.LinkedHashMap;

public class OrderValidator {
    
    public static boolean validateOrderForm(LinkedHashMap<String, String> formData) {
        // ValidationUtils.isEmpty treats an absent key, read as null, the same as an empty string,
        // while a string of spaces counts as filled in.
        if (ValidationUtils.isEmpty(formData.get("consignor_id"))) {
            ToastUtil.showCustomToast("请选择货主");
            return false;
        }
        if (ValidationUtils.isEmpty(formData.get("loading_place"))) {
            ToastUtil.showCustomToast("请选择发货单位");
            return false;
        }
        if (ValidationUtils.isEmpty(formData.get("receipt_place"))) {
            ToastUtil.showCustomToast("请选择收货单位");
            return false;
        }
        if (ValidationUtils.isEmpty(formData.get("payment_mode"))) {
            ToastUtil.showCustomToast("请选择支付方式");
            return false;
        }
        // Only the presence of the start and end times is checked, not their order.
        if (ValidationUtils.isEmpty(formData.get("start_time"))) {
            ToastUtil.showCustomToast("请选择发货起始时间");
            return false;
        }
        if (ValidationUtils.isEmpty(formData.get("end_time"))) {
            ToastUtil.showCustomToast("请选择发货截止时间");
            return false;
        }
        if (ValidationUtils.isEmpty(formData.get("goods_id"))) {
            ToastUtil.showCustomToast("请选择货物");
            return false;
        }
        if (ValidationUtils.isEmpty(formData.get("vehicle_type"))) {
            ToastUtil.showCustomToast("请选择车辆类型");
            return false;
        }
        if (ValidationUtils.isEmpty(formData.get("vehicle_length"))) {
            ToastUtil.showCustomToast("请选择车辆长度");
            return false;
        }
        if (ValidationUtils.isEmpty(formData.get("freight_price"))) {
            ToastUtil.showCustomToast("请输入运费");
            return false;
        }
        if (ValidationUtils.isEmpty(formData.get("vehicle_count"))) {
            ToastUtil.showCustomToast("请输入发货数量");
            return false;
        } 
        return true;
    }

}
