/*
 * Puts one AirForecastItemView inside a LinearLayout in a horizontal scroller and sizes it so that
 * about `columns` entries fill one screen width. setData selects the entries, computes the item
 * view's width from the screen width and passes the entries and font sizes on. initView builds
 * that hierarchy and is called only from the attribute constructor.
 */
package com.lu.weather.view.weatherairpollute.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.lu.weather.bean.CaiYunWeatherBean;

import java.util.ArrayList;
import java.util.List;

import app.device.DensityUtils;

public class AirForecastLayout extends HorizontalScrollView {

    public AirForecastItemView itemView;

    public List<CaiYunWeatherBean.ResultBean.DailyBean.AqiBeanX> items = new ArrayList<>();
    public int contentWidth;
    /**
     * Number of entry columns that fit in one screen width; a lower value widens every column.
     */
    public float columns = 5.5f;

    public final void initView() {
        LinearLayout linearLayout = new LinearLayout(getContext());
        itemView = new AirForecastItemView(getContext());
        linearLayout.addView(itemView);
        addView(linearLayout);
    }


    public AirForecastLayout(Context context) {
        super(context);
    }

    public void setData(List<CaiYunWeatherBean.ResultBean.DailyBean.AqiBeanX> sourceItems, float titleSize, float subtitleSize, float valueSize, boolean hasMore) {
        if (sourceItems == null) {
            return;
        }
        try {
            items.clear();
            // Without hasMore at most the first 7 items are taken. A shorter list is taken
            // whole, and the item view is still updated.
            if (hasMore) {
                for (int i = 0; i < sourceItems.size(); i++) {
                    CaiYunWeatherBean.ResultBean.DailyBean.AqiBeanX item = sourceItems.get(i);
                    items.add(item);
                }
            } else {
                for (int i = 0; i < 7 && i < sourceItems.size(); i++) {
                    CaiYunWeatherBean.ResultBean.DailyBean.AqiBeanX item = sourceItems.get(i);
                    items.add(item);
                }
            }

            // With a 1080px screen, 16dp = 48px and 7 entries, (1080-48)/5.5*7 truncates to 1313,
            // and the 96px of margins brings it to 1409. The item view removes those 96px again,
            // leaving 187px per column.
            contentWidth = (int) ((DensityUtils.getScreenWidth(getContext()) -
                    DensityUtils.dpToPx(getContext(), 16))
                    / columns * items.size())
                    + DensityUtils.dpToPx(getContext(), 16 + 16);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(contentWidth,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            itemView.setLayoutParams(lp);
            itemView.setData(items, titleSize, subtitleSize, valueSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public AirForecastLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }
}
