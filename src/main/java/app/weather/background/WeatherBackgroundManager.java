/*
 * Finds the dynamic background directory for a weather label and installs the built-in backgrounds
 * that ship as an asset zip. A table in shared preferences under "weatherBackNew" maps each label
 * to the JSON of a WeatherScenesSaveBean, which holds a version, a save path and a previous path.
 * requestBackground answers from that table. When the label is a built-in one and the
 * "isUnZipping" flag is set, it parks the callback in static fields instead.
 * unzipBuiltinBackgrounds extracts the zip and passes each entry of weather_bg.json through
 * saveBackground, which updates the table and completes the parked request; the table and the
 * unzip version are then persisted.
 */
package app.weather.background;

import android.text.TextUtils;

import com.lu.base.BaseApplication;
import com.lu.weather.dynamicbackground.bean.WeatherBgJson;
import com.lu.weather.dynamicbackground.bean.WeatherScenesSaveBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lib.util.common.GsonUtils;
import app.common.SpUtils;
import app.device.Logger;
import app.weather.util.FileUtils;
import app.io.file.ZipUtils;
import app.weather.background.callback.BackgroundCallback;
import app.weather.util.WeatherStore;
import app.device.LiveEventBus;
/**
 * 动态背景图管理类。
 * 请求背景时若内置背景正在解压，则记录该请求，解压完成后再回调。
 */

public class WeatherBackgroundManager {

    public static String windFlowerSnowMoonName = "风花雪月";
    public static String styleSuffix = "windFlowerSnowMoon";

    /**
     * Built-in label stems separated by semicolons; splitting on ';' gives 15 stems.
     */
    public static String bannerImageNames;
    static {
        StringBuffer bannerImageBufferNames = new StringBuffer();
        bannerImageBufferNames.append("clear_d_banner;");
        bannerImageBufferNames.append("clear_n_banner;");
        bannerImageBufferNames.append("cloudy_d_banner;");
        bannerImageBufferNames.append("cloudy_n_banner;");

        bannerImageBufferNames.append("rain_d_banner;");
        bannerImageBufferNames.append("rain_n_banner;");
        bannerImageBufferNames.append("snow_d_banner;");
        bannerImageBufferNames.append("snow_n_banner;");

        bannerImageBufferNames.append("overcast_banner;");
        bannerImageBufferNames.append("thunder_shower_banner;");
        bannerImageBufferNames.append("fog_banner;");
        bannerImageBufferNames.append("smog_banner;");

        bannerImageBufferNames.append("dust_banner;");
        bannerImageBufferNames.append("sandstorm_banner;");

        bannerImageBufferNames.append("sandblowing_banner");
        bannerImageNames = bannerImageBufferNames.toString();
    }

    /**
     * Built lazily by getBannerFileNames for this instance and reused afterwards, so a later
     * change to styleSuffix does not reach it.
     */
    public ArrayList<String> bannerFileNameCache;

    /**
     * Compared with the value stored under "unZipWeatherBg". Any mismatch, including the -1
     * default before the first recorded unzip, makes unzipBuiltinBackgrounds extract again.
     */
    public static int unzipVersion = 1;

    public BackgroundCallback listener;

    //解压进行中时请求的回调，解压完成后使用。
    // Shared by all managers: the unzip is started by another instance than the one a background
    // request goes through, and its callback must find the waiting request.
    public static BackgroundCallback pendingListener;

    /**
     * Maps a label to WeatherScenesSaveBean JSON. It is reloaded from "weatherBackNew" by
     * requestBackground and by the unzip success callback. saveBackground reads and writes it, so
     * one of those must have loaded it first.
     */
    public Map savedBackgrounds;

    /**
     * The built-in label that pendingListener waits for; saveBackground completes the request only
     * for an entry whose label equals it.
     */
    public static String pendingLabel;


    public WeatherBackgroundManager(BackgroundCallback listener){
        this.listener = listener;
    }

    /**
     * Removes two directories under the news download directory, not the weather background
     * directory the unzip writes to; each one is deleted only if it exists.
     */
    public static void deleteOldCacheDirs(){
        if(new File(WeatherStore.getNewsDownloadDir(BaseApplication.getAppContext())+"/ashionWeatherBackgroundAssets").exists()){
            FileUtils.deleteDir(WeatherStore.getNewsDownloadDir(BaseApplication.getAppContext())+"/ashionWeatherBackgroundAssets");
            Logger.i("动态背景 删除旧的缓存目录 ashionWeatherBackgroundAssets");
        }
        if(new File(WeatherStore.getNewsDownloadDir(BaseApplication.getAppContext())+"/ashionWeatherBackground").exists()){
            FileUtils.deleteDir(WeatherStore.getNewsDownloadDir(BaseApplication.getAppContext())+"/ashionWeatherBackground");
            Logger.i("动态背景 删除旧的缓存目录 ashionWeatherBackground");
        }
    }

