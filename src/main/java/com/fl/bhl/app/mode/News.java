/*
 * Response for a news list: status and data, whose articles NewsAdapter2 binds. The row layout
 * depends on two fields: newsType "2" selects the big-picture row, and otherwise a
 * titleResourcePhotoList with more than one photo selects the three-picture row.
 */
package com.fl.bhl.app.mode;

import java.util.List;

/**
 * Articles of a news list.
 */
public class News {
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
        private String title;
        private String author;
        /**
         * authorId is what NewsAdapter2 passes as the "id" extra when the author label is tapped.
         */
        private String authorId;
        private String newsType;
        private String updateDate;
        private String readTime;
        private String link;
        private String visitLink;
        /**
         * Must be non-null for NewsAdapter2, which calls size on it; an empty list gives a
         * one-picture row with its image hidden.
         */
        private List<TitleResourcePhotoListBean> titleResourcePhotoList;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getAuthor() {
            return author;
        }

        public String getAuthorId() {
            return authorId;
        }

        public String getNewsType() {
            return newsType;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public String getReadTime() {
            return readTime;
        }

        public String getLink() {
            return link;
        }

        public String getVisitLink() {
            return visitLink;
        }

        public List<TitleResourcePhotoListBean> getTitleResourcePhotoList() {
            return titleResourcePhotoList;
        }

        public static class TitleResourcePhotoListBean {
            private String photoUrl;

            public String getPhotoUrl() {
                return photoUrl;
            }

        }
    }
}
