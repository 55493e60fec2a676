/*
 * Read-only detail reply. Its JSONCollection annotation marks inves as a single nested
 * InvListModel, the same bean used for each entry of BRMModel's list.
 */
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

    public String getRespDesc() {
        return RespDesc;
    }

    public InvListModel getInves() {
        return inves;
    }
}
