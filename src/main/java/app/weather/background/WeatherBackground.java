/*
 * Holds the state of one dynamic background: its identifier, type, resource paths, ready and
 * failed flags, and the chosen animation name. BackgroundBuilder creates it. The constructor
 * passes the new object as the callback of a WeatherBackgroundManager and requests the banner key
 * and share image name, so results arrive through the BackgroundCallback methods. onCached and
 * onSuccess store a path prefix in remoteUrl, and refresh then looks for the cache file to set
 * ready and the animation name. The builder's StateListener is told about a success in onSuccess
 * or a failed unzip.
 */
package app.weather.background;

import android.text.TextUtils;

import com.lu.weather.dynamicbackground.WeatherType;

import java.io.File;
import java.util.Calendar;

import app.calendar.LunarCalendar;
import app.device.Logger;
import app.weather.background.callback.BackgroundCallback;
import app.weather.util.WeatherTypeMapper;

public class WeatherBackground implements BackgroundCallback {

    private BackgroundBuilder builder;

    private String identifier;
    private WeatherType type;
    private int version;
    private boolean ready;
    private boolean failed;
    private String remoteUrl;
    private String cachePath;
    private String resourcePath;
    private String animationName;

    /**
     * type and identifier are copied before the request starts, so the callbacks can read them.
     */
    private WeatherBackground(BackgroundBuilder builder) {
        this.builder = builder;
        this.type = builder.type;
        this.identifier = builder.identifier;
        new WeatherBackgroundManager(this)
                .requestBackground(BackgroundCache.buildLabelKey(this.type),
                        WeatherTypeMapper.getShareImageName(this.type));
    }

    public BackgroundBuilder getBuilder() {
        return builder;
    }

    public String getResourcePath() {
        return resourcePath;
    }

    public int getVersion() {
        return version;
    }

    public String getAnimationName() {
        return animationName;
    }

    public String getIdentifier() {
        return identifier;
    }

    public WeatherType getType() {
        return type;
    }

    public boolean isFailed() {
        return failed;
    }

    public boolean isReady() {
        return ready;
    }

    private void updateVersion() {

        ready = false;
        version = WeatherTypeMapper.getDrawableRes(builder.type);
    }

    /**
     * Both paths are plain string concatenations of remoteUrl and a name from WeatherTypeMapper.
     * ready depends only on the file at cachePath existing, and the file at resourcePath is not
     * checked.
     */
    private void checkCache() {

        cachePath = remoteUrl + WeatherTypeMapper.getShareImageName(builder.type);
        resourcePath = remoteUrl + WeatherTypeMapper.getIconKey(builder.type);

        File cacheFile = new File(cachePath);
        if (cacheFile.exists()) {
            ready = true;
            animationName = resolveAnimation();
        } else {
            resetState();
        }
    }

    private void resetState() {
        ready = false;
        cachePath = "";
    }

    /**
     * The identifier "cloudy_n_autumn_scenery", and any identifier containing "clear_n" other than
     * exactly "clear_n", take the lunar-day animation. Other identifiers take the type's resource
     * name.
     */
    private String resolveAnimation() {

        if ("cloudy_n_autumn_scenery".equals(identifier)) {
            return fallbackAnimation();
        }

        if (!TextUtils.isEmpty(identifier)
                && identifier.contains("clear_n")
                && !identifier.equals("clear_n")) {
            return fallbackAnimation();
        }

        return WeatherTypeMapper.getResourceName(builder.type);
    }

    // 以当天的农历日（1-30）作为动画名称
    private String fallbackAnimation() {
        try {
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            long[] lunar = new LunarCalendar().solarToLunar(year, month, day);
            if (lunar[2] >= 1L && lunar[2] <= 30L) {
                return String.valueOf(lunar[2]);
            }
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * With an empty remoteUrl, as set by onPrepare, only ready is cleared and the paths keep their
     * earlier values.
     */
    private void refresh() {
        updateVersion();
        if (!TextUtils.isEmpty(remoteUrl)) {
            checkCache();
        }
    }

    public void cancel() {
        failed = true;
        resetState();
    }

    @Override
    public void onPrepare() {

        Logger.i("背景不存在接口回调");
        remoteUrl = "";

        refresh();
    }

    @Override
    public void onCached(String cacheKey) {

        this.remoteUrl = cacheKey;
        Logger.i("背景存在 接口回调" + remoteUrl);

        refresh();
    }

    /**
     * Acts only when onCached has not already supplied a path. onReady is called whether or not
     * refresh found the cache file.
     */
    @Override
    public void onSuccess(String cacheKey) {

        Logger.i("背景成功 接口回调" + cacheKey);

        if (TextUtils.isEmpty(remoteUrl)) {
            this.remoteUrl = cacheKey;
            refresh();

            if (builder.callback != null) {
                builder.callback.onReady(builder.type, builder.identifier);
            }
        }
    }

    /**
     * Sets failed but leaves ready and the paths unchanged.
     */
    @Override
    public void onUnzipFailed() {

        Logger.i("背景失败 接口回调");

        failed = true;

        if (builder.callback != null) {
            builder.callback.onError(builder.type, builder.identifier);
        }
    }

    public static class BackgroundBuilder {

        private WeatherType type;
        private String identifier;

        private StateListener callback;

        public BackgroundBuilder(WeatherType type, String identifier) {
            this.type = type;
            this.identifier = identifier;
        }

        public BackgroundBuilder setCallback(StateListener listener) {
            this.callback = listener;
            return this;
        }

        public WeatherBackground build() {

            return new WeatherBackground(this);
        }
    }

    /**
     * 背景加载完成或失败的回调
     */
    public interface StateListener {

        void onReady(WeatherType type, String identifier);

        void onError(WeatherType type, String identifier);
    }

}
