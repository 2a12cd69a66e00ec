package com.quatetra.thinktanklogistics.common.bean;

import java.util.List;

/**
 * Lists consignor users; may be null when the server omits "user_list".
 */
public class ConsignorUserListBean extends BaseBean{

    public List<UserListBean> user_list;

    public static class UserListBean {
        public String realname;
        public String id;
        public String username;
    }
}
