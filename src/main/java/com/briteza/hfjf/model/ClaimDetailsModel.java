/*
 * Decoded bean for one transfer's detail reply. The JSONCollection annotation on the single
 * claiminfo object marks it as a nested ClaimXQModel for the decoder to build, while xq, fx, tz
 * and hk stay plain strings. The class exposes getters only.
 */
package com.briteza.hfjf.model;

import netease.zh.com.neteasemaven.netease.json.annotation.JSONCollection;

/**
 * Reply of a transfer's details: claiminfo and the addresses of its four pages.
 */
public class ClaimDetailsModel {

    private String RespCode;
    private String RespDesc;
    @JSONCollection(type = ClaimXQModel.class)
    private ClaimXQModel claiminfo;
    private String xq;
    private String fx;
    private String tz;
    private String hk;

    public String getRespCode() {
        return RespCode;
    }

    public String getRespDesc() {
        return RespDesc;
    }

    public ClaimXQModel getClaiminfo() {
        return claiminfo;
    }

    public String getXq() {
        return xq;
    }

    public String getFx() {
        return fx;
    }

    public String getTz() {
        return tz;
    }

    public String getHk() {
        return hk;
    }
}
