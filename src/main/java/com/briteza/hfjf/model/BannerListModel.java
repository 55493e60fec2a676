/*
 * Read-only bean decoded as one element of BannerModel.data; both fields are plain address
 * strings.
 */
package com.briteza.hfjf.model;

/**
 * One banner: image address url and page address turl.
 */
public class BannerListModel {

    private String url;
    private String turl;

    public String getUrl() {
        return url;
    }

    public String getTurl() {
        return turl;
    }
}
