/*
 * Runs the configuration screen for a home-screen calendar widget. It inflates the widget's own
 * layout as a live preview over the device wallpaper and loads the saved style for the widget key.
 * It then switches between an edit fragment and a style-picker fragment, which report the user's
 * choices back through this activity's public setters. The activity begins with a cancelled
 * result, and only saveAndFinish writes the working values through WidgetManager, asks it to
 * refresh all widgets and returns RESULT_OK. The permission flow branches on the device
 * manufacturer, either opening a settings page at once or confirming through a dialog first, and
 * it always ends in saveAndFinish.
 */
package com.valletix.calendar.function.widget;

import android.app.WallpaperManager;
import android.appwidget.AppWidgetManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.valletix.calendar.base.MyApplication;
import com.valletix.calendar.common.bean.CalendarDate;
import com.lu.calendar.R;
import com.lu.base.BaseApplication;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.calendar.core.AppTimeUtil;
import app.ads.config.CalendarWidgetUpdater;
import app.ads.config.FragmentSwitcher;
import app.ads.config.WidgetManager;
import app.ad.AppHelper;
import app.device.DateUtils;
import app.device.DensityUtils;
import app.device.LocaleUtils;
import app.device.PermissionSettingsHelper;
import app.core.stats.event.EventTracker;
import app.common.ui.dialog.CommonDialog;
import app.overlay.FloatWindow;
import app.common.view.text.TimeFormatter;
import app.common.weather.mode.WeatherMode;

public class WidgetEditCalendarStyleActivity extends FragmentActivity {

    /**
     * Holds both child fragments, keyed by class name. It is created in onCreate, and every
     * findFragment call made through it assumes onCreate has already run.
     */
    public FragmentSwitcher fragmentSwitcher;

    /**
     * Preference key for the widget being edited. onCreate sets it only when the widget's initial
     * layout is the 45 calendar layout; otherwise it stays null, and that null is what every
     * WidgetManager read and write receives.
     */
    public String widgetKey;
    /**
     * Working copy of the style being edited. loadSettings fills it, saveStyle and
     * setBackgroundSettings replace it, and only saveAndFinish persists it.
     */
    public float transparency;
    /**
     * Holds the value read by WidgetManager.getTextColor, which is also the lookup key into
     * STYLE_NAME_RES_IDS, so it must be a key that map contains.
     */
    public int styleId;
    public int alphaTextColor;
    public int arrowSrcId;
    public int backgroundSrcId;

    public int reservedA;
    public int reservedB;
    public int reservedC;

    public int backgroundColor;

    /**
     * Frame in the activity layout that receives the inflated widget layout once it has been
     * styled.
     */
    public FrameLayout previewContainer;

    /**
     * Inflated copy of the widget's initial layout. It is null until onCreate inflates it, which
     * is why the helpers check it first.
     */
    public View previewView;

    /**
     * Set once the settings page has been opened with the floating hint shown, so onResume knows
     * to remove the hint. Nothing here sets it back to false.
     */
    public boolean awaitingPermissionReturn;
    public WidgetManager widgetHelper;

    /**
     * Preset ARGB colours. The style fragment takes its defaults from the white, translucent white
     * and translucent black entries.
     */
    public static final int COLOR_WHITE = Color.parseColor("#FFFFFF");
    public static final int COLOR_GOLD = Color.parseColor("#d9ba41");
    public static final int COLOR_LIGHT_BLUE = Color.parseColor("#4ccfff");
    public static final int COLOR_GREEN = Color.parseColor("#47b256");
    public static final int COLOR_PURPLE = Color.parseColor("#e24cfc");
    public static final int COLOR_RED = Color.parseColor("#ff4b64");
    public static final int COLOR_GRAY = Color.parseColor("#999999");
    public static final int COLOR_DARK_GRAY = Color.parseColor("#333333");
    public static final int COLOR_TRANSLUCENT_WHITE = Color.parseColor("#66FFFFFF");
    public static final int COLOR_TRANSLUCENT_BLACK = Color.parseColor("#80000000");

