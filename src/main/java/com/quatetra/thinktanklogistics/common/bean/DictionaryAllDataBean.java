/*
 * Response listing dictionary entries, each pairing a string key with a string value.
 */
package com.quatetra.thinktanklogistics.common.bean;

import java.util.List;

public class DictionaryAllDataBean extends BaseBean{

    public List<DictionaryDataBean> dictionary_data;

    public static class DictionaryDataBean {
        public String dict_key;
        public String dict_value;
    }
}
