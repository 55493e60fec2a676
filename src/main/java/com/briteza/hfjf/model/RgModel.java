/*
 * Read-only bean for one investor entry. investtime must be parsed to a long before it can become
 * a date, and imoney is also text.
 */
package com.briteza.hfjf.model;

/**
 * One investment record parsed from LoanInfoModel.ilist; investtime is milliseconds as text.
 */
public class RgModel {

    private String name;
    private String imoney;
    private String investtime;

    public String getName() {
        return name;
    }

    public String getImoney() {
        return imoney;
    }

    public String getInvesttime() {
        return investtime;
    }
}
