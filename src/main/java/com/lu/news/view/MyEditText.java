/*
 * An EditText that calls a listener when the back key arrives before the input method handles it,
 * then continues normal key handling.
 */
package com.lu.news.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

/**
 * 可监听返回键的EditText，如果什么都不做，效果和普通EditText一样
 */
public class MyEditText extends EditText {

    public OnBackPressListener backListener;

    public MyEditText(Context context) {
        super(context);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        // Both the down and up events of one back press match, so onBack can run twice per press;
        // the event is never consumed here.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (backListener != null) {
                backListener.onBack();
            }

        }
        return super.dispatchKeyEventPreIme(event);
    }

    // Back key listener
    public void setOnResizeListener(OnBackPressListener listener) {
        backListener = listener;
    }

    public interface OnBackPressListener {
        void onBack();
    }

}