    /**
     * 生成内置背景的label名称列表（带风格后缀）。
     */
    public final ArrayList<String> getBannerFileNames() {
        // With the suffix "windFlowerSnowMoon", "clear_d_banner" becomes
        // "clear_d_banner_windFlowerSnowMoon"; an empty suffix keeps the stems unchanged. A
        // capacity of 16 holds the 15 names.
        if (bannerFileNameCache == null) {
            String[] images = bannerImageNames.split(";");
            bannerFileNameCache = new ArrayList<>(images.length + 1);
            if (TextUtils.isEmpty(styleSuffix)) {
                for (String name : images) {
                    bannerFileNameCache.add(name);
                }
            } else {
                for (String name : images) {
                    bannerFileNameCache.add(name + "_" + styleSuffix);
                }
            }
        }
        return bannerFileNameCache;
    }

    public void requestBackground(String weatherLabel, String style) {
        boolean hasSaved;
        // Reloads the table on every call, so savedBackgrounds reflects the stored state rather
        // than an earlier copy.
        savedBackgrounds = SpUtils.getMap(BaseApplication.getAppContext(), "weatherBackNew");
        hasSaved = savedBackgrounds.containsKey(weatherLabel);
        Logger.i("背景判断是否存储：" + weatherLabel);
        Set<String> keys = savedBackgrounds.keySet();
        for (Object key : keys) {
            Logger.i("背景已存储key：" + key);
            Logger.i("背景已存储value：" + savedBackgrounds.get(key));
        }

        if (hasSaved) {//Map里面已存储
            WeatherScenesSaveBean weatherScenesSaveBean = GsonUtils.fromJson((String) savedBackgrounds.get(weatherLabel), WeatherScenesSaveBean.class);
            listener.onCached(weatherScenesSaveBean.getSavePath());//回调对应文件下的背景图
        } else {//没有保存
            // When the label is not found, the caller is first told to prepare. The callback is
            // parked only if an unzip is running and the label is one of the suffixed built-in
            // names; otherwise nothing further is sent.
            listener.onPrepare();
            Boolean isUnZipping = SpUtils.getBoolean(BaseApplication.getAppContext(), "isUnZipping",false);
            ArrayList<String> names = getBannerFileNames();
            if (!isUnZipping ||
                    !names.contains(weatherLabel)) {
                return;
            }
            if (BaseApplication.isSdkInitialized()) {
                Logger.i("动态背景 " + weatherLabel + " 正在解压中");
            }
            // Only one request is held at a time; a later request during the same unzip replaces
            // this one.
            pendingListener = listener;
            pendingLabel = weatherLabel;


        }
    }


    public final void saveBackground(StringBuffer path, WeatherBgJson.WeatherBgBean bean) {
        StringBuffer savePath = new StringBuffer();
        // Path is base + label + version + "/", e.g. ".../ashionWeatherBackgroundAssets/" +
        // "rain_d_banner_windFlowerSnowMoon" + 3 gives
        // ".../ashionWeatherBackgroundAssets/rain_d_banner_windFlowerSnowMoon3/".
        savePath.append(path.toString()).append(bean.getWeatherLabel()).append(bean.getVersion()).append("/");

        if (savedBackgrounds.containsKey(bean.getWeatherLabel())) {

            WeatherScenesSaveBean weatherScenesSaveBean = GsonUtils.fromJson(
                    (String) savedBackgrounds.get(bean.getWeatherLabel()), WeatherScenesSaveBean.class);

            int saveVersion = weatherScenesSaveBean.getVersion();
            // Saved 2 against incoming 3 replaces the record. Saved 3 against 3 replaces it only
            // if the path differs. Saved 4 against 3 leaves it untouched.
            if (saveVersion < bean.getVersion() ||
                    (
                            saveVersion == bean.getVersion() &&
                            !savePath.toString().equals(weatherScenesSaveBean.getSavePath())
                    )
            ) { //有新的背景数据或背景有更新，则删除老背景
                //结构  天气标签名	版本	路径	上一次路径
                savedBackgrounds.put(bean.getWeatherLabel(), GsonUtils.toJson(
                        new WeatherScenesSaveBean(bean.getVersion(),savePath.toString(),
                                weatherScenesSaveBean.getSavePath())));
                // The waiting request receives the new path before the directory of the replaced
                // record is deleted.
                if (pendingListener != null&&
                        pendingLabel.equals(
                                bean.getWeatherLabel()
                        )
                ) {
                    pendingListener.onSuccess(savePath.toString());
                }
                FileUtils.deleteDir(weatherScenesSaveBean.getSavePath());
            }
        } else { //从未有过背景时
            // The first record for a label gets an empty previous path, and nothing is deleted.
            savedBackgrounds.put(bean.getWeatherLabel(), GsonUtils.toJson(new WeatherScenesSaveBean(
                            bean.getVersion(), savePath.toString(), "" ))
            );
            if (pendingListener != null&&
                    pendingLabel.equals(
                            bean.getWeatherLabel()
                    )
            ) {
                pendingListener.onSuccess(savePath.toString());
            }
        }
    }

