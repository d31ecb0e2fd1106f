/*
 * Shows a news block: one headline and three small entries filled from the first four items of
 * newsList, plus a load-more row hidden by default. setData swaps in the caller's list itself and
 * redraws. Clicks route through onClick to openNewsDetail for positions 0 to 3, or to
 * switchNewsTable for load-more. Images load through ImageLoadHelper, and detail pages open via
 * NewsLauncher.
 */
package com.lu.weather.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lu.base.BaseApplication;
import com.lu.news.NewsFragment;
import com.lu.weather.news.bean.NewsInfo;
import com.lu.weatherlib.R;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.List;

import lib.core.image.ImageLoadHelper;
import app.weather.adapter.CategoryAdapter;
import app.weather.util.NewsLauncher;

public class NewsListItem extends LinearLayout implements View.OnClickListener {
	public List<NewsInfo> newsList = new ArrayList<NewsInfo>();
	public View itemView;
	public View topContainer;
	public TextView titleText;
	public ImageView titlePic;

	public View smallContainer1;
	public TextView smallTitle1;
	public ImageView smallPic1;

	public View smallContainer2;
	public TextView smallTitle2;
	public ImageView smallPic2;

	public View smallContainer3;
	public TextView smallTitle3;
	public ImageView smallPic3;

	public View loadMoreView;

	// 友盟事件
	public String umEventId;
	
	public NewsListItem(Context context) {
		this(context, null);
	}

	public NewsListItem(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		inflateLayout(context);
	}

	public NewsListItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflateLayout(context);
	}

	public final void inflateLayout(Context context) {
		// Inflated without a root, so the root's layout_ attributes are dropped and addView
		// supplies default LinearLayout params.
		itemView = View.inflate(context, R.layout.news_listview_item, null);
		addView(itemView);
		bindViews();
	}

	public void bindViews() {
		topContainer = findViewById(R.id.ll_news_top);
		// 0x00000000 is fully transparent, clearing each container's background.
		topContainer.setBackgroundColor(0x00000000);
		smallContainer1 = findViewById(R.id.rl_small_news1);
		smallContainer1.setBackgroundColor(0x00000000);
		smallContainer2 = findViewById(R.id.rl_small_news2);
		smallContainer2.setBackgroundColor(0x00000000);
		smallContainer3 = findViewById(R.id.rl_small_news3);
		smallContainer3.setBackgroundColor(0x00000000);
		loadMoreView = findViewById(R.id.rl_loadmore);
		loadMoreView.setBackgroundColor(0x00000000);
		LayoutParams layoutParams = (LayoutParams) loadMoreView.getLayoutParams();
		loadMoreView.setLayoutParams(layoutParams);
		loadMoreView.setVisibility(View.GONE);
		
		titleText = (TextView) findViewById(R.id.tv_news_title);
		titlePic = (ImageView) findViewById(R.id.iv_news_title_pic);
		smallTitle1 = (TextView) findViewById(R.id.tv_child_listview_news_title1);
		smallPic1 = (ImageView) findViewById(R.id.iv_news_small_pic1);
		smallTitle2 = (TextView) findViewById(R.id.tv_child_listview_news_title2);
		smallPic2 = (ImageView) findViewById(R.id.iv_news_small_pic2);
		smallTitle3 = (TextView) findViewById(R.id.tv_child_listview_news_title3);
		smallPic3 = (ImageView) findViewById(R.id.iv_news_small_pic3);

		topContainer.setOnClickListener(this);
		smallContainer1.setOnClickListener(this);
		smallContainer2.setOnClickListener(this);
		smallContainer3.setOnClickListener(this);
		loadMoreView.setOnClickListener(this);
	}

	public final void refreshViews() {
		// With fewer than four items nothing is updated, so the views keep whatever they showed
		// before; items past index 3 are never displayed.
		if (newsList.size() < 4)
			return;
		titleText.setText(newsList.get(0).getTitle());
		smallTitle1.setText(newsList.get(1).getTitle());
		smallTitle2.setText(newsList.get(2).getTitle());
		smallTitle3.setText(newsList.get(3).getTitle());
		ImageLoadHelper.getInstance().load(newsList.get(0).getUrlImage(),
				titlePic);
		ImageLoadHelper.getInstance().load(newsList.get(1).getUrlImage(),
				smallPic1);
		ImageLoadHelper.getInstance().load(newsList.get(2).getUrlImage(),
				smallPic2);
		ImageLoadHelper.getInstance().load(newsList.get(3).getUrlImage(),
				smallPic3);
	}

	public final void switchNewsTable() {
		try { 
			if (!TextUtils.isEmpty(umEventId)) {
			}

			if (newsList.size() == 0) {
				return;
			}

			// The first item's type, mapped by CategoryAdapter, becomes the channel the news
			// screen opens on.
			NewsFragment.defaultChannel = CategoryAdapter.toCategoryKey(newsList.get(0).getType());
			// 发送广播 切换到新闻界面
			Intent intent = new Intent();
			intent.setAction("change_news_table");
			intent.putExtra("is_onResume", true);
			// The broadcast goes out before finish, so it is sent even if the cast below fails;
			// any exception, including a context that is not an Activity, is caught and ignored.
			LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
			((Activity) getContext()).finish();
		} catch (Exception e) {
		}
	}

	/**
	 * Toggles the bar title and its line as a pair.
	 */
	public void setTitleBarVisible(boolean isVisible){
		findViewById(R.id.tv_bar).setVisibility(isVisible ? View.VISIBLE : View.GONE);
		findViewById(R.id.iv_line).setVisibility(isVisible ? View.VISIBLE : View.GONE);
	}
	
	public final void openNewsDetail(int position) {
		if (!TextUtils.isEmpty(umEventId)) {
		}
		// Position must be at most size - 1, so position 3 with three items returns without
		// opening anything.
		if (newsList == null || newsList.size() - 1 < position)
			return;
		String url = newsList.get(position).getUrlDetail();
		String type = newsList.get(position).getType();
		// Uses the application context, not this view's context.
		NewsLauncher.openNewsDefault(BaseApplication.getAppContext(), url, type, false);
	}

	@Override
	public void onClick(View v) {
		// Click targets are matched by resource id; the top story and the three small ones map to
		// positions 0 to 3.
		int id = v.getId();
		if (id == R.id.ll_news_top) {
			openNewsDetail(0);
		} else if (id == R.id.rl_small_news1) {
			openNewsDetail(1);
		} else if (id == R.id.rl_small_news2) {
			openNewsDetail(2);
		} else if (id == R.id.rl_small_news3) {
			openNewsDetail(3);
		} else if (id == R.id.rl_loadmore) {
			switchNewsTable();
		}
	}

	public void setData(List<NewsInfo> list) {
		this.newsList = list;
		refreshViews();
	}

	public void setUm_event_id(String umEventId) {
		this.umEventId = umEventId;
	}
}
