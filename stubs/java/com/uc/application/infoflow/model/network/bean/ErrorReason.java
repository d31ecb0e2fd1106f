package com.uc.application.infoflow.model.network.bean;

/** Stand-in for the UC infoflow SDK's failure reason: a code and a message. */
public class ErrorReason {
    public final int code;
    public final String message;

    public ErrorReason(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "ErrorReason{code=" + code + ", message=" + message + "}";
    }
}
