/*
 * Decoded fund-record page. The JSONCollection annotation tells the decoder to build FundListModel
 * entries for fundlist, an element type that erasure would otherwise hide at runtime.
 */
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

    public String getRespDesc() {
        return RespDesc;
    }

    public List<FundListModel> getFundlist() {
        return fundlist;
    }
}
