/*
 * ListView that measures its full content height, so every row is laid out and it can sit inside a
 * scrolling parent.
 */
package com.valletix.frame.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 满屏的ListView
 */
public class MyListView extends ListView {

	public MyListView(Context context) {
		super(context);
		
	}
	
	/**
	 * Shifting right by two keeps the size within the bits a MeasureSpec leaves after its two mode
	 * bits.
	 */
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		
		/****** 关键代码 *******/  
	    int mExpandSpec = MeasureSpec.makeMeasureSpec(
	            Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
	    /****** 关键代码 *******/  
	           
	    super.onMeasure(widthMeasureSpec, mExpandSpec);
	}

	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

}
