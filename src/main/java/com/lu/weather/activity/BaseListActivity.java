/*
 * Base for list screens that reports each page's start and end to EventTracker in onResume and
 * onPause, keyed by the subclass's getPageTitle(). It also plays fixed enter and exit animations
 * when it opens another activity or finishes.
 */
package com.lu.weather.activity;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;

import com.lu.weatherlib.R;

import app.core.stats.event.EventTracker;

public abstract class BaseListActivity extends ListActivity {

	@Override
	public void finish(){
		super.finish();
		System.out.println("activity finish");
		// The transition is overridden right after super.finish(), so it applies to this closing
		// rather than to a later one.
		overridePendingTransition(R.anim.activity_finish_trans_anim_enter,R.anim.activity_finish_trans_anim_out);
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onPause() {
		super.onPause();
		// The page end is reported with the same title that onResume passed to onPageStart, so
		// getPageTitle() should return a stable value for the start and end events to pair.
		EventTracker.onPageEnd(getPageTitle());
		EventTracker.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		EventTracker.onPageStart(getPageTitle());
		EventTracker.onResume(this);
	}

	public abstract String getPageTitle();

	@Override
	public void startActivity(Intent intent) {
		super.startActivity(intent);
		System.out.println("activity startActivity");
		// The transition is overridden right after the launch, so it replaces the default
		// animation for the activity just started.
		overridePendingTransition(R.anim.activity_trans_anim_enter,R.anim.activity_trans_anim_out);
	}
}
