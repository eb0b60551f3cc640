/*
 * Gson fills the fields from the share answer's JSON. The class gives read-only access through
 * getters.
 */
package com.fl.bhl.app.mode;

/**
 * An article's share card and whether the user collected it.
 */
public class Share {
    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String description;
        private String shareLink;
        private String photoUrl;
        /**
         * This is a primitive, so it reads false when the JSON omits it or has null.
         */
        private boolean collecFlag;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getShareLink() {
            return shareLink;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public boolean isCollecFlag() {
            return collecFlag;
        }

    }
}
