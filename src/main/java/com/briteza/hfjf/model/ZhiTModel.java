package com.briteza.hfjf.model;

import java.util.List;

import netease.zh.com.neteasemaven.netease.json.annotation.JSONCollection;

/**
 * One page of the product list.
 */
public class ZhiTModel {

    private String RespCode;
    private String RespDesc;
    @JSONCollection(type = ProModel.class)
    private List<ProModel> ztlist;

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

    public List<ProModel> getZtlist() {
        return ztlist;
    }

    public void setZtlist(List<ProModel> ztlist) {
        this.ztlist = ztlist;
    }
}
