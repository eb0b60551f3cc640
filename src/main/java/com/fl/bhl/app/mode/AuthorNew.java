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

    public void setStatus(String status) {
        this.status = status;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private UserBean user;
        private List<ArticleBean> article;

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public List<ArticleBean> getArticle() {
            return article;
        }

        public void setArticle(List<ArticleBean> article) {
            this.article = article;
        }

        public static class UserBean {
            private String name;
            private String concernNumber;
            private boolean concernFlag;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getConcernNumber() {
                return concernNumber;
            }

            public void setConcernNumber(String concernNumber) {
                this.concernNumber = concernNumber;
            }

            public boolean isConcernFlag() {
                return concernFlag;
            }

            public void setConcernFlag(boolean concernFlag) {
                this.concernFlag = concernFlag;
            }

        }

        public static class ArticleBean {
            private String title;
            private String author;
            private String newsType;
            private String updateDate;
            private String readTime;
            private List<TitleResourcePhotoListBean> titleResourcePhotoList;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getAuthor() {
                return author;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            public String getNewsType() {
                return newsType;
            }

            public void setNewsType(String newsType) {
                this.newsType = newsType;
            }

            public String getUpdateDate() {
                return updateDate;
            }

            public void setUpdateDate(String updateDate) {
                this.updateDate = updateDate;
            }

            public String getReadTime() {
                return readTime;
            }

            public void setReadTime(String readTime) {
                this.readTime = readTime;
            }

            public List<TitleResourcePhotoListBean> getTitleResourcePhotoList() {
                return titleResourcePhotoList;
            }

            public void setTitleResourcePhotoList(List<TitleResourcePhotoListBean> titleResourcePhotoList) {
                this.titleResourcePhotoList = titleResourcePhotoList;
            }

            public static class TitleResourcePhotoListBean {
                private String photoUrl;

                public String getPhotoUrl() {
                    return photoUrl;
                }

                public void setPhotoUrl(String photoUrl) {
                    this.photoUrl = photoUrl;
                }

            }
        }
    }
}
