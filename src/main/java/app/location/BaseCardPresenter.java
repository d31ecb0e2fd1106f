package app.location;

import android.view.View;

/**
 * Base of the cards on the life-index page: finds the card's views and keeps the news channel
 * (UC channel id) whose feed the page shows under the card.
 */
public abstract class BaseCardPresenter {

    public long ucChannelId;

    /**
     * The view with the id inside root, or null when root is null.
     */
    public View findView(View root, int id) {
        return root == null ? null : root.findViewById(id);
    }

    public long getUcChannelId() {
        return ucChannelId;
    }

    public void setUcChannelId(long ucChannelId) {
        this.ucChannelId = ucChannelId;
    }
}