    public void unzipBuiltinBackgrounds() {

        try {

            int ver = SpUtils.getInt(BaseApplication.getAppContext(), "unZipWeatherBg", -1);
            boolean notUnZipEd = ver != unzipVersion;
            // Even when the version matches, a missing or empty table forces extraction again.
            if (!notUnZipEd) {
                Map bgTable = SpUtils.getMap(BaseApplication.getAppContext(), "weatherBackNew");
                if (bgTable == null || bgTable.size() == 0) {
                    notUnZipEd = true;
                }
            }

            // An empty asset directory also forces extraction, whatever the stored version.
            if (notUnZipEd || FileUtils.isDirEmpty(WeatherStore.getWeatherBgDir(BaseApplication.getAppContext()) + "/ashionWeatherBackgroundAssets")) {
                Logger.i("内置动态背景 开始解压");
                // Set before extraction starts so that requestBackground parks requests for
                // built-in labels until one of the callbacks clears the flag.
                SpUtils.putBoolean(BaseApplication.getAppContext(), "isUnZipping", true);
                ZipUtils.unzipAsset(BaseApplication.getAppContext(), "ashionWeatherBackgroundAssets.zip",
                        WeatherStore.getWeatherBgDir(BaseApplication.getAppContext()), new ZipUtils.UnzipCallback() {

                            @Override
                            public void onFailed() {

                                Logger.i("内置动态背景 解压失败");
                                SpUtils.putBoolean(BaseApplication.getAppContext(), "isUnZipping", false);

                                // On failure the flag is cleared, the waiting request is told,
                                // both static fields are reset, and the done event is still posted
                                // with true.
                                if (pendingListener != null) {
                                    pendingListener.onUnzipFailed();
                                }
                                pendingListener = null;
                                pendingLabel = null;
                                LiveEventBus.get("ASSETS_WEATHER_BG_UN_ZIP", boolean.class).post(true);


                            }

                            @Override
                            public void onSuccess() {

                                Logger.i("内置动态背景 解压完成");
                                SpUtils.putBoolean(BaseApplication.getAppContext(), "isUnZipping", false);
                                StringBuffer path = new StringBuffer();
                                path.append(WeatherStore.getWeatherBgDir(BaseApplication.getAppContext())).append("ashionWeatherBackgroundAssets/");
                                // Reloads the stored table so the manifest entries are merged into
                                // the persisted state.
                                savedBackgrounds = SpUtils.getMap(BaseApplication.getAppContext(), "weatherBackNew");
                                WeatherBgJson weatherBgJson = GsonUtils.fromJson(FileUtils.readFile(path + "weather_bg.json"), WeatherBgJson.class);

                                // If the manifest yields no object or no list, the parked request
                                // is dropped without a callback. Neither the table, the version
                                // nor the done event is written.
                                if (weatherBgJson == null) {
                                    pendingListener = null;
                                    pendingLabel = null;
                                    return;
                                }
                                List<WeatherBgJson.WeatherBgBean> weatherBgBeans = weatherBgJson.getWeatherBg();
                                if (weatherBgBeans == null) {
                                    pendingListener = null;
                                    pendingLabel = null;
                                    return;
                                }
                                for (int i = 0; i < weatherBgBeans.size(); i++) {
                                    saveBackground(path, weatherBgBeans.get(i));
                                }
                                SpUtils.putMap(BaseApplication.getAppContext(), "weatherBackNew", savedBackgrounds);
                                // The version is recorded only after the table is saved.
                                SpUtils.putInt(BaseApplication.getAppContext(), "unZipWeatherBg", unzipVersion);
                                // Cleared only after the loop, so a parked label that matches no
                                // updated entry never receives onSuccess.
                                pendingListener = null;
                                pendingLabel = null;
                                getBannerFileNames();
                                LiveEventBus.get("ASSETS_WEATHER_BG_UN_ZIP", boolean.class).post(true);

                                deleteOldCacheDirs();//删除旧的缓存目录
                            }

                        });
            }
        } catch (Exception e) {
            // Any exception thrown inside the try block is printed and not rethrown.
            e.printStackTrace();
        }

    }


}
