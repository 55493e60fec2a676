/*
 * Holds both the reply bean and the card-binding request. getTBind2 sends a GET to the fixed path
 * /bindcardUcenter with ten parameters and decodes the body into TBindModel through the static
 * decoder, returning a promise rather than the reply.
 */
package com.briteza.hfjf.model;

import netease.zh.com.neteasemaven.netease.async.IPromise;
import netease.zh.com.neteasemaven.netease.remote.Http;
import netease.zh.com.neteasemaven.netease.remote.IContentDecoder;

/**
 * Reply that leads to a page: action or url with data (account opening, card binding, investing).
 */
public class TBindModel {

    private String RespCode;
    private String RespDesc;
    private String action;
    private String data;
    private String url;

    public String getRespCode() {
        return RespCode;
    }

    public String getRespDesc() {
        return RespDesc;
    }

    public String getAction() {
        return action;
    }

    public String getData() {
        return data;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Shared by all calls; it builds TBindModel instances from the reply body.
     */
    public static IContentDecoder<TBindModel> tBindModelDecoder = new IContentDecoder.BeanDecoder<>(TBindModel.class);

    /**
     * Each argument is sent as a string under a key matching its parameter name. Like
     * SmsModel.getSms, this call sets isCache(false).
     */
    public static IPromise getTBind2(String name, String idNo, String cardId, String bankId, String provId, String areaId, String usrMp, String smsCode, String smsSeq, String idType) {
        return Http.instance()
                .get("/bindcardUcenter")
                .param("name", name)
                .param("idNo", idNo)
                .param("cardId", cardId)
                .param("bankId", bankId)
                .param("provId", provId)
                .param("areaId", areaId)
                .param("usrMp", usrMp)
                .param("smsCode", smsCode)
                .param("smsSeq", smsSeq)
                .param("idType", idType)
                .contentDecoder(tBindModelDecoder)
                .isCache(false)
                .run();
    }
}
