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

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTurl() {
        return turl;
    }

    public void setTurl(String turl) {
        this.turl = turl;
    }
}
