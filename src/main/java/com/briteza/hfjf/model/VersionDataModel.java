/*
 * Read-only bean for one version entry. versionno is text, so comparing versions needs it parsed
 * to a number first, because a string comparison would put "10" before "9".
 */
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

    public String getUrl() {
        return url;
    }

    public String getText() {
        return text;
    }

    public String getType() {
        return type;
    }
}
