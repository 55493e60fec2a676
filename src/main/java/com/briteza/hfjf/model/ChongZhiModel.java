/*
 * Read-only decoded bean. RespCode and RespDesc carry the outcome, and data is a text field
 * holding the page content.
 */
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

    public String getRespDesc() {
        return RespDesc;
    }

    public String getData() {
        return data;
    }
}
