package com.lu.feedback.bean;

/**
 * Reply of the feedback endpoint: {"code":200} when the message was stored.
 */
public class MessageBean {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
