/*
 * Shows a list of weather alarms as a rotating strip, with one single-line text child per alarm,
 * and flips between them when there is more than one. showAlarms rebuilds the children and picks a
 * text size and container width from the global text-size setting. It also hooks the in-animation
 * so that each flip fades the background from the previous alarm's level color to the new one and
 * scrolls long titles sideways. colorAnimator, previousMarquee and currentMarquee are shared
 * between showAlarms, those listeners and cancelMarquee. The overridden startFlipping only takes
 * effect once showAlarms has loaded more than one alarm. With a single alarm, TextView's own
 * marquee ellipsizing is used instead.
 */
package com.lu.weather.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.Animation;
import android.widget.ViewFlipper;

import androidx.core.content.ContextCompat;

import com.lu.base.BaseApplication;
import com.lu.textsize.TextSizeManager;
import com.lu.weather.bean.heweather.AlarmsInfo;
import com.lu.weather.utils.BaseArrayList;
import com.lu.weatherlib.R;

import app.weather.util.AlarmUtils;
import app.device.DensityUtils;

/***
 * 可自动滚动的viewFlipper
 */
public class AutoScrollViewFlipper extends ViewFlipper {

    /**
     * Own copy of the shown alarms; each child's tag is an index into this list.
     */
    public BaseArrayList<AlarmsInfo> alarms = new BaseArrayList<>();
    /**
     * Text size in dp, reused when measuring title widths so measurement matches rendering.
     */
    public int textSize;
    /**
     * Pixel width of the strip, from which 14dp of padding per side is subtracted to decide
     * whether a title overflows.
     */
    public int containerWidth;
    /**
     * Animator that moves the outgoing title back to its unscrolled position.
     */
    public ObjectAnimator previousMarquee;
    /**
     * Animator that scrolls the current title left to reveal its end.
     */
    public ObjectAnimator currentMarquee;
    /**
     * Created only when there is more than one alarm; it stays null otherwise, which the
     * in-animation listener checks before use.
     */
    public ValueAnimator colorAnimator;

    public AutoScrollViewFlipper(Context context) {
        super(context, null);
    }

    public AutoScrollViewFlipper(Context context, AttributeSet set) {
        super(context, set);
    }

