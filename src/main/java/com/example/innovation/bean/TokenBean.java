package com.example.innovation.bean;

/**
 * The micro-service login answer: its user part carries the token.
 */
public class TokenBean {
    private UserBean user;

    public UserBean getUser() {
        return user;
    }

    public static class UserBean {
        private String userId;
        private String token;

        public String getUserId() {
            return userId;
        }

        public String getToken() {
            return token;
        }
    }
}
