package com.uc.application.infoflow.model.network.api;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the UC infoflow SDK's request parameters: url parameters (keys written with their
 * trailing '=', e.g. "recoid=") appended to the request URL, and body parameters sent as a form.
 */
public class InfoFlowParameters {
    private final Map<String, Object> urlParams = new LinkedHashMap<>();
    private final Map<String, String> bodyParams = new LinkedHashMap<>();

    public static InfoFlowParameters getEmpty() {
        return new InfoFlowParameters();
    }

    public InfoFlowParameters putUrlParams(String key, Object value) {
        urlParams.put(key, value);
        return this;
    }

    public String getUrlParams(String key, String defaultValue) {
        Object value = urlParams.get(key);
        return value == null ? defaultValue : String.valueOf(value);
    }

    public InfoFlowParameters putBodyParams(String key, String value) {
        bodyParams.put(key, value);
        return this;
    }

    Map<String, Object> getAllUrlParams() {
        return urlParams;
    }

    Map<String, String> getBodyParams() {
        return bodyParams;
    }
}
