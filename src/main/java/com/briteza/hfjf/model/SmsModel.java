/*
 * Holds both the SMS reply bean and the call that fetches it. getSms issues a GET with type,
 * cardId and mobile, then decodes the body into SmsModel through the shared static decoder. The
 * call returns a promise rather than the reply itself.
 */
package com.briteza.hfjf.model;

import com.briteza.hfjf.constant.ApiUrl;

import netease.zh.com.neteasemaven.netease.async.IPromise;
import netease.zh.com.neteasemaven.netease.remote.Http;
import netease.zh.com.neteasemaven.netease.remote.IContentDecoder;

/**
 * Reply of the SMS code request; RespCode "000" is success.
 */
public class SmsModel {

    private String RespCode;
    private String RespDesc;

    public String getRespCode() {
        return RespCode;
    }

    public String getRespDesc() {
        return RespDesc;
    }

    /**
     * One decoder instance serves every call; it is built once with the bean class to create.
     */
    public static IContentDecoder<SmsModel> smsModelDecoder = new IContentDecoder.BeanDecoder<>(SmsModel.class);

    public static IPromise getSms(String type, String cardId, String mobile) {
        return Http.instance()
                .get(ApiUrl.SEND_SMS)
                .param("type", type)
                .param("cardId", cardId)
                .param("mobile", mobile)
                .contentDecoder(smsModelDecoder)
                .isCache(false)
                .run();
    }
}
