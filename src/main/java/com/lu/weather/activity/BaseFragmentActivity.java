/*
 * FragmentActivity base that plays custom enter and exit animations when startActivity(Intent) or
 * finish is called, and reports each resume and pause to EventTracker.
 */
package com.lu.weather.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.lu.weatherlib.R;

import app.core.stats.event.EventTracker;

public class BaseFragmentActivity extends FragmentActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void startActivity(Intent intent) {
		super.startActivity(intent);
		// overridePendingTransition has to follow the start call so it applies to the transition
		// just requested.
		overridePendingTransition(R.anim.activity_trans_anim_enter, R.anim.activity_trans_anim_out);
	}
	
	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.activity_finish_trans_anim_enter, R.anim.activity_finish_trans_anim_out);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Pairs with EventTracker.onResume in onResume; keep both calls together.
		EventTracker.onPause(this);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		EventTracker.onResume(this);
	}

}
