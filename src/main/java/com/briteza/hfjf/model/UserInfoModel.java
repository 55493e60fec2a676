/*
 * Read-only bean for the user, decoded inside RegisterModel and UserCenterModel replies. Every
 * field is a string, so amounts such as iearned, dslixi, received and afrozen need parsing before
 * any arithmetic, and values such as ratingState must be compared with equals. The class offers
 * getters only.
 */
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

    public String getThparty() {
        return thparty;
    }

    public String getUphone() {
        return uphone;
    }

    public String getUid() {
        return uid;
    }

    public String getRatingState() {
        return ratingState;
    }

    public String getAccountid() {
        return accountid;
    }

    public String getLoginname() {
        return loginname;
    }

    public String getIearned() {
        return iearned;
    }

    public String getDslixi() {
        return dslixi;
    }

    public String getReceived() {
        return received;
    }

    public String getAfrozen() {
        return afrozen;
    }
}
