/*
 * Response for a loan list: status and data, whose entries MineLoanAdapter turns into rows. Every
 * amount, rate, period and count is a String, so nothing here checks that minAmount is below
 * maxAmount or that rate is numeric.
 */
package com.fl.bhl.app.mode;

import java.util.List;

/**
 * Loan products of a list.
 */
public class Loanlist {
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
        private String description;
        private String minAmount;
        private String maxAmount;
        /**
         * MineLoanAdapter appends the percent sign itself, so rate "1.2" is shown as 1.2%.
         */
        private String rate;
        private String period;
        private String applyNum;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public String getDescription() {
            return description;
        }

        public String getMinAmount() {
            return minAmount;
        }

        public String getMaxAmount() {
            return maxAmount;
        }

        public String getRate() {
            return rate;
        }

        public String getPeriod() {
            return period;
        }

        public String getApplyNum() {
            return applyNum;
        }

    }
}
