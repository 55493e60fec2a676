/*
 * Decoded version-check reply. JSONCollection gives VersionDataModel as the element type of data,
 * and data is the only field with a getter.
 */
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

    public List<VersionDataModel> getData() {
        return data;
    }
}
