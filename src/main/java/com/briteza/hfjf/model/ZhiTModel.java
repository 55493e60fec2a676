/*
 * Holds one parsed product-list response: a response code, its description and the products, with
 * the annotation naming ProModel as the element type of ztlist.
 */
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

    public String getRespDesc() {
        return RespDesc;
    }

    public List<ProModel> getZtlist() {
        return ztlist;
    }
}
