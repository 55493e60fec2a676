/*
 * Decoded reply bean for one page of investments. Its JSONCollection annotation supplies
 * InvListModel as the element type of invlist, which type erasure hides from the decoder at
 * runtime.
 */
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

    public String getRespDesc() {
        return RespDesc;
    }

    public List<InvListModel> getInvlist() {
        return invlist;
    }
}