    /**
     * Maps a lower-case manufacturer string to the package names of that maker's security or
     * system-manager app. onCreate checks only whether the current manufacturer has an entry, and
     * uses that to pick the edit fragment's title.
     */
    public static Map<String, String[]> OEM_SECURITY_PACKAGES = new HashMap<>();

    static {
        OEM_SECURITY_PACKAGES.put("huawei", new String[]{"com.huawei.systemmanager"});
        OEM_SECURITY_PACKAGES.put("vivo", new String[]{"com.iqoo.secure"});
        OEM_SECURITY_PACKAGES.put("htc", new String[]{"com.htc.securitycenter"});
        OEM_SECURITY_PACKAGES.put("oppo", new String[]{"com.oppo.safe", "com.coloros.safecenter"});
        OEM_SECURITY_PACKAGES.put("gionee", new String[]{"com.gionee.softmanager"});
        OEM_SECURITY_PACKAGES.put("lenovo", new String[]{"com.lenovo.security"});
        OEM_SECURITY_PACKAGES.put("fineos", new String[]{"com.fineos.systemmanager"});
        OEM_SECURITY_PACKAGES.put("asus", new String[]{"com.asus.mobilemanager"});
        OEM_SECURITY_PACKAGES.put("ramos", new String[]{"com.ramos.ymmanager"});
        OEM_SECURITY_PACKAGES.put("tcl", new String[]{"com.lewa.security"});
        OEM_SECURITY_PACKAGES.put("gigaset", new String[]{"com.gigaset.securitycenter"});
        OEM_SECURITY_PACKAGES.put("bl", new String[]{"com.baiyi_security"});
        OEM_SECURITY_PACKAGES.put("enjoy", new String[]{"com.enjoy.safe"});
        OEM_SECURITY_PACKAGES.put("meizu", new String[]{"com.meizu.safe"});
        OEM_SECURITY_PACKAGES.put("samsung", new String[]{"com.samsung.android.sm_cn", "com.samsung.android.sm"});
        OEM_SECURITY_PACKAGES.put("xiaomi", new String[]{"com.miui.securitycenter"});
        OEM_SECURITY_PACKAGES.put("letv", new String[]{"com.letv.android.supermanager"});
        OEM_SECURITY_PACKAGES.put("360", new String[]{"com.qiku.android.security"});
    }

    /**
     * Maps a text-colour value to the string resource that names that style. It is filled once,
     * when the class initialises.
     */
    public static Map<Integer, Integer> STYLE_NAME_RES_IDS = AppHelper.getStyleNameResIds();

    /**
     * Entry from OEM_SECURITY_PACKAGES for this device, or null when the manufacturer has no
     * entry.
     */
    public String[] oemSecurityPackages;

    /**
     * Floating overlay shown while the user is on the system permission page. The constructor
     * builds it from manufacturer.
     */
    public FloatWindow permissionHelper;
    public String manufacturer = DensityUtils.getManufacturer();

