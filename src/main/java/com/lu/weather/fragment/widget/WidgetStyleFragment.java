/*
 * Colour and transparency picker for the widget. Seven OvalView swatches set the text colour and
 * an XSeekBar sets the alpha of a black background, and each change is previewed through the host
 * activity at once. The chosen values live in static fields, so every instance shares them and
 * they outlive this fragment. OK pushes them to the activity and switches back to fragment 0.
 * onHiddenChanged replays the stored picks whenever the fragment is shown again.
 */
package com.lu.weather.fragment.widget;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.lu.weather.activity.WidgetEditStyleActivity;
import com.lu.weather.view.OvalView;
import com.lu.weather.view.XSeekBar;
import com.lu.weatherlib.R;

public class WidgetStyleFragment extends Fragment {
	public OvalView[] colorViews;
	public XSeekBar seekBar;
	public WidgetEditStyleActivity activity;
	/**
	 * Index into colorViews of the highlighted swatch. It starts at 0, the white swatch, and
	 * changes only when a swatch is clicked.
	 */
	public int selectedIndex;

	/**
	 * Static, so the pick survives new instances of this fragment for as long as the process
	 * lives. It defaults to opaque white.
	 */
	public static int selectedColor = Color.parseColor("#FFFFFF");// 设置字体
	/**
	 * #80000000 is black with alpha 0x80, about half transparent.
	 */
	public static int selectedBackgroundColor = Color.parseColor("#80000000");// 设置背景

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.layout_fragment_widget_style, container,false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		activity = ((WidgetEditStyleActivity) getActivity());
		
		//字体颜色
		colorViews = new OvalView[] {
				(OvalView) getView().findViewById(R.id.btn_white),
				(OvalView) getView().findViewById(R.id.btn_golden),
				(OvalView) getView().findViewById(R.id.btn_blue),
				(OvalView) getView().findViewById(R.id.btn_green),
				(OvalView) getView().findViewById(R.id.btn_purple),
				(OvalView) getView().findViewById(R.id.btn_red),
				(OvalView) getView().findViewById(R.id.btn_gray) };
		
		//取消
		getView().findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Cancel does not revert selectedColor or selectedBackgroundColor. Picks made here
				// stay, and they are previewed again when the fragment is next shown.
				activity.switchFragment(0);
			}
		});
		
		//确认
		getView().findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.onTextColorSelected(selectedColor);
				activity.setBackgroundColor(selectedBackgroundColor);
				activity.switchFragment(0);
			}
		});
		
		// position and oval are copied into finals so each listener keeps its own swatch and
		// index.
		for (int i = 0, n = colorViews.length; i < n; i++) {
			final int position = i;
			final OvalView oval = colorViews[i];
			oval.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The previous swatch is cleared before the new one is marked, and invalidate
					// asks it to redraw. Clicking the swatch that is already selected clears it
					// and then selects it again.
					OvalView selectedView = colorViews[selectedIndex];
					selectedView.setSelected(false);
					selectedView.invalidate();
					oval.setSelected(true);
					int colorValue = oval.getOvalColor();
					selectedColor = colorValue;
					activity.setPreviewTextColor(colorValue);
					// Stored last, so the next click clears this swatch.
					selectedIndex = position;
				}
			});
		}
		
		//背景透明度
		seekBar = (XSeekBar) getView().findViewById(R.id.seekbar);
		seekBar.setOnScrollListener(new XSeekBar.OnScrollListener() {
			@Override
			public void onProgressChanged(float progress, float fraction) {
				// fraction is expected in 0..1, giving 0..255. For example, 0.5 gives 127,
				// then "7f", then #7f000000. Outside that range the hex has the wrong length and
				// parseColor throws.
				int alpha = (int) (fraction * Integer.valueOf("FF",16)); // 根据百分比设置值
				String hexAlpha = alphaHex(alpha);
				int backgroundColor = Color.parseColor("#" + hexAlpha+ "000000");// 和黑色做alpha叠加
				selectedBackgroundColor = backgroundColor;
				activity.setPreviewBackground(backgroundColor);
			}

		});
	}
	
	/**
     * 参数转化成十六进制
     *
     * @param alpha 透明值
     * @return 16进制表示
     */
    public final String alphaHex(int alpha) {
        // A single hex digit is padded to two, so the colour string keeps its #AARRGGBB form. For
        // example, alpha 5 gives "5", then "05".
        String hex = Integer.toHexString(alpha);
        if (hex.length() == 1) {
            hex = "0" + hex;
        }
        return hex;
    }
    
    @Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// This runs only when the fragment becomes visible. It relies on show and hide rather than
		// replace, and on onActivityCreated having filled colorViews and seekBar.
		if(!hidden){
			//恢复上次选中效果
			if(selectedColor == Integer.MAX_VALUE){
				colorViews[0].setSelected(true);
			} else {
				activity.setPreviewTextColor(selectedColor);
			}
			if(selectedBackgroundColor == Integer.MAX_VALUE){
				// With the marker value, the seek bar is reset to 50 instead of the stored
				// background being previewed.
				seekBar.setProgress(50);
			} else {
				activity.setPreviewBackground(selectedBackgroundColor);
			}
		}
	}

}
