/*
 * Read-only bean for one bank; bankName is the text BankGridAdapter shows in each grid cell.
 */
package com.briteza.hfjf.model;

/**
 * One bank of the bank list.
 */
public class BanklistModel {

    private String bankName;
    private String bankCode;

    public String getBankName() {
        return bankName;
    }

    public String getBankCode() {
        return bankCode;
    }
}
