/*
 * Read-only bean shared by the home and product list replies and reached through ZhiTModel's
 * ztlist. Every field is kept as text, so numeric uses such as bill need the caller to parse them
 * first; the class does no conversion or checking itself.
 */
package com.briteza.hfjf.model;

/**
 * One product of the home and product lists; bill is a number as text.
 */
public class ProModel {

    private String id;
    private String title;
    private String rates;
    private String period;
    private String money;
    private String bill;
    private String available;
    private String type;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getRates() {
        return rates;
    }

    public String getPeriod() {
        return period;
    }

    public String getMoney() {
        return money;
    }

    public String getBill() {
        return bill;
    }

    public String getAvailable() {
        return available;
    }

    public String getType() {
        return type;
    }
}
