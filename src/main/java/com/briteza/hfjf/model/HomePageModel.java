/*
 * Holds a response code, a description and two separate ProModel lists, list and listzc, as plain
 * fields with getters and setters.
 */
package com.briteza.hfjf.model;

import java.util.List;

import netease.zh.com.neteasemaven.netease.json.annotation.JSONCollection;

public class HomePageModel {
    private String RespCode;
    private String RespDesc;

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

    public List<ProModel> getList() {
        return list;
    }

    public void setList(List<ProModel> list) {
        this.list = list;
    }

    public List<ProModel> getListzc() {
        return listzc;
    }

    public void setListzc(List<ProModel> listzc) {
        this.listzc = listzc;
    }

    /**
     * The JSONCollection annotations give the decoder the element type of each list.
     */
    @JSONCollection(type = ProModel.class)
    private List<ProModel> list;
    /**
     * listzc has the same element type as list but is a separate list.
     */
    @JSONCollection(type = ProModel.class)
    private List<ProModel> listzc;

}
