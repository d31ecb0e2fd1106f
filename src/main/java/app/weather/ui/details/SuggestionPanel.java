/*
 * Shows life-index suggestions and promoted entries in a horizontally scrolling three-row grid and
 * routes taps on them. updateData must come before setupList: it stores the SuggestionInfo and its
 * traffic info and rebuilds adsList from the promoted entries. buildSuggestionItems then merges
 * adsList with the traffic item and up to six index items. Each tap reports an analytics event.
 * Type 1 items then open a native detail screen through openDetail; other items open a calendar
 * page, a banner ad or a news detail page, depending on the entry's type and deep link.
 */
package app.weather.ui.details;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lu.base.BaseApplication;
import com.lu.weather.activity.SuggestionDressActivity;
import com.lu.weather.activity.lifeIndex.LifeIndexDetailActivity;
import com.lu.weather.bean.SuggestionAdsInfo;
import com.lu.weather.bean.TrafficInfo;
import com.lu.weather.bean.heweather.SuggestionInfo;
import com.lu.weather.bean.heweather.WeatherInfo;
import com.lu.weatherlib.R;

import java.util.ArrayList;
import java.util.List;

import ad.params.UrlUtils;
import app.device.DensityUtils;
import app.weather.AppConfig;
import app.weather.ad.AdLoader;
import app.weather.adapter.SuggestionGridAdapter;
import app.weather.adapter.SuggestionRecyclerAdapter;
import app.weather.util.NewsLauncher;
import app.weather.util.WeatherStore;

public class SuggestionPanel {
    public RecyclerView recyclerView;
    public SuggestionRecyclerAdapter adapter;
    public SuggestionInfo suggestionInfo;
    public TrafficInfo trafficInfo;
    /**
     * Holds the filtered promoted entries; reused across updates and cleared only when a new list
     * arrives.
     */
    public List<SuggestionAdsInfo> adsList = new ArrayList<>();
    public Context context;

    public SuggestionPanel(Context context, View view) {
        this.context = context;
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        // A span count of 3 with horizontal orientation gives three rows that scroll sideways.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3, GridLayoutManager.HORIZONTAL, false));
    }

    /**
     * Returns share text only for the "traffic" type, and only when weather and city data plus
     * trafficInfo exist. Otherwise it returns an empty string. The city is the entry at index
     * AppConfig.currentCityIndex of the city list.
     */
    public final String buildTrafficText(String suggType) {
        String htmlText = "";
        if ("traffic".equals(suggType)
                && WeatherStore.getWeatherInfoMap().size() > 0
                && WeatherStore.getCityList().size() > 0) {
            // currentCityIndex must be within the city list; the map may hold no entry for that
            // city, which the null check below covers.
            WeatherInfo info =
                    WeatherStore.getWeatherInfoMap()
                            .get(WeatherStore.getCityList().get(AppConfig.currentCityIndex));
            if (info != null && trafficInfo != null) {
                htmlText = "我通过#示例应用#为您播报，今天，"
                        + info.getBasicInfo().getCity() + "机动车尾号"
                        + trafficInfo.getMsg() + "限行。";
            }
        }
        return htmlText;
    }

