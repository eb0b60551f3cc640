package com.fl.bhl.app.mode;

import java.util.List;

public class News {
    private String status;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        private String title;
        private String author;
        private String authorId;
        private String newsType;
        private String updateDate;
        private String readTime;
        private String link;
        private String visitLink;
        private List<TitleResourcePhotoListBean> titleResourcePhotoList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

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

        public String getAuthorId() {
            return authorId;
        }

        public void setAuthorId(String authorId) {
            this.authorId = authorId;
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

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getVisitLink() {
            return visitLink;
        }

        public void setVisitLink(String visitLink) {
            this.visitLink = visitLink;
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
