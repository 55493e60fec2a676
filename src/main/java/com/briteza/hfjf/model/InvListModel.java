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

    public void setId(String id) {
        this.id = id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getRates() {
        return rates;
    }

    public void setRates(String rates) {
        this.rates = rates;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getBaodi() {
        return baodi;
    }

    public void setBaodi(String baodi) {
        this.baodi = baodi;
    }
}
