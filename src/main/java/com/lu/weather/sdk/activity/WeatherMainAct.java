/*
 * Main weather screen that hosts a LocationWeatherFragment marked as opened from the shortcut. It
 * also serves as the host callbacks a libGDX fragment needs. Back presses are intercepted only
 * while exitArmed is true: the first press shows a toast, and a second within 2000 ms sets
 * StateFlags.enabled and finishes.
 */
package com.lu.weather.sdk.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Toast;

import com.lu.weather.activity.BaseFragmentActivity;
import com.lu.weather.fragment.LocationWeatherFragment;
import com.lu.weatherlib.R;

import androidx.fragment.app.FragmentTransaction;

import com.badlogic.gdx.backends.android.AndroidFragmentApplication;

import app.device.DisplayUtils;
import app.weather.AppConfig;
import app.weather.util.StateFlags;

public class WeatherMainAct extends BaseFragmentActivity implements AndroidFragmentApplication.Callbacks {
	public boolean exitArmed;
	public long lastBackTime = 0;
	public long backTime = 0;
	public LocationWeatherFragment weatherFragment;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_weather_main);
		DisplayUtils.setLightStatusBar(this,false);

		weatherFragment = new LocationWeatherFragment();
		Bundle bundle = new Bundle();
		// Stores FROM_SHORT_CUT under FROM_TAG so the fragment can read which path opened it.
		bundle.putString(LocationWeatherFragment.FROM_TAG, LocationWeatherFragment.FROM_SHORT_CUT);
		weatherFragment.setArguments(bundle);
		FragmentTransaction ft =getSupportFragmentManager().beginTransaction();
		ft.add(R.id.fl_content, weatherFragment);
		ft.commit();
	}

	// The page's dynamic background (a libGDX fragment) needs its host to provide exit().
	@Override
	public void exit() {
	}

	@Override
	public void onDestroy(){
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && exitArmed) {
			backTime = System.currentTimeMillis();

			// Example: presses at 10000 and 11500 ms are 1500 apart, so the second one finishes.
			// Presses at 10000 and 12500 are 2500 apart, so the toast shows again and 12500
			// becomes the new reference.
			if (backTime - lastBackTime > 2000) {
				Toast.makeText(this, getString(R.string.exit_press_onemore),Toast.LENGTH_SHORT).show();

				lastBackTime = backTime;
			} else {
				StateFlags.enabled = true;
				finish();
			}
			// Consuming the key keeps the first press from closing the activity.
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}

	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, whenever loadingDialog is set.
		if(AppConfig.loadingDialog!=null){
			// AppConfig.loadingDialog is a shared static, hidden here whenever it is non-null.
			AppConfig.loadingDialog.hide();
		}
	}
}
