/*
 * List of frequent entries, each pairing loading and receipt place names with their codes, all as
 * Strings; the list is null until assigned.
 */
package com.quatetra.thinktanklogistics.common.bean;

import java.util.List;

public class JDriverFrequentBean extends BaseBean {


    public List<FrequentListBean> frequent_list;

    public static class FrequentListBean {

        public String id;
        public String receipt_code;
        public String receipt_place;
        public String loading_code;
        public String loading_place;

    }
}
