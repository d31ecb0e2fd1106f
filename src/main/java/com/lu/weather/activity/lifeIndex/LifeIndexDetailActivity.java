/*
 * Shows the detail page for one life index of the current city's weather, plus a feed of related
 * articles. initData creates the presenter, reads from the launching intent which index to show,
 * and loads the weather. initView then maps the index type to a title and to two news channel ids.
 * After that it either starts the article feed or, when news is hidden, falls back to a scroll
 * view that the presenter binds. initListener wires back, share, article clicks and load-more; the
 * last two are wired only when the feed's recycler view is visible. The presenter in helper is the
 * shared state that every step reads.
 */
package com.lu.weather.activity.lifeIndex;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lu.base.BaseApplication;
import com.lu.news.uc.bean.ArticleItemTypeEntity;
import com.lu.news.uc.bean.ChannelItemEntity;
import com.lu.news.uc.enums.BaiDuChannel;
import com.lu.news.uc.enums.UcChannel;
import com.lu.view.practicalRecyclerview.PracticalRecyclerView;
import com.lu.weather.bean.heweather.WeatherInfo;
import com.lu.weather.news.bean.NewsInfo;
import com.lu.weather.view.NewsListItem;
import com.lu.weatherlib.R;
import com.uc.application.infoflow.model.bean.dataitem.carditem.ArticleItem;

import java.util.ArrayList;

import app.core.AdKeys;
import ad.params.AdSettings2;
import app.device.DensityUtils;
import base.app.news.callback.RecyclerItemClickListener;
import app.calendar.TaskExecutor;
import app.device.DisplayUtils;
import app.weather.AppConfig;
import app.weather.lifeindex.LifeIndexPresenter;
import app.weather.lifeindex.LifeIndexViewHolder;
import app.weather.util.AqiUtils;
import app.weather.util.ShareHelper;
import app.weather.util.WeatherStore;

public class LifeIndexDetailActivity extends BaseLifeIndexDetailActivity implements View.OnClickListener {

    /**
     * The cast in adjustTitleTopMargin requires this view's parent to be a LinearLayout.
     */
    public RelativeLayout weatherTitleLayout;

    public TextView titleView;
    public View shareBtnLayout;
    /**
     * Stays null unless showEmptyState runs, because only that method looks it up inside the
     * scroll view.
     */
    public NewsListItem newsListView;
    public ArrayList<NewsInfo> newsList = new ArrayList<NewsInfo>();
    public LifeIndexPresenter helper;

    /**
     * Defaults to the recommend channel and is overwritten by whichever apply method matches the
     * index type, so an unknown type keeps this default.
     */
    public int channelId2 = (int) BaiDuChannel.Recommend.getValue();


