package com.briteza.hfjf.model;

import java.util.List;

import netease.zh.com.neteasemaven.netease.json.annotation.JSONCollection;

/**
 * Reply of the version check.
 */
public class VersionConfigModel {

    private String RespCode;
    private String RespDesc;
    @JSONCollection(type = VersionDataModel.class)
    private List<VersionDataModel> data;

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

    public List<VersionDataModel> getData() {
        return data;
    }

    public void setData(List<VersionDataModel> data) {
        this.data = data;
    }
}
