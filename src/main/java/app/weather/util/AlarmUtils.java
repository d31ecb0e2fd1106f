/*
 * Builds and displays weather alarms: the texts, titles and icons of alerts held in a WeatherInfo,
 * plus alerts that buildAlarmList generates locally from the daily forecast and the current
 * temperature. Generated alerts go through addAlarm, which inserts each at the front of the
 * WeatherInfo's shared alarm list, so the list order is the reverse of the order in which they
 * were created. The view helpers read that list and the alert's type and level strings to pick
 * drawables, tints, text sizes and read-mode colours. bindPreventionGuide needs the id-to-drawable
 * map from buildGuideIconMap.
 */
package app.weather.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lu.base.BaseApplication;
import com.lu.textsize.TextSizeManager;
import com.lu.weather.bean.heweather.AlarmsInfo;
import com.lu.weather.bean.heweather.DailyForecastInfo;
import com.lu.weather.bean.heweather.PreventionGuideEntity;
import com.lu.weather.bean.heweather.WeatherInfo;
import com.lu.weather.utils.BaseArrayList;
import com.lu.weatherlib.R;

import java.util.ArrayList;
import java.util.HashMap;

import app.common.SpUtils;
import app.device.DensityUtils;
import app.device.HttpParams;
import app.readmode3.ReadModeTheme;
import app.readmode3.ReadModeViews;
import app.textsize.TextSizeHelper;
import app.weather.AppConfig;

public class AlarmUtils {
    /**
     * Returns txt unchanged unless the locale is English, the stored temperature-unit preference
     * is off and the text contains the localized day-night marker string. Only then is one fixed
     * Celsius figure swapped for a Fahrenheit one.
     */
    public static String replaceTemperatureUnit(String txt){
        if(WeatherStore.isEnglishLocale()){
            // The preference defaults to the negation of WeatherStore.isUsLocale(), so with
            // nothing stored a US locale takes the replacement path and other English locales keep
            // the text.
            if (!SpUtils.getBoolean(BaseApplication.getAppContext(), AppConfig.showTempKey, !WeatherStore.isUsLocale())) {
                if(!TextUtils.isEmpty(txt)){
                    if(txt.contains(BaseApplication.getAppContext().getString(R.string.contain_day_night))){
                        // The "10°" form is checked first; if it is absent, "10℃" is replaced, and
                        // String.replace leaves the text as it is when that is absent too.
                        txt = txt.contains("10°") ? txt.replace("10°", "15℉") : txt.replace("10℃","15℉");
                    }
                }
            }
        }
        return txt;
    }
    /**
     * A null alert gives an empty title. Alerts whose type equals the ashionweather_name string
     * get a keyword-based tip, falling back to type plus the warning suffix. Any other alert is
     * titled by concatenating type, level and the alarm suffix.
     */
    public static String getAlarmTitle(Context context, AlarmsInfo alarmsInfo){
        String title = "";
        if (alarmsInfo == null) {
            return title;
        }
        if(context.getString(R.string.ashionweather_name).equals(alarmsInfo.getType())){
            title = getWarningTip(context,alarmsInfo.getTxt());
            if(TextUtils.isEmpty(title)){
                title = alarmsInfo.getType() + context.getString(R.string.warning_forecast);
            }
        }else {
            title = alarmsInfo.getType()+alarmsInfo.getLevel()+context.getString(R.string.alarms_forecast);
        }
        return title;
    }
    /**
     * Checks the Chinese keywords in a fixed order and returns the string for the first one
     * contained, so a text that matches several keywords gets only the earliest branch. Null,
     * empty or unmatched text returns an empty string, which getAlarmTitle treats as "no tip".
     */
    public static String getWarningTip(Context context, String text) {
        if (!TextUtils.isEmpty(text)) {
            if (text.contains("雨")) {
                return context.getString(R.string.today_rain);
            } else if (text.contains("雪")) {
                return context.getString(R.string.today_snow);
            } else if (text.contains("雾霾")) {
                return context.getString(R.string.air_bad);
            } else if (text.contains("气温快速回升")) {
                return context.getString(R.string.temperature_up);
            } else if (text.contains("昼夜")) {
                return context.getString(R.string.day_net_temperature_big);
            } else if (text.contains("紫外线")) {
                return context.getString(R.string.uv_rays_strown);
            } else if (text.contains("气温急剧下降")) {
                return context.getString(R.string.temperature_down);
            }
        }
        return "";
    }
    /**
     * Maps guide type ids 111 through 136, 26 consecutive ids, to their drawables.
     * bindPreventionGuide accepts exactly this range, so adding an id here also requires widening
     * its bounds check.
     */
    public static HashMap<Integer, Integer> buildGuideIconMap() {
        HashMap<Integer, Integer> map = HttpParams.newHashMap(26);
        map.put(111, R.drawable.preguid_carry_raingear);
        map.put(112, R.drawable.preguid_attention_road_conditions);
        map.put(113, R.drawable.preguid_careful_fall);
        map.put(114, R.drawable.preguid_cut_power);
        map.put(115, R.drawable.preguid_reinforced_doors);

        map.put(116, R.drawable.preguid_attention_fire);
        map.put(117, R.drawable.preguid_indoor_activities);
        map.put(118, R.drawable.preguid_away_trees);
        map.put(119, R.drawable.preguid_attention_to_slip);
        map.put(120, R.drawable.preguid_drive_carefully);

        map.put(121, R.drawable.preguid_reinforced_scaffolding);
        map.put(122, R.drawable.preguid_traffic_outage);
        map.put(123, R.drawable.preguid_keep_warm);
        map.put(124, R.drawable.preguid_attention_protection);
        map.put(125, R.drawable.preguid_attention_windproof);

        map.put(126, R.drawable.preguid_attention_antifreeze);
        map.put(127, R.drawable.preguid_add_water);
        map.put(128, R.drawable.preguid_attention_sun);
        map.put(129, R.drawable.preguid_heatstroke_prevention);
        map.put(130, R.drawable.preguid_reserve_water);

        map.put(131, R.drawable.preguid_restrict_water_use);
        map.put(132, R.drawable.preguid_artificial_precipitation);
        map.put(133, R.drawable.preguid_no_electrical_appliances);
        map.put(134, R.drawable.preguid_away_wires);
        map.put(135, R.drawable.preguid_close_phone);

        map.put(136, R.drawable.preguid_close_dower);
        return map;
    }

