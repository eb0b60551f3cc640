/*
 * Gson fills these private fields from the user calls' JSON, and the class exposes getters only.
 * Callers test status as the string "200" and show msg when it differs.
 */
package com.fl.bhl.app.mode;

/**
 * Answer of the user calls; on login data is the user with its token.
 */
public class Register {
    private String status;
    private String msg;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Every user field is a nullable string, birthday included. token is read only from the login
     * answer.
     */
    public static class DataBean {
        private String id;
        private String phone;
        private String nickName;
        private String photo;
        private String sex;
        private String birthdayStr;
        private String token;

        public String getId() {
            return id;
        }

        public String getPhone() {
            return phone;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPhoto() {
            return photo;
        }

        public String getSex() {
            return sex;
        }

        public String getBirthdayStr() {
            return birthdayStr;
        }

        public String getToken() {
            return token;
        }

    }
}
