/*
 * Plain data holder for one row of the feedback chat list: the row kind, its text, a user icon
 * resource id for sent rows and a VIP flag for reply rows.
 */
package com.valletix.calendar.function.more.feedback;

import app.core.webtheme.list.AdEntity2;

public class FeedBackBean implements AdEntity2 {

    private int type;
    private String content;
    private int headerId;
    private boolean isOpenVip;

    public String getContent() {
        return content;
    }

    public int getHeaderId() {
        return headerId;
    }

    public int getType() {
        return type;
    }

    public boolean isOpenVip() {
        return isOpenVip;
    }

    /**
     * Returns the same value as getType; the feedback fragment sets 0 for sent messages and 1 for
     * replies.
     */
    @Override
    public int itemType() {
        return type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setHeaderId(int headerId) {
        this.headerId = headerId;
    }

    public void setOpenVip(boolean openVip) {
        isOpenVip = openVip;
    }

    public void setType(int type) {
        this.type = type;
    }
}