    /**
     * Fills vRoot with one icon-and-text item per prevention guide entry of the alert, then sizes
     * and colours the section title. The section is hidden when info or map is null, when the
     * guide list is null or empty, or when any exception is thrown while building it.
     */
    public static void bindPreventionGuide(View vRoot, final AlarmsInfo info, HashMap<Integer, Integer> map) {
        if (vRoot == null) {
            return;
        }
        try {
            if (info == null || map == null) {
                vRoot.setVisibility(View.GONE);
                return;
            }

            ArrayList<PreventionGuideEntity> guide = info.getGuide();
            if (guide != null && guide.size() != 0) {
                vRoot.setVisibility(View.VISIBLE);
                TextView tv_guide_title = (TextView) vRoot.findViewById(R.id.tv_guide_title);
                LinearLayout ll_prevention_guide = (LinearLayout) vRoot.findViewById(R.id.ll_prevention_guide);
                // Clears items from an earlier bind so that binding the same root again does not
                // stack duplicates.
                ll_prevention_guide.removeAllViews();
                for (PreventionGuideEntity aGuide : guide) {
                    // The loop stops at the first entry outside 111..136, so that entry and every
                    // entry after it are left out, not just the bad one.
                    if(aGuide.getType()>= 137 || aGuide.getType()<111){
                        break;
                    }
                    View pGuideView = LayoutInflater.from(BaseApplication.getAppContext()).inflate(R.layout.alarms_layout_preguid_item, null);
                    final ImageView iv_preguid = (ImageView) pGuideView.findViewById(R.id.iv_preguid);
                    // map.get returns an Integer that is unboxed here. A type inside the range but
                    // missing from the map throws, and the catch below then hides the whole
                    // section.
                    iv_preguid.setImageResource(map.get(aGuide.getType()));

                    final TextView tv_prevention = (TextView) pGuideView.findViewById(R.id.tv_preguid);
                    tv_prevention.setText(aGuide.getTxt());
                    // SMALL and MIDDLE share the extra-small style, so guide text only grows from
                    // LARGE upward. Any other size value keeps the layout's own text size.
                    switch (TextSizeManager.currentSize) {
                        case SMALL:
                        case MIDDLE:
                            TextSizeHelper.applyExtraSmall(tv_prevention);
                            break;
                        case LARGE:
                            TextSizeHelper.applyMedium(tv_prevention);
                            break;
                        case MAX:
                            TextSizeHelper.applyExtraLarge(tv_prevention);
                            break;
                        default:
                            break;
                    }
                    ReadModeViews.setTextViewColors(ReadModeTheme.textColor, tv_prevention);
                    // 设置布局参数
                    final LinearLayout.LayoutParams indexParams = new LinearLayout.LayoutParams(DensityUtils.dp2px(70f), LinearLayout.LayoutParams.WRAP_CONTENT);
                    // Each item has a 70dp base width plus weight 1, so the space left in the row
                    // is shared equally among the items.
                    indexParams.weight = 1f;
                    indexParams.gravity = Gravity.CENTER;
                    ll_prevention_guide.addView(pGuideView, indexParams);
                }
                // Sized after the loop, so the title is styled only when at least one guide entry
                // exists. LARGE and MAX both use the extra-large style.
                switch (TextSizeManager.currentSize) {
                    case SMALL:
                    case MIDDLE:
                        TextSizeHelper.applyLarge(tv_guide_title);
                        break;
                    case LARGE:
                        TextSizeHelper.applyExtraLarge(tv_guide_title);
                        break;
                    case MAX:
                        TextSizeHelper.applyExtraLarge(tv_guide_title);
                        break;
                    default:
                        break;
                }
                ReadModeViews.setTextViewColors(ReadModeTheme.hintTextColor, tv_guide_title);
            } else {
                vRoot.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Any failure part way through hides the section, including items already added.
            if (vRoot != null) {
                vRoot.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Maps the Chinese colour-level name to a small coloured drawable by exact match. Unknown or
     * null levels fall back to the blue icon.
     */
    public static int getAlarmSmallIcon(AlarmsInfo alarm) {
        String level = alarm.getLevel();
        String myType = level;
        if (TextUtils.equals(myType, "蓝色")) {
            return R.drawable.alarms_small_blue;
        }
        if (TextUtils.equals(myType, "黄色")) {
            return R.drawable.alarms_small_yellow;
        }
        if (TextUtils.equals(myType, "橙色")) {
            return R.drawable.alarms_small_orange;
        }
        if (TextUtils.equals(myType, "红色")) {
            return R.drawable.alarms_small_red;
        }
        return R.drawable.alarms_small_blue;
    }

    /**
     * Adds locally derived alerts to weatherInfo's own alarm list and returns that list. The list
     * may be null if the provider supplied none and no rule fired. A null weatherInfo returns
     * null.
     */
    public static BaseArrayList<AlarmsInfo> buildAlarmList(WeatherInfo weatherInfo) {
        if (weatherInfo != null) {
            BaseArrayList<DailyForecastInfo> infoList = weatherInfo.getDailyForecastInfoList();

            // At least three days are needed because the current day is compared with both the
            // previous and the next day.
            if (infoList != null && infoList.size() > 2) {
                try {
                    // If the current day is the first or last entry, index-1 or index+1 is out of
                    // range. The catch then ends the method, so none of the rules below add
                    // anything.
                    int currentDayIndex = WeatherStore.findCurrentDayIndex(weatherInfo);
                    DailyForecastInfo currentDayData = infoList.get(currentDayIndex);
                    DailyForecastInfo lastDayData = infoList.get(currentDayIndex - 1);
                    DailyForecastInfo nextDayData = infoList.get(currentDayIndex + 1);

                    // 某日最高温差
                    int currMaxTempDfference = getMaxTempDiff(currentDayData, lastDayData);
                    int tomMaxTempDfference = getMaxTempDiff(nextDayData, currentDayData);

                    // 即日的昼夜温差大
                    int dayNightTempDiff = getDayNightTempDiff(currentDayData);
                    // Example: max 25 and min 8 gives 17, which is at least 15, and min 8 is below
                    // 20, so an alert is added whose "*" placeholder becomes "17". A day of 35/18
                    // also fires, while 30/20 does not, because the min must be under 20.
                    if (Math.abs(dayNightTempDiff) >= 15 && currentDayData.getMin_int() < 20) {
                        StringBuilder stringBuilder = new StringBuilder(BaseApplication.getAppContext().getString(R.string.label_alarm_day_night_offset));
                        String replace = stringBuilder.toString().replace("*", "" + Math.abs(dayNightTempDiff));
                        addAlarm(replace, weatherInfo);
                    }

                    // Throws if the current temperature is not an integer string. Alerts added
                    // above stay in the list, but the remaining rules are skipped.
                    int currTemp = Integer.parseInt(weatherInfo.getNowInfo().getTmp());
                    if (currTemp >= 30) {
                        addAlarm(BaseApplication.getAppContext().getString(R.string.label_alarm_height_temp), weatherInfo);
                    }

                    // At night the rise/drop and precipitation checks look at tomorrow against
                    // today; by day they look at today against yesterday.
                    if (DateUtils.isNightTime()) {
                        // 气温快速回升 / 气温急剧下降：最高气温变化幅度在8°C及以上
                        if (Math.abs(tomMaxTempDfference) >= 8) {
                            if (tomMaxTempDfference > 0) {
                                addAlarm(BaseApplication.getAppContext().getString(R.string.tomorrow) + " " + BaseApplication.getAppContext().getString(R.string.label_alarm_rise), weatherInfo);
                            } else {
                                addAlarm(BaseApplication.getAppContext().getString(R.string.tomorrow) + " " + BaseApplication.getAppContext().getString(R.string.label_alarm_dropped), weatherInfo);
                            }
                        }
                        // Condition codes are parsed from strings; a non-numeric code throws and
                        // ends rule processing through the catch.
                        addPrecipitationAlarm(Integer.valueOf(nextDayData.getCode_d()), Integer.valueOf(nextDayData.getCode_n()), weatherInfo, true);
                    } else {
                        if (Math.abs(currMaxTempDfference) >= 8) {
                            if (currMaxTempDfference > 0) {
                                addAlarm(BaseApplication.getAppContext().getString(R.string.today) + " " + BaseApplication.getAppContext().getString(R.string.label_alarm_rise), weatherInfo);
                            } else {
                                addAlarm(BaseApplication.getAppContext().getString(R.string.today) + " " + BaseApplication.getAppContext().getString(R.string.label_alarm_dropped), weatherInfo);
                            }
                        }
                        addPrecipitationAlarm(Integer.valueOf(currentDayData.getCode_d()), Integer.valueOf(currentDayData.getCode_n()), weatherInfo, false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return weatherInfo.getAlarmsInfoList();
        }
        return null;
    }

    /**
     * Returns the first day's max minus the second day's max, positive for a warmer first day. It
     * returns 0 when either day is null, which never reaches the threshold of 8.
     */
    public static int getMaxTempDiff(DailyForecastInfo currentDayData, DailyForecastInfo lastDayData) {
        if (currentDayData != null && lastDayData != null) {
            int maxTempDiff = currentDayData.getMax_int() - lastDayData.getMax_int();
            return maxTempDiff;
        }
        return 0;
    }

    /**
     * Max minus min for one day; 0 for null. buildAlarmList passes the current day despite the
     * parameter name.
     */
    public static int getDayNightTempDiff(DailyForecastInfo nextDayData) {
        if (nextDayData != null) {
            int tomorrowDayNightDiff = nextDayData.getMax_int() - nextDayData.getMin_int();
            return tomorrowDayNightDiff;
        }
        return 0;
    }

    /**
     * Builds a blue-level locally typed alert from txt and puts it at index 0 of the shared list,
     * creating the list when it is absent. Empty text adds nothing.
     */
    public static void addAlarm(String txt, WeatherInfo weatherInfo) {
        if (TextUtils.isEmpty(txt)) {
            return;
        }
        AlarmsInfo mAlarmsInfo = new AlarmsInfo();
        mAlarmsInfo.setLevel(BaseApplication.getAppContext().getString(R.string.label_blue_alarm));
        mAlarmsInfo.setStat(BaseApplication.getAppContext().getString(R.string.label_early_warning));
        mAlarmsInfo.setTitle(BaseApplication.getAppContext().getString(R.string.activity_alarms_title));
        mAlarmsInfo.setTxt(txt);
        mAlarmsInfo.setType(BaseApplication.getAppContext().getString(R.string.type_ashion_weather));
        if (weatherInfo.getAlarmsInfoList() == null) {
            weatherInfo.setAlarmsInfoList(new BaseArrayList<AlarmsInfo>());
        }
        // Front insertion means the alert added last by buildAlarmList comes first.
        // getAlarmNotificationIcon reads that first entry.
        weatherInfo.getAlarmsInfoList().add(0, mAlarmsInfo);
    }

    /**
     * type 1 writes the heading: the stored title for the app's own alerts, or type plus level
     * plus a suffix for others. type 2 writes the body through replaceTemperatureUnit. Other
     * values leave tv untouched.
     */
    public static void setAlarmText(TextView tv, AlarmsInfo alarmsInfo, int type) {
        if (type == 1) {
            if ("爱尚天气".equals(alarmsInfo.getType())) {
                tv.setText(alarmsInfo.getTitle());
            } else {
                tv.setText(alarmsInfo.getType() + alarmsInfo.getLevel() + "预警");
            }
        } else if (type == 2) {
            tv.setText(replaceTemperatureUnit(alarmsInfo.getTxt()));
        }
    }

    /**
     * Level strings are compared with the localized colour labels. A matching level gets a circle
     * background tinted by level; any other level gets the gray drawable. Every path then sets the
     * foreground icon from the alert type.
     */
    public static void setAlarmBackground(ImageView imageView, AlarmsInfo alarmsInfo) {
        final int sdk = Build.VERSION.SDK_INT;
        String type = alarmsInfo.getType();
        String level = alarmsInfo.getLevel();
        if (TextUtils.equals(level, BaseApplication.getAppContext().getString(R.string.label_blue_alarm))) {
            imageView.setBackgroundResource(R.drawable.bg_circle);
            // setBackgroundTintList exists only from API 21, so older devices show the circle
            // untinted.
            if (sdk >= 21) {
                imageView.setBackgroundTintList(ColorStateList.valueOf(0xFF03A9F4)); // 0xAARRGGBB
            }
            setBigAlarmIcon(imageView, type);
        } else if (TextUtils.equals(level, BaseApplication.getAppContext().getString(R.string.label_yellow_alarm))) {
            imageView.setBackgroundResource(R.drawable.bg_circle);
            if (sdk >= 21) {
                imageView.setBackgroundTintList(ColorStateList.valueOf(0xFFEDBA00)); // 0xAARRGGBB
            }
            setBigAlarmIcon(imageView, type);
        } else if (TextUtils.equals(level, BaseApplication.getAppContext().getString(R.string.label_orange_alarm))) {
            imageView.setBackgroundResource(R.drawable.bg_circle);
            if (sdk >= 21) {
                imageView.setBackgroundTintList(ColorStateList.valueOf(0xFFFA9D00)); // 0xAARRGGBB
            }
            setBigAlarmIcon(imageView, type);
        } else if (TextUtils.equals(level, BaseApplication.getAppContext().getString(R.string.label_red_alarm))) {
            imageView.setBackgroundResource(R.drawable.bg_circle);
            if (sdk >= 21) {
                imageView.setBackgroundTintList(ColorStateList.valueOf(0xFFEF6557)); // 0xAARRGGBB
            }
            setBigAlarmIcon(imageView, type);
        } else {
            imageView.setBackgroundResource(R.drawable.alarms_big_gray);
            setBigAlarmIcon(imageView, type);
        }
    }

    /**
     * Exact-match lookup from a Chinese alert type to a small icon. Several related types share
     * one drawable, for example four cold-related types use 004 and both road-ice types use 014.
     * Unmatched or null types get the generic notification icon.
     */
    public static void setSmallAlarmIcon(ImageView iv_alarms_icon_small, String type) {
        if (TextUtils.equals(type, "暴雨")) {
            iv_alarms_icon_small.setImageResource(R.drawable.alarms_small_001);
        } else if (TextUtils.equals(type, "台风")) {
            iv_alarms_icon_small.setImageResource(R.drawable.alarms_small_002);
        } else if (TextUtils.equals(type, "暴雪")) {
            iv_alarms_icon_small.setImageResource(R.drawable.alarms_small_003);
        } else if (TextUtils.equals(type, "寒潮")) {
            iv_alarms_icon_small.setImageResource(R.drawable.alarms_small_004);
        } else if (TextUtils.equals(type, "大风")) {
            iv_alarms_icon_small.setImageResource(R.drawable.alarms_small_005);
        } else if (TextUtils.equals(type, "沙尘暴")) {
            iv_alarms_icon_small.setImageResource(R.drawable.alarms_small_006);
        } else if (TextUtils.equals(type, "高温")) {
            iv_alarms_icon_small.setImageResource(R.drawable.alarms_small_007);
        } else if (TextUtils.equals(type, "干旱")) {
            iv_alarms_icon_small.setImageResource(R.drawable.alarms_small_008);
        } else if (TextUtils.equals(type, "雷电")) {
            iv_alarms_icon_small.setImageResource(R.drawable.alarms_small_009);
        } else if (TextUtils.equals(type, "冰雹")) {
            iv_alarms_icon_small.setImageResource(R.drawable.alarms_small_010);
        } else if (TextUtils.equals(type, "霜冻")) {
            iv_alarms_icon_small.setImageResource(R.drawable.alarms_small_011);
        } else if (TextUtils.equals(type, "大雾")) {
            iv_alarms_icon_small.setImageResource(R.drawable.alarms_small_012);
        } else if (TextUtils.equals(type, "霾")) {
            iv_alarms_icon_small.setImageResource(R.drawable.alarms_small_013);
        } else if (TextUtils.equals(type, "道路结冰")) {
            iv_alarms_icon_small.setImageResource(R.drawable.alarms_small_014);
        } else if (TextUtils.equals(type, "森林火险")) {
            iv_alarms_icon_small.setImageResource(R.drawable.alarms_small_015);
        } else if (TextUtils.equals(type, "雷电大风")) {
            iv_alarms_icon_small.setImageResource(R.drawable.alarms_small_016);
        } else if (TextUtils.equals(type, "寒冷")) {
            iv_alarms_icon_small.setImageResource(R.drawable.alarms_small_004);
        } else if (TextUtils.equals(type, "灰霾")) {
            iv_alarms_icon_small.setImageResource(R.drawable.alarms_small_019);
        } else if (TextUtils.equals(type, "降温")) {
            iv_alarms_icon_small.setImageResource(R.drawable.alarms_small_004);
        } else if (TextUtils.equals(type, "道路冰雪")) {
            iv_alarms_icon_small.setImageResource(R.drawable.alarms_small_014);
        } else if (TextUtils.equals(type, "干热风")) {
            iv_alarms_icon_small.setImageResource(R.drawable.alarms_small_018);
        } else if (TextUtils.equals(type, "低温")) {
            iv_alarms_icon_small.setImageResource(R.drawable.alarms_small_004);
        } else if (TextUtils.equals(type, "冰冻")) {
            iv_alarms_icon_small.setImageResource(R.drawable.alarms_small_017);
        } else {
            iv_alarms_icon_small.setImageResource(R.drawable.alarms_small_notification);
        }
    }

    /**
     * Same type-to-icon table as setSmallAlarmIcon, using the big drawables; the two methods must
     * be edited together to stay consistent.
     */
    public static void setBigAlarmIcon(ImageView iv_alarms_icon_big,
                                       String type) {
        if (TextUtils.equals(type, "暴雨")) {
            iv_alarms_icon_big.setImageResource(R.drawable.alarms_big_001);
        } else if (TextUtils.equals(type, "台风")) {
            iv_alarms_icon_big.setImageResource(R.drawable.alarms_big_002);
        } else if (TextUtils.equals(type, "暴雪")) {
            iv_alarms_icon_big.setImageResource(R.drawable.alarms_big_003);
        } else if (TextUtils.equals(type, "寒潮")) {
            iv_alarms_icon_big.setImageResource(R.drawable.alarms_big_004);
        } else if (TextUtils.equals(type, "大风")) {
            iv_alarms_icon_big.setImageResource(R.drawable.alarms_big_005);
        } else if (TextUtils.equals(type, "沙尘暴")) {
            iv_alarms_icon_big.setImageResource(R.drawable.alarms_big_006);
        } else if (TextUtils.equals(type, "高温")) {
            iv_alarms_icon_big.setImageResource(R.drawable.alarms_big_007);
        } else if (TextUtils.equals(type, "干旱")) {
            iv_alarms_icon_big.setImageResource(R.drawable.alarms_big_008);
        } else if (TextUtils.equals(type, "雷电")) {
            iv_alarms_icon_big.setImageResource(R.drawable.alarms_big_009);
        } else if (TextUtils.equals(type, "冰雹")) {
            iv_alarms_icon_big.setImageResource(R.drawable.alarms_big_010);
        } else if (TextUtils.equals(type, "霜冻")) {
            iv_alarms_icon_big.setImageResource(R.drawable.alarms_big_011);
        } else if (TextUtils.equals(type, "大雾")) {
            iv_alarms_icon_big.setImageResource(R.drawable.alarms_big_012);
        } else if (TextUtils.equals(type, "霾")) {
            iv_alarms_icon_big.setImageResource(R.drawable.alarms_big_013);
        } else if (TextUtils.equals(type, "道路结冰")) {
            iv_alarms_icon_big.setImageResource(R.drawable.alarms_big_014);
        } else if (TextUtils.equals(type, "森林火险")) {
            iv_alarms_icon_big.setImageResource(R.drawable.alarms_big_015);
        } else if (TextUtils.equals(type, "雷电大风")) {
            iv_alarms_icon_big.setImageResource(R.drawable.alarms_big_016);
        } else if (TextUtils.equals(type, "寒冷")) {
            iv_alarms_icon_big.setImageResource(R.drawable.alarms_big_004);
        } else if (TextUtils.equals(type, "灰霾")) {
            iv_alarms_icon_big.setImageResource(R.drawable.alarms_big_019);
        } else if (TextUtils.equals(type, "降温")) {
            iv_alarms_icon_big.setImageResource(R.drawable.alarms_big_004);
        } else if (TextUtils.equals(type, "道路冰雪")) {
            iv_alarms_icon_big.setImageResource(R.drawable.alarms_big_014);
        } else if (TextUtils.equals(type, "干热风")) {
            iv_alarms_icon_big.setImageResource(R.drawable.alarms_big_018);
        } else if (TextUtils.equals(type, "低温")) {
            iv_alarms_icon_big.setImageResource(R.drawable.alarms_big_004);
        } else if (TextUtils.equals(type, "冰冻")) {
            iv_alarms_icon_big.setImageResource(R.drawable.alarms_big_017);
        } else {
            iv_alarms_icon_big.setImageResource(R.drawable.alarms_big_notification);
        }
    }


    /**
     * Requires a non-null, non-empty alarm list because it reads entry 0 directly. That entry is
     * the alert most recently inserted by addAlarm, and unknown levels fall back to blue.
     */
    public static int getAlarmNotificationIcon(WeatherInfo weatherInfo) {
        String level = weatherInfo.getAlarmsInfoList().get(0).getLevel();
        String alerttype = level;
        if (TextUtils.equals(alerttype, "蓝色")) {
            return R.drawable.alarms_noti_blue;
        }
        if (TextUtils.equals(alerttype, "黄色")) {
            return R.drawable.alarms_noti_yellow;
        }
        if (TextUtils.equals(alerttype, "橙色")) {
            return R.drawable.alarms_noti_orange;
        }
        if (TextUtils.equals(alerttype, "红色")) {
            return R.drawable.alarms_noti_red;
        }
        return R.drawable.alarms_noti_blue;
    }

    /**
     * Adds a rain alert when either half-day code is in 300..399 and a snow alert when either is
     * in 400..499. Example: day 305 and night 401 add both, with snow first in the list because it
     * is inserted last. Codes of 500 or more pass the outer check but add nothing.
     */
    public static void addPrecipitationAlarm(int codeDay, int codeNight, WeatherInfo weatherInfo, boolean isTomorrow) {
        if (codeDay >= 300 || codeNight >= 300) {
            String processingTime = BaseApplication.getAppContext().getString(R.string.today);
            if (isTomorrow) {
                processingTime = BaseApplication.getAppContext().getString(R.string.tomorrow);
            }

            if ((codeDay >= 300 && codeDay < 400) || (codeNight >= 300 && codeNight < 400)) {
                addAlarm(processingTime + " " + BaseApplication.getAppContext().getString(R.string.label_alarm_hava_rain), weatherInfo);
            }

            if ((codeDay >= 400 && codeDay < 500) || (codeNight >= 400 && codeNight < 500)) {
                addAlarm(processingTime + " " + BaseApplication.getAppContext().getString(R.string.label_alarm_hava_snow), weatherInfo);
            }
        }
    }
}
