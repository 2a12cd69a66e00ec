/*
 * List response of consignor agents; each entry keeps id, name, contact and phone as Strings, and
 * the list is null until assigned.
 */
package com.quatetra.thinktanklogistics.common.bean;

import java.util.List;

public class JConsignorAgentListBean extends BaseBean {


    public List<ConsignorAgentListBean> consignor_agent_list;

    public static class ConsignorAgentListBean {
        public String id;
        public String contact_phone;
        public String consignor_name;
        public String contact;

    }
}
