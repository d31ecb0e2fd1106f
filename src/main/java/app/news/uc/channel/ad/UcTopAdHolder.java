/*
 * Shows the top ad card of a news channel list and, for local news, a button that opens the city
 * picker. bind sets the city button's visibility from AdSwitch and the page tag, stores the entity
 * and loads ads through loadTopAd. The stored entity's channel also picks which events onAdClick
 * and onAdShow log. adEntity is set only by bind, so those event methods log nothing before the
 * first bind.
 */
package app.news.uc.channel.ad;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.lu.news.R;
import com.lu.news.city.activity.CityPickerActivity;
import com.lu.news.uc.bean.ArticleItemTypeEntity;
import com.lu.news.uc.enums.UcChannel;

import java.util.List;

import app.config.mode.AdSwitch;
import app.core.stats.event.EventTracker;
import app.ad.logic.BottomTableAdSelector;
import app.ad.nativeview.TopAdHolder;
import ad.promo.ClickThrottle;
import app.core.webtheme.list.AdEntity2;

public class UcTopAdHolder extends TopAdHolder{
    public ArticleItemTypeEntity adEntity;
    public View updateCityView;

    public UcTopAdHolder(ViewGroup parent) {
        super(parent);
        updateCityView =  findView(R.id.rl_update_city);
        updateCityView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat taps are dropped so one tap opens one picker.
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(rootLayout.getContext(), CityPickerActivity.class);
                intent.putExtra("channelItemEntity", channelItem);
                // NEW_TASK lets startActivity succeed when the view's context is not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                rootLayout.getContext().startActivity(intent);
                EventTracker.onEvent(rootLayout.getContext(), "UC_CityNews_ChangeCity");
            }
        });
    }

    @Override
    public void bind(AdEntity2 entity) {
        // With AdSwitch on the city button is hidden; otherwise it is shown except on pages tagged
        // from_table_news or from_table_calendar, where its current visibility is left as it was.
        if (AdSwitch.isEnabled()) {
            setUpdateCityVisible(false);
        } else {
            if(!"from_table_news".equals(pageTag) && !"from_table_calendar".equals(pageTag)){
                setUpdateCityVisible(true);
            }
        }

        // loadTopAd runs after the visibility choice above and makes the city button visible for
        // the Local channel, so a Local entity shows it even when AdSwitch hid it.
        if (entity != null && entity instanceof ArticleItemTypeEntity) {
            adEntity = (ArticleItemTypeEntity) entity;
            loadTopAd(adEntity.getUcChannel());
        }
    }

    @Override
    public void onAdClick() {
        // Only the Local, Car and RealEstate channels log a click event; any other channel logs
        // nothing.
        if (adEntity != null) {
            UcChannel ucChannel = adEntity.getUcChannel();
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
        // Mirrors onAdClick with show events for the same three channels.
        if (adEntity != null) {
            UcChannel ucChannel = adEntity.getUcChannel();
            if (ucChannel == UcChannel.Local) {
                EventTracker.onEvent(rootLayout.getContext(), "UCNews_LocalChannel_AD_Show");
            } else if (ucChannel == UcChannel.Car) {
                EventTracker.onEvent(rootLayout.getContext(), "UCNews_CarChannel_AD_Show");
            } else if (ucChannel == UcChannel.RealEstate) {
                EventTracker.onEvent(rootLayout.getContext(), "UCNews_HouseChannel_AD_Show");
            }
        }
    }

    public final void loadTopAd(UcChannel ucChannel) {
        List ads = null;
        // Each of the three channels maps to its own ad type key for BottomTableAdSelector; any
        // other channel leaves ads null and still passes it to bindAds.
        if (ucChannel == UcChannel.Local) {
            updateCityView.setVisibility(View.VISIBLE);
            ads = BottomTableAdSelector.getAdsByType("uc_local_top_ad");
        } else if (ucChannel == UcChannel.Car) {
            ads = BottomTableAdSelector.getAdsByType("uc_car_top_ad");
        } else if (ucChannel == UcChannel.RealEstate) {
            ads = BottomTableAdSelector.getAdsByType("uc_realestate_top_ad");
        }

        bindAds(ads, false);
    }
}
