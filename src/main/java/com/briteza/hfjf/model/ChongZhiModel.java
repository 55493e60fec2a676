package com.briteza.hfjf.model;

/**
 * Reply of the recharge request; data is the page to show.
 */
public class ChongZhiModel {

    private String RespCode;
    private String RespDesc;
    private String data;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
