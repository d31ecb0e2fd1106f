/*
 * Draws an hourly air-quality bar chart: one bar per entry, a time label under every sixth bar,
 * and a coloured bubble over the selected bar showing its time, value and description. setData
 * copies the list, takes its largest value as the chart scale and requests a redraw. onDraw then
 * draws labels, bars and bubble in that order. The selected index is worked out on each draw from
 * the scroll fraction that the enclosing scroll layout pushes in. Bar width is read from a static
 * field of DaysForecastLayout, so that field must be set before this view is built.
 */
package com.lu.weather.view.weatherairpollute.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.lu.base.BaseApplication;
import com.lu.textsize.TextSizeManager;
import com.lu.weather.bean.CaiYunWeatherBean;
import com.lu.weatherlib.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.device.DensityUtils;
import app.weather.util.AqiUtils;
import app.weather.util.DateUtils;
import app.readmode3.ReadModeTheme;

public class AirPolluteHistogram extends View {
   
    public int leftMargin;
    public int viewWidth;
    
    public int screenWidth;
    /**
     * Denominator for bar heights; setData replaces it with the largest value in the list, and
     * getBarHeight resets it to 500 whenever it is zero.
     */
    public double aqiScale = 500.f;
 
    public Paint linePaint;
    public int lineWidth;
    public int barWidth;
    public int barRadius;
    public int barGap;
    // 柱状最大高度
    public int maxBarHeight;
   
    public Paint textPaint;
 
    public Paint strokePaint;
    // 弹窗高度
    public int popHeight;
    //  弹窗向上偏移值
    public int popOffset;
  
    public float valueTextSize;//弹窗字号
    public int labelColor;
    
    public float labelTextSize;//标签字号
    
    // 内边距
    public int popPadding;
    // 滚动比例
    public float scrollFraction;
    /**
     * Baseline of the time labels; set in onSizeChanged, so it is zero until the first layout
     * pass.
     */
    public float timeLabelY;
    
    /**
     * Fixed bottom edge shared by all bars, so bars grow upward from the same line.
     */
    public int barBottom;
    /**
     * Top of a bar whose value equals aqiScale; bars with smaller values start lower.
     */
    public int barTopOffset;
    /**
     * Recomputed from scrollFraction at the start of each onDraw and clamped to a valid list index
     * before bars and bubble use it.
     */
    public int selectedIndex;//当前选中项
    
    
    public Paint barPaint;
  
    
 
    /**
     * Replaced by setDrawPop on every drawPopup call with a pair chosen by the selected value's
     * band.
     */
    public Bitmap popLeftBitmap;//气泡图片
    public Bitmap popRightBitmap;//气泡图片
    /**
     * Distance from the bubble's bottom edge to the text baseline; measureTextHeight sets it for
     * the current text size.
     */
    public int textOffsetY;
    public int textHeight;
	public Context context;
    
    public AirPolluteHistogram(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = getContext();
        initDimens();
        initPaints();
    }
    
    public AirPolluteHistogram(Context context) {
        this(context, null);
    }