    /**
     * Walks the view tree depth-first and recolours only leaf TextViews tagged "widget" or
     * "alpha_widget"; untagged views and non-text views are left alone. A view whose current
     * colour already equals the preview colour resource for its tag is skipped, so text pinned to
     * that colour keeps it. For example, a day cell that fillCalendarPreview re-tagged
     * "alpha_widget" receives alphaWidgetColor, while "widget" text receives widgetColor.
     */
    public static void applyTextColors(ViewGroup group, int widgetColor, int alphaWidgetColor) {
        for (int index = 0; index < group.getChildCount(); index++) {
            View child = group.getChildAt(index);
            if (child instanceof ViewGroup) {
                applyTextColors((ViewGroup) child, widgetColor, alphaWidgetColor);
            } else {
                Object tag = child.getTag();
                if (tag != null) {
                    if (child instanceof TextView) {
                        TextView textView = (TextView) child;
                        if ("widget".equals(tag)) {
                            if (textView.getCurrentTextColor() != MyApplication.t().getResources().getColor(R.color.widget_preview_text_color)) {
                                textView.setTextColor(widgetColor);
                            }
                        } else if ("alpha_widget".equals(tag) &&
                                textView.getCurrentTextColor() != MyApplication.t().getResources().getColor(R.color.widget_preview_text_color_alpha)) {
                            textView.setTextColor(alphaWidgetColor);
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the fragments first and the preview afterwards. Within the try block the order
     * matters: the preview must be inflated before fillCalendarPreview and loadSettings style it,
     * and it is attached to the container only at the end.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        WeatherMode.apply(this);
        // The result starts as cancelled with the launching intent. Only saveAndFinish switches it
        // to RESULT_OK, so leaving the screen any other way reports the configuration as not
        // completed.
        setResult(RESULT_CANCELED, getIntent());
        setContentView(R.layout.activity_widget_edit_calendar_style);
        previewContainer = findViewById(R.id.layout_widget_preview);
        fragmentSwitcher = new FragmentSwitcher<>(this, getSupportFragmentManager(), R.id.container);
        fragmentSwitcher.addTab(WidgetEditCalendarFragment.class.getName(), new FragmentSwitcher.TabInfo<>(WidgetEditCalendarFragment.class, null));
        fragmentSwitcher.addTab(WidgetStyleCalendarFragment.class.getName(), new FragmentSwitcher.TabInfo<>(WidgetStyleCalendarFragment.class, null));
        // When each fragment is created, it is seeded from the saved settings for widgetKey.
        fragmentSwitcher.setOnFragmentCreatedListener(new FragmentSwitcher.OnFragmentCreatedListener() {
            @Override
            public void onFragmentCreated(String tag, Fragment fragment) {
                if (fragment instanceof WidgetEditCalendarFragment) {
                    ((WidgetEditCalendarFragment) fragment).onNameSelected(widgetKey);
                }
                if (fragment instanceof WidgetStyleCalendarFragment) {
                    ((WidgetStyleCalendarFragment) fragment).loadStyle(widgetKey);
                }
            }
        });
        // Any exception in this block is only printed, for example one from an intent without
        // extras or a widget id with no provider info. The activity then stays open with whatever
        // part of the preview had been built.
        try {
            setWallpaperBackground();
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
            int appWidgetId = getIntent().getExtras().getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
            int widgetLayoutId = appWidgetManager.getAppWidgetInfo(appWidgetId).initialLayout;
            // Only the 45 calendar layout sets widgetKey and starts the holiday fetch, and every
            // key-specific branch below depends on this.
            if (R.layout.widget_new_45_calendar == widgetLayoutId) {
                widgetKey = "KEY_45_CALENDAR";
                CalendarWidgetUpdater.fetchHolidayData();
            }
            // Inflated with the container as parent but not attached, so the view already carries
            // FrameLayout params for the height change below.
            previewView = LayoutInflater.from(this).inflate(widgetLayoutId, previewContainer, false);
            if ("KEY_45_CALENDAR".equals(widgetKey)) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) previewView.getLayoutParams();
                // Fixes the preview height at 225 dp, converted to pixels for this screen's
                // density.
                layoutParams.height = DensityUtils.dp2px(this, 225.0f);
            }
            fillCalendarPreview();
            loadSettings();
            // Hides one section and shows the time block in the preview copy, each only if the
            // layout has that id, since other widget layouts may lack them.
            if (previewView.findViewById(R.id.ll_bottom_dialog_sing_cut) != null) {
                previewView.findViewById(R.id.ll_bottom_dialog_sing_cut).setVisibility(View.GONE);
            }
            if (previewView.findViewById(R.id.fl_time) != null) {
                previewView.findViewById(R.id.fl_time).setVisibility(View.VISIBLE);
            }
            previewView.setBackgroundColor(backgroundColor);
            previewContainer.addView(previewView);
            // Manufacturers without an entry get the permission hint as the edit fragment's title;
            // listed manufacturers get the disclaimer text.
            oemSecurityPackages = OEM_SECURITY_PACKAGES.get(manufacturer);
            ((WidgetEditCalendarFragment) fragmentSwitcher.findFragment(WidgetEditCalendarFragment.class.getName())).
                    setTitleResId(oemSecurityPackages == null ? R.string.permission_dialog_hint : R.string.disclaimer_text);
            // Looked up in the activity's own layout, not in the preview. It shows the current
            // hour and minute once and is not updated afterwards.
            TextView timeTextView = findViewById(R.id.tv_preview_time);
            if (timeTextView != null) {
                timeTextView.setText(TimeFormatter.formatHourMinute(new Date()));
            }
            fragmentSwitcher.selectTab(WidgetEditCalendarFragment.class.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the saved style for widgetKey into the working fields, puts the style's name in the
     * edit fragment and paints the preview. It needs both the inflated preview and the edit
     * fragment, so onCreate calls it only after inflation.
     */
    public final void loadSettings() {
        transparency = WidgetManager.getBackgroundProgress(this, widgetKey);
        backgroundColor = WidgetManager.getBackgroundColor(this, widgetKey);
        alphaTextColor = WidgetManager.getTextColorAlpha(this, widgetKey);
        styleId = WidgetManager.getTextColor(this, widgetKey);
        backgroundSrcId = WidgetManager.getTextColorImageRes(this, widgetKey);
        arrowSrcId = WidgetManager.getTextColorDrawableRes(this, widgetKey);
        ((WidgetEditCalendarFragment) fragmentSwitcher.findFragment(WidgetEditCalendarFragment.class.getName())).setPreviewData(getString(STYLE_NAME_RES_IDS.get(styleId)), styleId);
        applyPreviewStyle(styleId, alphaTextColor,
                backgroundSrcId, arrowSrcId, reservedA, reservedB, reservedC);
        setPreviewBackground(backgroundColor);
    }

    /**
     * Fills the 45 calendar preview grid with the current month's dates and leaves other widget
     * keys untouched. Date i goes into the i-th id of each of the three id arrays, so
     * getMonthDates must not return more dates than those arrays hold. Lunar text and the day-type
     * label are filled only in a Chinese locale. Dates outside the current month are re-tagged
     * "alpha_widget", so applyTextColors later gives them the faded colour.
     */
    public final void fillCalendarPreview() {
        if (previewView == null) {
            return;
        }
        if ("KEY_45_CALENDAR".equals(widgetKey)) {
            Calendar calendar = Calendar.getInstance();
            // Calendar.MONTH is 0-based, so adding one turns, for example, 0 into month 1.
            List<CalendarDate> monthDates = CalendarWidgetUpdater.getMonthDates(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
            int[] calendarDateIds = CalendarWidgetUpdater.getSolarTextIds();
            int[] secondaryTextIds = CalendarWidgetUpdater.getLunarTextIds();
            int[] worktimeIds = CalendarWidgetUpdater.getDayTypeIds();
            for (int i = 0; i < monthDates.size(); i++) {
                CalendarDate calendarDate = monthDates.get(i);
                TextView primaryTextView = (TextView) previewView.findViewById(calendarDateIds[i]);
                TextView secondaryTextView = (TextView) previewView.findViewById(secondaryTextIds[i]);
                TextView worktimeTextView = (TextView) previewView.findViewById(worktimeIds[i]);
                primaryTextView.setText(calendarDate.getDay_solar());
                primaryTextView.setTextColor(calendarDate.getDay_solar_textcolor());
                if (LocaleUtils.isChineseLocale()) {
                    secondaryTextView.setText(calendarDate.getDay_lunar());
                    secondaryTextView.setTextColor(calendarDate.getDay_lunar_textcolor());
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) worktimeTextView.getLayoutParams();
                    // Moves the day-type label up by 22 dp, converted to pixels for this screen.
                    layoutParams.topMargin = DensityUtils.dp2px(MyApplication.t(), -22.0f);
                    worktimeTextView.setLayoutParams(layoutParams);
                    worktimeTextView.setText(CalendarWidgetUpdater.getWorkTypeLabel(calendarDate.getWorkType()));
                    worktimeTextView.setTextColor(calendarDate.getWork_textcolor());
                }
                if (!calendarDate.isCurrentMonth()) {
                    primaryTextView.setTag("alpha_widget");
                    secondaryTextView.setTag("alpha_widget");
                }
            }
            TextView monthYear = previewView.findViewById(R.id.tv_month_year);
            monthYear.setText(DateUtils.getYearMonth(getApplicationContext()));
            // The month title takes the text colour of the first date in the grid.
            monthYear.setTextColor(monthDates.get(0).getDay_solar_textcolor());
            // Hides the refresh and next-month controls in the preview.
            previewView.findViewById(R.id.refesh_layout).setVisibility(View.GONE);
            previewView.findViewById(R.id.next_month).setVisibility(View.GONE);
            View headerRow = previewView.findViewById(R.id.headerRow);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) headerRow.getLayoutParams();
            layoutParams.height = DensityUtils.dp2px(getApplicationContext(), 30.0f);
            headerRow.setLayoutParams(layoutParams);
            View weekRow = previewView.findViewById(R.id.weekRow);
            updateWeekHeaders();
            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) weekRow.getLayoutParams();
            layoutParams2.bottomMargin = 0;
            weekRow.setLayoutParams(layoutParams2);
        }
    }

    /**
     * Writes Monday-first, single-character weekday labels. The array must hold at least seven
     * views.
     */
    public final void setChineseWeekdaysMonday(TextView[] views) {
        views[0].setText("一");
        views[1].setText("二");
        views[2].setText("三");
        views[3].setText("四");
        views[4].setText("五");
        views[5].setText("六");
        views[6].setText("日");
    }

    /**
     * Writes the same labels, starting from Sunday.
     */
    public final void setChineseWeekdaysSunday(TextView[] views) {
        views[0].setText("日");
        views[1].setText("一");
        views[2].setText("二");
        views[3].setText("三");
        views[4].setText("四");
        views[5].setText("五");
        views[6].setText("六");
    }

    /**
     * Shows the device wallpaper behind the preview. If reading it throws or returns null, the
     * bundled splash drawable is set as the background instead.
     */
    public final void setWallpaperBackground() {
        Drawable dr = null;
        try {
            dr = WallpaperManager.getInstance(MyApplication.t()).getDrawable();
        } catch (Exception e) {
        }
        if (dr != null) {
            ((ImageView) findViewById(R.id.iv_wallpaper)).setImageDrawable(dr);
        } else {
            ((ImageView) findViewById(R.id.iv_wallpaper)).setBackgroundResource(R.drawable.bg_splash);
        }
    }

    /**
     * Index 0 returns to the edit fragment and repaints the preview from the activity's working
     * fields, so any preview changes the style fragment did not save disappear. Index 1 opens the
     * style fragment, other values do nothing, and exceptions are swallowed.
     */
    public void showFragment(int i) {
        try {
            if (i == 0) {
                fragmentSwitcher.selectTab(WidgetEditCalendarFragment.class.getName());
                applyPreviewStyle(styleId, alphaTextColor,
                        backgroundSrcId, arrowSrcId, reservedA, reservedB, reservedC);
                setPreviewBackground(backgroundColor);
            }
            if (i == 1) {
                fragmentSwitcher.selectTab(WidgetStyleCalendarFragment.class.getName());
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Entry point for the permission-and-save flow. Every path through checkOemPermission ends in
     * saveAndFinish, either at once or after the dialog is confirmed.
     */
    public void requestPermission() {
        checkOemPermission();
    }


    /**
     * For three manufacturers it builds a message, shows a dialog and returns, so saving waits for
     * confirmation. For the fourth it opens the settings page and the floating hint only when one
     * of two packages is installed, then saves at once. All other devices save at once.
     */
    public final void showPermissionDialog() {
        String message = null;

        if (DensityUtils.isManufacturer("oppo")) {
            message = AppHelper.formatMessage(getString(R.string.dialog_oppo_permission_message));
        } else if (DensityUtils.isManufacturer("vivo")) {
            // This maker's message depends on the Android version, via getPermissionHint.
            message = AppHelper.formatMessage(getPermissionHint());
        } else if (DensityUtils.isManufacturer("konka")) {
            message = AppHelper.formatMessage(getString(R.string.dialog_bg_permission_message));
        } else if (DensityUtils.isManufacturer("samsung")) {
            if (PermissionSettingsHelper.isPackageInstalled(MyApplication.t(), "com.samsung.android.sm_cn") ||
                    PermissionSettingsHelper.isPackageInstalled(MyApplication.t(), "com.samsung.android.sm")) {
                PermissionSettingsHelper.openBrandPermissionPage(WidgetEditCalendarStyleActivity.this);
                permissionHelper.show();
                // Tells onResume to remove the floating hint when the user comes back.
                awaitingPermissionReturn = true;
            }
            saveAndFinish();
            return;

        } else {
            saveAndFinish();
            return;
        }
        CommonDialog dialog = new CommonDialog(this);
        // The dialog cannot be cancelled. Its confirm action opens the settings page and then
        // saves.
        dialog.setCancelable(false);
        dialog.show(getString(R.string.dialog_bg_permission_title), message, getString(R.string.confirm));
        dialog.setOnConfirmListener(new CommonDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                PermissionSettingsHelper.openBrandPermissionPage(WidgetEditCalendarStyleActivity.this);
                saveAndFinish();
            }
        });
    }

    /**
     * Persists background progress, background colour, text colour and faded text colour under
     * widgetKey, then asks the widgets to refresh and finishes with RESULT_OK.
     */
    public void saveAndFinish() {
        WidgetManager.setBackgroundProgress(this, widgetKey, transparency);
        WidgetManager.setBackgroundColor(this, widgetKey, backgroundColor);
        WidgetManager.setTextColor(this, widgetKey, styleId);
        WidgetManager.setTextColorAlpha(this, widgetKey, alphaTextColor);
        // Created on the first save and reused after that.
        if (widgetHelper == null) {
            widgetHelper = new WidgetManager(this);
        }
        widgetHelper.refreshAllWidgets();
        setResult(RESULT_OK, getIntent());
        finish();
    }

    /**
     * For four manufacturers it tries to open the maker's permission page, launches the guide
     * screen only if that succeeds, and saves either way. Other devices go through
     * showPermissionDialog.
     */
    public final void checkOemPermission() {
        if (DensityUtils.isManufacturer("xiaomi") || DensityUtils.isManufacturer("huawei") || DensityUtils.isManufacturer("meizu") || DensityUtils.isManufacturer("360")) {
            if (PermissionSettingsHelper.openBrandPermissionPage(WidgetEditCalendarStyleActivity.this)) {
                PermissionGuideActivity.launchGuide(this);
            }
            saveAndFinish();
        } else {
            showPermissionDialog();
        }
    }

    /**
     * Relabels the seven weekday headers to match the configured first day of the week. Any value
     * other than Monday or Sunday leaves the layout's own labels in place.
     */
    public final void updateWeekHeaders() {
        if (previewView == null) return;
        TextView[] weekHeaders = new TextView[]{
                previewView.findViewById(R.id.tv_weekday_0),
                previewView.findViewById(R.id.tv_weekday_1),
                previewView.findViewById(R.id.tv_weekday_2),
                previewView.findViewById(R.id.tv_weekday_3),
                previewView.findViewById(R.id.tv_weekday_4),
                previewView.findViewById(R.id.tv_weekday_5),
                previewView.findViewById(R.id.tv_weekday_6)
        };
        int dayOfWeek = AppTimeUtil.getFirstDayOfWeek();
        switch (dayOfWeek) {
            case Calendar.MONDAY: {
                Log.e("QAZ", "MONDAY-->");
                setChineseWeekdaysMonday(weekHeaders);
                break;
            }
            case Calendar.SUNDAY: {
                Log.e("QAZ", "SUNDAY-->");
                setChineseWeekdaysSunday(weekHeaders);
                break;
            }
        }
    }

    /**
     * Recolours the preview text with the given pair of colours. For the 45 calendar, both arrow
     * images receive the drawable passed as backgroundResId.
     */
    public void applyPreviewStyle(int textColor, int alphaTextColor, int backgroundResId, int arrowResId, int reservedA, int reservedB, int reservedC) {
        if (previewView != null) {
            applyTextColors((ViewGroup) previewView, textColor, alphaTextColor);
        }
        if ("KEY_45_CALENDAR".equals(widgetKey)) {
            ((ImageView) previewView.findViewById(R.id.iv_arrow_left)).setImageResource(backgroundResId);
            ((ImageView) previewView.findViewById(R.id.iv_arrow_right)).setImageResource(backgroundResId);
        }
    }

    public static String getWidgetKey(WidgetEditCalendarStyleActivity activity) {
        return activity.widgetKey;
    }

    /**
     * Does nothing until the preview has been inflated.
     */
    public void setPreviewBackground(int color) {
        if (previewView != null) {
            previewView.setBackgroundColor(color);
        }
    }

    /**
     * Changes only the working values. Nothing is persisted here, and the preview is not repainted
     * until showFragment(0) runs.
     */
    public void setBackgroundSettings(int newBackgroundColor, float newTransparency) {
        backgroundColor = newBackgroundColor;
        transparency = newTransparency;
    }

    /**
     * Copies the style chosen in the style fragment into the working fields and shows its name in
     * the edit fragment. newTextColor must be a key in STYLE_NAME_RES_IDS.
     */
    public void saveStyle(int newTextColor, int newAlphaTextColor, int newBackgroundSrcId, int newArrowSrcId) {
        backgroundSrcId = newBackgroundSrcId;
        arrowSrcId = newArrowSrcId;
        styleId = newTextColor;
        alphaTextColor = newAlphaTextColor;
        WidgetEditCalendarFragment widgetEditCalendarFragment = (WidgetEditCalendarFragment) fragmentSwitcher.findFragment(WidgetEditCalendarFragment.class.getName());
        widgetEditCalendarFragment.showPreview(getString(STYLE_NAME_RES_IDS.get(newTextColor)), newTextColor);
    }

    /**
     * Android 9 gets its own text, every other level from Android 6 up gets the second text, and
     * anything below Android 6 gets the third.
     */
    public final String getPermissionHint() {
        int currentSdk = Build.VERSION.SDK_INT;
        if (currentSdk == Build.VERSION_CODES.P) {
            return getString(R.string.permission_hint_android9);
        }
        else if (currentSdk >= Build.VERSION_CODES.M) {
            return getString(R.string.permission_hint_android10);
        }
        return getString(R.string.permission_hint_below_android9);
    }

    /**
     * Each resource lookup passes the Resources through BaseApplication.resetFontScale before
     * returning them.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        BaseApplication.resetFontScale(resources);
        return resources;
    }

    @Override
    public void onPause() {
        super.onPause();
        EventTracker.onPause(this);
    }

    /**
     * Removes the floating hint on every resume once the settings page has been opened, because
     * the flag stays set.
     */
    @Override
    public void onResume() {
        super.onResume();
        EventTracker.onResume(this);
        if (awaitingPermissionReturn) {
            permissionHelper.removeFloatView();
        }
    }


    /**
     * Field initialisers, including manufacturer, run before this body, so the overlay receives
     * the detected manufacturer.
     */
    public WidgetEditCalendarStyleActivity() {
        permissionHelper = new FloatWindow(manufacturer);
    }
}
