/*
 * Common base that gives each response an integer status code and a message.
 */
package com.quatetra.thinktanklogistics.common.bean;

public class BaseBean {
    public int code;
    public String msg;
}
