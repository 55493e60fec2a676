package com.briteza.hfjf.model;

/**
 * The user in the login, registration and user-center replies; every value is text.
 */
public class UserInfoModel {

    private String token;
    private String thparty;
    private String uphone;
    private String uid;
    private String ratingState;
    private String accountid;
    private String loginname;
    private String iearned;
    private String dslixi;
    private String received;
    private String afrozen;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getThparty() {
        return thparty;
    }

    public void setThparty(String thparty) {
        this.thparty = thparty;
    }

    public String getUphone() {
        return uphone;
    }

    public void setUphone(String uphone) {
        this.uphone = uphone;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getRatingState() {
        return ratingState;
    }

    public void setRatingState(String ratingState) {
        this.ratingState = ratingState;
    }

    public String getAccountid() {
        return accountid;
    }

    public void setAccountid(String accountid) {
        this.accountid = accountid;
    }

    public String getLoginname() {
        return loginname;
    }

    public void setLoginname(String loginname) {
        this.loginname = loginname;
    }

    public String getIearned() {
        return iearned;
    }

    public void setIearned(String iearned) {
        this.iearned = iearned;
    }

    public String getDslixi() {
        return dslixi;
    }

    public void setDslixi(String dslixi) {
        this.dslixi = dslixi;
    }

    public String getReceived() {
        return received;
    }

    public void setReceived(String received) {
        this.received = received;
    }

    public String getAfrozen() {
        return afrozen;
    }

    public void setAfrozen(String afrozen) {
        this.afrozen = afrozen;
    }
}
