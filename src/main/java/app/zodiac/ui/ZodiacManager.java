/*
 * Process-wide singleton for zodiac data and settings, stored through SpUtils with
 * BaseApplication's context. It builds the fixed twelve-entry zodiac list and saves and reads the
 * selected index. It also stores today, tomorrow and week records for each zodiac as Gson JSON,
 * under a prefix plus the zodiac name. The status field tracks whether fortune content is enabled.
 * requestFortune resets status to 0 and asks MediaLoader for media, and handleMediaList caches and
 * applies the first item's title or falls back to loadFortuneConfig. isFortuneEnabled reads status
 * and resolves it from the cache while it is still 0.
 */
package app.zodiac.ui;

import android.text.TextUtils;

import com.valletix.calendar.R;
import com.valletix.zodiac.ZodiacDataBean;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lu.base.BaseApplication;
import com.lu.figerflyads.bean.MediaInfo;

import java.util.ArrayList;
import java.util.Calendar;

import ad.listener.AdListener;
import ad.loader.MediaLoader;
import ad.params.AdParamFactory;
import app.common.SpUtils;

public class ZodiacManager {
    /**
     * volatile makes a fully built instance visible to other threads for the double-checked
     * locking in getInstance.
     */
    public static volatile ZodiacManager instance;
    /**
     * This is read once at class load, so BaseApplication's context must exist first;
     * getAllZodiacs reads indexes 0 to 11 and so needs at least twelve names.
     */
    public static String[] zodiacNames = BaseApplication.getAppContext().getResources().getStringArray(R.array.zodiac_name);
    public static String selectKey = "ZODIAC_SELECT";
    public static String todayKeyPrefix = "ZODIAC_INFO_TODAY_";
    public static String tomorrowKeyPrefix = "ZODIAC_INFO_TOMORROW_";
    public static String weekKeyPrefix = "ZODIAC_INFO_WEEK_";
    // 0: config not resolved yet, 1: fortune enabled, 2: fortune disabled
    public int status;

    /**
     * Forwards a raw list to the instance's handleMediaList, with the same effect as a media load
     * result.
     */
    public static void dispatchMediaList(ZodiacManager manager, ArrayList list) {
        manager.handleMediaList(list);
    }

    public static ZodiacManager getInstance() {
        // The outer check skips the lock once the instance exists; the inner check stops two
        // threads that both saw null from each creating one.
        if (null == instance) {
            synchronized (ZodiacManager.class) {
                if (null == instance) {
                    instance = new ZodiacManager();
                }
            }
        }
        return instance;
    }

    public ZodiacDataBean getSelectedZodiac() {
        int selectIndex = getSelectedIndex();
        // The default of -1 (nothing saved), or any value outside 0..11, gives null instead of an
        // out-of-range get.
        if (selectIndex < 0 || selectIndex > 11) {
            return null;
        }
        return getAllZodiacs().get(selectIndex);
    }

    public int getSelectedIndex() {
        return SpUtils.getInt(BaseApplication.getAppContext(), selectKey, -1);
    }


    /**
     * Reads the record under ZODIAC_INFO_TODAY_ plus the name; a missing or empty value gives
     * null, and the stored date is not compared with the current day here.
     */
    public ZodiacDataBean getTodayInfo(String zodiacName) {
        String key = todayKeyPrefix + zodiacName;
        String json = SpUtils.getString(BaseApplication.getAppContext(), key, "");
        if (!TextUtils.isEmpty(json)) {
            // Malformed text makes parse throw, and JSON that is not an object makes
            // getAsJsonObject throw.
            JsonElement je = new JsonParser().parse(json);
            JsonObject jo = je.getAsJsonObject();
            Gson gson = new Gson();
            ZodiacDataBean dataBean = gson.fromJson(jo, ZodiacDataBean.class);
            return dataBean;
        }
        return null;
    }

