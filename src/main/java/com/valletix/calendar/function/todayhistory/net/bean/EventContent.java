/*
 * A Gson model for the response to one event's detail: a status code and a single nested
 * ResultMsgBean that holds the content, id, timer and title. @SerializedName ties each field to
 * its JSON key. Both classes implement Serializable, so an instance can travel in an Intent or a
 * Bundle.
 */
package com.valletix.calendar.function.todayhistory.net.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EventContent implements Serializable {
    @SerializedName("resultMsg")
    private ResultMsgBean resultMsg;
    @SerializedName("resultStatus")
    private int resultStatus;

    public ResultMsgBean getResultMsg() {
        return resultMsg;
    }

    public int getResultStatus() {
        return resultStatus;
    }

    public void setResultMsg(ResultMsgBean resultMsg) {
        this.resultMsg = resultMsg;
    }

    public void setResultStatus(int resultStatus) {
        this.resultStatus = resultStatus;
    }

    /**
     * Unlike the list item bean, these getters hand back null unchanged when a key is missing.
     */
    public static class ResultMsgBean implements Serializable {
        @SerializedName("content")
        private String content;
        @SerializedName("id")
        private int id;
        @SerializedName("timer")
        private String timer;
        @SerializedName("title")
        private String title;

        public String getContent() {
            return content;
        }

        public int getId() {
            return id;
        }

        public String getTimer() {
            return timer;
        }

        public String getTitle() {
            return title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setTimer(String timer) {
            this.timer = timer;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
