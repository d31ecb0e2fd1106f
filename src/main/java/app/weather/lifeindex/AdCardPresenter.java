/*
 * Base for weather cards that show one native ad under their content. Subclasses assign
 * contentView and the view fields, including adLayout and adDivider. loadAd then creates a native
 * ad for adTag, shows it in adLayout once per AdLoader, and sizes the ad's description by the
 * current text size. openArticle starts a news article screen in a new task.
 */
package app.weather.lifeindex;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lu.figerflyads.bean.MediaInfo;
import com.lu.figerflyads.bean.NativeAdsInfo;
import com.lu.textsize.TextSizeManager;
import com.lu.weather.bean.heweather.WeatherInfo;
import com.uc.application.infoflow.model.bean.dataitem.carditem.ArticleItem;

import ad.listener.AdListener;
import ad.params.AdFactory;
import ad.params.AdParamFactory;
import app.news.channel.NewsNavigator;
import app.textsize.TextSizeViews;
import app.weather.ad.AdLoader;
import app.location.BaseCardPresenter;

public abstract class AdCardPresenter extends BaseCardPresenter {
    public View contentView;
    public WeatherInfo weather;

    public Activity activity;
    public ImageView iconView;
    public TextView weatherView;
    public TextView tempView;
    public TextView titleView;
    public RelativeLayout adLayout;
    public View adDivider;
    public AdLoader adLoader;
    /**
     * Only stored and returned through setTime and getTime.
     */
    public long time;

    /**
     * Long text. descriptionText holds the short text. Both start empty so a card with no match
     * shows empty strings.
     */
    public String description = "";

    public String adTag;
    public NativeAdsInfo nativeAd;
    public String descriptionText = "";

    public AdCardPresenter(Activity activity) {
        this.activity = activity;
    }

    public void hideAdViews() {
        // Both views are null-checked because a card layout may lack either one.
        if (adLayout != null) {
            adLayout.setVisibility(View.GONE);
        }

        if (null != adDivider) {
            adDivider.setVisibility(View.GONE);
        }
    }

    public void loadAd() {
        // Without an ad container nothing loads.
        if (adLayout == null) {
            return;
        }
        try {
            // A non-null adLoader means an ad was already requested, so repeated calls do nothing
            // until setAdLoader(null) resets it.
            if (adLoader == null) {
                nativeAd = AdFactory.createNativeAdsInfo(activity, adTag);
                adLoader = new AdLoader();
                adLoader.showNativeAd(activity, AdParamFactory.weatherToday2DaysParam(), nativeAd, adLayout, new AdListener<MediaInfo>() {
                    @Override
                    public void onAdLoaded(MediaInfo info) {

                    }

                    @Override
                    public void onAdFailed() {
                        Log.i("devlog", "loadFailed: 加载失败了");

                    }

                }, adTag);
                // Applied right after showNativeAd so the description view of the new ad follows
                // the current text size.
                applyTextSize();
            }
        } catch (Exception e) {
            // Any exception while creating or showing the ad hides the container and its divider.
            hideAdViews();
        }
    }

    public void setAdLoader(AdLoader adLoader) {
        this.adLoader = adLoader;
    }


    public void applyTextSize() {
        if (nativeAd != null) {
            // MAX and LARGE get their own sizes, MIDDLE and SMALL share the normal size, and any
            // other value leaves the view unchanged.
            switch (TextSizeManager.currentSize) {
                case MAX:
                    TextSizeViews.applyMaxSize(nativeAd.getDescriptionView());
                    break;
                case LARGE:
                    TextSizeViews.applyLargeSize(nativeAd.getDescriptionView());
                    break;
                case MIDDLE:
                case SMALL:
                    TextSizeViews.applyNormalSize(nativeAd.getDescriptionView());
                    break;
                default:
                    break;
            }
        }
    }

    public String getDescription() {
        return description;
    }

    public long getTime() {
        return time;
    }

    public WeatherInfo getWeather() {
        return weather;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setWeather(WeatherInfo weather) {
        this.weather = weather;
    }

    public void openArticle(ArticleItem item, long cid) {
        // Does nothing when the activity or the item is null.
        if (activity != null && item != null) {
            Intent intent = NewsNavigator.buildArticleIntent(this.activity, item);
            intent.putExtra("cid", cid);
            // The extras pass the channel id and a fixed source tag to the article screen.
            intent.putExtra("from_tag", "from_table_weather_aqi");
            NewsNavigator.startActivityInNewTask(activity, intent);
        }
    }

}
