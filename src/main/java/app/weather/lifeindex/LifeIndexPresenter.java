/*
 * Fills a life-index card from one WeatherInfo. bindView must run first to find the views on the
 * inflated card and reset the ad loader. bindData then sets the current weather icon, today's
 * max/min temperature with the city name, and a short and a long suggestion chosen by
 * suggestionType, and finally loads the ad. Each updateX method copies one pair of SuggestionInfo
 * fields into descriptionText and description.
 */
package app.weather.lifeindex;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lu.base.BaseApplication;
import com.lu.weather.bean.TrafficInfo;
import com.lu.weather.bean.heweather.BasicInfo;
import com.lu.weather.bean.heweather.DailyForecastInfo;
import com.lu.weather.bean.heweather.NowInfo;
import com.lu.weather.bean.heweather.SuggestionInfo;
import com.lu.weatherlib.R;

import app.weather.AppConfig;
import app.weather.util.WeatherStartup;
import app.weather.util.WeatherStore;

public class LifeIndexPresenter extends AdCardPresenter {

    public String suggestionCode;
    public String suggestionType;
    public SuggestionInfo suggestion;
    public String suggestionText;

    public LifeIndexPresenter(Activity activity) {
        super(activity);
    }


    @SuppressLint("LongLogTag")
    public void bindData() {
        // The warning is logged only once the SDK is initialized, and the method returns either
        // way.
        if (weather == null) {
            if (BaseApplication.isSdkInitialized()) {
                Log.w("LiftIndexDetailPresenter", "WeatherInfo is null");
            }
            return;
        }

        // contentView is set only by bindView, so calling bindData before bindView returns here.
        if (contentView == null) {
            if (BaseApplication.isSdkInitialized()) {
                Log.w("LiftIndexDetailPresenter", "View is no initialization");
            }
            return;
        }
        NowInfo nowInfo = weather.getNowInfo();
        if (nowInfo != null) {
            // 图标映射为空时先加载
            if (AppConfig.iconVariantMap == null) {
                WeatherStartup.loadIconsVariant();
            }
            // The current condition code is looked up in the icon map to get a drawable resource.
            iconView.setImageResource(AppConfig.iconVariantMap.getValue(nowInfo.getCode()));
        }

        BasicInfo basicInfo = weather.getBasicInfo();
        // Stays empty when the weather has no basic info, so the subtitle is blank.
        String cityName = "";
        if (basicInfo != null) {
            cityName = basicInfo.getCity();

        }

        int cur = WeatherStore.findCurrentDayIndex(weather);
        // The index selects today's entry from the daily forecast list.
        DailyForecastInfo forecastInfo = weather.getDailyForecastInfoList().get(cur);

        if (forecastInfo != null) {
            // Shown as max/min, for example 30/22, with the city name as subtitle.
            WeatherStore.setTemperatureWithSubtitle(tempView, forecastInfo.getMax() + "/" + forecastInfo.getMin(), cityName);
        }

        suggestion = weather.getSuggestionInfo();

        // Types "1" to "12" each select one suggestion. A null or unknown type matches no branch,
        // and both texts keep their previous values, which start as empty strings.
        if ("1".equals(getSuggestionType())) {
            updateTravel();
        } else if ("2".equals(getSuggestionType())) {
            updateSport();
        } else if ("3".equals(getSuggestionType())) {
            updateCarWash();
        } else if ("4".equals(getSuggestionType())) {
            updateFlu();
        } else if ("5".equals(getSuggestionType())) {
            updateTrafficInfo();
        } else if ("6".equals(getSuggestionType())) {
            updateExercise();
        } else if ("7".equals(getSuggestionType())) {
            updateComfort();
        } else if ("8".equals(getSuggestionType())) {
            updateDrying();
        } else if ("9".equals(getSuggestionType())) {
            updateAllergy();
        } else if ("10".equals(getSuggestionType())) {
            updateShopping();
        } else if ("11".equals(getSuggestionType())) {
            updateMakeUp();
        } else if ("12".equals(getSuggestionType())) {
            updateTrafficWeather();
        }

        // The short text goes to the weather view and the long text to the title view.
        weatherView.setText(descriptionText);
        setDescription(description);
        // Runs after the texts are set. Because bindView cleared adLoader, an ad is requested
        // again for the newly bound layout.
        loadAd();

    }

