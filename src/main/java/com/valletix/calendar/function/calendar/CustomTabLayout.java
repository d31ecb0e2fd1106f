/*
 * A Material TabLayout whose tabs are drawn with a custom layout that holds a text view and an
 * indicator view. The attribute-set constructor reads a text size and three colors from XML into
 * public fields. setCustomTab then walks every tab, gives it the custom layout if it has none, and
 * calls styleTab with the selected or unselected color. The indicator is shown only on the
 * selected tab, so setCustomTab has to be called again whenever the selection changes.
 */
package com.valletix.calendar.function.calendar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.lu.calendar.R;

import calendar.festival.DimensionUtils;

public class CustomTabLayout extends TabLayout {
    public int tabTextSize;
    public int unselectedTextColor;
    public int selectedTextColor;
    public int indicatorColor;

    /**
     * This constructor leaves the four style fields at zero, so size and colors must be assigned
     * before setCustomTab is used.
     */
    public CustomTabLayout(Context context) {
        super(context);
    }

    /**
     * Tabs without a custom view are left untouched. textSize is applied in pixels, and the
     * indicator always takes the shared indicatorColor field rather than a per-call value.
     */
    public final void styleTab(Tab tab, int textSize, int textColor, int indicatorVisibility) {
        if (tab.getCustomView() != null) {
            // 动态设置文本属性
            TextView tabTextView = tab.getCustomView().findViewById(R.id.tab_text);
            tabTextView.setText(tab.getText());
            tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tabTextView.setTextColor(textColor);
            tabTextView.setTypeface(null, Typeface.BOLD);

            // 设置指示符属性
            View indicator = tab.getCustomView().findViewById(R.id.tab_indicator);
            indicator.setBackgroundColor(indicatorColor);
            indicator.setVisibility(indicatorVisibility);
        }
    }

    public void setCustomTab(int selectedPosition) {
        for (int i = 0; i < getTabCount(); i++) {
            Tab tab = getTabAt(i);
            if (tab.getCustomView() == null) {
                tab.setCustomView(R.layout.layout_custom_tab);
            }
            styleTab(tab,
                    tabTextSize,
                    i == selectedPosition ? selectedTextColor : unselectedTextColor,
                    i == selectedPosition ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // 读取 attrs.xml 中定义的属性
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomTabLayout);

        // 设置默认值
        tabTextSize = a.getDimensionPixelSize(3, DimensionUtils.dipToPx(context, 18.0F));
        unselectedTextColor = a.getColor(2, 0xFF333333);
        selectedTextColor = a.getColor(1, 0xFFE84C3D);
        indicatorColor = a.getColor(0, 0xFFE84C3D);

        // The TypedArray is recycled once all four values are copied out, and it must not be read
        // after this.
        a.recycle();
    }

}
