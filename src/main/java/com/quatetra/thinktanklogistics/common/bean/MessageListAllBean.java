/*
 * List of messages; each entry is Serializable and keeps type and status as ints, which read 0
 * when unset, with title, content and times as Strings.
 */
package com.quatetra.thinktanklogistics.common.bean;

import java.io.Serializable;
import java.util.List;

public class MessageListAllBean extends BaseBean {


    public List<MessageListBean> message_list;
    public static class MessageListBean implements Serializable {

        public String id;
        public String uuid;
        public int type;
        public String title;
        public String content;
        public int status;
        public String create_time;
        public String update_time;
    }
}
