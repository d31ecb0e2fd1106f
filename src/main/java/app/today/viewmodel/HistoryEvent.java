/*
 * Holds one history event as shown in the list and detail views: an id, a year string, a title,
 * optional content, and a type that the adapter uses as the view type.
 */
package app.today.viewmodel;

import java.util.List;

public class HistoryEvent {
    public String happenTime;

    public int id;

    public String title = "";

    public String content;

    public List<Object> extras;

    public int type;

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public int getId() {
        return id;
    }

    /**
     * A null happenTime or title reads as an empty string, so callers can use startsWith, split or
     * contains on the result without null checks.
     */
    public String getHappenTime() {
        return happenTime == null ? "" : happenTime;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    /**
     * Leaves every field unset except title, which starts as an empty string; the detail view
     * model posts such an object when loading fails.
     */
    public HistoryEvent(){

    }

    public HistoryEvent(String happenTime, int id, String title) {
        this.happenTime = happenTime;
        this.id = id;
        this.title = title;
    }

    public HistoryEvent(String happenTime, int id, String title, String content) {
        this.happenTime = happenTime;
        this.id = id;
        this.title = title;
        this.content = content;
    }

    @Override
    public String toString() {
        return "HistoryEvent{" +
                "happenTime=" + happenTime +
                ", id=" + id +
                ", title='" + title + '\'' +
                ", content='" + extras + '\'' +
                '}';
    }
}
