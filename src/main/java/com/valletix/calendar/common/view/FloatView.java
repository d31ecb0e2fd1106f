/*
 * Implements a draggable floating button, inflated from layout_float_guide_view, that stays inside
 * the screen and slides to the nearer side edge when released. During a drag, onTouchEvent moves
 * it with layout() and clamps it to the top, to a bottom limit 48 dp above the display height, and
 * to a side margin. On release, animateToSide slides it horizontally with a ValueAnimator. hide
 * and scheduleAutoShow let a parent tuck it half off screen at reduced alpha and bring it back
 * after delayMillis; both share the isHidden flag, which also makes touches ignored while it is
 * tucked. saveLocation stores its top in SpUtils and uses the sign to record which side it is on.
 */
package com.valletix.calendar.common.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.valletix.calendar.R;

import app.common.SpUtils;

public class FloatView extends RelativeLayout {
    /**
     * These hold the raw screen coordinates of the previous touch event; they are reset after each
     * move, so every delta is incremental.
     */
    public int downX;
    public int downY;

    public int screenWidth;
    /**
     * maxBottom is the lowest allowed bottom edge: the display height minus 48 dp.
     */
    public int maxBottom;
    /**
     * middleX is the left position that would center the view; a left edge below it counts as the
     * left half.
     */
    public int middleX;

    /**
     * Besides marking a drag, isMoved decides whether onTouchEvent consumes the event instead of
     * passing it to super.
     */
    public boolean isMoved;
    public boolean isHidden;

    /**
     * This starts in dp and init converts it to pixels; at density 3, 4 dp becomes 12 px.
     */
    public int edgeMargin = 4;
    public Handler handler;
    private ValueAnimator xAnimator;
    public Runnable hideRunnable;
    /**
     * scheduleAutoShow waits this long before bringing a hidden view back.
     */
    public long delayMillis = 1000L; // 设置延迟时间

    public FloatView(Context context) {
        super(context);
    }

