/*
 * Shows minute-by-minute rain for the current city: a precipitation chart and its start time from
 * the CaiYun data, plus an animated radar icon. The icon runs a chain of stages. startRadarFrames
 * flips 14 frames over 2 s, then animateOut shrinks the icon away. animateToCorner then regrows it
 * to half size while fadeInLabels shows the forecast description and the release time. Tapping the
 * icon runs animateIn, which grows it back and restarts the frames. isAnimating is set when each
 * view-animation stage starts and is cleared only when the labels finish fading in; taps are
 * ignored while it is set.
 */
package com.lu.weather.activity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.lu.weather.bean.heweather.WeatherInfo;
import com.lu.weather.view.weatherrain.view.WeatherRainTimeView;
import com.lu.weather.view.weatherrain.view.WeatherRainView;
import com.lu.weatherlib.R;

import java.util.Date;

import app.device.LocaleUtils;
import app.weather.AppConfig;
import app.weather.util.AqiUtils;
import app.weather.util.DateUtils;
import app.weather.util.PrefsHelper;
import app.weather.util.WeatherStore;

public class MinuteRainActivity extends BaseActivity {
    /**
     * Read from the cached map for the current city; initView dereferences it and its CaiYun data
     * without null checks.
     */
    public WeatherInfo weatherInfo;
    public boolean isAnimating;
    public String currentTime;
    public TextView msgText;
    public TextView dateText;

    @Override
    public void initData() {
        weatherInfo = WeatherStore.getWeatherInfoMap().get(WeatherStore.getCityList().get(AppConfig.currentCityIndex));
    }

