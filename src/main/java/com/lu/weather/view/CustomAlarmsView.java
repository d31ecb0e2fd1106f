/*
 * Shows weather alarms one at a time in a horizontal row by alternating two icon-and-text slots.
 * On each flip the hidden slot is bound to the next alarm, the visible slot slides up and out, and
 * the hidden one slides up and in. setDataList binds the first alarm and, when there are more,
 * makes the first flip. The end callback of the enter animation calls tryFlip, so each flip
 * schedules the next one. currentIndex is shared by binding and flipping, and lastFlipTime
 * throttles flips to at most one per second.
 */
package com.lu.weather.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lu.weather.bean.heweather.AlarmsInfo;
import com.lu.weather.utils.BaseArrayList;

import app.weather.util.AlarmUtils;

public class CustomAlarmsView extends LinearLayout{
	public TextView primaryText,secondaryText;
	public ImageView primaryIcon,secondaryIcon;
	/**
	 * Wall-clock time of the last flip in milliseconds, used by the one-second guard in tryFlip.
	 */
	public long lastFlipTime;
	public BaseArrayList<AlarmsInfo> dataList = null;
	/**
	 * A single instance of each is shared by the icon and text of a slot, so the enter end
	 * callback may arrive more than once per flip.
	 */
	public Animation enterAnimation,exitAnimation;
	/**
	 * Counts bound alarms. Its parity picks the slot to fill, and its value modulo the list size picks
	 * the alarm.
	 */
	public int currentIndex = 0;
	
    public static boolean isListEmpty(BaseArrayList<?> list) {
        return list == null || list.size() == 0;
    }

	public CustomAlarmsView(Context context) {
		super(context);
		initViews();
		initAnimations();
	}
	
	private AlarmsInfo getNextAlarmsInfo(){
		if(isListEmpty(dataList)){
			return null;
		}else{
			// Wraps around the list: with 3 alarms, a currentIndex of 4 picks alarm 1.
			return dataList.get(currentIndex%dataList.size());
		}
	}
	
	public final void initAnimations() {
        // With RELATIVE_TO_SELF, exit moves from place to three heights above, and enter comes
        // from three heights below to place.
        exitAnimation = createSlideAnimation(0, -3);
        enterAnimation = createSlideAnimation(3, 0);
        enterAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Each finished enter animation triggers the next flip, which keeps the cycle
                // running without a timer.
                tryFlip();
            }
        });
    }
	
	public final void initViews() {
        setOrientation(HORIZONTAL);

        primaryText = createTextView();
        primaryIcon = createIconView();
        addView(primaryIcon);
        addView(primaryText);

        secondaryText = createTextView();
        secondaryIcon = createIconView();
        addView(secondaryIcon);
        addView(secondaryText);
        secondaryText.setVisibility(GONE);
        secondaryIcon.setVisibility(GONE);
    }
	
	public final Animation createSlideAnimation(float fromY, float toY) {
        TranslateAnimation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        slide.setDuration(1000);
        // The 3 s offset is how long an alarm stays still before the 1 s slide, giving about 4 s
        // per alarm.
        slide.setStartOffset(3000);
        slide.setInterpolator(new DecelerateInterpolator());
        return slide;
    }
	
	public final ImageView createIconView() {
        ImageView img = new ImageView(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
        		LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        params.setMargins(0, 0, 0, 0);
        img.setScaleType(ImageView.ScaleType.FIT_XY);
        img.setLayoutParams(params);
        return img;
    }
	
	public final TextView createTextView() {
        TextView txt = new TextView(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
        		LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        txt.setTextColor(Color.parseColor("#ffffff"));
        // The left padding of 10 is in raw pixels, not dp.
        txt.setPadding(10, 0, 0, 0);
        txt.setTextSize(TypedValue.COMPLEX_UNIT_DIP,12);
        txt.setLayoutParams(params);
        return txt;
    }
	
	public final void bindAlarm(TextView text,ImageView icon){
        // getNextAlarmsInfo is called three times here, but each call returns the same alarm
        // because currentIndex does not change inside this method.
        text.setText(AlarmUtils.getAlarmTitle(getContext(), getNextAlarmsInfo()));
        icon.setBackgroundResource(AlarmUtils.getAlarmSmallIcon(getNextAlarmsInfo()));
        AlarmUtils.setSmallAlarmIcon(icon,getNextAlarmsInfo().getType());
    }
   
	public final void flip() {
        // An odd count fills the secondary slot and an even count fills the primary slot.
        if (currentIndex % 2 == 1) {
        	bindAlarm(secondaryText,secondaryIcon);
            primaryIcon.startAnimation(exitAnimation);
            primaryText.startAnimation(exitAnimation);

            secondaryIcon.setVisibility(VISIBLE);
            secondaryText.setVisibility(VISIBLE);

            secondaryText.startAnimation(enterAnimation);
            secondaryIcon.startAnimation(enterAnimation);

            primaryText.setVisibility(GONE);
            primaryIcon.setVisibility(GONE);

            // bringChildToFront moves a view to the end of the child list, so the hidden slot
            // follows the visible one in the row.
            bringChildToFront(primaryIcon);
            bringChildToFront(primaryText);
        } else {
        	bindAlarm(primaryText,primaryIcon);

            secondaryIcon.startAnimation(exitAnimation);
            secondaryText.startAnimation(exitAnimation);

            primaryIcon.setVisibility(VISIBLE);
            primaryText.setVisibility(VISIBLE);
            
            primaryIcon.startAnimation(enterAnimation);
            primaryText.startAnimation(enterAnimation);

            secondaryText.setVisibility(GONE);
            secondaryIcon.setVisibility(GONE);

            bringChildToFront(secondaryIcon);
            bringChildToFront(secondaryText);
        }
        // Advancing the count makes the next flip use the other slot and the next alarm.
        currentIndex++;
    }

    public final void tryFlip() {
        // Calls within 1 s of the previous flip are ignored, such as a second end callback from
        // the shared enter animation.
        if (System.currentTimeMillis() - lastFlipTime < 1000) {
            return;
        }
        lastFlipTime = System.currentTimeMillis();
        flip();
    }
    
    public void setDataList(BaseArrayList<AlarmsInfo> list){
    	currentIndex = 0;
    	dataList = list;
    	if(dataList != null){
	    	// The first alarm is shown at once in the primary slot, and the count becomes 1 so the
	    	// first flip puts alarm 1 in the secondary slot.
	    	bindAlarm(primaryText,primaryIcon);
	    	currentIndex = 1;
	    	// A single alarm stays still, because without a flip no animation runs to restart the
	    	// cycle.
	    	if(list.size() == 1){
	    		return;
	    	}
    	}
    	flip();
    }
    
    public CustomAlarmsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
        initAnimations();
    }

    @SuppressLint("NewApi")
	public CustomAlarmsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
        initAnimations();
    }
}
