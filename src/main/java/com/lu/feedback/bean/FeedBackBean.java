/*
 * Holds one feedback entry as plain strings: the device and app details sent with it, the user's
 * content and contact, and any reply with its time. Each field has a matching getter and setter
 * with no checks or conversion, so any field may be null. FeedBackReplyPresenter receives lists of
 * these from the reply request.
 */
package com.lu.feedback.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure; changing the
 * fields alters it, and earlier serialized instances then no longer deserialize.
 */
public class FeedBackBean implements Serializable {
    private String id;             //id
    private String app_type;       //产品类型
    private String app_version;    //app版本号
    private String mobile_versions;   //手机系统版本
    private String mobile_name;        //手机名称
    private String mobile_imei;        //手机硬件IMEI号
    private String packageName;        //包名
    private String feedback_channel;   //渠道号
    private String feedback_content;   //反馈内容
    private String contact;            //联系方式
    private String feedback_time;      //反馈时间
    /**
     * FeedBackReplyPresenter checks this on the last entry of a list; when it is non-empty there,
     * the reply flags in AppConfig are raised.
     */
    private String reply_content;      //回复内容
    private String reply_time;         //回复时间

    /**
     * The getters and setters below only read and write the fields, keeping the underscore forms
     * of the field names.
     */
    public String getApp_type() {
        return app_type;
    }

    public String getApp_version() {
        return app_version;
    }

    public String getContact() {
        return contact;
    }

    public String getFeedback_channel() {
        return feedback_channel;
    }

    public String getFeedback_content() {
        return feedback_content;
    }

    public String getFeedback_time() {
        return feedback_time;
    }

    public String getId() {
        return id;
    }

    public String getMobile_imei() {
        return mobile_imei;
    }

    public String getMobile_name() {
        return mobile_name;
    }

    public String getMobile_versions() {
        return mobile_versions;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getReply_content() {
        return reply_content;
    }

    public String getReply_time() {
        return reply_time;
    }

    public void setApp_type(String app_type) {
        this.app_type = app_type;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setFeedback_channel(String feedback_channel) {
        this.feedback_channel = feedback_channel;
    }

    public void setFeedback_content(String feedback_content) {
        this.feedback_content = feedback_content;
    }

    public void setFeedback_time(String feedback_time) {
        this.feedback_time = feedback_time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMobile_imei(String mobile_imei) {
        this.mobile_imei = mobile_imei;
    }

    public void setMobile_name(String mobile_name) {
        this.mobile_name = mobile_name;
    }

    public void setMobile_versions(String mobile_versions) {
        this.mobile_versions = mobile_versions;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setReply_content(String reply_content) {
        this.reply_content = reply_content;
    }

    public void setReply_time(String reply_time) {
        this.reply_time = reply_time;
    }
}
