/*
 * Shows the row of top ads for the Local, Car and Real Estate news channels and reports
 * per-channel show and click events. bindData settles the white theme first, then reads the
 * channel from the entity and hands the matching ad list from AppConfig to bindAds. The inherited
 * addAdItem reads whiteTheme and calls onAdShow for each item it adds, and each item click calls
 * onAdClick.
 */
package app.ad.nativeview;

import android.view.ViewGroup;

import com.lu.news.uc.bean.ArticleItemTypeEntity;
import com.lu.news.uc.enums.UcChannel;

import app.core.AppConfig;
import app.config.mode.AdSwitch;
import app.core.stats.event.EventTracker;
import app.core.webtheme.list.AdEntity2;

public class ChannelNewsAd extends TopAdHolder {

    public ArticleItemTypeEntity articleEntity;


    public ChannelNewsAd(ViewGroup parent) {
        super(parent);

    }

    @Override
    public void bindData(AdEntity2 entity) {

        // Night mode always turns the white theme off. Otherwise it turns on unless the page tag
        // is the news or calendar table, in which case whiteTheme keeps its previous value. This
        // runs before updateForChannel because addAdItem reads the flag.
        if (AdSwitch.isNightMode()) {
            setWhiteTheme(false);
        } else {
            if (!"from_table_news".equals(pageTag) && !"from_table_calendar".equals(pageTag)) {
                setWhiteTheme(true);
            }
        }

        // A null entity or another type leaves articleEntity and the shown items as they were.
        if (entity != null && entity instanceof ArticleItemTypeEntity) {
            articleEntity = (ArticleItemTypeEntity) entity;
            updateForChannel(articleEntity.getUcChannel());
        }
    }

    @Override
    public void onAdClick() {
        // Channels other than the three listed log no click event.
        if (articleEntity != null) {
            UcChannel ucChannel = articleEntity.getUcChannel();
            if (ucChannel == UcChannel.Local) {
                EventTracker.onEvent(rootLayout.getContext(), "UCNews_LocalChannel_AD_Click");
            } else if (ucChannel == UcChannel.Car) {
                EventTracker.onEvent(rootLayout.getContext(), "UCNews_CarChannel_AD_Click");
            } else if (ucChannel == UcChannel.RealEstate) {
                EventTracker.onEvent(rootLayout.getContext(), "UCNews_HouseChannel_AD_Click");
            }
        }
    }

    @Override
    public void onAdShow() {
        // Runs once per added item, so a channel with three ads logs three show events.
        if (articleEntity != null) {
            UcChannel ucChannel = articleEntity.getUcChannel();
            if (ucChannel == UcChannel.Local) {
                EventTracker.onEvent(rootLayout.getContext(), "UCNews_LocalChannel_AD_Show");
            } else if (ucChannel == UcChannel.Car) {
                EventTracker.onEvent(rootLayout.getContext(), "UCNews_CarChannel_AD_Show");
            } else if (ucChannel == UcChannel.RealEstate) {
                EventTracker.onEvent(rootLayout.getContext(), "UCNews_HouseChannel_AD_Show");
            }
        }
    }

    /**
     * Any other channel rebinds nothing and leaves the update-city bar as it was. All three cases
     * pass false for the calendar flag, so items marked isAdv are kept.
     */
    public final void updateForChannel(UcChannel ucChannel) {
        if (ucChannel == UcChannel.Local) {
            bindAds(AppConfig.localTopAds, false);
            setUpdateCityVisible(false);

        } else if (ucChannel == UcChannel.Car) {
            bindAds(AppConfig.carTopAds, false);
            setUpdateCityVisible(false);

        } else if (ucChannel == UcChannel.RealEstate) {
            bindAds(AppConfig.realEstateTopAds, false);
            setUpdateCityVisible(false);

        }
    }


}
