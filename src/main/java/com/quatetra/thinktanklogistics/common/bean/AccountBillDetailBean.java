/*
 * Response holding a list of bill entries and one account summary, with status code and message
 * inherited from BaseBean.
 */
package com.quatetra.thinktanklogistics.common.bean;

import java.util.List;

/**
 * 账单明细
 */
public class AccountBillDetailBean extends BaseBean{

    public List<AccountDetailBean> account_detail;

    public AccountBean account;

    public static class AccountDetailBean {
        public String amount;
        public String create_time;
        public String id;
        public String bill_id;
        public String remark;
        public int type;
    }

    public static class AccountBean {
        /**
         * Balance and frozen amount arrive as strings, so they are not numbers until parsed.
         */
        public String balance;
        public String freeze;
        public String uuid;
    }
}
