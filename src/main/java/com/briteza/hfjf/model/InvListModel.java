/*
 * Read-only bean used both by BRMModel's invlist and by TouZiModel's inves, so a change to its
 * fields affects both the list and the detail decoding. Every value, including money, rates and
 * period, is a string that the caller must parse.
 */
package com.briteza.hfjf.model;

/**
 * One investment, in the investment list and in its detail reply.
 */
public class InvListModel {

    private String id;
    private String time;
    private String title;
    private String money;
    private String state;
    private String rates;
    private String period;
    private String baodi;

    public String getId() {
        return id;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getMoney() {
        return money;
    }

    public String getState() {
        return state;
    }

    public String getRates() {
        return rates;
    }

    public String getPeriod() {
        return period;
    }

    public String getBaodi() {
        return baodi;
    }
}
