/*
 * Response wrapping one bank account record, plus the inherited status code and message.
 */
package com.quatetra.thinktanklogistics.common.bean;

public class BankAccountBean extends BaseBean{

    public BankAccountDetailBean bank_account;

    public static class BankAccountDetailBean {
        public String account_name;
        public String id;
        public String bank_code;
        public String bank_branch_name;
        /**
         * The only numeric field; even the account number is kept as text.
         */
        public int bank_type;
        public String account_number;
        public String bank_name;
        public String bank_branch_code;
    }
}
