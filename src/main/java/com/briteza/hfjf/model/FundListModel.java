package com.briteza.hfjf.model;

/**
 * One fund record; inmoney or outmoney is "0".
 */
public class FundListModel {

    private String time;
    private String inmoney;
    private String outmoney;
    private String type;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getInmoney() {
        return inmoney;
    }

    public void setInmoney(String inmoney) {
        this.inmoney = inmoney;
    }

    public String getOutmoney() {
        return outmoney;
    }

    public void setOutmoney(String outmoney) {
        this.outmoney = outmoney;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
