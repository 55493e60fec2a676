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

    public void setRespCode(String respCode) {
        RespCode = respCode;
    }

    public String getRespDesc() {
        return RespDesc;
    }

    public void setRespDesc(String respDesc) {
        RespDesc = respDesc;
    }

    public LoanInfoModel getLoaninfo() {
        return loaninfo;
    }

    public void setLoaninfo(LoanInfoModel loaninfo) {
        this.loaninfo = loaninfo;
    }

    public String getXq() {
        return xq;
    }

    public void setXq(String xq) {
        this.xq = xq;
    }

    public String getFx() {
        return fx;
    }

    public void setFx(String fx) {
        this.fx = fx;
    }

    public String getTz() {
        return tz;
    }

    public void setTz(String tz) {
        this.tz = tz;
    }

    public String getHk() {
        return hk;
    }

    public void setHk(String hk) {
        this.hk = hk;
    }
}
