/*
 * List of news entries, each holding an id, title, image and url, all as Strings.
 */
package com.quatetra.thinktanklogistics.common.bean;

import java.util.List;

public class JNewListBean extends BaseBean {


    public List<NewsListBean> news_list;

    public static class NewsListBean {

        public String id;
        public String title;
        public String image;
        public String url;
    }
}
