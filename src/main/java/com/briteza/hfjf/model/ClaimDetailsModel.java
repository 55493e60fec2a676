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

    public void setRespCode(String respCode) {
        RespCode = respCode;
    }

    public String getRespDesc() {
        return RespDesc;
    }

    public void setRespDesc(String respDesc) {
        RespDesc = respDesc;
    }

    public ClaimXQModel getClaiminfo() {
        return claiminfo;
    }

    public void setClaiminfo(ClaimXQModel claiminfo) {
        this.claiminfo = claiminfo;
    }

    public String getXq() {
        return xq;
    }

    public void setXq(String xq) {
        this.xq = xq;
    }

    public String getFx() {
        return fx;
    }

    public void setFx(String fx) {
        this.fx = fx;
    }

    public String getTz() {
        return tz;
    }

    public void setTz(String tz) {
        this.tz = tz;
    }

    public String getHk() {
        return hk;
    }

    public void setHk(String hk) {
        this.hk = hk;
    }
}
