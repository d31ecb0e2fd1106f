/*
 * Lets the user pick the text and background colors of a home-screen weather widget, using the
 * widget's real layout drawn over the wallpaper as a live preview. onCreate builds the preview and
 * shows the edit fragment. The two fragments call back into onTextColorSelected,
 * setBackgroundColor, switchFragment and openManufacturerSettings, which keep the choice in
 * textColor and backgroundColor. saveAndFinish stores both colors under a per-size key prefix and
 * returns RESULT_OK. When a brand settings app is opened first, settingsLaunched makes the next
 * onResume do the saving.
 */
package com.lu.weather.activity;

import android.Manifest;
import android.app.Activity;
import android.app.WallpaperManager;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lu.weather.fragment.widget.WidgetEditFragment;
import com.lu.weather.fragment.widget.WidgetStyleFragment;
import com.lu.weather.service.NotificationService;
import com.lu.weatherlib.R;

import androidx.fragment.app.FragmentTransaction;

import app.core.stats.event.EventTracker;
import app.device.DensityUtils;
import app.device.LocaleUtils;
import app.support.LocationHelper;
import app.overlay.FloatWindow;
import app.weather.util.DateUtils;
import app.weather.util.PrefsHelper;
import app.weather.util.WeatherStore;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WidgetEditStyleActivity extends FragmentActivity {

    /**
     * Maps a lowercased brand name to a package name and an activity class name. Only element 0 is
     * read here, as the package whose launch intent openManufacturerSettings starts.
     */
    public static Map<String, String[]> manufacturerSettings = new HashMap<>();

    /**
     * Maps each selectable ARGB text color to the string resource that names it.
     * onTextColorSelected uses it to label the choice.
     */
    public static Map<Integer, Integer> colorNameResources = new HashMap<>();

    /**
     * Set in onCreate to KEY_41, KEY_42, KEY_51 or KEY_52 from the widget's initial layout, and
     * prepended to the preference keys in saveAndFinish so each widget size keeps its own colors.
     * For example, KEY_42 plus KEY_TXT_COLOR gives KEY_42KEY_TXT_COLOR.
     */
    public String widgetKeyPrefix;

    static {

        // huawei settings
        manufacturerSettings.put("huawei",
                new String[]{"com.huawei.systemmanager", "com.huawei.systemmanager.mainscreen.MainScreenActivity"});

        // vivo settings
        manufacturerSettings.put("vivo", new String[]{"com.iqoo.cecure", "com.iqoo.cecure.MainGuideActivity"});

        // htc
        manufacturerSettings.put("htc",
                new String[]{"com.htc.securitycenter", "com.htc.securitycenter.main.MainActivity"});

        // oppo
        manufacturerSettings.put("oppo",
                new String[]{"com.oppo.safe", "com.oppo.safe.SeccureSafeMainActivity"});

        // gionee
        manufacturerSettings.put("gionee",
                new String[]{"com.gionee.softmanager", "com.gionee.softmanager.MainActivity"});

        // lenovo
        manufacturerSettings.put("lenovo",
                new String[]{"com.lenovo.security", "com.lenovo.security.homepage.HomePageActivity"});

        // fineos
        manufacturerSettings.put("fineos", new String[]{"com.fineos.systemmanager",
                "com.fineos.systemmanager.Activity.SystemManagerActivity"});

        // asus
        manufacturerSettings.put("asus", new String[]{"com.asus.mobilemanager",
                "com.asus.mobilemanager.entry.FunctionActivity"});

        // ramos
        manufacturerSettings.put("ramos",
                new String[]{"com.ramos.ymmanager", "com.ramos.ymmanager.ypower1.Ypower1Setting$PowersavingActivity"});

        // tcl
        manufacturerSettings.put("tcl", new String[]{"com.lewa.security", "com.lewa.security.SecurityActivity"});

        // gigaset
        manufacturerSettings.put("gigaset",
                new String[]{"com.gigaset.securitycenter", "com.gigaset.securitycenter.MainActivity"});

        // bl
        manufacturerSettings.put("bl",
                new String[]{"com.baiyi_security", "com.baiyi_security.ui.MainSecurityActivity"});

        // enjoy
        manufacturerSettings.put("enjoy", new String[]{"com.enjoy.safe", "com.enjoy.safe.MainActivity"});

        // meizu
        manufacturerSettings.put("meizu", new String[]{"com.meizu.safe", "com.meizu.safe.SecurityCenterActivity"});

        //samsung
        manufacturerSettings.put("samsung", new String[]{"com.samsung.android.sm_cn",
                "com.samsung.android.sm.ui.cstyleboard.SmartManagerDashBoardActivity"});

        // xiaomi
        manufacturerSettings.put("xiaomi",
                new String[]{"com.miui.securitycenter", "com.miui.securityscan.MainActivity"});

        // letv
        manufacturerSettings.put("letv", new String[]{"com.letv.android.supermanager",
                "com.letv.android.supermanager.activity.SuperManagerActivity"});

        colorNameResources.put(Color.parseColor("#FFFFFF"), R.string.notifi_white_color);
        colorNameResources.put(Color.parseColor("#d9ba41"), R.string.notifi_golden_color);
        colorNameResources.put(Color.parseColor("#4ccfff"), R.string.notifi_blue_color);
        colorNameResources.put(Color.parseColor("#47b256"), R.string.notifi_green_color);
        colorNameResources.put(Color.parseColor("#e24cfc"), R.string.notifi_purple_color);
        colorNameResources.put(Color.parseColor("#ff4b64"), R.string.notifi_red_color);
        colorNameResources.put(Color.parseColor("#999999"), R.string.notifi_gray_color);
    }


    /**
     * Lowercased so it matches the lowercase keys of manufacturerSettings.
     */
    public String brand = DensityUtils.getBrand().toLowerCase();
    public int currentFragmentIndex;

    public FloatWindow floatWindow = new FloatWindow(brand);
    /**
     * switchFragment indexes this array, with index 0 the edit screen and index 1 the style
     * screen, so the order is fixed.
     */
    public Fragment[] fragments = new Fragment[]{
            new WidgetEditFragment(),
            new WidgetStyleFragment()
    };
    public WidgetEditFragment editFragment = (WidgetEditFragment) fragments[0];
    /**
     * Null when the brand has no entry. onCreate then shows the plain confirm label, and
     * openManufacturerSettings saves at once.
     */
    public String[] manufacturerSettingsTarget;
    /**
     * Becomes true only after the settings app has been started, so the next onResume saves and
     * finishes.
     */
    public boolean settingsLaunched;

    //预览组件文字和背景颜色
    public int textColor = Color.parseColor("#FFFFFF");
    public int backgroundColor = Color.parseColor("#80000000");

    //预览组件
    public View widgetPreview;

    public void setPreviewBackground(int color) {
        if (widgetPreview != null) {
            widgetPreview.setBackgroundColor(color);
        }
    }

    /**
     * Casts the preview root to ViewGroup, so the widget layouts are expected to have a container
     * as their root.
     */
    public void setPreviewTextColor(int color) {
        if (widgetPreview != null) {
            applyTextColor((ViewGroup) widgetPreview, color);
        }
    }

    /**
     * Walks the tree depth-first, always descending into containers. Only leaf TextViews tagged
     * "widget" get the color, so untagged labels keep their layout color.
     */
    public final void applyTextColor(ViewGroup view, int color) {
        int index = 0;
        while (index < view.getChildCount()) {
            View child = view.getChildAt(index);
            if (child instanceof ViewGroup) {
                applyTextColor(((ViewGroup) child), color);
            } else {
                Object tag = child.getTag();
                if (tag != null && "widget".equals(tag) && child instanceof TextView) {
                    TextView textView = (TextView) child;
                    textView.setTextColor(color);
                }
            }
            index++;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first so that leaving by Back, or any exit before saveAndFinish, reports a cancelled
        // configuration to the widget host.
        setResult(RESULT_CANCELED);

        setContentView(R.layout.layout_widget_edit_style);

        Drawable drawable = WallpaperManager.getInstance(this).getDrawable();
        ((ImageView) findViewById(R.id.icon_bg)).setImageDrawable(drawable);
        // Reads the widget id from the launching intent and asks the system for that widget's
        // provider info, whose initialLayout picks the preview layout.
        AppWidgetProviderInfo widgetInfo = AppWidgetManager.getInstance(this).getAppWidgetInfo(getIntent().getExtras().getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID));
        int layoutId = widgetInfo.initialLayout;
        // Each Chinese layout size sets the key prefix and, outside a Chinese locale, swaps in the
        // English layout of the same size. For example, the 4x2 Chinese layout on a non-Chinese
        // locale yields KEY_42 and inflates appwidget_en_4x2. The later checks compare only
        // against Chinese layouts, so a swapped id matches none of them.
        if (layoutId == R.layout.appwidget_zhcn_new_4x1) {
            widgetKeyPrefix = "KEY_41";
            if (!WeatherStore.isChineseLocale()) {
                layoutId = R.layout.appwidget_en_4x1;
            }
        }
        if (layoutId == R.layout.appwidget_zhcn_new_4x2) {
            widgetKeyPrefix = "KEY_42";
            if (!WeatherStore.isChineseLocale()) {
                layoutId = R.layout.appwidget_en_4x2;
            }
        }
        if (layoutId == R.layout.appwidget_zhcn_new_5x1) {
            widgetKeyPrefix = "KEY_51";
            if (!WeatherStore.isChineseLocale()) {
                layoutId = R.layout.appwidget_en_5x1;
            }
        }
        if (layoutId == R.layout.appwidget_zhcn_new_5x2) {
            widgetKeyPrefix = "KEY_52";
            if (!WeatherStore.isChineseLocale()) {
                layoutId = R.layout.appwidget_en_5x2;
            }
        }
        FrameLayout include = findViewById(R.id.include_container);
        // Inflated without attaching so the layout keeps its own params, then added explicitly
        // below.
        widgetPreview = LayoutInflater.from(this).inflate(layoutId, include, false);
        // The layout starts in its loading state. Hiding the loading text and showing ll_root
        // turns it into a content preview.
        View loadTop = widgetPreview.findViewById(R.id.tv_load_top);
        loadTop.setVisibility(View.GONE);
        View content = widgetPreview.findViewById(R.id.ll_root);
        content.setVisibility(View.VISIBLE);
        widgetPreview.setBackgroundColor(backgroundColor);
        include.addView(widgetPreview);
        manufacturerSettingsTarget = manufacturerSettings.get(brand);
        // The confirm label reads "go to settings" only when this brand has a target, matching the
        // path openManufacturerSettings will take.
        int textId = R.string.ok;
        if (manufacturerSettingsTarget != null) {
            textId = R.string.goSetting;
        }
        editFragment.setTextResId(textId);

        TextView timeView = findViewById(R.id.tv_time);
        if (timeView != null) {
            timeView.setText(DateUtils.formatHourMinute(new Date()));
        }
        // The edit fragment goes in first with replace; switchFragment later adds the style
        // fragment beside it.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.container, fragments[0]);
        fragmentTransaction.commit();
    }


    @Override
    public void onPause() {
        super.onPause();
        EventTracker.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventTracker.onResume(this);

        // Returning from the brand settings app ends the flow: colors are saved, the activity
        // finishes and the float view is removed.
        if (settingsLaunched) {
            saveAndFinish();
            floatWindow.removeFloatView();
        }
    }

    public void openManufacturerSettings() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    PackageManager pkManager = getApplicationContext().getPackageManager();
                    if ("samsung".equals(DensityUtils.getBrand())) {
                        // Runs off the main thread for one brand only, reporting each installed
                        // package whose name contains that brand's settings prefix. The event key
                        // depends on LocaleUtils.isMainlandChina(), and any error is only printed.
                        final List<PackageInfo> packageInfos = pkManager.getInstalledPackages(PackageManager.GET_PERMISSIONS);
                        for (PackageInfo info : packageInfos) {
                            String pkgName = info.packageName;
                            if (pkgName.contains("com.samsung.android.sm")) {
                                Map<String, String> ext = new HashMap<>();
                                if (LocaleUtils.isMainlandChina()) {
                                    ext.put("包名-中国大陆", pkgName);
                                } else {
                                    ext.put("包名-其他地区", pkgName);
                                }
                                EventTracker.onEvent(getApplicationContext(), "smart_manager", ext);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();

        try {
            // A missing target is thrown into the catch below, which shows a short toast and saves
            // at once. The same happens when the package has no launch intent, because the null
            // returned by getLaunchIntentForPackage makes setFlags throw.
            if (manufacturerSettingsTarget == null) {
                throw new Exception();
            } else {
                Intent intent = new Intent();
                PackageManager packageManager = getPackageManager();
                intent = packageManager.getLaunchIntentForPackage(manufacturerSettingsTarget[0]);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                startActivity(intent);
                //可以操作浮窗
                if (LocationHelper.hasPermission(getApplicationContext(), Manifest.permission.SYSTEM_ALERT_WINDOW)) {
                    // A float window is shown over the settings app only with overlay permission;
                    // otherwise a long toast is shown.
                    floatWindow.show();
                } else {
                    Toast.makeText(this, R.string.autorun_smartmanager, Toast.LENGTH_LONG).show();
                }
                // Set only after startActivity has succeeded, so the user's return triggers
                // saveAndFinish in onResume.
                settingsLaunched = true;

            }
        } catch (Exception ex) {
            Toast.makeText(this, R.string.autorun_smartmanager, Toast.LENGTH_SHORT).show();
            saveAndFinish();
        }
    }

    /**
     * Only stores the color. The preview is repainted when switchFragment returns to index 0.
     */
    public void setBackgroundColor(int color) {
        backgroundColor = color;
    }

    /**
     * Persists both colors under widgetKeyPrefix keys and refreshes the weather notification. It
     * returns RESULT_OK with the launching intent, which still carries the widget id extra.
     */
    public void saveAndFinish() {
        PrefsHelper.putInt2(this, widgetKeyPrefix + "KEY_TXT_COLOR", textColor);
        PrefsHelper.putInt2(this, widgetKeyPrefix + "KEY_BG_COLOR", backgroundColor);
        NotificationService.showWeatherNotification(getApplicationContext(), null, -1);
        setResult(Activity.RESULT_OK, getIntent());
        finish();
    }

    public void onTextColorSelected(int color) {
        textColor = color;
        // The color must be a key of colorNameResources, because the looked-up Integer is unboxed
        // for getString.
        editFragment.setColorPreview(getString(colorNameResources.get(color)), color);
    }

    /**
     * Hides the current fragment and shows the target, adding it to the container the first time,
     * so both fragments keep their state across switches.
     */
    public void switchFragment(int index) {

        Fragment nextFragment = fragments[index];
        Fragment currentFragment = fragments[currentFragmentIndex];
        if (nextFragment.isAdded()) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.hide(currentFragment);
            fragmentTransaction.show(nextFragment);
            fragmentTransaction.commit();
        } else {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.hide(currentFragment);
            fragmentTransaction.add(R.id.container, nextFragment);
            fragmentTransaction.commit();
        }
        // Only the switch back to index 0 repaints the preview with the stored colors.
        if (index == 0) {
            setPreviewTextColor(textColor);
            setPreviewBackground(backgroundColor);
        }
        currentFragmentIndex = index;
    }
}
