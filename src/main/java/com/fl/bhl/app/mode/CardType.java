/*
 * Response for one dictionary: status and data, each entry holding a label with its value, an icon
 * URL and remarks, all Strings with getters only.
 */
package com.fl.bhl.app.mode;

import java.util.List;

/**
 * Entries of one dictionary, such as the card types or card levels.
 */
public class CardType {
    private String status;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String label;
        /**
         * Entries have no id field; label and value are what tell one entry from another.
         */
        private String value;
        private String iconUrl;
        private String remarks;

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getRemarks() {
            return remarks;
        }

    }
}
