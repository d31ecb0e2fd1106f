/*
 * An ImageView acting as a two-state toggle whose checked state is the view's selected state, so
 * the drawable set in the constructor can show each state. Both setChecked and clicks report the
 * new state to the single registered listener, which setOnCheckedChangeListener replaces.
 */
package com.lu.weather.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.lu.weatherlib.R;

public class SwitchButton extends ImageView {
    public OnCheckedChangeListener checkedChangeListener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    /**
     * Unlike a click, this changes the state even with no listener, and notifies the listener even
     * when the state stays the same.
     */
    public void setChecked(boolean isChecked) {
        setSelected(isChecked);
        if (checkedChangeListener != null) {
            checkedChangeListener.onCheckedChanged(this, isSelected());
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.checkedChangeListener = listener;
    }

    /**
     * Only this constructor sets the image and the click handler; the one-argument constructor
     * reaches it with null attributes.
     */
    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageResource(R.drawable.btn_menu_select);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks only toggle the state while a listener is registered
                if (checkedChangeListener != null) {
                    setSelected(!isSelected());
                    checkedChangeListener.onCheckedChanged(SwitchButton.this, isSelected());
                }
            }
        });
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isSelected);
    }
}
