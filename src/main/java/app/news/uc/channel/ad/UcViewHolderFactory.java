/*
 * Supplies list item holders for channel lists: createCardHolder picks a holder class by view type
 * through createHolder and then attaches the current channel item. The ad holders receive the
 * inherited activity and fromTag. Type 1000 builds a holder that is kept in the inherited
 * brateRioHolder field.
 */
package app.news.uc.channel.ad;

import android.view.ViewGroup;

import app.ad.nativeview.BigPicNewsAd;
import app.ad.nativeview.SmallPicNewsAd;
import app.ad.nativeview.ThreePicNewsAd;
import app.ad.nativeview.VideoNewsAd;
import app.news.adapter.ChannelViewHolder;
import app.braterio.holder.BrateRioStyle27Holder;
import app.news.ui.card.ArticleFragmentConfig;
import app.news.ui.card.FooterHolder;
import app.news.ui.card.GridHolder;
import app.news.ui.card.ImageHolder;
import app.news.ui.card.ListHolder;
import app.news.ui.card.SingleImageNewsHolder;
import app.news.ui.card.TextHolder;
import app.news.ui.card.ThreeImageNewsHolder;
import app.news.ui.card.TopicHolder;

public class UcViewHolderFactory extends ArticleFragmentConfig {

    public UcViewHolderFactory() {
        super();
    }

    private ChannelViewHolder createHolder(ViewGroup parent, int viewType) {
        // Each case builds a fresh holder, and each holder receives this factory or its inherited
        // fields.
        switch (viewType) {
            case 1:
                return new TextHolder(parent, this, true);
            case 2:
                return new ListHolder(parent, this, true);
            case 3:
                return new GridHolder(parent, this, true);
            case 4:
                return new FooterHolder(parent, this);
            case 5:
                return new ThreeImageNewsHolder(parent, this, true);
            case 6:
                return new SingleImageNewsHolder(parent, this, true);
            case 10:
                return new ImageHolder(parent, this, true);
            case 27:
                return new TopicHolder(parent, this);
            case 111:
                return new ThreePicNewsAd(parent, this, activity, fromTag);

            case 112:
                return new SmallPicNewsAd(parent, this, activity, fromTag);

            case 113:
                return new BigPicNewsAd(parent, this, activity, fromTag);

            case 114:
                return new UcTopAdHolder(parent);

            case 115:
            	return new VideoNewsAd(parent);

            case 1000:
            	// Only one such holder is kept: the previous one is released before a new one
            	// replaces it in the field.
            	if(brateRioHolder !=null){
            		brateRioHolder.release();
            	}
            	brateRioHolder = new BrateRioStyle27Holder(parent, viewType, channelId, videoList, channelItem, appName, appLogo, fromTag);
            	return brateRioHolder;
            // Unknown view types fall back to a FooterHolder, so createHolder never returns null
            // and createCardHolder can call setChannelItem without a check.
            default:
                return new FooterHolder(parent, this);
        }
    }

    @Override
    public ChannelViewHolder createCardHolder(ViewGroup parent, int viewType) {
        ChannelViewHolder child = createHolder(parent, viewType);
        // Every holder built here gets the channel item held at the moment of creation.
        child.setChannelItem(channelItem);
        return child;

    }
}
