/*
 * Response carrying one avatar string beside the inherited status fields.
 */
package com.quatetra.thinktanklogistics.common.bean;

public class JAvatarBean extends BaseBean{
    public String avatar;
}
