/*
 * Keeps the hot search words as one list stored through ChannelStorage under a fixed key and
 * builds a short hint line from the stored list. Reading and writing both go straight to storage,
 * with no copy held in memory.
 */
package app.search.cache;

import android.content.Context;

import java.util.List;

import app.device.LiveEventBus;
import app.news.helper.ChannelStorage;

public class HotSearch {
    private Context context;
    private static String keyPrefix = "news_search_hot";//热搜

    public HotSearch(Context context) {
        this.context = context;
    }

    public List<String> getHotList() {
        return ChannelStorage.loadList(context, keyPrefix, String.class);
    }

    /**
     * Saving tells the news home (KEY_HOT_WORD_STATUS) to show the new hot words in its search hint.
     */
    public void saveHotList(List<String> list) {
        ChannelStorage.saveList(context, keyPrefix, list);
        LiveEventBus.get("KEY_HOT_WORD_STATUS", String.class).post("KEY_HOT_WORD_STATUS");
    }

    /**
     * Joins at most the first three words with " | ". For example, [a, b, c, d] gives "a | b | c"
     * and an empty list gives "". The first word is added before the loop so separators fall only
     * between words.
     */
    public String getHotText() {
        List<String> hotList = getHotList();
        StringBuilder sb = new StringBuilder();
        int count = (hotList.size() <= 3) ? hotList.size() : 3;
        if (count > 0)
            sb.append(hotList.get(0));
        for (int i = 1; i < count; i++) {
            sb.append(" | ");
            sb.append(hotList.get(i));
        }
        return sb.toString();
    }
}
