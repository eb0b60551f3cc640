/*
 * Response for an advert list: status and a data list, where each entry pairs adveIcon, the
 * picture, with adveUrl, the page it opens. Both are Strings with getters only.
 */
package com.fl.bhl.app.mode;

import java.util.List;

/**
 * Adverts of one type: picture and the page it opens.
 */
public class Banner {
    private String status;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String adveIcon;
        private String adveUrl;

        public String getAdveIcon() {
            return adveIcon;
        }

        public String getAdveUrl() {
            return adveUrl;
        }

    }
}
