/*
 * Holds one claim entry as plain text. It has eleven fields, each with one getter and one setter
 * that only read or write it. Values that look numeric, such as copies, eachprice or newlrates,
 * stay strings here, so callers must convert them themselves.
 */
package com.briteza.hfjf.model;

public class ClaimModel {

    public String getCopies() {
        return copies;
    }

    public void setCopies(String copies) {
        this.copies = copies;
    }

    public String getEachprice() {
        return eachprice;
    }

    public void setEachprice(String eachprice) {
        this.eachprice = eachprice;
    }

    public String getLstate() {
        return lstate;
    }

    public void setLstate(String lstate) {
        this.lstate = lstate;
    }

    public String getLtype() {
        return ltype;
    }

    public void setLtype(String ltype) {
        this.ltype = ltype;
    }

    public String getNewlrates() {
        return newlrates;
    }

    public void setNewlrates(String newlrates) {
        this.newlrates = newlrates;
    }

    /**
     * remainingcopies is stored apart from copies; neither value is worked out from the other
     * here.
     */
    public String getRemainingcopies() {
        return remainingcopies;
    }

    public void setRemainingcopies(String remainingcopies) {
        this.remainingcopies = remainingcopies;
    }

    /**
     * remainingtime is kept as the text it was given, with no time parsing.
     */
    public String getRemainingtime() {
        return remainingtime;
    }

    public void setRemainingtime(String remainingtime) {
        this.remainingtime = remainingtime;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTouzr() {
        return touzr;
    }

    public void setTouzr(String touzr) {
        this.touzr = touzr;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Every field starts as null, and a value never set stays null when read through its getter.
     */
    private String copies;
    private String eachprice;

    private String lstate;
    private String ltype;
    private String newlrates;
    private String remainingcopies;
    private String remainingtime;
    private String state;
    private String title;
    private String touzr;
    private String id;
}
