/*
 * A bank code paired with its name, without BaseBean's status fields.
 */
package com.quatetra.thinktanklogistics.common.bean;

/**
 * 提款银行列表
 */
public class BankCodeBean {
    public String bank_code;
    public String bank_name;
}
