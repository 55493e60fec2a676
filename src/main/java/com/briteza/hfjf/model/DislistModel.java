/*
 * Read-only bean for one district. DisAdapter displays only name, while id and number travel with
 * the item.
 */
package com.briteza.hfjf.model;

/**
 * One district of the address picker.
 */
public class DislistModel {

    private String id;
    private String name;
    private String number;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }
}
