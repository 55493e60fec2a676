/*
 * Decoded banner reply. Its JSONCollection annotation gives BannerListModel as the element type of
 * the data list, because erasure leaves that type unknown at runtime.
 */
package com.briteza.hfjf.model;

import java.util.List;

import netease.zh.com.neteasemaven.netease.json.annotation.JSONCollection;

/**
 * Reply of the banner request.
 */
public class BannerModel {

    private String RespCode;
    private String RespDesc;
    @JSONCollection(type = BannerListModel.class)
    private List<BannerListModel> data;

    public String getRespCode() {
        return RespCode;
    }

    public List<BannerListModel> getData() {
        return data;
    }
}
