package com.valletix.widget.wheelpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.valletix.widget.wheelpicker.genview.WheelGeneralAdapter;
import com.valletix.widget.wheelpicker.view.WheelView;

/**
 * 滚轮选择器的基类：加载子类的布局，给滚轮装上文字和监听。
 */
public abstract class BaseWheelPick extends LinearLayout {

    public Context context;
    public int textColor = 0xffbbbbbb;
    public int selectedTextColor = 0xff444444;
    public int dividerColor = 0xffeeeeee;
    public float dividerHeight = 0.5f;

    public BaseWheelPick(Context context) {
        this(context, null);
    }

    public BaseWheelPick(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOrientation(VERTICAL);
        initAttributes(context, attrs);
        LayoutInflater.from(context).inflate(getLayout(), this, true);
    }

    /**
     * 给滚轮装上数值对应的文字
     */
    public void setupWheel(WheelView wheel, Integer[] items, boolean cyclic) {
        applyItems(wheel, formatItems(wheel, items), cyclic);
    }

    public void setupWheel(WheelView wheel, String[] items, boolean cyclic) {
        applyItems(wheel, formatItems(wheel, items), cyclic);
    }

    private void applyItems(WheelView wheel, String[] texts, boolean cyclic) {
        wheel.setViewAdapter(new WheelGeneralAdapter(context, texts));
        wheel.setCyclic(cyclic);
        wheel.setColors(textColor, selectedTextColor, dividerColor, dividerHeight);
        wheel.addChangingListener(new WheelView.OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                onWheelChanged(wheel, oldValue, newValue);
            }
        });
        wheel.addScrollingListener(new WheelView.OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
                onScrollStarted(wheel);
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                onScrollFinished(wheel);
            }
        });
    }

    /**
     * 数值的显示文字，默认为数字本身
     */
    public String[] formatItems(WheelView wheel, Integer[] items) {
        String[] texts = new String[items.length];
        for (int i = 0; i < items.length; i++) {
            texts[i] = String.valueOf(items[i]);
        }
        return texts;
    }

    /**
     * 文字项的显示文字，默认不变
     */
    public String[] formatItems(WheelView wheel, String[] items) {
        return items;
    }

    /** 读取布局里的颜色等属性；attrs 为空时保持默认值 */
    public abstract void initAttributes(Context context, AttributeSet attrs);

    public abstract int getLayout();

    public abstract void onWheelChanged(WheelView wheel, int oldIndex, int currentItem);

    public abstract int getItemHeight();

    public abstract void onScrollStarted(WheelView wheel);

    public abstract void onScrollFinished(WheelView wheel);

    public abstract void setData(Object[] items);
}
