/*
 * Shows a feedback form with content and contact fields, hands the trimmed text to a
 * FeedbackSubmitter on submit, and recolours the screen from the shared static theme. onCreate
 * inflates the layout, then initViews binds the view fields, wires the two buttons and finally
 * calls applyTheme. applyTheme picks one of the apply methods by comparing resource values. Those
 * apply methods read the bound view fields, so they only work after initViews has assigned them.
 * Because currentTheme is static, it must be set before the activity is created to affect that
 * screen.
 */
package com.lu.feedback.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lu.autoupdate.R;

import app.feedback.ui.FeedbackSubmitter;
import app.device.DisplayUtils;

public class FeedBackActivity extends FragmentActivity {

	public EditText contentInput, contactInput;

	public FeedbackSubmitter feedbackPresenter;//意见反馈控制器

	/**
	 * Shared by every instance and read only when initViews runs, so changing it later does not
	 * restyle a screen that is already open.
	 */
	public static COLOR currentTheme = COLOR.BLACK;//默认黑色

	/**
	 * Each constant carries the int that applyTheme compares; NIGHT and PRODUCT hold plain numbers
	 * that are only compared and are never passed to a resource lookup by the methods here.
	 */
	public enum COLOR {
		RED(R.color.color_text_red_mid),
		BLUE(R.drawable.drawable_actionbar_blue),
		BLACK(R.drawable.drawable_actionbar_black),
		WHITE(R.color.white),
		NIGHT(100),
		PRODUCT(300);

		private int drawableRes;

		COLOR(int drawableRes) {
			this.drawableRes = drawableRes;
		}

		public int getDrawableRes() {
			return drawableRes;
		}
	}

	public LinearLayout actionBar;
	public TextView titleView, submitButton;
	public ImageView backButton;
	/**
	 * Uses the theme's value twice, once as a colour for the status bar and once as the action bar
	 * background, which works for RED because its value is a colour resource.
	 */
	public final void applyRedTheme() {
		DisplayUtils.setStatusBarColor(this, getResources().getColor(FeedBackActivity.currentTheme.getDrawableRes()));
		actionBar.setBackgroundResource(FeedBackActivity.currentTheme.getDrawableRes());
		findViewById(R.id.lineView).setBackgroundColor(Color.parseColor("#dddddd"));
	}

	public final void applyWhiteTheme() {
		actionBar.setBackgroundResource(FeedBackActivity.currentTheme.getDrawableRes());
		// Alpha 0xff passes the status bar colour fully opaque.
		DisplayUtils.setStatusBarColorWithAlpha(this, getResources().getColor(R.color.color_text33), 0xff);
		backButton.setImageResource(R.drawable.pic_btn_back_news);
		titleView.setTextColor(getResources().getColor(R.color.color_text33));
		submitButton.setTextColor(getResources().getColor(R.color.color_text33));
		findViewById(R.id.lineView).setBackgroundColor(Color.parseColor("#dddddd"));
	}

	/**
	 * Delegates to the null-tolerant static helpers, so a missing content or tip view is skipped
	 * rather than crashing, then shows viewLayer, which no other theme method touches.
	 */
	public final void applyNightTheme() {
		setBackgroundTitleNight(actionBar);
		setBackgroundNight(findViewById(R.id.llyContent));
		setTextColorNight(titleView, submitButton, contactInput, contentInput, (TextView) findViewById(R.id.tvDescTip));
		setEditBackgroundNight(contactInput, contentInput);
		setHintColorNight(contactInput, contentInput);
		findViewById(R.id.lineView).setBackgroundColor(Color.parseColor("#8a8a8a"));
		findViewById(R.id.viewLayer).setVisibility(View.VISIBLE);
	}

