/*
 * Request parameters for consignor verification: text fields as Strings plus five image Files.
 */
package com.quatetra.thinktanklogistics.common.bean;

import java.io.File;

public class ParamConsignorVerifyBean {


    public String id;
    public String consignor_name;
    public String address;
    public String contact;
    public String contact_phone;
    public String legal_person_name;
    public String legal_idcard;

    /**
     * consignor_type is a String here, though the verify response holds it as an int.
     */
    public String consignor_type;
    public String remark;
    public String unified_social_credit_identifier;

    //文件
    public File business_license_image;
    public File door_head_image;
    public File idcard_front_image;
    public File idcard_reverse_image;
    public File idcard_hand_image;
}
