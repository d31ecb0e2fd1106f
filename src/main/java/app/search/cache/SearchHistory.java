package app.search.cache;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Up to 4 entries under keys news_search_history0 to news_search_history3 in the shared "ACache"
 * cache.
 */
public class SearchHistory {
    private static String keyPrefix = "news_search_history";
    static private JsonCache cache;//搜索历史

    public SearchHistory(Context context) {
        cache = JsonCache.get(context);
    }

    /**
     * getHistory never returns more than 4 entries, so count always equals history.size(). Only the
     * first 4 keys are read back.
     */
    public void saveHistory(List<String> history) {
        int oldSize = getHistory().size();
        int count = (oldSize <= 4) ? history.size() : 4;
        // Removes only the history keys, leaving other keys in "ACache".
        for (int i = 0; i < oldSize; i++) {
            cache.remove(keyPrefix + i);
        }
        for (int i = 0; i < count; i++) {
            cache.putString(keyPrefix + i, history.get(i));
        }
    }

    //先查找最前面的
    public List<String> getHistory() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            String key = keyPrefix + i;
            String value = cache.getString(key);
            if (value != null && !value.isEmpty())
                list.add(i, value);
            else
                break;
        }

        return list;
    }

    public void clear() {
        int oldSize = getHistory().size();
        for (int i = 0; i < oldSize; i++) {
            String key = keyPrefix + i;
            cache.remove(key);
        }
    }
}
