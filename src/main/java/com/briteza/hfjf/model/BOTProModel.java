/*
 * Decoded bean for one transfer-list page. The JSONCollection annotation names ClaimModel as the
 * element type of claimlist, which the generic List type does not carry at runtime.
 */
package com.briteza.hfjf.model;

import java.util.List;

import netease.zh.com.neteasemaven.netease.json.annotation.JSONCollection;

/**
 * One page of the transfer list.
 */
public class BOTProModel {

    private String RespCode;
    private String RespDesc;
    @JSONCollection(type = ClaimModel.class)
    private List<ClaimModel> claimlist;

    public String getRespCode() {
        return RespCode;
    }

    public String getRespDesc() {
        return RespDesc;
    }

    public List<ClaimModel> getClaimlist() {
        return claimlist;
    }
}
