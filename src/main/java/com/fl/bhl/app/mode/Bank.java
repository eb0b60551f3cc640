/*
 * Response for a bank list: status, and data holding each bank's id, name, logo and description.
 * Every field, id included, is a String, read through getters only.
 */
package com.fl.bhl.app.mode;

import java.util.List;

/**
 * Banks of the card home and card list.
 */
public class Bank {
    private String status;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;
        private String logo;
        private String bankDesc;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public String getBankDesc() {
            return bankDesc;
        }

    }
}