	public final void applyProductTheme() {
		actionBar.setBackgroundColor(Color.parseColor("#d3e4d3"));
		findViewById(R.id.llyContent).setBackgroundColor(Color.parseColor("#d3e4d3"));
		titleView.setTextColor(Color.parseColor("#323a24"));
		backButton.setImageResource(R.drawable.pic_btn_back_news);
		submitButton.setTextColor(Color.parseColor("#323a24"));
		contactInput.setTextColor(Color.parseColor("#323a24"));
		contentInput.setTextColor(Color.parseColor("#323a24"));
		((TextView) findViewById(R.id.tvDescTip)).setTextColor(Color.parseColor("#323a24"));
		contactInput.setHintTextColor(Color.parseColor("#323a24"));
		contentInput.setHintTextColor(Color.parseColor("#323a24"));
		contactInput.setBackgroundColor(Color.parseColor("#c1d0a6"));
		contentInput.setBackgroundColor(Color.parseColor("#c1d0a6"));
		findViewById(R.id.lineView).setBackgroundColor(Color.parseColor("#c1d0a6"));
	}

	/**
	 * Matches on the int value rather than the enum constant, so BLUE and BLACK match no branch
	 * and keep the layout's own styling; for example the default BLACK compares unequal to all
	 * four values and nothing is changed.
	 */
	public void applyTheme() {
		if (FeedBackActivity.currentTheme.getDrawableRes() == FeedBackActivity.COLOR.WHITE.getDrawableRes()) {
			applyWhiteTheme();
		} else if (FeedBackActivity.currentTheme.getDrawableRes() == FeedBackActivity.COLOR.NIGHT.getDrawableRes()) {
			applyNightTheme();
		} else if (FeedBackActivity.currentTheme.getDrawableRes() == FeedBackActivity.COLOR.PRODUCT.getDrawableRes()) {
			applyProductTheme();
		} else if (FeedBackActivity.currentTheme.getDrawableRes() == R.color.color_text_red_mid) {
			applyRedTheme();
		}
	}

	/**
	 * 夜间模式的颜色
	 */
	static public void setTextColorNight(TextView... txt) {
		// Accepts a null array and null elements, skipping them; each view's own context supplies
		// the colour.
		if (txt != null) {
			for (TextView tv : txt) {
				if (tv != null) {
					tv.setTextColor(tv.getContext().getResources().getColor(R.color.color_text_night_e0));
				}
			}
		}
	}

	/**
	 * 夜间模式的浅颜色
	 */
	static public void setHintColorNight(TextView... txt) {
		if (txt != null) {
			for (TextView tv : txt) {
				if (tv != null) {
					tv.setHintTextColor(tv.getContext().getResources().getColor(R.color.color_text_night_e0));
				}
			}
		}
	}

	/**
	 * 夜间模式的标题栏背景颜色图
	 */
	static public void setBackgroundTitleNight(View view) {
		if (view != null) {
			view.setBackgroundResource(R.color.color_bg_news_night_40);
		}
	}

	/**
	 * 夜间模式的背景图
	 */
	static public void setBackgroundNight(View... view) {
		if (view != null) {
			for (View v : view) {
				if (v != null) {
					v.setBackgroundResource(R.color.night_mode_background);
				}
			}
		}
	}

	/**
	 * 设置输入框背景图片
	 */
	static public void setEditBackgroundNight(EditText... view) {
		if (view != null) {
			for (View v : view) {
				if (v != null) {
					v.setBackgroundResource(R.drawable.drawable_edit_feedback_bg_night);
				}
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_me_activity_feedback);
		initViews();
	}

	/**
	 * 控件初始化
	 */
	public void initViews() {
		contentInput = (EditText) findViewById(R.id.edit_content);
		contactInput = (EditText) findViewById(R.id.edit_contact);
		actionBar = (LinearLayout) findViewById(R.id.action_bar);
		titleView = (TextView) findViewById(R.id.tvTitle);
		submitButton = (TextView) findViewById(R.id.btn_submit);
		backButton = (ImageView) findViewById(R.id.ivBack);
		feedbackPresenter = new FeedbackSubmitter(this);

		findViewById(R.id.btn_finish).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Both values are trimmed, so input made only of spaces reaches the submitter as
				// an empty string.
				String content = contentInput.getText().toString().trim();
				String contact = contactInput.getText().toString().trim();
				feedbackPresenter.submitFeedback(content, contact);
			}
		});

		// Must stay last: the theme methods read the view fields assigned above and would throw on
		// null fields if called earlier.
		applyTheme();
	}
}
