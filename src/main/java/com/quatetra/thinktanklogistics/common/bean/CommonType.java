/*
 * Integer constants for verification states and user roles, grouped as in the comments above each
 * block.
 */
package com.quatetra.thinktanklogistics.common.bean;

public class CommonType {

    // 认证状态 0: '未认证','1':'待认证','2':'认证成功','3':'认证失败','4':'修改认证信息
    public static final int VERIFYSTATUSNONE = 0;
    /**
     * Verification states run contiguously from 0 to 4.
     */
    public static final int VERIFYSTATUSVERIFY = 1;
    public static final int VERIFYSTATUSSUCCESS = 2;
    public static final int VERIFYSTATUSFAILURE = 3;
    public static final int VERIFYSTATUSMODIFY = 4;

    // 角色 CODE 0-未选择 99-未申请
    public static final int ROLENONEONE = 0; // 无角色
    public static final int ROLECONSIGNORONE = 1; // 个人委托人
    public static final int ROLECONSIGNORTWO = 2; // 企业委托人
    public static final int ROLECARRIERONE = 3; // 个人承运商
    public static final int ROLECARRIERTWO = 4; // 个体承运商
    public static final int ROLECARRIERTHREE = 5; // 企业承运商
    /**
     * 99 lies outside the 0 to 5 run of role codes, so code that checks roles as a contiguous
     * range has to handle it on its own.
     */
    public static final int ROLENONE = 99;
}
