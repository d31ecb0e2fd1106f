/*
 * Holds one serializable record about collected personal information, made of five string fields
 * (collection status, content, purpose, scene and type) with plain getters and setters.
 */
package com.valletix.calendar.function.more;

import java.io.Serializable;

import app.core.webtheme.list.AdEntity2;

public class AppCollectionBean implements Serializable,AdEntity2 {

    private String collectStatus;
    private String content;
    private String purpose;
    private String scene;
    private String type;

    public AppCollectionBean(){}

    public String getCollectStatus() {
        return collectStatus;
    }

    public String getContent() {
        return content;
    }

    public String getPurpose() {
        return purpose;
    }

    public String getScene() {
        return scene;
    }

    public String getType() {
        return type;
    }

    public void setCollectStatus(String collectStatus) {
        this.collectStatus = collectStatus;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Sets only type; the other four fields stay null until their setters are called.
     */
    public AppCollectionBean(String type) {
        this.type = type;
    }

    /**
     * Every instance reports item type 0 to AdEntity2, so all of these records share one list item
     * type.
     */
    @Override
    public int itemType() {
        return 0;
    }
}