    public FloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public final void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_float_guide_view, this, true);

        edgeMargin = dpToPx(context, edgeMargin);

        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        screenWidth = windowManager.getDefaultDisplay().getWidth();
        maxBottom = windowManager.getDefaultDisplay().getHeight() - dpToPx(context, 48);
        // getWidth is still 0 at this point, so middleX starts at half the screen width until
        // onSizeChanged corrects it.
        middleX = (screenWidth - this.getWidth()) / 2;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // For example, on a 1080 px wide screen a 200 px wide view gives (1080 - 200) / 2 = 440.
        middleX = (screenWidth - w) / 2;
    }

    // 记录是否是点击
    public long touchDownTime = 0;
    public long touchUpTime = 0;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While tucked, every touch is consumed without moving or clicking.
        if (isHidden) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getRawX();
                downY = (int) event.getRawY();
                isMoved = false;
                touchDownTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_MOVE:
                isMoved = true;
                // This is the offset since the previous event, not since the press.
                int moveX = (int) (event.getRawX() - downX);
                int moveY = (int) (event.getRawY() - downY);
                int top = getTop() + moveY;
                int left = getLeft() + moveX;
                int bottom = getBottom() + moveY;
                int right = getRight() + moveX;
                // 如果超出屏幕顶部，限制滑动位置在顶部
                if (top < 0) {
                    top = 0;
                    bottom = getHeight();
                }
                // 如果超出屏幕底部，限制滑动位置在底部
                if (bottom > maxBottom) {
                    bottom = maxBottom;
                    top = maxBottom - getHeight();
                }
                // 如果超出屏幕左侧，限制滑动位置在左侧
                if (left < edgeMargin) {
                    left = edgeMargin;
                    right = getWidth() + left;
                }
                // 如果超出屏幕右侧，限制滑动位置在右侧
                if (right > screenWidth - edgeMargin) {
                    right = screenWidth - edgeMargin;
                    left = screenWidth - getWidth() - edgeMargin;
                }

                // The new position lives only in the view bounds, not in its LayoutParams.
                layout(left, top, right, bottom);
                downX = (int) event.getRawX();
                downY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                // The slide duration scales with distance, up to 500 ms at middleX. With middleX
                // 440, edgeMargin 12 and a left edge of 226, the duration is (226 - 12) * 500 /
                // 428 = 250 ms.
                if (getLeft() < middleX) {
                    int dirctionX = getLeft();
                    int duration = (dirctionX - edgeMargin) * 500 / (middleX - edgeMargin);
                    animateToSide(true, duration);
                } else {
                    int dirctionX = screenWidth -edgeMargin - getRight();
                    int duration = dirctionX * 500 / (middleX - edgeMargin);
                    animateToSide(false, duration);
                }
                touchUpTime = System.currentTimeMillis();
                // A release within 200 ms of the press counts as a tap and goes to
                // super.onTouchEvent so a click can fire; longer presses are consumed.
                if (touchUpTime - touchDownTime > 200) {
                    isMoved = true;
                } else {
                    isMoved = false;
                }
                break;
            default:
                break;
        }
        // The press always reaches super; once a move occurs, the later events of that gesture are
        // consumed here.
        if (isMoved) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setAlpha(float alpha) {
        super.setAlpha(alpha);
    }

    /**
     * 设置view滑动到左右两边
     *
     * @param isLeft
     */
    public final void snapToSide(boolean isLeft) {
        // This is the fixed 500 ms slide used when the view returns from hiding.
        animateToSide(isLeft, 500);
    }

    /**
     * 动画滑动到左右两边
     *
     * @param isLeft
     */
    public final void animateToSide(boolean isLeft, int duration) {
        if (isLeft) {
            animateX(getLeft(), edgeMargin, duration);
        } else {
            // The right-hand target leaves edgeMargin between the view's right edge and the screen
            // edge.
            animateX(getLeft(), screenWidth - getWidth() - edgeMargin, duration);
        }
    }

    /**
     * 设置view滑动到指定位置
     *
     * @param startX
     * @param stopX
     * @param duration
     */
    public final void animateX(int startX, int stopX, int duration) {
        // A running slide is cancelled first so two animators never lay out the view at the same
        // time.
        if (xAnimator != null) {
            xAnimator.cancel();
        }
        xAnimator = ValueAnimator.ofInt(startX, stopX);
        xAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame moves the view horizontally while keeping its current top and bottom.
                int iValue = (Integer) animation.getAnimatedValue();
                FloatView.this
                        .layout(iValue, getTop(), iValue + getWidth(), getBottom());
            }
        });
        // A duration computed on release can be negative when the view sits beyond the edge
        // margin; ValueAnimator rejects negative durations, so it becomes 0.
        xAnimator.setDuration(duration < 0 ? 0 : duration);
        xAnimator.start();
    }

    /**
     * dp转像素
     *
     * @param context
     * @param dp
     * @return
     */
    public int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel; for example, 4 dp at density 2.75 gives 11.5,
        // which becomes 11.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * 将视图半隐藏到屏幕边缘
     */
    public void hide() {
        // Repeated calls during one gesture do nothing after the first.
        if (isHidden) {
            return;
        }
        isHidden = true;
        if (getLeft() < middleX) {
            // Moving the left edge to minus half the width leaves the other half visible at that
            // edge.
            animateX(getLeft(), -this.getWidth() / 2, 500);
        } else {
            animateX(getLeft(),screenWidth - this.getWidth() / 2, 500);
        }
        // The close button is hidden and made unclickable while the view is tucked.
        if (getCloseRelativeLayout() != null) {
            getCloseRelativeLayout().setVisibility(View.INVISIBLE);
            getCloseRelativeLayout().setClickable(false);
        }
        setAlpha(0.5f);
    }


    public RelativeLayout getCloseRelativeLayout() {
        return (RelativeLayout) findViewById(R.id.rl_close);
    }

    public void scheduleAutoShow() {
        // This acts only on a hidden view, so a release with no earlier hide schedules nothing.
        if (isHidden == false) {
            return;
        }
        if (handler != null) {
            // Removing the pending task makes repeated calls restart the delay; Handler() binds to
            // the calling thread's Looper.
            handler.removeCallbacks(hideRunnable); // 如果之前有设置过任务，先取消它
        } else {
            handler = new Handler();
        }
        hideRunnable = new Runnable() {
            @Override
            public void run() {
                setAlpha(1.0f);
                // The flag is cleared before the slide so touches work again as the view returns.
                isHidden = false;
                snapToSide(getLeft() < middleX);
                if (getCloseRelativeLayout() != null) {
                    findViewById(R.id.rl_close).setVisibility(View.VISIBLE);
                    getCloseRelativeLayout().setClickable(true);
                }
            }
        };
        handler.postDelayed(hideRunnable, delayMillis);
    }

    public ImageView getImageViewLAd() {
        return (ImageView) findViewById(R.id.view_right_middle_ad);
    }

    public void saveLocation() {
        // The sign records the side, negative for left and positive for right, and the magnitude
        // is the top in pixels; a top of 0 saves 0 on either side.
        if (getLeft() < middleX) {
            SpUtils.putInt(getContext(), "FLOAT_VIEW_LOCATION", -getTop());
        } else {
            SpUtils.putInt(getContext(), "FLOAT_VIEW_LOCATION", getTop());
        }
    }
}
