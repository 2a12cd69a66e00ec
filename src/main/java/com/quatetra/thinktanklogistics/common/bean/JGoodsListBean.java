/*
 * List of goods entries, each holding its consignor id, id, name and type as Strings.
 */
package com.quatetra.thinktanklogistics.common.bean;

import java.util.List;

public class JGoodsListBean extends BaseBean {

    public List<GoodsListBean> goods_list;

    public static class GoodsListBean {
        public String consignor_id;
        public String id;
        public String goods_name;
        public String goods_type;
    }
}
