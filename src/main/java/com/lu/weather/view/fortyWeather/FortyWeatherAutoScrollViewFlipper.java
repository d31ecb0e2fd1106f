/*
 * A ViewFlipper that shows a list of strings as single-line TextViews. setTexts replaces every
 * child with a fresh TextView per string. With more than one string, the views flip automatically;
 * with exactly one, the lone view scrolls as a marquee. The startFlipping override ignores any
 * call while there are fewer than two texts.
 */
package com.lu.weather.view.fortyWeather;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.lu.weatherlib.R;

import java.util.ArrayList;

import app.device.DensityUtils;

public class FortyWeatherAutoScrollViewFlipper extends ViewFlipper {
    public ArrayList<String> texts = new ArrayList<>();
    public ValueAnimator animator;
    public int textSize;

    public FortyWeatherAutoScrollViewFlipper(Context context) {
        this(context, null);
    }

    public FortyWeatherAutoScrollViewFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Copies the given list into texts, so later changes to the caller's list do not affect the
     * shown views.
     */
    public void setTexts(ArrayList<String> texts) {
        this.texts.clear();
        this.texts.addAll(texts);
        // Children, pending removals and flipping are all cleared before rebuilding, so repeated
        // calls do not stack old views or keep an old flip running.
        removeAllViews();
        removeAllViewsInLayout();
        clearDisappearingChildren();
        stopFlipping();
        textSize = 18;
        for (int i = 0; i < this.texts.size(); i++) {
            TextView textView = new TextView(getContext());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            textView.setTextColor(getResources().getColor(R.color.color_333333));
            textView.setText(this.texts.get(i));
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setSingleLine();
            // The width is the text's measured width at 18sp and the height fills the flipper;
            // these params are applied only when there are several texts.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(DensityUtils.getTextWidth(getContext(), textView.getText().toString(), textSize), LayoutParams.MATCH_PARENT);
            layoutParams.setLayoutDirection(4);
            textView.setTag(i);
            if (this.texts.size() > 1) {
                this.addView(textView, layoutParams);
            } else {
                this.addView(textView);
            }
        }
        if (this.texts.size() > 1) {
            startFlipping();
            animator = ValueAnimator.ofInt(0xFFFFFF00, 0xFF0000FF);
            animator.setEvaluator(new ArgbEvaluator());
            animator.setDuration(1000);
        } else {
            // A single text scrolls as a marquee instead of flipping
            TextView currentView = (TextView) getCurrentView();
            if (currentView != null) {
                currentView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                // -1 repeats the marquee with no end, and selecting the view is what lets a
                // TextView marquee run.
                currentView.setMarqueeRepeatLimit(-1);
                currentView.setSelected(true);
                currentView.setScrollBarFadeDuration(3000);
            }
        }
    }

    @Override
    public void startFlipping() {
        // Fewer than two texts leaves nothing to flip between, so the call is ignored.
        if (null != texts && texts.size() > 1) {
            super.startFlipping();
        }
    }
}
