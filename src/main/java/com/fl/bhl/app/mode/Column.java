/*
 * Response for news categories: status and data, each entry a categoryId and a title. Unlike the
 * other response classes here, its entries have setters, so callers can build or edit categories
 * themselves.
 */
package com.fl.bhl.app.mode;

import java.util.List;

/**
 * News categories.
 */
public class Column {
    private String status;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String categoryId;
        private String title;

        public String getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

    }
}
