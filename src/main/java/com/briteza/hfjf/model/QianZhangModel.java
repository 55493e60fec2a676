/*
 * Holds a response code and description together with a user name and a user id, all as strings
 * with plain getters and setters.
 */
package com.briteza.hfjf.model;

public class QianZhangModel {

    public String getRespCode() {
        return RespCode;
    }

    public void setRespCode(String respCode) {
        RespCode = respCode;
    }

    /**
     * Fields default to null, and nothing here parses or checks their values.
     */
    private String RespCode;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getRespDesc() {
        return RespDesc;
    }

    public void setRespDesc(String respDesc) {
        RespDesc = respDesc;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    private String userName;
    private String RespDesc;
    private String userId;

}
