package com.briteza.hfjf.model;

import java.util.List;

import netease.zh.com.neteasemaven.netease.json.annotation.JSONCollection;

/**
 * One page of the user's investments.
 */
public class BRMModel {

    private String RespCode;
    private String RespDesc;
    @JSONCollection(type = InvListModel.class)
    private List<InvListModel> invlist;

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

    public List<InvListModel> getInvlist() {
        return invlist;
    }

    public void setInvlist(List<InvListModel> invlist) {
        this.invlist = invlist;
    }
}
