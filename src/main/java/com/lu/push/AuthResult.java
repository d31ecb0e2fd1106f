package com.lu.push;

/**
 * 推送平台鉴权结果：code 为 0 时 data 中是 access token。
 */
public class AuthResult {
    private int code;
    private String message;
    private Data data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private String auth_token;
        private long create_time;

        public String getAuth_token() {
            return auth_token;
        }

        public long getCreate_time() {
            return create_time;
        }
    }
}
