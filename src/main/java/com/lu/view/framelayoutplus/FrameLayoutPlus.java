package com.lu.view.framelayoutplus;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * 能区分单击和双击的 FrameLayout（小视频双击点赞），回调时带上触点。
 */
public class FrameLayoutPlus extends FrameLayout {

    public interface OnPointClickListener {
        void onSingleClick(android.view.View view, MotionEvent motionEvent);

        void onDoubleClick(android.view.View view, MotionEvent motionEvent);
    }

    private OnPointClickListener pointClickListener;
    private final GestureDetector detector;

    public FrameLayoutPlus(Context context) {
        this(context, null);
    }

    public FrameLayoutPlus(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return pointClickListener != null;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (pointClickListener != null) {
                    pointClickListener.onSingleClick(FrameLayoutPlus.this, e);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (pointClickListener != null) {
                    pointClickListener.onDoubleClick(FrameLayoutPlus.this, e);
                }
                return true;
            }
        });
    }

    public void setClickListenerByPoint(OnPointClickListener listener) {
        this.pointClickListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (pointClickListener != null) {
            return detector.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }
}
