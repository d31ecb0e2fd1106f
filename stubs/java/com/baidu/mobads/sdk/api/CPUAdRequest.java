package com.baidu.mobads.sdk.api;

/**
 * Stand-in for the Baidu mobads SDK's content (CPU) request parameters: the builder calls the app
 * makes, kept as plain values.
 */
public class CPUAdRequest {
    public final String customUserId;
    public final int downloadAppConfirmPolicy;

    CPUAdRequest(Builder builder) {
        this.customUserId = builder.customUserId;
        this.downloadAppConfirmPolicy = builder.downloadAppConfirmPolicy;
    }

    public static class Builder {
        String customUserId;
        int downloadAppConfirmPolicy;

        public Builder setCustomUserId(String customUserId) {
            this.customUserId = customUserId;
            return this;
        }

        public Builder setDownloadAppConfirmPolicy(int policy) {
            this.downloadAppConfirmPolicy = policy;
            return this;
        }

        public CPUAdRequest build() {
            return new CPUAdRequest(this);
        }
    }
}
