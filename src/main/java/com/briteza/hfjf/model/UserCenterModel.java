/*
 * Read-only user-center reply. JSONCollection marks userinfo as a nested UserInfoModel. lilv is a
 * double rather than text, so it defaults to 0.0 when not set and can be used in arithmetic
 * directly.
 */
package com.briteza.hfjf.model;

import netease.zh.com.neteasemaven.netease.json.annotation.JSONCollection;

/**
 * Reply of the user center: the user's figures, the recharge fee rate lilv (a number) and rule.
 */
public class UserCenterModel {

    private String RespCode;
    private String RespDesc;
    @JSONCollection(type = UserInfoModel.class)
    private UserInfoModel userinfo;
    private double lilv;
    private String rule;

    public String getRespCode() {
        return RespCode;
    }

    public String getRespDesc() {
        return RespDesc;
    }

    public UserInfoModel getUserinfo() {
        return userinfo;
    }

    public double getLilv() {
        return lilv;
    }

    public String getRule() {
        return rule;
    }
}
