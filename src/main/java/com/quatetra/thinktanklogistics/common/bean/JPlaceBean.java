/*
 * List of saved places, each with address, area code, contact and coordinates as Strings.
 */
package com.quatetra.thinktanklogistics.common.bean;

import java.io.Serializable;
import java.util.List;

public class JPlaceBean extends BaseBean {

    public List<PlaceListBean> place_list;

    /**
     * Only this inner class is Serializable, so a single place can go through Java serialization
     * on its own. Its coordinates need parsing before use as numbers.
     */
    public static class PlaceListBean implements Serializable {

        public String id;
        public String consignor_id;
        public String place_name;
        public String address;
        public String area;
        public String area_code;
        public String contact;
        public String mobile;
        public String longitude;
        public String latitude;
        public String remark;
        public String unified_social_credit_identifier;
    }
}