    /**
     * Needs updateData first, because buildSuggestionItems reads suggestionInfo without a null
     * check.
     */
    public void setupList() {
        new SuggestionGridAdapter(context);
        adapter = new SuggestionRecyclerAdapter(context);

        recyclerView.setAdapter(adapter);
        adapter.updateSuggestions(buildSuggestionItems());
        // item点击事件
        adapter.setClickListener(new SuggestionRecyclerAdapter.SuggestionRecyclerClickListener() {

            @Override
            public void onItemClick(int position, SuggestionAdsInfo sug) {
                // Entries whose title contains the fixed dressing keyword report Dressing2; all
                // others report their suggType.
                if (sug != null) {
                    if (sug.getTitle().contains("穿衣")) {
                        WeatherStore.reportEvent("Dressing2");
                    } else {
                        WeatherStore.reportEvent(sug.getSuggType());
                    }
                    // Promoted entries were given type 2 in updateData, so they take the branch
                    // below.
                    if (sug.getType() == 1) {
                        openDetail(sug);
                    } else {
                        String typeStr = sug.getSuggType();
                        if ("Lunarcalendar".equals(typeStr)) {//日历
                            NewsLauncher.openNewsWithStyle(context, sug.getUrl(), sug.getTitle()
                                    , false,
                                    R.drawable.pic_btn_back_night, R.drawable.new_discuss_close_night, R.color.color_333333);
                        } else {
                            // A deep link that is also a new-SDK link loads a banner ad instead of
                            // a page; the cast requires context to be an Activity.
                            boolean hasUrl = UrlUtils.hasDeeplink(sug.getUrlV2());
                            if (hasUrl && UrlUtils.isNewSdkLink(sug.getUrlV2())) {
                                String adInfo = UrlUtils.parseDeeplink(sug.getUrlV2());
                                AdLoader.loadBannerAd((Activity) context, adInfo);
                            } else {
                                // Otherwise urlV2 is forwarded only when it is a deep link, and an
                                // empty string is sent in its place when it is not. Share text
                                // comes from buildTrafficText.
                                String urlNext = "";
                                if (hasUrl) {
                                    urlNext = sug.getUrlV2();
                                }
                                NewsLauncher.openNewsDetail(context, sug.getUrl(), sug.getTitle()
                                        , buildTrafficText(typeStr), true,
                                        false, true, "", "", "",
                                        "", "", "", false, "", "", urlNext, R.drawable.pic_btn_back_night,
                                        R.drawable.new_discuss_close_night, R.color.color_333333);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Maps suggType to a screen. travel, motion, CarWash, Cold and Limitline open
     * LifeIndexDetailActivity with type 1, 2, 3, 4 and 5. Dressing opens SuggestionDressActivity
     * with no extras, and Ultravioletrays opens it with type 2. Empty or unknown types start
     * nothing.
     */
    public final void openDetail(SuggestionAdsInfo suggestionItem) {
        if (suggestionItem == null) return;

        String suggType = suggestionItem.getSuggType();
        if (TextUtils.isEmpty(suggType)) return;

        Bundle bundle = new Bundle();
        if ("travel".equals(suggType)) {
            bundle.putString("type", "1");
            bundle.putString("typeName", "旅游");
            startActivityWith(LifeIndexDetailActivity.class, bundle);
        } else if ("motion".equals(suggType)) {
            bundle.putString("type", "2");
            bundle.putString("typeName", "体育");
            startActivityWith(LifeIndexDetailActivity.class, bundle);
        } else if ("Cold".equals(suggType)) {
            bundle.putString("type", "4");
            bundle.putString("typeName", "养生");
            startActivityWith(LifeIndexDetailActivity.class, bundle);
        } else if ("CarWash".equals(suggType)) {
            bundle.putString("type", "3");
            bundle.putString("typeName", "汽车");
            startActivityWith(LifeIndexDetailActivity.class, bundle);
        } else if ("Dressing".equals(suggType)) {
            startActivityWith(SuggestionDressActivity.class, null);
        } else if ("Ultravioletrays".equals(suggType)) {
            bundle.putString("type", "2");
            startActivityWith(SuggestionDressActivity.class, bundle);
        } else if ("Limitline".equals(suggType)) {
            bundle.putString("type", "5");
            bundle.putString("typeName", "汽车");
            startActivityWith(LifeIndexDetailActivity.class, bundle);
        }
    }

    /**
     * Builds a new list on each call, in fixed order: traffic, then promoted entries, then UV,
     * dressing, flu, sport, travel and car wash. Each index item is added only when its brief text
     * is non-empty. With no traffic, two promoted entries and only UV and sport briefs, the result
     * is ad, ad, UV, sport.
     */
    public final List<SuggestionAdsInfo> buildSuggestionItems() {
        List<SuggestionAdsInfo> suggestionList = new ArrayList<SuggestionAdsInfo>();

        // TextUtils.equals treats null and the empty string as different, so a null message still
        // adds the entry; only an exactly empty message skips it.
        if (trafficInfo != null && !TextUtils.equals("", trafficInfo.getMsg())) {
            suggestionList.add(new SuggestionAdsInfo(context.getString(R.string.suggestion_traffic), trafficInfo.getMsg(), null, R.drawable.weather_suggestion_tra, -1, null, trafficInfo.getUrl(), 1, "Limitline"));
        }
        suggestionList.addAll(adsList);

        if (!TextUtils.isEmpty(suggestionInfo.getBrf_uv()))
            suggestionList.add(new SuggestionAdsInfo(context.getString(R.string.suggestion_uv), suggestionInfo.getBrf_uv(), suggestionInfo.getTxt_uv(), R.drawable.weather_suggestion_uv, R.drawable.weather_suggestion_detail_uv, null, null, 1, "Ultravioletrays"));

        if (!TextUtils.isEmpty(suggestionInfo.getBrf_drsg()))
            suggestionList.add(new SuggestionAdsInfo(context.getString(R.string.suggestion_drsg), suggestionInfo.getBrf_drsg(), suggestionInfo.getTxt_drsg(), R.drawable.weather_suggestion_drsg, R.drawable.weather_suggestion_dialog_drsg, null, null, 1, "Dressing"));

        if (!TextUtils.isEmpty(suggestionInfo.getBrf_flu()))
            suggestionList.add(new SuggestionAdsInfo(context.getString(R.string.suggestion_flu), suggestionInfo.getBrf_flu(), suggestionInfo.getTxt_flu(), R.drawable.weather_suggestion_flu, R.drawable.weather_suggestion_detail_flu, null, null, 1, "Cold"));
        if (!TextUtils.isEmpty(suggestionInfo.getBrf_sport()))
            suggestionList.add(new SuggestionAdsInfo(context.getString(R.string.suggestion_sport), suggestionInfo.getBrf_sport(), suggestionInfo.getTxt_sport(), R.drawable.weather_suggestion_sport, R.drawable.weather_suggestion_detail_sport, null, null, 1, "motion"));
        if (!TextUtils.isEmpty(suggestionInfo.getBrf_trav()))
            suggestionList.add(new SuggestionAdsInfo(context.getString(R.string.suggestion_trav), suggestionInfo.getBrf_trav(), suggestionInfo.getTxt_trav(), R.drawable.weather_suggestion_trav, R.drawable.weather_suggestion_detail_trav, null, null, 1, "travel"));
        if (!TextUtils.isEmpty(suggestionInfo.getBrf_cw()))
            suggestionList.add(new SuggestionAdsInfo(context.getString(R.string.suggestion_cw), suggestionInfo.getBrf_cw(), suggestionInfo.getTxt_cw(), R.drawable.weather_suggestion_cw, R.drawable.weather_suggestion_detail_cw, null, null, 1, "CarWash"));

        return suggestionList;
    }

    /**
     * info must be non-null. trafficInfo is replaced even when the new value is null, but a null
     * promoted list leaves the previous adsList in place.
     */
    public void updateData(SuggestionInfo info) {
        suggestionInfo = info;
        trafficInfo = suggestionInfo.getTrafficInfo();

        if (info.getSuggestionAdsInfo() != null) {
            adsList.clear();
            for (int i = 0; i < info.getSuggestionAdsInfo().size(); i++) {
                SuggestionAdsInfo item = info.getSuggestionAdsInfo().get(i);
                // 华为手机不显示
                boolean where = "今日运势".equals(item.getContent()) && DensityUtils.isBrand(BaseApplication.getAppContext(), "huawei");
                where = where || item.getContent().equals("钓鱼天气");
                // Entries with one fixed content on huawei-brand devices, or another fixed content
                // on any device, are dropped. Kept entries are changed in place to type 2 and
                // suggType sale.
                if (!where) {
                    item.setType(2);
                    item.setSuggType("sale");
                    adsList.add(item);
                }
            }
        }
    }

    public void setVisible(boolean show) {
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK allows starting from a non-Activity context; a non-null bundle
     * travels as a nested extra under the key bundle.
     */
    public final void startActivityWith(Class clazz, Bundle bundle) {
        Intent intent = new Intent(context, clazz);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (bundle != null) {
            intent.putExtra("bundle", bundle);
        }
        context.startActivity(intent);
    }
}
