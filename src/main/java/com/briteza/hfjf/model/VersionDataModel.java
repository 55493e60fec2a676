package com.briteza.hfjf.model;

/**
 * One version entry; versionno is a number as text.
 */
public class VersionDataModel {

    private String versionno;
    private String url;
    private String text;
    private String type;

    public String getVersionno() {
        return versionno;
    }

    public void setVersionno(String versionno) {
        this.versionno = versionno;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
