/*
 * Reply bean shared by registration and login, with getters only. JSONCollection marks userinfo as
 * a nested UserInfoModel for the decoder to build.
 */
package com.briteza.hfjf.model;

import netease.zh.com.neteasemaven.netease.json.annotation.JSONCollection;

/**
 * Reply of registration and login: RespCode, RespDesc and the user.
 */
public class RegisterModel {

    private String RespCode;
    private String RespDesc;
    @JSONCollection(type = UserInfoModel.class)
    private UserInfoModel userinfo;

    public String getRespCode() {
        return RespCode;
    }

    public String getRespDesc() {
        return RespDesc;
    }

    public UserInfoModel getUserinfo() {
        return userinfo;
    }
}
