/*
 * English-layout variant: a fragment activity that turns off the title bar before setting content,
 * then shows news_main_en without any splash or ad logic.
 */
package com.lu.news;

import android.os.Bundle;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

/**
 * 资讯模块主Activity
 */
public class MainEnActivity extends FragmentActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.news_main_en);
	}



}
