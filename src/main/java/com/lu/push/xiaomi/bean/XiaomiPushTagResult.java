package com.lu.push.xiaomi.bean;

import java.util.List;

/**
 * 推送标签接口的返回：code（0 为成功）、description，data.list 为当前已订阅的标签。
 */
public class XiaomiPushTagResult {
    private int code;
    private String description;
    private Data data;

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<String> list;

        public List<String> getList() {
            return list;
        }
    }
}
