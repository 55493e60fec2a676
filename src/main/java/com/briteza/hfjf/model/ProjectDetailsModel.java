/*
 * Decoded bean for one project's detail reply, parallel to ClaimDetailsModel but holding a
 * LoanInfoModel. JSONCollection marks loaninfo as a nested object for the decoder, and xq, fx, tz
 * and hk remain plain strings. The class exposes getters only.
 */
package com.briteza.hfjf.model;

import netease.zh.com.neteasemaven.netease.json.annotation.JSONCollection;

/**
 * Reply of a project's details: loaninfo and the addresses of its four pages.
 */
public class ProjectDetailsModel {

    private String RespCode;
    private String RespDesc;
    @JSONCollection(type = LoanInfoModel.class)
    private LoanInfoModel loaninfo;
    private String xq;
    private String fx;
    private String tz;
    private String hk;

    public String getRespCode() {
        return RespCode;
    }

    public String getRespDesc() {
        return RespDesc;
    }

    public LoanInfoModel getLoaninfo() {
        return loaninfo;
    }

    public String getXq() {
        return xq;
    }

    public String getFx() {
        return fx;
    }

    public String getTz() {
        return tz;
    }

    public String getHk() {
        return hk;
    }
}
