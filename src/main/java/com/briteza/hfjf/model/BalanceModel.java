/*
 * Plain decoded bean with read-only getters. The caller must parse data again as JSON before the
 * balance can be read.
 */
package com.briteza.hfjf.model;

/**
 * Balance reply; data is JSON text whose "ky" is the available balance.
 */
public class BalanceModel {

    private String RespCode;
    private String RespDesc;
    private String data;

    public String getRespCode() {
        return RespCode;
    }

    public String getRespDesc() {
        return RespDesc;
    }

    public String getData() {
        return data;
    }
}
