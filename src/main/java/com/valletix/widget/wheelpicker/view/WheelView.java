package com.valletix.widget.wheelpicker.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.Scroller;

import com.valletix.widget.wheelpicker.genview.WheelGeneralAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖向滚轮：中间一行为选中项，上下各显示两项，拖动或快速滑动后停在整项上。
 */
public class WheelView extends View {

    public interface OnWheelChangedListener {
        void onChanged(WheelView wheel, int oldValue, int newValue);
    }

    public interface OnWheelScrollListener {
        void onScrollingStarted(WheelView wheel);

        void onScrollingFinished(WheelView wheel);
    }

    public WheelGeneralAdapter viewAdapter;
    public int currentItem = 0;
    public int visibleItems = 5;
    public boolean cyclic = false;
    public int itemHeight;
    public int itemPadding;

    public int textColor = 0xffbbbbbb;
    public int selectTextColor = 0xff444444;
    public int splitColor = 0xffeeeeee;
    public float splitHeight = 1;

    /** 拖动偏移，正数为向上 */
    private float scrollOffset;
    private float lastY;
    private boolean scrolling;
    private final Scroller scroller;
    private VelocityTracker velocityTracker;
    private int lastScrollerY;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint splitPaint = new Paint();

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        itemHeight = (int) (40 * density);
        itemPadding = (int) (4 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(16 * density);
        scroller = new Scroller(context);
    }

    public void setViewAdapter(WheelGeneralAdapter adapter) {
        this.viewAdapter = adapter;
        invalidateWheel(true);
    }

    public WheelGeneralAdapter getViewAdapter() {
        return viewAdapter;
    }

    public int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (cyclic) {
                index = ((index % count) + count) % count;
            } else {
                return;
            }
        }
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
                listener.onChanged(this, old, currentItem);
            }
            invalidate();
        }
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setVisibleItems(int count) {
        this.visibleItems = count;
        requestLayout();
    }

    public int getItemHeight() {
        return itemHeight;
    }

    /**
     * 项的左右内边距
     */
    public void setPadding(int padding) {
        this.itemPadding = padding;
        invalidate();
    }

    public void setColors(int textColor, int selectTextColor, int splitColor, float splitHeight) {
        this.textColor = textColor;
        this.selectTextColor = selectTextColor;
        this.splitColor = splitColor;
        this.splitHeight = Math.max(1, splitHeight);
        invalidate();
    }

    /**
     * 选中行上下两条分隔线的颜色；which 为 0 时两条都改（本控件只有这一组分隔线）
     */
    public void setDividerColor(int which, int color) {
        if (which == 0) {
            this.splitColor = color;
            invalidate();
        }
    }

    /**
     * 项的文字变化后重画；clearCaches 时选中项超出范围则回到最后一项
     */
    public void invalidateWheel(boolean clearCaches) {
        if (clearCaches && currentItem >= getItemsCount() && getItemsCount() > 0) {
            currentItem = getItemsCount() - 1;
        }
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = itemHeight * visibleItems + getPaddingTop() + getPaddingBottom();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            float max = 0;
            for (int i = 0; i < getItemsCount(); i++) {
                max = Math.max(max, textPaint.measureText(viewAdapter.getItemText(i)));
            }
            width = (int) max + 2 * itemPadding;
        } else if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST) {
            float max = 0;
            for (int i = 0; i < getItemsCount(); i++) {
                max = Math.max(max, textPaint.measureText(viewAdapter.getItemText(i)));
            }
            width = Math.min(width, (int) max + 2 * itemPadding);
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        if (count > 0) {
            int half = visibleItems / 2 + 1;
            Paint.FontMetrics metrics = textPaint.getFontMetrics();
            float baseOffset = -(metrics.ascent + metrics.descent) / 2;
            for (int i = -half; i <= half; i++) {
                int index = currentItem + i;
                if (cyclic) {
                    index = ((index % count) + count) % count;
                } else if (index < 0 || index >= count) {
                    continue;
                }
                float y = centerY + i * itemHeight - scrollOffset;
                textPaint.setColor(i == 0 ? selectTextColor : textColor);
                canvas.drawText(viewAdapter.getItemText(index), centerX, y + baseOffset, textPaint);
            }
        }
        splitPaint.setColor(splitColor);
        float top = centerY - itemHeight / 2f;
        float bottom = centerY + itemHeight / 2f;
        canvas.drawRect(0, top - splitHeight, getWidth(), top, splitPaint);
        canvas.drawRect(0, bottom, getWidth(), bottom + splitHeight, splitPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getItemsCount() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                scroller.forceFinished(true);
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                startScrolling();
                doScroll(lastY - event.getY());
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                float velocity = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                lastScrollerY = 0;
                if (Math.abs(velocity) > itemHeight) {
                    startScrolling();
                    scroller.fling(0, 0, 0, (int) -velocity, 0, 0, -itemHeight * getItemsCount(), itemHeight * getItemsCount());
                } else {
                    justify();
                }
                invalidate();
                break;
        }
        return true;
    }

    private void startScrolling() {
        if (!scrolling) {
            scrolling = true;
            for (OnWheelScrollListener listener : scrollingListeners) {
                listener.onScrollingStarted(this);
            }
        }
    }

    /**
     * 按偏移移动：每满一项换一次选中项
     */
    private void doScroll(float delta) {
        scrollOffset += delta;
        int count = getItemsCount();
        int steps = (int) (scrollOffset / itemHeight);
        if (steps != 0) {
            int target = currentItem + steps;
            if (!cyclic) {
                if (target < 0) {
                    target = 0;
                    scrollOffset = Math.max(scrollOffset, -itemHeight / 2f - (float) currentItem * itemHeight);
                } else if (target >= count) {
                    target = count - 1;
                    scrollOffset = Math.min(scrollOffset, itemHeight / 2f + (float) (count - 1 - currentItem) * itemHeight);
                }
            }
            int moved = target - currentItem;
            scrollOffset -= moved * itemHeight;
            setCurrentItem(target);
        }
        if (!cyclic) {
            if (currentItem == 0 && scrollOffset < 0) {
                scrollOffset = Math.max(scrollOffset, -itemHeight / 2f);
            }
            if (currentItem == count - 1 && scrollOffset > 0) {
                scrollOffset = Math.min(scrollOffset, itemHeight / 2f);
            }
        }
        invalidate();
    }

    /**
     * 停到最近的整项上
     */
    private void justify() {
        if (Math.abs(scrollOffset) > itemHeight / 2f) {
            doScroll(scrollOffset > 0 ? itemHeight / 2f : -itemHeight / 2f);
        }
        scrollOffset = 0;
        finishScrolling();
        invalidate();
    }

    private void finishScrolling() {
        if (scrolling) {
            scrolling = false;
            for (OnWheelScrollListener listener : scrollingListeners) {
                listener.onScrollingFinished(this);
            }
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            doScroll(y - lastScrollerY);
            lastScrollerY = y;
            if (scroller.isFinished()) {
                justify();
            } else {
                postInvalidateOnAnimation();
            }
        }
    }
}
