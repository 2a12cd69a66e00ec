/*
 * List of invoice records, each holding invoice name, number, account, bank, address and phone,
 * plus contact and mailing fields, all as Strings.
 */
package com.quatetra.thinktanklogistics.common.bean;

import java.io.Serializable;
import java.util.List;

public class JconsignorInvoiceListBean extends BaseBean {


    public List<ConsignorInvoiceListBean> consignor_invoice_list;

    /**
     * Only the entry class is Serializable, so one record can go through Java serialization on its
     * own.
     */
    public static class ConsignorInvoiceListBean implements Serializable {

        public String id;
        public String consignor_id;
        public String invoice_name;
        public String invoice_number;
        public String invoice_account;
        public String invoice_bank;
        public String invoice_address;
        public String invoice_phone;
        public String contact;
        public String mobile;
        public String email;
        public String address;
        public String remark;

    }
}
