/*
 * Response for an invite list: status and list. The entries sit under list rather than data as in
 * most other responses here, and InviteDetailAdapter shows each entry's nickname, phone, product,
 * date and status.
 */
package com.fl.bhl.app.mode;

import java.util.List;

/**
 * People the user invited who applied for a card or a loan.
 */
public class InviteDetail {
    private String status;
    private List<ListBean> list;

    public String getStatus() {
        return status;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String nickName;
        private String phone;
        private String productName;
        private String createDate;
        /**
         * This status belongs to one application and is separate from the outer response status.
         */
        private String status;

        public String getNickName() {
            return nickName;
        }

        public String getPhone() {
            return phone;
        }

        public String getProductName() {
            return productName;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getStatus() {
            return status;
        }

    }
}
