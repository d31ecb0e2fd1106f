package news.braterio.ui;

import android.view.ViewGroup;

import app.news.adapter.ChannelViewHolder;
import app.news.ui.card.ArticleFragmentConfig;

public class BrateRioFragmentConfig extends ArticleFragmentConfig {

    @Override
    public ChannelViewHolder createCardHolder(ViewGroup parent, int viewType) {
        // Only viewType 1000 gets a holder; every other type returns null.
        switch (viewType) {
            case 1000:
                // The previous holder is released before it is replaced, so at most one
                // BrateRioArticleHolder from this config is live at a time.
                if (null != holder) {
                    holder.release();
                }
                holder = new BrateRioArticleHolder(parent, viewType, channelId, videoList, channel, appName, logoRes);
                return holder;

        }
        return null;
    }

}
