package app.core.webtheme.list;

/**
 * An item of a card list (BaseAdapter2): a news article, an ad, an alarm, a tool, a feedback
 * message. The list's view holders bind it.
 */
public interface AdEntity2 {
    /** The row kind; the adapter uses it as the view type. */
    int itemType();
}
