/*
 * Response for private messages: status and list, with the entries under list rather than data;
 * each holds a title, content and creation date as Strings that MsgAdapter shows unchanged.
 */
package com.fl.bhl.app.mode;

import java.util.List;

/**
 * Private messages.
 */
public class Msg {
    private String status;
    private List<ListBean> list;

    public String getStatus() {
        return status;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String title;
        private String content;
        private String createDate;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreateDate() {
            return createDate;
        }

    }
}