    @Override
    public void initListener() {
        findViewById(R.id.ib_aqi_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The same ImageView is captured by the click listener and the animation chain, so every
        // stage animates this one view.
        final ImageView view = (ImageView) findViewById(R.id.icon_radar);
        view.setImageResource(R.drawable.radar_normal);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while isAnimating is set.
                if (isAnimating){
                    return;
                }
                // Otherwise the current view animation is cleared and the cycle replays from
                // animateIn.
                view.clearAnimation();
                animateIn(view);
            }
        });
        // The frame cycle starts as soon as the listeners are set up, without a tap.
        startRadarFrames(view);
    }

    @Override
    public void initView() {
        //样式
        setContentView(R.layout.layout_activity_minuterain);
        // The CaiYun text is hidden outside a Chinese locale.
        if (!LocaleUtils.isChineseLocale()){
            findViewById(R.id.caiyun_text).setVisibility(View.GONE);
        }
        int icon = AqiUtils.getWeatherIcon(weatherInfo);
        findViewById(R.id.miniterain_bg).setBackgroundResource(icon);
        findViewById(R.id.shareBtnLayout).setVisibility(View.GONE);

        //标题
        TextView titleTextView = (TextView) findViewById(R.id.title_name);

        CharSequence city = (CharSequence) WeatherStore.getCityList().get(AppConfig.currentCityIndex);
        // The "Location" entry stands for the device location. Its display name is read from
        // preferences under the same key, with "N/A" as the default, and the location icon is
        // shown.
        if (TextUtils.equals("Location", city)){
            String locationName = PrefsHelper.getString(this, "Location", "N/A");
            titleTextView.setText(locationName);
            findViewById(R.id.icon_location).setVisibility(View.VISIBLE);
        }else{
            titleTextView.setText(weatherInfo.getBasicInfo().getCity());
        }

        msgText = (TextView) findViewById(R.id.tv_msg);
        dateText = (TextView) findViewById(R.id.tv_date);

        //图形
        WeatherRainView rainView = (WeatherRainView) findViewById(R.id.weatherRain);
        // The chart values come from the minutely precipitation, and the time axis starts at the
        // CaiYun server time.
        rainView.setValues(weatherInfo.getCaiYunBean().getResult().getMinutely().getPrecipitation());

        WeatherRainTimeView timeView = (WeatherRainTimeView) findViewById(R.id.weatherTime);
        timeView.setStartTime(weatherInfo.getCaiYunBean().getServer_time());
    }

    /**
     * No ad is shown on this screen.
     */
    @Override
    public void initAd() {

    }

    @Override
    public String getPageName() {
        return "分钟降雨";
    }

    @SuppressLint("NewApi")
    public final void startRadarFrames(final View view){
        view.clearAnimation();
        final int[] radarFrames=new int[]{
                R.drawable.radar_list_01,
                R.drawable.radar_list_02,
                R.drawable.radar_list_03,
                R.drawable.radar_list_04,
                R.drawable.radar_list_05,
                R.drawable.radar_list_06,
                R.drawable.radar_list_07,
                R.drawable.radar_list_08,
                R.drawable.radar_list_09,
                R.drawable.radar_list_10,
                R.drawable.radar_list_11,
                R.drawable.radar_list_12,
                R.drawable.radar_list_13,
                R.drawable.radar_list_14
        };

        view.setTag(System.currentTimeMillis());

        // Below Honeycomb nothing runs, so none of the later stages start and the labels stay
        // empty.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // The values 0 to 13 index the 14-entry frame array. Over 2000 ms, each frame shows
            // for about 143 ms.
            final ValueAnimator frameAnimator= ValueAnimator.ofInt(0,13);
            frameAnimator.setDuration(2000L);
            frameAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int value = (Integer) animation.getAnimatedValue();
                    ImageView imageView=(ImageView)view;
                    imageView.setImageResource(radarFrames[value]);
                    // When the fraction reaches 1, the first registered listener's
                    // onAnimationCancel is called directly. That is the listener added below, the
                    // only one, and its cancel callback starts animateOut; its onAnimationEnd does
                    // nothing, so the chain depends on this call.
                    if (animation.getAnimatedFraction() >= 1f) {
                        frameAnimator.getListeners().get(0).onAnimationCancel(animation);
                    }
                }
            });
            frameAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {

                }

                @Override
                public void onAnimationCancel(Animator animator) {
                    callAnimateOut(MinuteRainActivity.this, view);
                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            frameAnimator.start();
        }
    }

    public final void animateIn(final View view){
        view.clearAnimation();
        // Scales from 0 to full size about the view's centre while fading in, over 1000 ms.
        // setFillAfter keeps the final state.
        ScaleAnimation scaleAnimation=new ScaleAnimation(0,1f,0,1,ScaleAnimation.RELATIVE_TO_SELF,0.5f,
                ScaleAnimation.RELATIVE_TO_SELF,0.5f);
        AlphaAnimation alphaAnimation=new AlphaAnimation(0,1);
        AnimationSet set=new AnimationSet(false);
        set.addAnimation(scaleAnimation);
        set.addAnimation(alphaAnimation);
        set.setFillAfter(true);
        set.setDuration(1000);
        view.startAnimation(set);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                msgText.setText(null);
                dateText.setText(null);
                // Setting the flag here blocks further taps until fadeInLabels ends.
                isAnimating=true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Once fully grown, the icon restarts the frame flip, and that leads back into
                // animateOut.
                callStartRadarFrames(MinuteRainActivity.this, view);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * The static call* helpers forward to the instance methods and are used from the anonymous
     * listeners.
     */
    public static void callStartRadarFrames(MinuteRainActivity activity,View view){
        activity.startRadarFrames(view);
    }

    public final void animateOut(final View view){
        view.clearAnimation();
        // Shrinks from full size to 0 about the centre while fading out, over 500 ms.
        ScaleAnimation scaleAnimation=new ScaleAnimation(1f,0,1f,0,ScaleAnimation.RELATIVE_TO_SELF,0.5f,
                ScaleAnimation.RELATIVE_TO_SELF,0.5f);
        AlphaAnimation alphaAnimation=new AlphaAnimation(1,0);
        AnimationSet set=new AnimationSet(false);
        set.addAnimation(scaleAnimation);
        set.addAnimation(alphaAnimation);
        set.setDuration(500);
        set.setFillAfter(true);
        view.startAnimation(set);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                isAnimating=true;
                msgText.setText(null);
                dateText.setText(null);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
               // When the icon has vanished, it regrows at half size.
               callAnimateToCorner(MinuteRainActivity.this,view);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public final void animateToCorner(final View view){
        view.clearAnimation();
        // Grows from 0 to half size about the view's centre while fading in, over 1000 ms.
        // setFillAfter leaves it at half size.
        ScaleAnimation scaleAnimation=new ScaleAnimation(0,0.5f,0,0.5f,ScaleAnimation.RELATIVE_TO_SELF,0.5f,
                ScaleAnimation.RELATIVE_TO_SELF,0.5f);
        AlphaAnimation alphaAnimation=new AlphaAnimation(0,1f);
        AnimationSet set=new AnimationSet(false);
        set.addAnimation(scaleAnimation);
        set.addAnimation(alphaAnimation);
        set.setFillAfter(true);
        set.setDuration(1000);
        view.startAnimation(set);
        // The listener is on the scale alone. The label fade starts together with the icon's
        // regrowth, and this stage's end does nothing.
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                isAnimating=true;
                msgText.setText(null);
                dateText.setText(null);
                callFadeInLabels(MinuteRainActivity.this);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public static void callAnimateToCorner(MinuteRainActivity activity,View view){
        activity.animateToCorner(view);
    }

    public static void callFadeInLabels(MinuteRainActivity activity){
        activity.fadeInLabels();
    }

    public final void fadeInLabels(){
        // One 500 ms fade-in is shared by both text views.
        AlphaAnimation alphaAnimation=new AlphaAnimation(0,1f);
        alphaAnimation.setDuration(500);
        alphaAnimation.setFillAfter(true);
        msgText.startAnimation(alphaAnimation);
        dateText.startAnimation(alphaAnimation);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                isAnimating=true;
                // The labels are filled as the fade begins: the current time with seconds plus the
                // release string, and the CaiYun minutely description.
                currentTime = DateUtils.formatTimeWithSeconds(new Date(System.currentTimeMillis()));
                dateText.setText(currentTime + " " + getResources().getString(R.string.current_release));
                msgText.setText(weatherInfo.getCaiYunBean().getResult().getMinutely().getDescription());
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // This is the only place that clears the flag, so taps on the icon work again only
                // after the labels have appeared.
                isAnimating=false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public static void callAnimateOut(MinuteRainActivity activity,View view){
        activity.animateOut(view);
    }

    public static void callAnimateIn(MinuteRainActivity activity,View view){
        activity.animateIn(view);
    }
}
