/*
 * Holds only a place type and a place id, both ints that default to 0.
 */
package com.quatetra.thinktanklogistics.common.bean;

public class ParamPlaceUpdateBean {

    public int place_type;
    public int place_id;
}
