/*
 * Read-only bean for one fund record. The amounts and the time are all strings, so any arithmetic
 * or sorting needs the caller to parse them first.
 */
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

    public String getInmoney() {
        return inmoney;
    }

    public String getOutmoney() {
        return outmoney;
    }

    public String getType() {
        return type;
    }
}