    /**
     * Only when the window is not full screen and the API level is at least 19: the title bar's
     * top margin is set to the status bar height, so the title sits below the status bar instead
     * of under it.
     */
    public final void adjustTitleTopMargin() {
        boolean transparent = !DisplayUtils.isFullScreen(this) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        if (transparent) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) weatherTitleLayout.getLayoutParams();
            params.topMargin = WeatherStore.getStatusBarHeight(this);
            weatherTitleLayout.setLayoutParams(params);
        }
    }

    public View layerView;
    @Override
    public void initData() {
        // Created first because every later step, including the weather check below, reads its
        // state through this presenter.
        helper = new LifeIndexPresenter(this);
        Intent intent = getIntent();
        if (intent != null) {
            // An "index" extra takes priority over the "bundle" extra. For example, index "Moving"
            // sets type "2". An unrecognised index leaves the type unset, so applyIndexByType
            // matches no branch.
            if (intent.hasExtra("index")) {
                switch (intent.getStringExtra("index")) {
                    case "Travelling":
                        helper.setSuggestionType("1");
                        helper.setSuggestionCode("旅游");
                        break;
                    case "Moving":
                        helper.setSuggestionType("2");
                        helper.setSuggestionCode("体育");
                        break;
                    case "Washing":
                        helper.setSuggestionType("3");
                        helper.setSuggestionCode("汽车");
                        break;
                    case "Living":
                        helper.setSuggestionType("4");
                        helper.setSuggestionCode("养生");
                        break;
                    case "Trafficking":
                        helper.setSuggestionType("5");
                        helper.setSuggestionCode("汽车");
                        break;
                    default:
                        break;
                }
            } else {
                // Without an "index" extra, the type and its label come straight from the bundle;
                // with neither extra, the type stays unset.
                Bundle bundle = intent.getBundleExtra("bundle");
                if (bundle != null) {
                    helper.setSuggestionType(bundle.getString("type"));
                    helper.setSuggestionCode(bundle.getString("typeName"));
                }
            }
        }

        // The weather is taken for the city at index AppConfig.currentCityIndex in the city list.
        // The rest of the page reads helper.getWeather() without a null check, so the activity
        // finishes when there is none.
        helper.setWeather(WeatherStore.getWeatherInfoMap().get(WeatherStore.getCityList().get(AppConfig.currentCityIndex)));
        if (helper.getWeather() == null) {
            finish();
            return;
        }

        // Reached only when weather exists, so the status bar is styled only for pages that stay
        // open.
        DisplayUtils.applyStatusBarStyle(this);
    }

    @Override
    public void initListener() {
        findViewById(R.id.btn_back).setOnClickListener(this);
        shareBtnLayout.setOnClickListener(this);
        // showEmptyState hides the recycler view when news is hidden, so in that mode no click or
        // load-more listener is attached.
        if (recyclerView.getVisibility() == View.VISIBLE) {
            recyclerView.get().addOnItemTouchListener(new RecyclerItemClickListener(recyclerView.get()) {

                @Override
                public void onItemClick(RecyclerView.ViewHolder vh) {
                    Integer pos = vh.getAdapterPosition();
                    if (null == pos) {
                        if (BaseApplication.isSdkInitialized()) {
                            Log.w(getPageName(), "position no exist");
                        }
                        return;
                    }

                    // Adapter positions count header rows, so the header count is subtracted. With
                    // 1 header, position 3 becomes item index 2, and position 0 becomes -1 and is
                    // ignored.
                    pos = pos - adapter.getHeaders().size();
                    if (pos < 0 || adapter.getItems().size() <= pos) {
                        return;
                    }
                    ArticleItemTypeEntity articleItemTypeEntity = (ArticleItemTypeEntity) adapter.getItems().get(pos);
                    ArticleItem articleItem = articleItemTypeEntity.getArticleItem();
                    // Items of source type 4 handle their own click on the row view; other items
                    // open as articles only when they carry an ArticleItem.
                    if (articleItemTypeEntity.getNewsSourceType() == 4) {
                        articleItemTypeEntity.getiBasicCPUData().handleClick(vh.itemView);
                    } else if (articleItem != null) {
                        int style = articleItem.style_type;
                        // These card styles are not opened as articles
                        if (style == 111 ||
                            style == 112 ||
                            style == 113 ||
                            style == 114 || style == 1000) {
                            return;
                        }
                        // Opens the article under the UC channel id that the matching apply method
                        // set.
                        helper.openArticle(articleItem, helper.getUcChannelId());
                    }
                }

                @Override
                public void onItemLongClick(RecyclerView.ViewHolder vh) {

                }
            });

            recyclerView.setLoadMoreListener(new PracticalRecyclerView.OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    // dataLoaded acts as a guard: it is cleared before the request, so repeated
                    // scroll-end events are ignored until it is set again.
                    if (!dataLoaded) {
                        return;
                    }
                    dataLoaded = false;
                    // The request parameters are rebuilt with false, the same flag that
                    // dataLoader.load receives.
                    requestParams.put(AdKeys.REQUEST_PARAMS, buildRequestParams(false));
                    dataLoader.load(false, requestParams, loadCallback);
                }
            });
        }

    }

    @Override
    public void initView() {
        // The layout must be set before any findViewById below returns a view.
        setContentView(R.layout.activity_lifeindex_detail);

        weatherTitleLayout = (RelativeLayout) findViewById(R.id.weatherTitle);


        titleView = (TextView) findViewById(R.id.tv_title);
        shareBtnLayout = findViewById(R.id.shareBtnLayout);
        layerView = findViewById(R.id.viewLayer);
        recyclerView = (PracticalRecyclerView) findViewById(R.id.rvUcLayout);
        scrollView = (ScrollView) findViewById(R.id.svContent);

        // Must run before start below, because it sets channelId2 and the presenter's UC channel
        // id that start reads. It also needs titleView to be found already.
        applyIndexByType();

        // When news is hidden, the page shows the presenter-bound scroll view with no feed. The ad
        // area is fixed at 98 dp, converted to pixels for the current density.
        if (AdSettings2.getInstance().isNewsHidden()) {
            showEmptyState();
            // Safe to dereference here only because showEmptyState has just assigned newsListView.
            newsListView.setVisibility(View.GONE);
            findViewById(R.id.ad_rl).getLayoutParams().height = DensityUtils.dip2px(BaseApplication.getAppContext(),
                    98.0F);
            findViewById(R.id.viewLineAdNews).setVisibility(View.GONE);
        } else {
            // Starts the article feed with the Baidu channel, the UC channel and a view holder
            // built on the presenter.
            start(channelId2, helper.getUcChannelId(), new LifeIndexViewHolder(helper));
        }
        layerView.setVisibility(View.VISIBLE);
        initExtras();
        adjustTitleTopMargin();
    }

    public final void initExtras() {

    }

    @Override
    public void showEmptyState() {
        scrollView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        // The presenter binds its views inside the scroll view before filling them. A failure
        // while filling is logged under the page name, and the news list still loads.
        helper.bindView(scrollView);
        try{
            helper.bindData();
        } catch (Exception e) {
            Log.e(getPageName(), "bind index data failed", e);
            
        }
        // The news list lives inside the scroll view, so it can only be found after the scroll
        // view is shown.
        newsListView = (NewsListItem) scrollView.findViewById(R.id.newsListView);
        initNewsList();
    }

    public final void initNewsList() {
        if (getIntent() != null) {
            try {
                // A missing extra yields null, and a failed cast leaves the previous list in
                // place. Both then fall through to loadNewsData, since neither gives four or more
                // items.
                newsList = (ArrayList<NewsInfo>) getIntent().getSerializableExtra("news");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        newsListView.setTitleBarVisible(false);
        newsListView.setUm_event_id(helper.getSuggestionText());
        // A passed-in list is shown only when it has at least 4 items; 3 or fewer triggers
        // loadNewsData instead.
        if (newsList != null && newsList.size() >= 4) {
            newsListView.setData(newsList);
        } else {
            loadNewsData();
        }
    }

    public final void loadNewsData() {
        // The list is reset before the background task runs.
        newsList = new ArrayList<>();

        TaskExecutor.getInstance().execute(new Runnable() {

            @Override
            public void run() {
                // Runs on the executor's thread, so the visibility change goes through
                // setNewsListVisibility, which posts it to the UI thread.
                setNewsListVisible(LifeIndexDetailActivity.this, View.GONE);
            }

        });
    }

    /**
     * Each apply method sets the title text, the UC channel, the Baidu channel and a label for
     * onTitleChanged. The two channels are chosen separately, so they need not match.
     */
    public final void applyAllergySuggestion() {

        titleView.setText(getString(R.string.suggestion_allergy));
        helper.setUcChannelId((Long) UcChannel.Health.getValue());
        channelId2 = BaiDuChannel.Health.getValue();
        onTitleChanged("过敏");
    }

    public final void applyCarWashSuggestion() {
        titleView.setText(getString(R.string.suggestion_cw));
        helper.setUcChannelId((Long) UcChannel.Car.getValue());
        channelId2 = BaiDuChannel.Car.getValue();
        onTitleChanged("洗车");
    }

    public final void applyComfortSuggestion() {
        titleView.setText(getString(R.string.suggestion_comf));
        helper.setUcChannelId((Long) UcChannel.HotSpots.getValue());
        channelId2 = BaiDuChannel.Health.getValue();
        onTitleChanged("舒适度");
    }

    public final void applyIndexByType() {
        (findViewById(R.id.layout_garb_bg)).setBackground(
                androidx.core.content.ContextCompat.getDrawable(BaseApplication.getAppContext(), AqiUtils.getWeatherIcon(helper.getWeather())));
        // Types "1" to "12" each select one apply method; any other value changes neither the
        // title nor the channels.
        if ("1".equals(helper.getSuggestionType())) {
            applyTravelSuggestion();
        } else if ("2".equals(helper.getSuggestionType())) {
            applySportSuggestion();
        } else if ("3".equals(helper.getSuggestionType())) {
            applyCarWashSuggestion();
        } else if ("4".equals(helper.getSuggestionType())) {
            applyFluSuggestion();
        } else if ("5".equals(helper.getSuggestionType())) {
            applyTrafficSuggestion();
        } else if ("6".equals(helper.getSuggestionType())) {
            applyExerciseSuggestion();
        } else if ("7".equals(helper.getSuggestionType())) {
            applyComfortSuggestion();
        } else if ("8".equals(helper.getSuggestionType())) {
            applyDrySuggestion();
        } else if ("9".equals(helper.getSuggestionType())) {
            applyAllergySuggestion();
        } else if ("10".equals(helper.getSuggestionType())) {
            applyShoppingSuggestion();
        } else if ("11".equals(helper.getSuggestionType())) {
            applyMakeupSuggestion();
        } else if ("12".equals(helper.getSuggestionType())) {
            applyTrafficWeatherSuggestion();
        }

        // The video channel is picked from configuration, independent of the index type.
        if (app.core.news.channel.video.VideoChannelConfig.isRecommendEnabled()) {
            channel = new ChannelItemEntity((int) BaiDuChannel.RecommendVideo.getValue(), BaiDuChannel.RecommendVideo.getLabel());
        } else {
            channel = new ChannelItemEntity((int) BaiDuChannel.XiaoPinVideo.getValue(), BaiDuChannel.XiaoPinVideo.getLabel());
        }
    }

    public final void applyDrySuggestion() {
        titleView.setText(getString(R.string.suggestion_dry));
        helper.setUcChannelId((Long) UcChannel.Home.getValue());
        channelId2 = BaiDuChannel.Life.getValue();
        onTitleChanged("晾晒");
    }

    public final void applyExerciseSuggestion() {
        titleView.setText(getString(R.string.suggestion_exercise));
        helper.setUcChannelId((Long) UcChannel.Health.getValue());
        channelId2 = BaiDuChannel.Health.getValue();
        onTitleChanged("晨练");
    }

    public final void applyFluSuggestion() {
        titleView.setText(getString(R.string.suggestion_flu));
        helper.setUcChannelId((Long) UcChannel.Health.getValue());
        channelId2 = BaiDuChannel.Health.getValue();
        onTitleChanged("感冒");
    }

    public final void applyMakeupSuggestion() {
        titleView.setText(getString(R.string.suggestion_makeup));
        helper.setUcChannelId((Long) UcChannel.Fashion.getValue());
        channelId2 = BaiDuChannel.Fashion.getValue();
        onTitleChanged("化妆");
    }

    public final void applyShoppingSuggestion() {
        titleView.setText(getString(R.string.suggestion_shopping));
        helper.setUcChannelId((Long) UcChannel.Fashion.getValue());
        channelId2 = BaiDuChannel.Fashion.getValue();
        onTitleChanged("逛街");
    }

    public final void applySportSuggestion() {
        titleView.setText(getString(R.string.suggestion_sport));
        helper.setUcChannelId((Long) UcChannel.PhysicalEducation.getValue());
        channelId2 = BaiDuChannel.Sports.getValue();
        onTitleChanged("运动");
    }

    public final void applyTrafficSuggestion() {
        titleView.setText(getString(R.string.suggestion_traffic));
        helper.setUcChannelId((Long) UcChannel.Car.getValue());
        channelId2 = BaiDuChannel.Car.getValue();
        onTitleChanged("尾号限行");
    }

    public final void applyTrafficWeatherSuggestion() {
        titleView.setText(getString(R.string.suggestion_traffic_weather));
        helper.setUcChannelId((Long) UcChannel.Car.getValue());
        channelId2 = BaiDuChannel.Car.getValue();
        onTitleChanged("交通气象");
    }

    public final void applyTravelSuggestion() {
        titleView.setText(getString(R.string.suggestion_trav));
        helper.setUcChannelId((Long) UcChannel.Tourism.getValue());
        channelId2 = BaiDuChannel.Life.getValue();
        onTitleChanged("旅游");
    }

    @Override
    public void initAd() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back) {
            finish();
        } else if (v.getId() == R.id.shareBtnLayout) {
            shareWeather();
        }
    }

    public final void shareWeather() {

        // Relies on the weather check in initData; without weather, the page would already have
        // finished.
        String city = helper.getWeather().getBasicInfo().getCity();
        String weather = helper.getDescription();
        // The text reads as: share word, a space, the city, a colon, today's label, a colon, the
        // description, the download note in parentheses, then the share URL.
        String text = getString(R.string.shareWord_weather) + " " + city + ": " + getString(R.string.today) + " : "
                + weather + " ( " + getString(R.string.free_download) + ")" + getString(R.string.shareUrl_weather);
        new ShareHelper(this).showTextShareBoard(text, 1);
    }

    public final void setNewsListVisibility(final int visibility) {
        // Does nothing when the news list was never looked up, that is, when showEmptyState did
        // not run.
        if (newsListView != null) {
            try {
                // Posting to the UI thread lets this method be called from the background task in
                // loadNewsData.
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        getNewsListView(LifeIndexDetailActivity.this).setVisibility(visibility);
                    }
                });
            } catch (Exception e) {
            }

        }
    }

    /**
     * Also serves as the log tag in this class. Only types "1" to "5" have a name; types "6" to
     * "12" and an unset type return an empty string.
     */
    @Override
    public String getPageName() {
        if ("1".equals(helper.getSuggestionType())) {
            return "旅游指数";
        } else if ("2".equals(helper.getSuggestionType())) {
            return "运动指数";
        } else if ("3".equals(helper.getSuggestionType())) {
            return "洗车指数";
        } else if ("4".equals(helper.getSuggestionType())) {
            return "感冒指数";
        } else if ("5".equals(helper.getSuggestionType())) {
            return "尾号限行";
        }
        return "";
    }

    /**
     * Static accessors used by the anonymous runnables to reach this activity's fields.
     */
    public static NewsListItem getNewsListView(LifeIndexDetailActivity lifeIndexDetailActivity) {
        return lifeIndexDetailActivity.newsListView;
    }
    public static LifeIndexPresenter getHelper(LifeIndexDetailActivity lifeIndexDetailActivity) {
        return lifeIndexDetailActivity.helper;
    }

    public static void setNewsListVisible(LifeIndexDetailActivity lifeIndexDetailActivity, int gone) {
        lifeIndexDetailActivity.setNewsListVisibility(gone);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The data loader may not exist, for example when the feed was never started, so it is
        // released only if present.
        if (dataLoader != null) {
            dataLoader.release();
        }
    }
}
