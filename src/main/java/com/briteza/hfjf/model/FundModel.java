package com.briteza.hfjf.model;

import java.util.List;

import netease.zh.com.neteasemaven.netease.json.annotation.JSONCollection;

/**
 * One page of the fund records.
 */
public class FundModel {

    private String RespCode;
    private String RespDesc;
    @JSONCollection(type = FundListModel.class)
    private List<FundListModel> fundlist;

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

    public List<FundListModel> getFundlist() {
        return fundlist;
    }

    public void setFundlist(List<FundListModel> fundlist) {
        this.fundlist = fundlist;
    }
}
