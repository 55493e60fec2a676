/*
 * Models an address-list response and fetches it. getAddress sends a GET to ApiUrl.CHINA_ADDRESS
 * with parentId as a parameter and caching switched off. The shared disModelDecoder decodes the
 * reply into RespCode, RespDesc and a list of DislistModel entries.
 */
package com.briteza.hfjf.model;

import com.briteza.hfjf.constant.ApiUrl;

import java.util.List;

import netease.zh.com.neteasemaven.netease.async.IPromise;
import netease.zh.com.neteasemaven.netease.json.annotation.JSONCollection;
import netease.zh.com.neteasemaven.netease.remote.Http;
import netease.zh.com.neteasemaven.netease.remote.IContentDecoder;

public class DisModel {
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

    private String RespCode;
    private String RespDesc;
    /**
     * One decoder instance serves every getAddress call.
     */
    public static IContentDecoder<DisModel> disModelDecoder = new IContentDecoder.BeanDecoder<>(DisModel.class);
    public List<DislistModel> getDislist() {
        return dislist;
    }

    public void setDislist(List<DislistModel> dislist) {
        this.dislist = dislist;
    }

    @JSONCollection(type = DislistModel.class)
    private List<DislistModel> dislist;
    /**
     * parentId is sent as given, with no check here for null or empty values; the returned promise
     * carries the decoded DisModel.
     */
    public static IPromise getAddress(String parentId ){
        return Http.instance()
                .get(ApiUrl.CHINA_ADDRESS)
                .param("parentId", parentId)
                .contentDecoder(disModelDecoder)
                .isCache(false)
                .run();
    }


}
