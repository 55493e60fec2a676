/*
 * Holds the detail record of a claim as fourteen string fields, each with one getter and one
 * setter that only read or write it. It shares id, copies, eachprice, remainingcopies,
 * remainingtime, state, title and touzr with ClaimModel. It adds loanId, rates, stime, etime,
 * guarantee and type, and it has no lstate, ltype or newlrates.
 */
package com.briteza.hfjf.model;

public class ClaimXQModel {
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getEtime() {
        return etime;
    }

    public void setEtime(String etime) {
        this.etime = etime;
    }

    public String getGuarantee() {
        return guarantee;
    }

    public void setGuarantee(String guarantee) {
        this.guarantee = guarantee;
    }

    /**
     * loanId is a separate field from id, and nothing here links the two.
     */
    public String getLoanId() {
        return loanId;
    }

    public void setLoanId(String loanId) {
        this.loanId = loanId;
    }

    public String getRates() {
        return rates;
    }

    public void setRates(String rates) {
        this.rates = rates;
    }

    public String getRemainingcopies() {
        return remainingcopies;
    }

    public void setRemainingcopies(String remainingcopies) {
        this.remainingcopies = remainingcopies;
    }

    public String getRemainingtime() {
        return remainingtime;
    }

    public void setRemainingtime(String remainingtime) {
        this.remainingtime = remainingtime;
    }

    /**
     * stime and etime are plain strings, so no date format is checked or parsed.
     */
    public String getStime() {
        return stime;
    }

    public void setStime(String stime) {
        this.stime = stime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * All fields default to null, so a getter returns null for any value that was never set.
     */
    private String id;
    private String copies;
    private String eachprice;
    private String etime;
    private String guarantee;
    private String loanId;
    private String rates;
    private String remainingcopies;
    private String remainingtime;
    private String stime;
    private String type;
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

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * These fields are declared after the others, but their accessors work the same way.
     */
    private String title;
    private String touzr;
    private String state;
}
