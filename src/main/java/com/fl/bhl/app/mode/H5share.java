/*
 * Title, description, page URL and logo to share, all Strings with getters only, each null until
 * filled.
 */
package com.fl.bhl.app.mode;

/**
 * What a web page asks to share.
 */
public class H5share {
    private String title;
    private String desc;
    private String url;
    private String logo;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getUrl() {
        return url;
    }

    public String getLogo() {
        return logo;
    }

}
