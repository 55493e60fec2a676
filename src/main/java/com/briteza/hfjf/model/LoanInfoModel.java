/*
 * Carries one loan's fields as strings and is Serializable so it can be put in a Bundle, as
 * RgFragment does with its arguments. RecommentFragment shows title, rates, period, money,
 * available, investor, guarantee, stime, etime and type. RgFragment parses ilist as a JSON array.
 * Every field is reached only through a plain getter and setter, and nothing is parsed or checked
 * here.
 */
package com.briteza.hfjf.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape; adding or removing
 * members changes it, and forms serialized earlier then fail to read back.
 */
public class LoanInfoModel implements Serializable {

    public String getAvailable() {
        return available;
    }

    public void setAvailable(String available) {
        this.available = available;
    }

    public String getBill() {
        return bill;
    }

    public void setBill(String bill) {
        this.bill = bill;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    /**
     * RecommentFragment shows the period after a fixed label and does not change the value.
     */
    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    /**
     * rates holds no percent sign; RecommentFragment appends "%", so "8" is shown as "8%".
     */
    public String getRates() {
        return rates;
    }

    public void setRates(String rates) {
        this.rates = rates;
    }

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

    /**
     * RecommentFragment shows this value in its repayment text view.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStime() {
        return stime;
    }

    public void setStime(String stime) {
        this.stime = stime;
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

    public String getInvestor() {
        return investor;
    }

    public void setInvestor(String investor) {
        this.investor = investor;
    }

    public String getServicefee() {
        return servicefee;
    }

    public void setServicefee(String servicefee) {
        this.servicefee = servicefee;
    }

    public String getPdfurl() {
        return pdfurl;
    }

    public void setPdfurl(String pdfurl) {
        this.pdfurl = pdfurl;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    /**
     * ilist holds JSON text that RgFragment parses as an array; text that is not a JSON array
     * makes that parse throw and leaves the list unparsed.
     */
    public String getIlist() {
        return ilist;
    }

    public void setIlist(String ilist) {
        this.ilist = ilist;
    }

    public String getBenxi() {
        return benxi;
    }

    public void setBenxi(String benxi) {
        this.benxi = benxi;
    }

    public String getDhState() {
        return dhState;
    }

    public void setDhState(String dhState) {
        this.dhState = dhState;
    }

    public String getDhMoney() {
        return dhMoney;
    }

    public void setDhMoney(String dhMoney) {
        this.dhMoney = dhMoney;
    }

    public String getYmoney() {
        return ymoney;
    }

    public void setYmoney(String ymoney) {
        this.ymoney = ymoney;
    }

    /**
     * All fields are Strings, which are serializable, so the whole object serializes; any field
     * never set stays null.
     */
    private String available;
    private String bill;
    private String id;
    private String img;
    private String title;
    private String money;
    private String period;
    private String rates;
    private String remainingtime;
    private String state;
    private String type;
    private String stime;
    private String etime;
    private String guarantee;
    private String investor;
    private String servicefee;
    private String pdfurl;
    private String info;
    private String ilist;
    private String benxi;
    private String dhState;
    private String dhMoney;
    private String ymoney;

    public String getIsupper() {
        return isupper;
    }

    public void setIsupper(String isupper) {
        this.isupper = isupper;
    }

    public String getIscg() {
        return iscg;
    }

    public void setIscg(String iscg) {
        this.iscg = iscg;
    }

    public String getUpper() {
        return upper;
    }

    public void setUpper(String upper) {
        this.upper = upper;
    }

    public String getFxf() {
        return fxf;
    }

    public void setFxf(String fxf) {
        this.fxf = fxf;
    }

    public String getSylx() {
        return sylx;
    }

    public void setSylx(String sylx) {
        this.sylx = sylx;
    }

    /**
     * These later fields follow the same pattern as the ones above: plain strings with no
     * defaults.
     */
    private String isupper;
    private String iscg;
    private String upper;
    private String fxf;
    private String sylx;

    public String getBapt() {
        return bapt;
    }

    public void setBapt(String bapt) {
        this.bapt = bapt;
    }

    /**
     * bapt works like the other fields: a plain string reached only through its getter and setter.
     */
    private String bapt;

}
