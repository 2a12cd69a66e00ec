/*
 * Place save parameters: place_type and place_id are ints that default to 0, and address, area and
 * coordinates are Strings.
 */
package com.quatetra.thinktanklogistics.common.bean;

public class ParamPlaceSaveBean {

    public int place_type;
    public int place_id;
    public String mobile;
    public String contact;
    public String area;
    public String area_code;
    public String remark;
    public String address;
    public String longitude;
    public String latitude;
}
