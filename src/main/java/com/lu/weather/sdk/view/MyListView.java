/*
 * Vertical LinearLayout that builds its rows from a CategoryAdapter. setAdapter removes every
 * child and then populateViews asks the adapter for each position not yet shown and adds the
 * returned views in order. The non-null view at the first new position is marked selected, so
 * after setAdapter that is the view for position 0.
 */
package com.lu.weather.sdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import app.weather.adapter.CategoryAdapter;

public class MyListView extends LinearLayout{
    //适配器
    public CategoryAdapter adapter;

    //如果在java代码中引用，调用这个构造方法
    public MyListView(Context context) {
        this(context,null);
    }

    //初始化布局
    public void setupLayout(AttributeSet attrs) {
        setOrientation(VERTICAL);
    }

    //实装子View
    public void populateViews() {
        int index = getChildCount();
        // The loop starts at the current child count, so a repeat call only appends positions the
        // adapter has gained. The adapter must be set before this runs.
        for (int i = getChildCount(); i < adapter.getCount(); i++) {
            //适配器通过position获取条目的view
            View view = adapter.getView(i,null,null);
            if (view != null){
                if (i == index){
                    view.setSelected(true);
                }
                addView(view,i);
            }
        }
    }

    public void setAdapter(CategoryAdapter adapter){
        this.adapter = adapter;
        //清空当前自定义view的所有子View
        removeAllViews();
        populateViews();
    }

    //如果在xml中布局资源，会调用这个带属性的构造方法
    public MyListView(Context context , AttributeSet attrs) {
        super(context, attrs);
        //初始化布局
        setupLayout(attrs);
    }
}
