/*
 * Models the bank-binding response and fetches it. getBankModel sends a GET to ApiUrl.CHINA_BIND
 * with caching switched off and returns the promise from Http. The shared bankModelDecoder decodes
 * the reply into a BankModel holding RespCode, RespDesc, DIRECTRECHARGE, the user's BankInfoModel
 * in bank and the BanklistModel entries in banklist.
 */
package com.briteza.hfjf.model;

import com.briteza.hfjf.constant.ApiUrl;

import java.util.List;

import netease.zh.com.neteasemaven.netease.async.IPromise;
import netease.zh.com.neteasemaven.netease.json.annotation.JSONCollection;
import netease.zh.com.neteasemaven.netease.remote.Http;
import netease.zh.com.neteasemaven.netease.remote.IContentDecoder;

public class BankModel {

    /**
     * The annotation gives the decoder the element type BankInfoModel for this single nested
     * object.
     */
    @JSONCollection(type = BankInfoModel.class)
    private BankInfoModel bank;
    private String DIRECTRECHARGE;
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
    public List<BanklistModel> getBanklist() {
        return banklist;
    }

    public void setBanklist(List<BanklistModel> banklist) {
        this.banklist = banklist;
    }
    /**
     * The annotation gives the decoder BanklistModel as the element type of this list.
     */
    @JSONCollection(type = BanklistModel.class)
    private List<BanklistModel> banklist;
    public BankInfoModel getBank() {
        return bank;
    }

    public void setBank(BankInfoModel bank) {
        this.bank = bank;
    }


    public String getDIRECTRECHARGE() {
        return DIRECTRECHARGE;
    }

    public void setDIRECTRECHARGE(String DIRECTRECHARGE) {
        this.DIRECTRECHARGE = DIRECTRECHARGE;
    }


    /**
     * One decoder instance is shared by every call to getBankModel.
     */
    public static IContentDecoder<BankModel> bankModelDecoder = new IContentDecoder.BeanDecoder<>(BankModel.class);

    public static IPromise getBankModel() {
        // The promise is returned at once; callers attach done and fail callbacks to get the
        // decoded BankModel or the error.
        return Http.instance()
                .get(ApiUrl.CHINA_BIND)
                .contentDecoder(bankModelDecoder)
                .isCache(false)
                .run();
    }
}
