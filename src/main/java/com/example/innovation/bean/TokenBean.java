package com.example.innovation.bean;

/**
 * The micro-service login answer: its user part carries the token.
 */
public class TokenBean {
    private TokenUser user;

    public TokenUser getUser() {
        return user;
    }

    public static class TokenUser {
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
