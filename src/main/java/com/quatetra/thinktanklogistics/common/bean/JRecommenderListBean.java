/*
 * Recommender list with two totals. total_amount and total_business_volume are Strings held beside
 * the list, not sums computed from it here.
 */
package com.quatetra.thinktanklogistics.common.bean;

import java.util.List;

public class JRecommenderListBean extends BaseBean {

    public String total_amount;
    public String total_business_volume;
    public List<RecommenderListBean> recommender_list;

    public static class RecommenderListBean {

        public String id;
        public String amount;
        public String total_business;
        public String recommended_time;
        public String name;
    }
}
