package com.lu.news.braterio.bean;

import java.io.Serializable;

/**
 * 视频作者：名称与头像地址
 */
public class AuthorEntity implements Serializable {
    private String name;
    private String avatar;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
