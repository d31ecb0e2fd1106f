/*
 * Activity that shows its layout, does not finish when the user touches outside its window, and
 * logs its lifecycle callbacks to standard output.
 */
package com.lu.weather.keepliving.Float;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.lu.weather.activity.BaseFragmentActivity;
import com.lu.weatherlib.R;

public class TranslateActivity extends BaseFragmentActivity {

	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//点击activity窗口外的部分不会退出
		setFinishOnTouchOutside(false);
		
		setContentView(R.layout.layout_activity_keepliving_translate);
		
		// On Android, System.out output appears in logcat.
		System.out.println("TranslateActivity --> oncreate");
		
		//不拦截窗口的触摸事件
		getWindow().getDecorView().setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning false leaves the touch unconsumed, so normal view handling still runs.
				return false;
			}
		});
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		System.out.println("TranslateActivity --> onDestroy");
	}
	
	@Override
	public void onRestart() {
		super.onRestart();
		System.out.println("TranslateActivity --> onRestart");
	}
	
	@Override
	public void onResume() {
		super.onResume();
		System.out.println("TranslateActivity --> onResume");
	}
	
	@Override
	public void onStart() {
		super.onStart();
		System.out.println("TranslateActivity --> onStart");
	}

}