    public final void initDimens() {
    	leftMargin = DensityUtils.dp2px(context,16.f);
    	screenWidth = DensityUtils.getScreenWidth(context);
    	lineWidth = DensityUtils.dp2px(context, 0.5f);
        // Static value from DaysForecastLayout.initLayout; if no such layout has been built yet it
        // is still 0 and bars have no width.
        barWidth = DaysForecastLayout.dayWidth;
        // Half the width, so the semicircular cap drawn in drawBars spans the bar exactly.
        barRadius = barWidth / 2;
        barGap = DensityUtils.dp2px(context, 3.f);
        maxBarHeight = DensityUtils.dp2px(context, 50.f);
        popHeight = DensityUtils.dp2px(context, 30.f);
        popOffset = DensityUtils.dp2px(context, 5.f);
        
        valueTextSize = context.getResources().getDimensionPixelSize(R.dimen.textsize_14sp);
        
        DensityUtils.dp2px(context, 1.0f);
        popPadding = DensityUtils.dp2px(context, 8.f);//8
        
        barTopOffset = DensityUtils.dp2px(context, 35.f);
        barBottom = DensityUtils.dp2px(context, 85.f);
       
        labelTextSize = context.getResources().getDimensionPixelSize(R.dimen.textsize_12sp);
       
        popLeftBitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.hour_weather_pog_bg_right);
        popRightBitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.hour_weather_pog_bg);
    }

    public final void initPaints() {
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(labelTextSize);
        
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);

        
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setColor(Color.parseColor("#33ffffff"));
        linePaint.setStrokeWidth(lineWidth);
        
        barPaint = new Paint();
        barPaint.setAntiAlias(true);
        barPaint.setStyle(Paint.Style.FILL);
        barPaint.setStrokeWidth(barWidth);
        labelColor = getResources().getColor(ReadModeTheme.textColor);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        
        viewWidth = getWidth();
        // 105dp sits 20dp below barBottom (85dp), so labels fall under the bars.
        timeLabelY = DensityUtils.dp2px(context, 105);
    }

 
	// 绘制左边气泡
	public final void drawLeftPop(Canvas canvas, float x, float y, int w, int h, Bitmap popBmp) {
		// The bubble ends at x and extends w pixels to the left; drawRightPop is the mirror image,
		// starting at x.
		Rect dst = new Rect((int)(x-w), (int)(y-h), (int)x, (int)y);
		NinePatch ninePatch = new NinePatch(popBmp, popBmp.getNinePatchChunk(),null);
		ninePatch.draw(canvas, dst);
	}
	
	public final void drawRightPop(Canvas canvas, float x, float y, int w, int h, Bitmap popBmp) {
		Rect dst = new Rect((int)x, (int)(y-h), (int)(x+w), (int)y);
		NinePatch ninePatch = new NinePatch(popBmp, popBmp.getNinePatchChunk(),null);
		ninePatch.draw(canvas, dst);
	}

    
        
    /**
     * Changes size and colour of the shared textPaint, so each caller passes its own values every
     * time.
     */
    public final void drawText(Canvas canvas, float x, float y, float size, String txt, int color) {
        textPaint.setTextSize(size);
        textPaint.setColor(color);
        canvas.drawText(txt, x, y, textPaint);
        canvas.save();
    }

    /**
     * Does not invalidate; the new fraction takes effect at the next onDraw.
     */
    public void setScrollFraction(float fraction) {
        this.scrollFraction = fraction;
    }

	public List<CaiYunWeatherBean.ResultBean.HourlyBean.AqiBean> aqiList = new ArrayList<>();
	public final void drawBars(Canvas canvas){
		for (int i = 0; i < aqiList.size(); i++) {
			int top;
			CaiYunWeatherBean.ResultBean.HourlyBean.AqiBean aqiBean = aqiList.get(i);
			// getBarHeight returns the gap between barTopOffset and the bar's top, not the bar's
			// length.
			float barHeight = getBarHeight(aqiBean);
			top = (int) (barTopOffset + barHeight);
			barPaint.setColor(getAqiColor((int)aqiBean.getValue()));
			// The selected bar is fully opaque. All other bars with a value use alpha 153, about 60%.
			// A bar without a value keeps colour 0, fully transparent.
			if(i == selectedIndex && (int)aqiBean.getValue() != -1){
				barPaint.setAlpha(255);
			}else if((int)aqiBean.getValue() != -1){
				barPaint.setAlpha(153);
			}
			 
			// Bars step by width plus gap from a 16dp margin; for example, with barWidth 20px, gap
			// 6px and margin 32px, bar 3 starts at 32 + 26*3 = 110.
			float left = leftMargin+(barWidth + barGap) * i;
			RectF rect = new RectF(
					left,
					top, 
					left + barWidth,
					barBottom);
			canvas.drawRect(rect, barPaint);
			// A square of side barWidth centred on the bar top; sweeping 180 degrees from -180
			// fills the upper half, giving a rounded cap above the rectangle.
			RectF rectF = new RectF(left,top-barRadius,left+barWidth,top+barRadius);
			canvas.drawArc(rectF, -180,180,true,barPaint);
		}
		 
	}

	/**
	 * Turns an hour's datetime into a bubble label: at midnight a day word (today, tomorrow, or
	 * the day after), otherwise the hour followed by "点".
	 */
	public final String formatHour(String hour){
		 
		Calendar c = Calendar.getInstance();
		c.setTime(DateUtils.parseDateTime(hour));
		int parseInt = c.get(Calendar.HOUR_OF_DAY);
		int day = c.get(Calendar.DATE);
		if(parseInt == 0){
			c = Calendar.getInstance();
			// Only the day of the month is compared, with the current date and then that date plus
			// one day; any other midnight falls through to the day-after word.
			if(c.get(Calendar.DATE)==day){
				return context.getResources().getString(R.string.today);
			}
			c.add(Calendar.DATE,1);
			if(c.get(Calendar.DATE)==day){
				return context.getResources().getString(R.string.tomorrow);
			}
			return context.getResources().getString(R.string.afterTomorrow);
			
		}
		// For example, 14:30 gives "14点".
		return c.get(Calendar.HOUR_OF_DAY)+"点";
	}
	/**
	 * Builds "time value description", for example "14点 85" followed by the text AqiUtils returns
	 * for 85.
	 */
	public final String getPopupText(CaiYunWeatherBean.ResultBean.HourlyBean.AqiBean aqiBean) {
		String suffix = AqiUtils.getAqiDescription(getContext(),(int)aqiBean.getValue());
		StringBuffer sb = new StringBuffer();
		String time = formatHour(aqiBean.getDatetime());
		sb.append(time).append(" ")
				.append((int) aqiBean.getValue())
				.append(suffix);
		return sb.toString();
	}
	
	
	/**
	 * Picks the bubble pair by value band: up to 50, 100, 150, 200, 300, and above. Each band
	 * overwrites the two default bitmaps decoded first.
	 */
	private void setDrawPop(int aqi) {
	   popLeftBitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.hour_weather_pog_bg_right);
       popRightBitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.hour_weather_pog_bg);
       
	    if (aqi <= 50) {
	        popLeftBitmap = BitmapFactory.decodeResource(getResources(),
	                R.drawable.icon_hour_weather_aqi_excellent_left);
	        popRightBitmap = BitmapFactory.decodeResource(getResources(),
	                R.drawable.icon_hour_weather_aqi_excellent_right);
	    } else if (aqi <= 100) {
	    	 popLeftBitmap = BitmapFactory.decodeResource(getResources(),
		                R.drawable.icon_hour_weather_aqi_fine_left);
		     popRightBitmap = BitmapFactory.decodeResource(getResources(),
		                R.drawable.icon_hour_weather_aqi_fine_right);
	    } else if (aqi <= 150) {
	        popLeftBitmap = BitmapFactory.decodeResource(getResources(),
	                R.drawable.icon_hour_weather_aqi_mild_left);
		     popRightBitmap = BitmapFactory.decodeResource(getResources(),
		                R.drawable.icon_hour_weather_aqi_mild_right);
	    } else if (aqi <= 200) {
	         popLeftBitmap = BitmapFactory.decodeResource(getResources(),
	                R.drawable.icon_hour_weather_aqi_moderate_left);
		     popRightBitmap = BitmapFactory.decodeResource(getResources(),
		                R.drawable.icon_hour_weather_aqi_moderate_right);
	    } else if (aqi <= 300) {
	         popLeftBitmap = BitmapFactory.decodeResource(getResources(),
	                R.drawable.icon_hour_weather_aqi_serious_left);
		     popRightBitmap = BitmapFactory.decodeResource(getResources(),
		                R.drawable.icon_hour_weather_aqi_serious_right);
	    } else {
	    	 popLeftBitmap = BitmapFactory.decodeResource(getResources(),
		                R.drawable.icon_hour_weather_aqi_severe_left);
		     popRightBitmap = BitmapFactory.decodeResource(getResources(),
		                R.drawable.icon_hour_weather_aqi_severe_right);
	    }
	}

	/**
	 * Offset from the top shrinks as the value rises; for example, with aqiScale 200 and
	 * maxBarHeight 100px, a value of 200 gives 0 (tallest bar) and a value of 50 gives
	 * (150/200)*100 = 75.
	 */
	public final float getBarHeight(CaiYunWeatherBean.ResultBean.HourlyBean.AqiBean aqiBean) {
		 // A zero scale, left by setData when the list is empty or no value exceeds 0, would
		 // divide by zero, so it falls back to 500.
		 if(aqiScale == 0d){
			 aqiScale = 500d;
		 }
		 double aqi = aqiBean.getValue();
		return (float) ((aqiScale - aqi) / aqiScale * maxBarHeight);
	}


	/**
	 * Maps the value to a band colour with the same cut-offs as setDrawPop; -1 returns 0, a fully
	 * transparent colour.
	 */
	public final int getAqiColor(int aqi) {
		if (aqi == -1) {
		       return 0;
		}else if(aqi <= 50) {
			return BaseApplication.getAppContext().getResources().getColor(
				      R.color.aqi_green);
		} else if(aqi>50&&aqi <= 100) {
			return BaseApplication.getAppContext().getResources().getColor(
				      R.color.aqi_yellow);
		}else if(aqi>100&&aqi <= 150) {
			return BaseApplication.getAppContext().getResources().getColor(
				      R.color.aqi_orange);
		}else if(aqi>150&&aqi <= 200) {
			return BaseApplication.getAppContext().getResources().getColor(
				      R.color.aqi_red);
		}else if(aqi>200&&aqi <= 300) {
			return BaseApplication.getAppContext().getResources().getColor(
				      R.color.aqi_purple);
		}else{
			return BaseApplication.getAppContext().getResources().getColor(
				      R.color.aqi_maroon);
		}
	}

	
    /**
     * Draws the bubble for selectedIndex, anchored at the centre of that bar and placed 5dp above
     * its top.
     */
    public final void drawPopup(Canvas canvas) {
    	int paddingLeft = leftMargin;
    	float left = paddingLeft+(barWidth + barGap) * selectedIndex;

    	CaiYunWeatherBean.ResultBean.HourlyBean.AqiBean precipiBean = aqiList.get(selectedIndex);
		float barHeight = getBarHeight(precipiBean);
		// 35dp matches barTopOffset, so this is the bar's top minus popOffset.
		float rainY = DensityUtils.dp2px(context, 35.f)+barHeight - popOffset;
		String msg = getPopupText(precipiBean);
		int dateRainValue = (int) precipiBean.getValue();
		setDrawPop(dateRainValue);
		// Width is text width plus padding on both sides; the switch then remeasures the text at
		// 14, 16 or 18 to match the user's text size setting and sets valueTextSize to match.
		int popWidth = DensityUtils.getTextWidth(getContext(), msg, 14)+popPadding*2;
		switch (TextSizeManager.currentSize) {
		case SMALL:
		case MIDDLE:
			popWidth = DensityUtils.getTextWidth(getContext(), msg, 14)+popPadding*2;
			valueTextSize = context.getResources().getDimensionPixelSize(R.dimen.textsize_14sp);
			break;
		case LARGE:
			popWidth = DensityUtils.getTextWidth(getContext(), msg, 16)+popPadding*2;
			valueTextSize = context.getResources().getDimensionPixelSize(R.dimen.textsize_16sp);
			break;
		case MAX:
			popWidth = DensityUtils.getTextWidth(getContext(), msg, 18)+popPadding*2;
			valueTextSize = context.getResources().getDimensionPixelSize(R.dimen.textsize_18sp);
			break;
		default:
			break;
		}
		// Must run after valueTextSize is final, because textOffsetY depends on it.
		measureTextHeight(valueTextSize);
		
    	// If a right-opening bubble would pass screenWidth, it opens to the left of the anchor
    	// instead; the text start moves with it, staying popPadding inside the bubble's left edge.
    	if(left+(barWidth/2) >= (screenWidth-popWidth)){
    		if(popLeftBitmap!=null){
    			drawLeftPop(canvas, left+(barWidth/2), rainY, popWidth, popHeight, popLeftBitmap);
    		}
            
            drawText(canvas, (left + (barWidth/2) - popWidth + popPadding), rainY - textOffsetY, 
            		valueTextSize, msg,getResources().getColor(R.color.white));
    	}else{
    		if(popRightBitmap!=null){
    			drawRightPop(canvas, left+(barWidth/2), rainY, popWidth, popHeight, popRightBitmap);
        	}
    		
            drawText(canvas, (left + (barWidth/2) + popPadding), rainY - textOffsetY, 
             		valueTextSize, msg,getResources().getColor(R.color.white));
    	}
    }
    
    /**
     * Measures the height of "1C" at the given size and centres that height in a 30dp box, which
     * matches popHeight. For example, with 30dp = 60px and a text height of 20px, the offset is
     * 20, leaving 20px above and below.
     */
    public final void measureTextHeight(float valueTextSize2) {
        Paint paint = new Paint();
        paint.setTextSize(valueTextSize2);
        Rect r = new Rect();
        paint.getTextBounds("1C", 0, "1C".length(), r);
        textHeight = r.height();
        textOffsetY = (DensityUtils.dp2px(getContext(), 30) - textHeight) / 2;
    }
    
    /**
     * Builds a label for every entry so that midnights are counted in order, but draws only every
     * sixth label, at each bar's left edge.
     */
    public final void drawTimeLabels(Canvas canvas) {
        int nextDayNumber = 0;
        for (int i = 0; i < aqiList.size(); i++) {
            String hour = "";
            if(i==0){
            	hour = context.getResources().getString(R.string.now);
            }else{
            	 Date date = DateUtils.parseDateTime(aqiList.get(i).getDatetime());
                 hour = DateUtils.formatHourMinute(date);
                 // The first midnight found is tomorrow, and any later one is the day after.
                 if(hour.equals("00:00")){
                	 if(nextDayNumber==0){
                		 hour = context.getResources().getString(R.string.tomorrow);
                	 }else{
                		 hour = context.getResources().getString(R.string.afterTomorrow);
                	 }
                	 
                	 // Counts midnights on entries whose labels are skipped as well, so day words
                	 // stay right even when a midnight is not drawn.
                	 nextDayNumber++;
                 }
            }
            // Indices 0, 6, 12 and so on are drawn; index 0 always shows the "now" string.
            if (i % 6 == 0) {
                drawText(canvas, leftMargin+(barWidth + barGap) * i, timeLabelY, labelTextSize, hour,labelColor);
            }
        }
    }

    /**
     * Copies the given list, so later changes to the caller's list do not affect the chart; a null
     * list throws.
     */
    public void setData(List<CaiYunWeatherBean.ResultBean.HourlyBean.AqiBean> mList,float textSize) {
    	aqiList.clear();
    	 
    	if (!mList.isEmpty()) {
    		aqiList.addAll(mList);
        }
    	
    	// Starts from 0, so if no value is positive the scale stays 0 and getBarHeight falls back
    	// to 500.
    	aqiScale = 0;
		for (int i = 0; i < mList.size(); i++) {
			aqiScale  = Math.max(aqiScale,mList.get(i).getValue());
		}
    	// Replaces the label size set in initDimens; it is applied at draw time through drawText.
    	labelTextSize = textSize;
    	invalidate();
    }
    
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data nothing is drawn, and drawPopup never reads an empty list.
        if(aqiList.isEmpty()) {
            return;
        }

        drawTimeLabels(canvas);
        float totalWidth = screenWidth;
        float offsetX = scrollFraction * totalWidth;
        // Divides the scrolled distance by an integer slot width; for example, with screenWidth
        // 1080 and 24 entries the slot is 45, so fraction 0.5 gives 540/45 = index 12.
        selectedIndex = (int) (offsetX / (screenWidth / aqiList.size()));
        if (selectedIndex < 0) {
        	selectedIndex = 0;
        } else if (selectedIndex >= aqiList.size()) {
        	selectedIndex = aqiList.size() - 1;
        }
        
        // Bars are drawn after labels and the bubble last, so the bubble stays on top of the bars.
        drawBars(canvas);
        drawPopup(canvas);
        
    }

}