    /**
     * Same lookup as getTodayInfo, under the tomorrow prefix.
     */
    public ZodiacDataBean getTomorrowInfo(String zodiacName) {
        String key = tomorrowKeyPrefix + zodiacName;
        String json = SpUtils.getString(BaseApplication.getAppContext(), key, "");
        if (!TextUtils.isEmpty(json)) {
            JsonElement je = new JsonParser().parse(json);
            JsonObject jo = je.getAsJsonObject();
            Gson gson = new Gson();
            ZodiacDataBean dataBean = gson.fromJson(jo, ZodiacDataBean.class);
            return dataBean;
        }
        return null;
    }

    /**
     * Same lookup as getTodayInfo, under the week prefix.
     */
    public ZodiacDataBean getWeekInfo(String zodiacName) {
        String key = weekKeyPrefix + zodiacName;
        String json = SpUtils.getString(BaseApplication.getAppContext(), key, "");
        if (!TextUtils.isEmpty(json)) {
            JsonElement je = new JsonParser().parse(json);
            JsonObject jo = je.getAsJsonObject();
            Gson gson = new Gson();
            ZodiacDataBean dataBean = gson.fromJson(jo, ZodiacDataBean.class);
            return dataBean;
        }
        return null;
    }

    /**
     * Each bean's index equals its list position and the saved selection index, which
     * getSelectedZodiac relies on when it calls get(selectIndex).
     */
    public ArrayList<ZodiacDataBean> getAllZodiacs() {
        ArrayList<ZodiacDataBean> beans = new ArrayList<>();
        beans.add(new ZodiacDataBean(0, zodiacNames[0], R.mipmap.zodiac_ma, R.mipmap.zodiac_ma_month));
        beans.add(new ZodiacDataBean(1, zodiacNames[1], R.mipmap.zodiac_yang, R.mipmap.zodiac_yang_month));
        beans.add(new ZodiacDataBean(2, zodiacNames[2], R.mipmap.zodiac_hou, R.mipmap.zodiac_hou_month));
        beans.add(new ZodiacDataBean(3, zodiacNames[3], R.mipmap.zodiac_ji, R.mipmap.zodiac_ji_month));
        beans.add(new ZodiacDataBean(4, zodiacNames[4], R.mipmap.zodiac_gou, R.mipmap.zodiac_gou_month));
        beans.add(new ZodiacDataBean(5, zodiacNames[5], R.mipmap.zodiac_zhu, R.mipmap.zodiac_zhu_month));
        beans.add(new ZodiacDataBean(6, zodiacNames[6], R.mipmap.zodiac_shu, R.mipmap.zodiac_shu_month));
        beans.add(new ZodiacDataBean(7, zodiacNames[7], R.mipmap.zodiac_hu, R.mipmap.zodiac_hu_month));
        beans.add(new ZodiacDataBean(8, zodiacNames[8], R.mipmap.zodiac_tu, R.mipmap.zodiac_tu_month));
        beans.add(new ZodiacDataBean(9, zodiacNames[9], R.mipmap.zodiac_long, R.mipmap.zodiac_long_month));
        beans.add(new ZodiacDataBean(10, zodiacNames[10], R.mipmap.zodiac_she, R.mipmap.zodiac_she_month));
        beans.add(new ZodiacDataBean(11, zodiacNames[11], R.mipmap.zodiac_niu, R.mipmap.zodiac_niu_month));
        return beans;
    }


    /**
     * The recursion is at most one level deep, because loadFortuneConfig always sets status to 1
     * or 2 and the second call then returns directly.
     */
    public boolean isFortuneEnabled() {
        if (1 == status) {
            return true;
        } else if (2 == status) {
            return false;
        } else {
            loadFortuneConfig();
            return isFortuneEnabled();
        }
    }


    /**
     * Applies the cached config string. For example, shengxiao_off splits into shengxiao and off,
     * which gives status 2, and shengxiao_on gives 1. A missing, empty or unprefixed value leaves
     * status at 1.
     */
    public final void loadFortuneConfig() {
        String configKey = "BEIYE_ZODIAC_FORTUNE_CONFIG_VALUE";
        String configValue = SpUtils.getString(BaseApplication.getAppContext(), configKey, "");
        if (!TextUtils.isEmpty(configValue) && configValue.startsWith("shengxiao_")) {
            String[] vals = configValue.split("_");
            // A value of just shengxiao_ splits into one element, because split drops trailing
            // empty strings, so the code falls through to status 1.
            if (vals != null && vals.length >= 2) {
                applyConfigValue(vals[1]);
                return;
            }
        }
        status = 1;
    }

