package app.infoflow.webpage;

import java.util.List;

/**
 * Answer of a feed page load (news, videos, content ads).
 *
 * @param <T> the item type of the feed
 */
public interface AdCallback<T> {

    /**
     * @param first   the items of the first list (top items, or null when there are none)
     * @param second  the items of the second list (the page's items)
     * @param refresh true for a first page / pull-to-refresh, false for a next page
     */
    void onLoaded(List<T> first, List<T> second, boolean refresh);

    void onFailed(boolean refresh);
}
