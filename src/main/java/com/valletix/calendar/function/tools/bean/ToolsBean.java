/*
 * Models one row of the tool list: the outer type is what itemType() reports through AdEntity2,
 * and the row can carry a bottom bar, an empty state, a schedule and a section title payload.
 * Nothing ties the type to which payload is set, so any of the four getters can return null and
 * readers must choose by type. Each nested payload keeps its own itemType next to its texts,
 * colors and int resources, and its string getters return an empty string instead of null.
 */
package com.valletix.calendar.function.tools.bean;

import com.valletix.calendar.module.data.ScheduleBean;

import app.core.webtheme.list.AdEntity2;

public class ToolsBean implements AdEntity2 {
    /**
     * Footer row data: a background drawable and a text color for a bottom label.
     */
    public static class BottomBean {
        private int backDrawable;
        private int itemType;
        private String bottomText;
        private int textColor;

        public int getBackDrawable() {
            return backDrawable;
        }

        public String getBottomText() {
            // A null label reads as an empty string, so views can set it directly.
            return bottomText == null ? "" : bottomText;
        }

        public int getItemType() {
            return itemType;
        }

        public int getTextColor() {
            return textColor;
        }

        public void setBackDrawable(int backDrawable) {
            this.backDrawable = backDrawable;
        }

        public void setBottomText(String bottomText) {
            this.bottomText = bottomText;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public void setTextColor(int textColor) {
            this.textColor = textColor;
        }

        /**
         * Argument order is text, text color, background drawable, item type, which differs from
         * the field declaration order.
         */
        public BottomBean(String bottomText, int textColor, int backDrawable, int itemType) {

            this.bottomText = bottomText;
            this.textColor = textColor;
            this.backDrawable = backDrawable;
            this.itemType = itemType;
        }
    }

    /**
     * Empty state row: an image, a title, and an add label with its text color and background.
     */
    public static class EmptyBean {
        private int imageResource;
        private String title;
        private String addText;
        private int textColor;
        private int addBack;
        private int itemType;

        /**
         * Arguments follow the field declaration order, ending with the item type.
         */
        public EmptyBean(int imageResource, String title, String addText, int textColor, int addBack, int itemType) {
            this.imageResource = imageResource;
            this.title = title;
            this.addText = addText;
            this.textColor = textColor;
            this.addBack = addBack;
            this.itemType = itemType;
        }

        public int getAddBack() {
            return addBack;
        }

        /**
         * getAddText and getTitle both map null to an empty string, while the int getters return 0
         * when never set.
         */
        public String getAddText() {
            return addText == null ? "" : addText;
        }

        public int getImageResource() {
            return imageResource;
        }

        public int getItemType() {
            return itemType;
        }

        public int getTextColor() {
            return textColor;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public void setAddBack(int addBack) {
            this.addBack = addBack;
        }

        public void setAddText(String addText) {
            this.addText = addText;
        }

        public void setImageResource(int imageResource) {
            this.imageResource = imageResource;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public void setTextColor(int textColor) {
            this.textColor = textColor;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Section heading row: text, its color and an item type.
     */
    public static class TitleBean {
        private String title;
        private int itemType;

        private int titleColor;

        /**
         * Color comes before item type; both are ints, so swapping them still compiles but mixes
         * the two up.
         */
        public TitleBean(String title, int titleColor, int itemType) {
            this.title = title;
            this.titleColor = titleColor;
            this.itemType = itemType;
        }

        public int getItemType() {
            return itemType;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public int getTitleColor() {
            return titleColor;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitleColor(int titleColor) {
            this.titleColor = titleColor;
        }
    }

    /**
     * Row type shared by getType and itemType; setType changes what both return.
     */
    private int type;
    private BottomBean bottomBean;
    private EmptyBean emptyBean;
    private ScheduleBean scheduleBean;
    private TitleBean titleBean;

    /**
     * Only the type is set here; every payload stays null until its setter runs.
     */
    public ToolsBean(int type) {
        this.type = type;
    }

    public BottomBean getBottomBean() {
        return bottomBean;
    }

    public EmptyBean getEmptyBean() {
        return emptyBean;
    }

    public ScheduleBean getScheduleBean() {
        return scheduleBean;
    }

    public TitleBean getTitleBean() {
        return titleBean;
    }

    public int getType() {
        return type;
    }

    /**
     * Exposes the same type field through the AdEntity2 interface.
     */
    @Override
    public int itemType() {
        return type;
    }

    public void setBottomBean(BottomBean bottomBean) {
        this.bottomBean = bottomBean;
    }

    public void setEmptyBean(EmptyBean emptyBean) {
        this.emptyBean = emptyBean;
    }

    public void setScheduleBean(ScheduleBean scheduleBean) {
        this.scheduleBean = scheduleBean;
    }

    public void setTitleBean(TitleBean titleBean) {
        this.titleBean = titleBean;
    }

    public void setType(int type) {
        this.type = type;
    }
}
