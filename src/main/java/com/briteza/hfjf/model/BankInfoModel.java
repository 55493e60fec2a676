/*
 * Holds the details of a user's bound bank account as strings. BankModel keeps one instance in its
 * bank field, and its decoder builds it from the bank-binding response. Each field has a getter
 * and a setter that only read and write it. Nothing is parsed, converted or checked, so numbers
 * and ids stay text, and callers must convert them themselves.
 */
package com.briteza.hfjf.model;

public class BankInfoModel {

    /**
     * Every field is a String with no default value, so any key missing from the response leaves
     * its field null, and the getter returns null.
     */
    private String areaid;
    private String bankid;
    private String cardid;
    private String depoacctname;
    private String depoacctno;
    private String depoacctype;
    private String id;
    private String idno;
    private String idtype;
    private String provid;
    private String uid;
    private String usercusid;
    private String usremail;
    private String usrmp;

    /**
     * Each accessor only reads or writes the field; none trims, checks or changes the value.
     */
    public String getAreaid() {
        return areaid;
    }

    public void setAreaid(String areaid) {
        this.areaid = areaid;
    }

    public String getBankid() {
        return bankid;
    }

    public void setBankid(String bankid) {
        this.bankid = bankid;
    }

    public String getCardid() {
        return cardid;
    }

    public void setCardid(String cardid) {
        this.cardid = cardid;
    }

    public String getDepoacctname() {
        return depoacctname;
    }

    public void setDepoacctname(String depoacctname) {
        this.depoacctname = depoacctname;
    }

    public String getDepoacctno() {
        return depoacctno;
    }

    public void setDepoacctno(String depoacctno) {
        this.depoacctno = depoacctno;
    }

    public String getDepoacctype() {
        return depoacctype;
    }

    public void setDepoacctype(String depoacctype) {
        this.depoacctype = depoacctype;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIdno() {
        return idno;
    }

    public void setIdno(String idno) {
        this.idno = idno;
    }

    public String getIdtype() {
        return idtype;
    }

    public void setIdtype(String idtype) {
        this.idtype = idtype;
    }

    public String getProvid() {
        return provid;
    }

    public void setProvid(String provid) {
        this.provid = provid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUsercusid() {
        return usercusid;
    }

    public void setUsercusid(String usercusid) {
        this.usercusid = usercusid;
    }

    public String getUsremail() {
        return usremail;
    }

    public void setUsremail(String usremail) {
        this.usremail = usremail;
    }

    public String getUsrmp() {
        return usrmp;
    }

    public void setUsrmp(String usrmp) {
        this.usrmp = usrmp;
    }

    public String getUsrname() {
        return usrname;
    }

    public void setUsrname(String usrname) {
        this.usrname = usrname;
    }

    /**
     * This field is declared after its accessors, but the position has no effect on how they work.
     */
    private String usrname;
}
