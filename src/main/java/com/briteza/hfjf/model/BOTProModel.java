package com.briteza.hfjf.model;

import java.util.List;

import netease.zh.com.neteasemaven.netease.json.annotation.JSONCollection;

/**
 * One page of the transfer list.
 */
public class BOTProModel {

    private String RespCode;
    private String RespDesc;
    @JSONCollection(type = ClaimModel.class)
    private List<ClaimModel> claimlist;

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

    public List<ClaimModel> getClaimlist() {
        return claimlist;
    }

    public void setClaimlist(List<ClaimModel> claimlist) {
        this.claimlist = claimlist;
    }
}