    public void setSuggestionType(String suggestionType) {
        this.suggestionType = suggestionType;
    }

    public void setSuggestionCode(String suggestionCode) {
        this.suggestionCode = suggestionCode;
    }

    public String getSuggestionType() {
        return suggestionType;
    }

    public String getSuggestionText() {
        return suggestionText;
    }

    public void bindView(View content) {
        if (content == null) {
            return;
        }
        // Clearing the loader lets loadAd request a new ad for this card's ad container.
        setAdLoader(null);
        this.contentView = content;
        weatherView = (TextView) findView(this.contentView, R.id.tv_weather);
        titleView = (TextView) findView(this.contentView, R.id.tv_suggest);
        iconView = (ImageView) findView(this.contentView, R.id.icon_weather);
        tempView = (TextView) findView(this.contentView, R.id.tv_temp);
        adLayout = (RelativeLayout) findView(this.contentView, R.id.ad_rl);
        adDivider = findView(this.contentView, R.id.viewLineAd);
    }

    public final void setDescription(String description) {
        // Writes only the title view and leaves the description field unchanged.
        titleView.setText(description);
    }


    public final void updateTravel() {
        // With no suggestion, each updateX method keeps the texts from the previous bind.
        if (suggestion != null) {
            // The brf field becomes the short text and the txt field the long text. The other
            // updateX methods follow the same pattern.
            descriptionText = suggestion.getBrf_trav();
            description = suggestion.getTxt_trav();
        }
    }

    public final void updateSport() {
        if (suggestion != null) {
            descriptionText = suggestion.getBrf_sport();
            description = suggestion.getTxt_sport();
        }
    }


    public final void updateCarWash() {
        if (suggestion != null) {
            descriptionText = suggestion.getBrf_cw();
            description = suggestion.getTxt_cw();
        }
    }

    public final void updateFlu() {
        if (suggestion != null) {
            descriptionText = suggestion.getBrf_flu();
            description = suggestion.getTxt_flu();
        }
    }

    public final void updateExercise() {
        if (suggestion != null) {
            descriptionText = suggestion.getBrf_exercise();
            description = suggestion.getTxt_exercise();
        }
    }

    public final void updateComfort() {
        if (suggestion != null) {
            descriptionText = suggestion.getBrf_comf();
            description = suggestion.getTxt_comf();
        }
    }

    public final void updateDrying() {
        if (suggestion != null) {
            descriptionText = suggestion.getBrf_dry();
            description = suggestion.getTxt_dry();

        }
    }

    public final void updateAllergy() {
        if (suggestion != null) {
            descriptionText = suggestion.getBrf_allergy();
            description = suggestion.getTxt_allergy();
        }
    }

    public final void updateShopping() {
        if (suggestion != null) {
            descriptionText = suggestion.getBrf_shopping();
            description = suggestion.getTxt_shopping();
        }
    }

    public final void updateMakeUp() {
        if (suggestion != null) {
            descriptionText = suggestion.getBrf_makeUp();
            description = suggestion.getTxt_makeUp();
        }
    }

    public final void updateTrafficWeather() {
        if (suggestion != null) {
            descriptionText = suggestion.getBrf_trafficWeather();
            description = suggestion.getTxt_trafficWeather();
        }
    }

    public final void updateTrafficInfo() {
        if (suggestion != null) {
            // Traffic reads message and description from a nested TrafficInfo, and both levels
            // must be non-null to change the texts.
            TrafficInfo trafficInfo = suggestion.getTrafficInfo();
            if (trafficInfo != null) {
                descriptionText = trafficInfo.getMsg();
                description = trafficInfo.getDesc();
            }
        }
    }

}
