/*
 * Holds an author's column response: status plus data, where data carries the author under user
 * and their articles under article. Fields have getters but no setters, so calling code reads them
 * but never sets them.
 */
package com.fl.bhl.app.mode;

import java.util.List;

/**
 * An author's column: the author, whether the asking user follows them, and their articles.
 */
public class AuthorNew {
    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private UserBean user;
        private List<ArticleBean> article;

        public UserBean getUser() {
            return user;
        }

        public List<ArticleBean> getArticle() {
            return article;
        }

        public static class UserBean {
            private String name;
            private String photo;
            /**
             * The follower count is a String, so it has to be parsed before it can be used as a
             * number.
             */
            private String concernNumber;
            private boolean concernFlag;

            public String getName() {
                return name;
            }

            public String getPhoto() {
                return photo;
            }

            public String getConcernNumber() {
                return concernNumber;
            }

            public boolean isConcernFlag() {
                return concernFlag;
            }

        }

        /**
         * Shares most fields with News.DataBean but lacks id, authorId, link and visitLink, and is
         * a different type, so NewsAdapter2 cannot bind it without conversion.
         */
        public static class ArticleBean {
            private String title;
            private String author;
            /**
             * newsType and the photo list size are the two inputs NewsAdapter2 uses to pick a row
             * layout for News items; this class carries the same two fields.
             */
            private String newsType;
            private String updateDate;
            private String readTime;
            private List<TitleResourcePhotoListBean> titleResourcePhotoList;

            public String getTitle() {
                return title;
            }

            public String getAuthor() {
                return author;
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
}
