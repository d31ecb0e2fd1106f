package com.uc.application.infoflow.model.network.response;

/** Stand-in for the UC infoflow SDK's reply: the status and the "result" object of the JSON. */
public class InfoFlowNetResponse<T> {
    private final int status;
    private final T result;

    public InfoFlowNetResponse(int status, T result) {
        this.status = status;
        this.result = result;
    }

    public int getStatus() {
        return status;
    }

    public T getResult() {
        return result;
    }
}
