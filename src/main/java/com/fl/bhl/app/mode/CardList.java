/*
 * Response for a card list: status and data, whose entries CardAdapter shows with logo, name,
 * abilityDesc and applyNum.
 */
package com.fl.bhl.app.mode;

import java.util.List;

/**
 * Credit cards of a list.
 */
public class CardList {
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
        private String abilityDesc;
        /**
         * applyNum is a String that CardAdapter puts into HTML text unchanged, so it is displayed
         * exactly as sent.
         */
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

        public String getAbilityDesc() {
            return abilityDesc;
        }

        public String getApplyNum() {
            return applyNum;
        }

    }
}