    public void showAlarms(BaseArrayList<AlarmsInfo> alarmList) {
        // Copies the elements so later adds or removes on the caller's list do not change the
        // indexes used by the child tags.
        alarms.clear();
        alarms.addAll(alarmList.getArrayList());
        removeAllViews();
        removeAllViewsInLayout();
        clearDisappearingChildren();
        // Old children and any running flip are cleared so that repeated calls start from a clean
        // state.
        stopFlipping();
        // If no case below matches, size stays 14 and containerWidth keeps its previous value,
        // which is 0 before the first match.
        textSize = 14;
        switch (TextSizeManager.currentSize) {
        case SMALL:
        case MIDDLE:
            textSize = 14;
            containerWidth = DensityUtils.dp2px(160);
            break;
        case LARGE:
            textSize = 16;
            containerWidth = DensityUtils.dp2px(188);
            break;
        case MAX:
            textSize = 20;
            containerWidth = DensityUtils.dp2px(216);
            break;
        }
        for (int i = 0; i < alarms.size(); i++) {
            AlarmsInfo alarmsInfo = alarms.get(i);
            CustomMarqueeTextView textView = new CustomMarqueeTextView(getContext());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
            textView.setTextColor(getContext().getResources().getColorStateList(R.color.text_press_color_selector));
            textView.setText(AlarmUtils.getAlarmTitle(getContext(), alarmsInfo));
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setSingleLine();
            // Each child is exactly as wide as its measured title, so a long title extends past
            // the strip and can be translated to reveal its end.
            LayoutParams params = new LayoutParams(
                    DensityUtils.getTextWidth(getContext(), textView.getText().toString(), textSize),
                    LayoutParams.MATCH_PARENT);
            params.setLayoutDirection(4);
            // The listeners read this index back to find the child's alarm and the previous child.
            textView.setTag(i);
            if (alarms.size() > 1) {
                addView(textView, params);
            } else {
                // A lone alarm gets default layout params rather than the measured text width, so
                // its built-in marquee works inside the strip.
                addView(textView);
            }
            if (i == 0) {
                // Only the first alarm sets the initial background, because no color fade runs
                // before the first flip.
                setMyBackGround(alarmsInfo);
            }
        }
        // The listener sits on the flipper's shared in-animation, so it fires once for every flip.
        getInAnimation().setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // 背景颜色渐变
                Integer tag = (Integer) getCurrentView().getTag();
                // The previous index wraps around: with 3 alarms, tag 0 gives 2, the last child.
                int preIndex = tag - 1 < 0 ? alarmList.size() - 1 : tag - 1;
                // The fade starts only when the animator exists, is idle, and the two alarms are
                // different objects; the comparison is by reference, not equals.
                if (colorAnimator != null && !colorAnimator.isRunning() && !colorAnimator.isStarted()
                        && alarms.get(preIndex) != alarms.get(tag)) {
                    colorAnimator.setIntValues(getAlarmColor(alarms.get(preIndex)), getAlarmColor(alarms.get(tag)));
                    colorAnimator.start();
                }
                // 滚动文本跑马灯动画
                CustomMarqueeTextView preTextView = (CustomMarqueeTextView) getChildAt(preIndex);
                int preTextWidth = DensityUtils.getTextWidth(getContext(), preTextView.getText().toString(), textSize);
                // For example, a containerWidth of 320 px with dp2px(14) returning 28 gives a
                // visible width of 320 - 56 = 264 px.
                int viewWidth = containerWidth - DensityUtils.dp2px(14) * 2;
                if (preTextWidth > viewWidth) {
                    // The outgoing title was left scrolled by its overflow; after a 1 s delay this
                    // returns it from that offset to 0 in 1 ms, so it starts at its beginning when
                    // shown again.
                    previousMarquee = ObjectAnimator.ofFloat(preTextView, "translationX", -(preTextWidth - viewWidth), 0f);
                    previousMarquee.setDuration(1);
                    previousMarquee.setStartDelay(1000);
                    previousMarquee.start();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Scrolling of the new title begins only after it has fully slid in.
                startMarquee();
            }
        });
        if (alarms.size() > 1) {
            startFlipping();
            colorAnimator = ValueAnimator.ofInt(Color.YELLOW, Color.BLUE);
            // ArgbEvaluator interpolates each color channel separately; stepping the raw int
            // values would pass through unrelated colors.
            colorAnimator.setEvaluator(new ArgbEvaluator());
            colorAnimator.setDuration(1000);
            colorAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int animatedValue = (int) animation.getAnimatedValue();
                    Drawable background = getBackground();
                    // The filter is applied only to a StateListDrawable background, such as a
                    // selector drawable; the plain color set for null or unknown levels is left
                    // untouched.
                    if (background instanceof StateListDrawable) {
                        StateListDrawable stateDrawable = (StateListDrawable) background;
                        if (stateDrawable != null) {
                            StateListDrawable current = stateDrawable;
                            // SRC_OVER draws the animated color over the drawable's own pixels.
                            current.setColorFilter(animatedValue, PorterDuff.Mode.SRC_OVER);
                        }
                    }
                }
            });
            colorAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    Integer tag = (Integer) getCurrentView().getTag();
                    // Once the fade ends, the filtered drawable is replaced with the current
                    // alarm's own background.
                    setMyBackGround(alarms.get(tag));
                }
            });
        } else {
            // The single-alarm path relies on TextView's marquee, which runs because
            // CustomMarqueeTextView always reports itself focused.
            CustomMarqueeTextView currentView = (CustomMarqueeTextView) getCurrentView();
            currentView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            // A repeat limit of -1 makes the marquee repeat without end.
            currentView.setMarqueeRepeatLimit(-1);
            currentView.setScrollBarFadeDuration(3000);
        }
    }

    /**
     * Matches the alarm's level against the localized labels to pick a rounded selector
     * background. A null alarm gets a fixed orange color and an unrecognized level gets grey.
     */
    private void setMyBackGround(AlarmsInfo alarm) {
        if (alarm == null) {
            setBackgroundColor(Color.parseColor("#fa9d00"));
        } else {
            String level = alarm.getLevel();
            if (TextUtils.equals(level, BaseApplication.getAppContext().getString(R.string.label_blue_alarm))) {
                setBackground(ContextCompat.getDrawable(BaseApplication.getAppContext(), R.drawable.bg_alarm_grade_radius_0074f0_selector));
            } else if (TextUtils.equals(level, BaseApplication.getAppContext().getString(R.string.label_yellow_alarm))) {
                setBackground(ContextCompat.getDrawable(BaseApplication.getAppContext(), R.drawable.bg_alarm_grade_radius_f7c600_selector));
            } else if (TextUtils.equals(level, BaseApplication.getAppContext().getString(R.string.label_orange_alarm))) {
                setBackground(ContextCompat.getDrawable(BaseApplication.getAppContext(), R.drawable.bg_alarm_grade_radius_f08d02_selector));
            } else if (TextUtils.equals(level, BaseApplication.getAppContext().getString(R.string.label_red_alarm))) {
                setBackground(ContextCompat.getDrawable(BaseApplication.getAppContext(), R.drawable.bg_alarm_grade_radius_f0352b_selector));
            } else {
                setBackgroundColor(Color.parseColor("#bbbbbb"));
            }
        }
    }

    /**
     * Uses the same level mapping as setMyBackGround but returns plain colors, which serve as the
     * fade endpoints; the two mappings must change together.
     */
    public final int getAlarmColor(AlarmsInfo alarm) {
        if (alarm == null) {
            return Color.parseColor("#fa9d00");
        } else {
            String level = alarm.getLevel();
            if (TextUtils.equals(level, BaseApplication.getAppContext().getString(R.string.label_blue_alarm))) {
                return this.getResources().getColor(R.color.color_0074f0);
            } else if (TextUtils.equals(level, BaseApplication.getAppContext().getString(R.string.label_yellow_alarm))) {
                return this.getResources().getColor(R.color.color_f7c600);
            } else if (TextUtils.equals(level, BaseApplication.getAppContext().getString(R.string.label_orange_alarm))) {
                return this.getResources().getColor(R.color.color_f08d02);
            } else if (TextUtils.equals(level, BaseApplication.getAppContext().getString(R.string.label_red_alarm))) {
                return this.getResources().getColor(R.color.color_f0352b);
            } else {
                return Color.parseColor("#bbbbbb");
            }
        }
    }

    /**
     * Stops both marquee animators and detaches their listeners; a cancelled ObjectAnimator leaves
     * the view at whatever translation it had reached.
     */
    public void cancelMarquee() {
        if (previousMarquee != null) {
            previousMarquee.cancel();
            previousMarquee.removeAllListeners();
            previousMarquee.removeAllUpdateListeners();
        }
        if (currentMarquee != null) {
            currentMarquee.cancel();
            currentMarquee.removeAllListeners();
            currentMarquee.removeAllUpdateListeners();
        }
    }

    public final void startMarquee() {
        CustomMarqueeTextView currentView = (CustomMarqueeTextView) getCurrentView();
        int preTextWidth = DensityUtils.getTextWidth(getContext(), currentView.getText().toString(), textSize);
        int viewWidth = containerWidth - DensityUtils.dp2px(14) * 2;
        // Only titles wider than the visible width scroll.
        if (preTextWidth > viewWidth) {
            currentMarquee = ObjectAnimator.ofFloat(currentView, "translationX", 0f, -(preTextWidth - viewWidth));
            // Scroll time is 20 ms per pixel of overflow, capped at 3 s: 100 px gives 2000 ms, and
            // 200 px gives 4000 ms, which is cut to 3000.
            int duration = 20 * (preTextWidth - viewWidth);
            duration = duration > 3000 ? 3000 : duration;
            currentMarquee.setDuration(duration);
            // The 1 s pause shows the start of the title before it moves.
            currentMarquee.setStartDelay(1000);
            currentMarquee.start();
        }
    }

    @Override
    public void startFlipping() {
        // Flipping is blocked with zero or one alarm, where ViewFlipper would otherwise keep
        // cycling a lone child.
        if (alarms != null && alarms.size() > 1) {
            super.startFlipping();
        }
    }
}
