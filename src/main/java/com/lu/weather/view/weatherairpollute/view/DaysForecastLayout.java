/*
 * A horizontal scroller that holds an AirPolluteHistogram and tells it how far the user has
 * scrolled. initLayout sets the static bar width the histogram reads when it is built. setData
 * sizes the histogram to fit every bar and passes the data on. onScrollChanged turns the scroll
 * offset into a fraction the histogram uses to choose the selected bar.
 */
package com.lu.weather.view.weatherairpollute.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.lu.weather.bean.CaiYunWeatherBean;

import java.util.List;

import app.device.DensityUtils;

public class DaysForecastLayout extends HorizontalScrollView {

    public AirPolluteHistogram histogram;
    public LinearLayout container;
    
    /**
     * Static so that AirPolluteHistogram.initDimens can read it; it is set again each time a
     * layout is built.
     */
    public static int dayWidth;
	public float screenWidth;

    public DaysForecastLayout(Context context) {
        this(context, null);
    }

    public DaysForecastLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
        
    }

    public final void initLayout() {
    	screenWidth = DensityUtils.getScreenWidth(getContext());
    	// Spreads the screen width minus 109dp over 32 bar slots; for example, (1080 - 327) / 32
    	// gives 23px.
    	dayWidth = (int) ((screenWidth  - DensityUtils.dp2px(getContext(),109)) / 32f);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) (screenWidth ),
                ViewGroup.LayoutParams.MATCH_PARENT);
        container = new LinearLayout(getContext());
        container.setLayoutParams(lp);
        addView(container);
    }

	public float contentScale;
    public void setData(List<CaiYunWeatherBean.ResultBean.HourlyBean.AqiBean> mDataList,float textSize) {
        if (mDataList == null) {
            return;
        }
        container.removeAllViews();
        // Bars plus 3dp gaps between them plus 16dp margins on each side, matching the histogram's
        // barGap and leftMargin.
        float histogramWidth = mDataList.size() * dayWidth + (mDataList.size() - 1) * DensityUtils.dp2px(getContext(),3) + DensityUtils.dp2px(getContext(), 32);
        contentScale = (histogramWidth) / screenWidth;
        histogram = new AirPolluteHistogram(getContext());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) (histogramWidth),
                ViewGroup.LayoutParams.MATCH_PARENT);
        histogram.setLayoutParams(lp);
        container.addView(histogram);
        histogram.setData(mDataList,textSize);
    }

    @Override
    public void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY);

        // Dividing by (contentScale - 1) and then by screenWidth gives scrollX / (histogramWidth -
        // screenWidth); for example, with widths 1620 and 1080 and scrollX 270, this gives 0.5.
        float contentFraction = scrollX / (contentScale - 1);
        if (histogram != null) {
            histogram.setScrollFraction((contentFraction) / (screenWidth));
        }
    }
}
