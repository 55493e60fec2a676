package com.briteza.hfjf.model;

import netease.zh.com.neteasemaven.netease.json.annotation.JSONCollection;

/**
 * Reply of one investment's detail.
 */
public class TouZiModel {

    private String RespCode;
    private String RespDesc;
    @JSONCollection(type = InvListModel.class)
    private InvListModel inves;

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

    public InvListModel getInves() {
        return inves;
    }

    public void setInves(InvListModel inves) {
        this.inves = inves;
    }
}
