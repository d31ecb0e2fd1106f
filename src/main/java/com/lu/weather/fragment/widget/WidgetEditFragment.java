/*
 * Main panel of the widget style editor. It inflates its layout and, once the host activity
 * exists, wires three buttons to that activity: plugin settings switches to fragment 1, cancel
 * saves and finishes, and OK opens manufacturer settings. It also exposes the colour preview text.
 * setTextResId must be called before onActivityCreated, because the OK label is applied there. The
 * cancel button is hidden only while a preference flag is still true, which is on the first
 * creation.
 */
package com.lu.weather.fragment.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lu.weather.activity.WidgetEditStyleActivity;
import com.lu.weatherlib.R;

import app.weather.util.PrefsHelper;

public class WidgetEditFragment extends Fragment {
	public WidgetEditStyleActivity activity;
	public TextView okButton,colorText;
	/**
	 * Read once in onActivityCreated, so a later setTextResId call does not change the label that
	 * is already shown.
	 */
	public int textResId;//okButton的文字资源

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return  inflater.inflate(R.layout.layout_fragment_widget_edit, container,false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The cast ties this fragment to WidgetEditStyleActivity, and any other host throws
		// ClassCastException here.
		activity = ((WidgetEditStyleActivity) getActivity());
		// 第一次进入时取消按钮消失，之后恢复原样
		if(PrefsHelper.getBoolean(getContext(), "SHOW_CANCEL_KEY", true)){
			getView().findViewById(R.id.btn_cancel).setVisibility(View.GONE);
			// The flag is cleared right away, so every later creation leaves the cancel button
			// visible.
			PrefsHelper.putBoolean(getContext(), "SHOW_CANCEL_KEY", false);
		}
		
		//插件设置
		getView().findViewById(R.id.btn_plugin_set).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.switchFragment(1);
			}
		});
		
		//取消
		getView().findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.saveAndFinish();
			}
		});
		
		//确认
		okButton = (TextView)getView().findViewById(R.id.btn_ok);
		okButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.openManufacturerSettings();
			}
		});
		
		//字体预览
		colorText = (TextView)getView().findViewById(R.id.tv_color);
		//设置初次显示文字
		okButton.setText(textResId);
	}
	
	//设置当前预览
	public void setColorPreview(String text,int color){
		// colorText is assigned in onActivityCreated, so this must not be called before the view
		// has been set up.
		colorText.setText(text);
		colorText.setTextColor(color);
	}
	
	public void setTextResId(int textResId) {
		this.textResId = textResId;
	}
	
}
