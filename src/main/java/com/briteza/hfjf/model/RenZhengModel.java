/*
 * Read-only reply bean with two outcome pairs, RespCode with RespDesc and errCode with msg, plus
 * accountid. All of them are strings, so comparisons must use equals rather than ==.
 */
package com.briteza.hfjf.model;

/**
 * Reply of the e-signature registration.
 */
public class RenZhengModel {

    private String RespCode;
    private String RespDesc;
    private String errCode;
    private String msg;
    private String accountid;

    public String getRespCode() {
        return RespCode;
    }

    public String getRespDesc() {
        return RespDesc;
    }

    public String getErrCode() {
        return errCode;
    }

    public String getMsg() {
        return msg;
    }

    public String getAccountid() {
        return accountid;
    }
}