    public void requestFortune() {
        // With status at 0, any isFortuneEnabled call before the result arrives resolves status
        // from the cached config, and handleMediaList later overrides it.
        status = 0;
        MediaLoader mediaManager = new MediaLoader(BaseApplication.getAppContext());
        mediaManager.setKeyword("生肖运势");
        mediaManager.setListener(new AdListener<ArrayList<MediaInfo>>() {
            @Override
            public void onAdLoaded(ArrayList<MediaInfo> mediaInfoArrayList) {
                handleMediaList(mediaInfoArrayList);
            }

            @Override
            public void onAdFailed() {
                handleMediaList(null);
            }
        });
        // The display, id and key come from AdParamFactory preference strings; both success and
        // failure reach handleMediaList through the listener above.
        mediaManager.load(AdParamFactory.getPrefString("BEIYE_ZODIAC_FORTUNE_DISPLAY"), AdParamFactory.getPrefString("MEDIA_MANAGER_ID"), AdParamFactory.getPrefString("MEDIA_MANAGER_KEY"));
    }


    public final void handleMediaList(ArrayList<MediaInfo> mediaInfoArrayList) {
        // Only the first item is examined; a null or empty list, a null first item, or a failed
        // load falls back to the cached config.
        if (mediaInfoArrayList != null && mediaInfoArrayList.size() > 0 && null != mediaInfoArrayList.get(0)) {
            String title = mediaInfoArrayList.get(0).getTitle();
            if (!TextUtils.isEmpty(title) && title.startsWith("shengxiao_")) {
                // The title is cached before it is applied, so later loadFortuneConfig calls see
                // the same value even if this one is too short to split.
                SpUtils.putString(BaseApplication.getAppContext(), "BEIYE_ZODIAC_FORTUNE_CONFIG_VALUE", title);
                String[] vals = title.split("_");
                if (vals != null && vals.length >= 2) {
                    applyConfigValue(vals[1]);
                    return;
                }
            }
        }
        loadFortuneConfig();
    }

    public final void applyConfigValue(String configValue) {
        // Only the exact string on enables the feature; any other value, including null, sets
        // status 2.
        if ("on".equals(configValue)) {
            status = 1;
        } else {
            status = 2;
        }
    }


    public void saveSelectedIndex(int select) {
        SpUtils.putInt(BaseApplication.getAppContext(), selectKey, select);
    }

    public void saveTodayInfo(ZodiacDataBean beans) {
        // Stamps the caller's bean with the current time in millis, then overwrites any earlier
        // today record for that zodiac name.
        beans.setZodiacDate(System.currentTimeMillis());
        if (null != beans) {
            String key = todayKeyPrefix + beans.getZodiacName();
            Gson gson = new Gson();
            String json = gson.toJson(beans);
            SpUtils.putString(BaseApplication.getAppContext(), key, json);
        }
    }

    public void saveTomorrowInfo(ZodiacDataBean beans) {
        // The stamp is the same moment one day ahead, so a save at 10:00 stores 10:00 of the next
        // day; Calendar rolls over month and year ends.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        beans.setZodiacDate(calendar.getTimeInMillis());
        if (null != beans) {
            String key = tomorrowKeyPrefix + beans.getZodiacName();
            Gson gson = new Gson();
            String json = gson.toJson(beans);
            SpUtils.putString(BaseApplication.getAppContext(), key, json);
        }
    }

    public void saveWeekInfo(ZodiacDataBean beans) {
        // The stamp is the current save time, as for today's record, not the start of a week.
        beans.setZodiacDate(System.currentTimeMillis());
        if (null != beans) {
            String key = weekKeyPrefix + beans.getZodiacName();
            Gson gson = new Gson();
            String json = gson.toJson(beans);
            SpUtils.putString(BaseApplication.getAppContext(), key, json);
        }
    }
}
