/*
 * List of consignors for a picker. Each entry implements IPickerViewData from the contrarywind
 * picker library so the picker can label it.
 */
package com.quatetra.thinktanklogistics.common.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class JConsignorLstBean extends BaseBean {

    public List<ConsignorListBean> consignor_list;

    public static class ConsignorListBean implements IPickerViewData {

        public String id;
        public String consignor_name;
        public String contact;
        public String contact_phone;
        public String address;
        public int verify_status;

        /**
         * The picker shows consignor_name, so a null name gives a null label.
         */
        @Override
        public String getPickerViewText() {
            return consignor_name;
        }

    }
}
