/*
 * Inflates the matte widget layout into this FrameLayout and at once starts a looping animation on
 * its icon, which bobs 10 px upward and fades between 30% and full opacity. The constructor
 * creates animationSet before initViews, and initViews must find iconView before
 * startIconAnimation runs.
 */
package com.lu.weather.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lu.weatherlib.R;

import app.device.DensityUtils;
import app.weather.util.WeatherStore;

public class MatteMainLayout extends FrameLayout {
    public ImageView iconView;
    public AnimationSet animationSet;

    public MatteMainLayout(Context context) {
        super(context);
        animationSet = new AnimationSet(true);
        initViews();
    }


    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_wdiget_matte, this, true);
        iconView = (ImageView) findViewById(R.id.icon_matte);
        TextView msgView = (TextView) findViewById(R.id.tv_msg);
        int screenWidth = DensityUtils.getScreenWidth(getContext());
        if(WeatherStore.isChineseLocale()){
        	screenWidth = screenWidth / 2;
        }else{
        	screenWidth = screenWidth / 2;
        }
        startIconAnimation();
    }

    public final void startIconAnimation() {
        // Offsets are in pixels relative to the view: none horizontally, 0 to -10 vertically.
        TranslateAnimation transAnim = new TranslateAnimation(0, 0, 0, -10);
        AlphaAnimation alphaAnim = new AlphaAnimation(0.3f, 1.0f);
        animationSet.addAnimation(transAnim);
        animationSet.addAnimation(alphaAnim);

        transAnim.setDuration(500);
        // REVERSE with a repeat count of Integer.MAX_VALUE turns each 500 ms leg into a 1000 ms
        // up-and-down cycle that keeps running while the view animates.
        transAnim.setRepeatCount(Integer.MAX_VALUE);
        transAnim.setRepeatMode(Animation.REVERSE);
        alphaAnim.setDuration(500);
        alphaAnim.setRepeatCount(Integer.MAX_VALUE);
        alphaAnim.setRepeatMode(Animation.REVERSE);
        iconView.startAnimation(animationSet);
    }
}
