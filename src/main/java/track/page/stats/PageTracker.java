package track.page.stats;

/**
 * Page statistics: a screen that reports itself names its page through PageSource.
 */
public final class PageTracker {

    private PageTracker() {
    }

    /** A screen with a name for the page statistics. */
    public interface PageSource {
        String getPageTitle();
    }
}
