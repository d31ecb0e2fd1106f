package com.lu.news.uc.bean;

import java.io.Serializable;

/**
 * 功  能：资讯频道实体（频道管理、频道页签）
 * <p>A city channel is stored with its name prefixed by "city" (e.g. "city北京"): getNameType()
 * gives the stored name, getName() the name shown.</p>
 */
public class ChannelItemEntity implements Serializable {
    public long id;
    public String name;
    /** A fixed channel cannot be removed or moved in the channel manager. */
    public boolean is_fixed;

    public ChannelItemEntity() {
    }

    public ChannelItemEntity(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        if (name != null && name.startsWith("city")) {
            return name.substring(4);
        }
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** The stored name, with the "city" prefix of a city channel. */
    public String getNameType() {
        return name == null ? "" : name;
    }

    public boolean isIs_fixed() {
        return is_fixed;
    }

    public void setIs_fixed(boolean is_fixed) {
        this.is_fixed = is_fixed;
    }
}
