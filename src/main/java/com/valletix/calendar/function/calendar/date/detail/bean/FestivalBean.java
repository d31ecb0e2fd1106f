/*
 * Holds one festival entry that Gson fills from JSON. It carries a display name read from the
 * "disp_name" key, two integer fields and a list of cards. Each card has a title, a list of detail
 * strings and a list of title/value tag pairs. The accessors do no checks, so a list or name the
 * JSON leaves out stays null.
 */
package com.valletix.calendar.function.calendar.date.detail.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FestivalBean {

    private int area;

    private List<CardsBean> cards;

    /**
     * 节日的名称
     */
    @SerializedName("disp_name")
    private String name;

    private int type;

    public int getArea() {
        return area;
    }

    public List<CardsBean> getCards() {
        return cards;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public void setArea(int area) {
        this.area = area;
    }

    public void setCards(List<CardsBean> cards) {
        this.cards = cards;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * One card of a festival. Gson fills its title, detail lines and tags from the JSON keys of
     * the same names.
     */
    public static class CardsBean {
        /**
         * 相关详情
         */
        private List<String> detail;

        /**
         * The tags are shown as property title/value pairs, as the TagsBean field comments
         * describe.
         */
        private List<TagsBean> tags;

        private String title;

        public List<String> getDetail() {
            return detail;
        }

        public List<TagsBean> getTags() {
            return tags;
        }

        public String getTitle() {
            return title;
        }

        public void setDetail(List<String> detail) {
            this.detail = detail;
        }

        public void setTags(List<TagsBean> tags) {
            this.tags = tags;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * One title/value pair on a card. Neither field is checked, so either may be null.
         */
        public static class TagsBean {
            /**
             * 属性标题
             */
            private String title;

            /**
             * 属性值
             */
            private String value;

            public String getTitle() {
                return title;
            }

            public String getValue() {
                return value;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
