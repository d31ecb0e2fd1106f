/*
 * A Gson model for the event list response: a status code and a list of ResultMsgBean items, each
 * holding an id, a timer and a title. Both classes implement Serializable, so an instance can be
 * put into an Intent or a Bundle.
 */
package com.valletix.calendar.function.todayhistory.net.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Events implements Serializable {
    @SerializedName("resultMsg")
    private List<ResultMsgBean> resultMsg;
    @SerializedName("resultStatus")
    private int resultStatus;

    public List<ResultMsgBean> getResultMsg() {
        return resultMsg;
    }

    public int getResultStatus() {
        return resultStatus;
    }

    public void setResultMsg(List<ResultMsgBean> resultMsg) {
        this.resultMsg = resultMsg;
    }

    public void setResultStatus(int resultStatus) {
        this.resultStatus = resultStatus;
    }

    public static class ResultMsgBean implements Serializable {
        @SerializedName("id")
        private int id;
        @SerializedName("timer")
        private String timer;
        @SerializedName("title")
        private String title;

        public int getId() {
            return id;
        }

        public String getTimer() {
            // Returns "" in place of null, so a missing timer can be displayed or concatenated
            // without a null check.
            if (timer == null) {
                return "";
            }
            return timer;
        }

        public String getTitle() {
            // Like the timer, a missing title comes back as "" and never as null.
            if (title == null) {
                return "";
            }
            return title;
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
