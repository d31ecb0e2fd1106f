/*
 * Binds the weather screen header and sizes its title bar. The constructor runs bindViews,
 * layoutTitleBar and bindClicks in that order, because the layout step needs statusBarView and
 * viewPager already found and the click step needs weatherBackView. layoutTitleBar derives the bar
 * height from the content height and publishes it in AppConfig. It then either shows a status-bar
 * spacer behind the bar, or hides the spacer and places the pager below the bar.
 */
package app.weather.ui.header;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lu.base.BaseApplication;
import com.lu.weather.fragment.WeatherFragment;
import com.lu.weatherlib.R;

import app.device.DisplayUtils;
import app.weather.AppConfig;
import app.weather.util.WeatherStore;

public class HeaderHolder {
    public TextView titleView;

    public RelativeLayout locationLayout;
    public ImageView backgroundImage;
    public ImageView fadeBackgroundImage;
    public ImageButton shareButton;
    public View settingButton;
    public ImageButton backButton;
    public ViewPager viewPager;
    public View rootView;
    public View statusBarView;
    public View titleBar;
    public View weatherBackView;

    public ImageView adTopRightButton;
    public RelativeLayout adTopLayout;
    public Activity activity;

    public HeaderHolder(Activity activity, View rootView) {
        this.activity = activity;
        this.rootView = rootView;
        bindViews();
        layoutTitleBar();
        bindClicks();
    }

    public View getWeatherBackView() {
        return weatherBackView;
    }

    public View getLocationLayout() {
        return locationLayout;
    }

    /**
     * When visible, the spacer already spans the status bar plus the title bar, so it stands for
     * both.
     */
    public View getStatusOrTitleView() {
        if (statusBarView.getVisibility() == View.VISIBLE) {
            return statusBarView;
        }
        return titleBar;
    }


    public final void bindClicks() {
        weatherBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping it hands the activity to WeatherFragment.sendBackToWeather.
                WeatherFragment.sendBackToWeather(activity);
            }
        });
    }

    public final void layoutTitleBar() {
        int height = WeatherStore.getContentHeight(activity);
        titleBar = rootView.findViewById(R.id.weatherTitle);
        // Uses integer arithmetic: a content height of 1920 gives 1920 * 5 / 48 - 2 = 198 pixels.
        int actionBarHeight = height * 5 / 48 - 2;
        // The same height is also stored in AppConfig.actionBarHeight.
        AppConfig.actionBarHeight = actionBarHeight;
        titleBar.getLayoutParams().height = actionBarHeight;
        // The spacer is shown only on API 19 or later and only when the device has no navigation
        // bar.
        setStatusBarVisible(!DisplayUtils.hasNavigationBar(activity) && Build.VERSION.SDK_INT >= 19);
    }

    public final void bindViews() {
        titleView = (TextView) rootView.findViewById(R.id.titleLocation);
        viewPager = (ViewPager) rootView.findViewById(R.id.viewpager);
        backButton = (ImageButton) rootView.findViewById(R.id.btnBack);
        // In a package whose name contains flashlight, the back button and its divider line are
        // made visible; elsewhere their layout visibility stays unchanged.
        boolean flashLight = BaseApplication.getAppContext().getPackageName().contains("flashlight");
        if (flashLight) {
            backButton.setVisibility(View.VISIBLE);//打开返回
            rootView.findViewById(R.id.view_line_weatherMain).setVisibility(View.VISIBLE);
        }

        shareButton = (ImageButton) rootView.findViewById(R.id.shareBtnLayout);
        settingButton = rootView.findViewById(R.id.set_btn);
        adTopRightButton = (ImageView) rootView.findViewById(R.id.btn_ad_topRight);
        adTopLayout = (RelativeLayout) rootView.findViewById(R.id.rlv_ad_top);
        backgroundImage = (ImageView) rootView.findViewById(R.id.mainLayoutBgImage);
        fadeBackgroundImage = (ImageView) rootView.findViewById(R.id.fademainLayoutBgImage);
        // The fade layer starts hidden.
        fadeBackgroundImage.setVisibility(View.GONE);
        titleView = (TextView) rootView.findViewById(R.id.titleLocation);
        LinearLayout cityIndexLayout = (LinearLayout) rootView.findViewById(R.id.titleCityIndexLayout);
        ImageView locationImage = (ImageView) rootView.findViewById(R.id.locationImage);
        locationLayout = (RelativeLayout) rootView.findViewById(R.id.showLocationLayout);
        weatherBackView = rootView.findViewById(R.id.tv_back_weather);
        statusBarView = rootView.findViewById(R.id.viewStatusBar);
    }

    /**
     * Only views whose layout params are MarginLayoutParams change; others are left as they are.
     * requestLayout makes the new margins take effect.
     */
    public void setViewMargins(View v, int l, int t, int r, int b) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }

    /**
     * The title bar and spacer must be children of a RelativeLayout, since both params are cast to
     * RelativeLayout.LayoutParams. When visible, with a status bar of 72, height_2 of 6 and a
     * title of 198, the title gets a top margin of 66 and the spacer a height of 270. When hidden,
     * the pager is ruled below the title, the margin is zero, and the spacer takes the title
     * height and is removed from layout.
     */
    public void setStatusBarVisible(boolean visible) {
        // titleBar is set by layoutTitleBar; before that, this method does nothing.
        if (titleBar != null) {
            RelativeLayout.LayoutParams titleLayoutParams = (RelativeLayout.LayoutParams) titleBar.getLayoutParams();
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) statusBarView.getLayoutParams();

            if (visible) {
                int statusBarHeight = WeatherStore.getStatusBarHeight(activity);
                titleLayoutParams.setMargins(0, statusBarHeight - (int) activity.getResources().getDimension(R.dimen.height_2), 0, 0);
                params.height = statusBarHeight + titleLayoutParams.height;
                statusBarView.setVisibility(View.VISIBLE);
            } else {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) viewPager.getLayoutParams();
                params1.addRule(RelativeLayout.BELOW, R.id.weatherTitle);
                titleLayoutParams.setMargins(0, 0, 0, 0);
                params.height = titleLayoutParams.height;
                statusBarView.setVisibility(View.GONE);
            }
            titleBar.setLayoutParams(titleLayoutParams);
        }
    }
}
