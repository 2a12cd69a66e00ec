/*
 * Dictionary entries as key and value pairs, shown in a picker.
 */
package com.quatetra.thinktanklogistics.common.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class JDictionaryDataBean extends BaseBean {


    public List<DictionaryDataBean> dictionary_data;

    public static class DictionaryDataBean implements IPickerViewData {

        /**
         * isSelect starts false and holds a selection state beside the key and value.
         */
        public boolean isSelect = false;
        public String dict_key;
        public String dict_value;

        /**
         * The picker shows dict_value, not dict_key.
         */
        @Override
        public String getPickerViewText() {
            return dict_value;
        }
    }
}
