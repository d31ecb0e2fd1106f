/*
 * Builds a feedback form screen through the BaseActivity hooks. getLayoutId supplies the layout,
 * initView looks up the views, creates the FeedbackSubmitter and then styles the views, and
 * initListener wires the close and submit buttons. The static colorTheme picks one of the
 * apply*Theme methods, so it must be set before initView runs. Submit trims both text fields and
 * hands them to the submitter. The static night helpers recolor the views passed in and skip null
 * arrays and null entries.
 */
package com.lu.recommendapp.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lu.autoupdate.R;
import com.lu.recommendapp.activity.base.BaseActivity;

import app.device.DisplayUtils;
import app.feedback.ui.FeedbackSubmitter;

public class FeedBackActivity extends BaseActivity{
    /**
     * This field is static, so a value set for one launch stays for every later instance until it
     * is changed. BLACK and BLUE match no branch in applyTheme.
     */
    public static COLOR colorTheme = COLOR.BLACK;

    public FeedbackSubmitter presenter;

    public LinearLayout actionBar;
    public ImageView backButton;

    public TextView titleView, submitView;

    public EditText contactEdit, contentEdit;

    @Override
    public int getLayoutId() {
        return R.layout.layout_me_activity_feedback;
    }

    @Override
    public void initView() {
        contentEdit = (EditText) findViewById(R.id.edit_content);
        contactEdit = (EditText) findViewById(R.id.edit_contact);
        actionBar = (LinearLayout) findViewById(R.id.action_bar);
        titleView = (TextView) findViewById(R.id.tvTitle);
        submitView = (TextView) findViewById(R.id.btn_submit);
        backButton = (ImageView) findViewById(R.id.ivBack);
        presenter = new FeedbackSubmitter(this);
        // This call must come after the lookups above, because every theme method dereferences
        // these fields.
        applyTheme();
    }

    @Override
    public void initAd() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // The close handler is bound to btn_finish, not to the ivBack view held in backButton.
        findViewById(R.id.btn_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both values are trimmed, so whitespace-only input reaches the submitter as an
                // empty string; no check is made here.
                String content = contentEdit.getText().toString().trim();
                String contact = contactEdit.getText().toString().trim();
                presenter.submitFeedback(content, contact);
            }
        });
    }

    /**
     * Each constant holds a resource ID except NIGHT and PRODUCT, whose plain numbers serve only
     * as markers that applyTheme compares against.
     */
    public static enum COLOR {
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

    }public static void setTextNightColor(TextView... views) {
        if (views != null) {
            for (TextView view : views) {
                if (view != null) {
                    view.setTextColor(view.getContext().getResources().getColor(R.color.color_text_night_e0));
                }
            }
        }
    }
    public static void setHintNightColor(TextView... views) {
        if (views != null) {
            for (TextView view : views) {
                if (view != null) {
                    view.setHintTextColor(view.getContext().getResources().getColor(R.color.color_text_night_e0));
                }
            }
        }
    }
    public static void setBackgroundTitleNight(View view) {
        if (view != null) {
            view.setBackgroundResource(R.color.color_bg_news_night_40);
        }
    }
    public static void setBackgroundNight(View... views) {
        if (views != null) {
            for (View view : views) {
                if (view != null) {
                    view.setBackgroundResource(R.color.night_mode_background);
                }
            }
        }
    }
    /**
     * The loop variable is typed View because only setBackgroundResource is needed.
     */
    public static void setEditBackgroundNight(EditText... editTexts) {
        if (editTexts != null) {
            for (View view : editTexts) {
                if (view != null) {
                    view.setBackgroundResource(R.drawable.drawable_edit_feedback_bg_night);
                }
            }
        }
    }
    public void applyTheme() {
        // Themes are matched by stored int rather than by enum identity. For example, RED is
        // matched against R.color.color_text_red_mid directly, and BLUE or BLACK fall through,
        // which leaves the layout's own styling.
        if (colorTheme.getDrawableRes() == COLOR.WHITE.getDrawableRes()) {
            applyWhiteTheme();
        } else if (colorTheme.getDrawableRes() == COLOR.NIGHT.getDrawableRes()) {
            applyNightTheme();
        } else if (colorTheme.getDrawableRes() == COLOR.PRODUCT.getDrawableRes()) {
            applyProductTheme();
        } else if (colorTheme.getDrawableRes() == R.color.color_text_red_mid) {
            applyRedTheme();
        }
    }

    public final void applyWhiteTheme() {
        // WHITE's value is a color resource, and setBackgroundResource accepts it as the action
        // bar background.
        actionBar.setBackgroundResource(colorTheme.getDrawableRes());
        DisplayUtils.setColorWithAlpha(this, this.getResources()
                .getColor(R.color.color_text33), 255);
        backButton.setImageResource(R.drawable.pic_btn_back_news);
        titleView.setTextColor(this.getResources().getColor(R.color.color_text33));
        submitView.setTextColor(this.getResources().getColor(R.color.color_text33));
        this.findViewById(R.id.lineView).setBackgroundColor(Color.parseColor("#dddddd"));
    }

    public final void applyRedTheme() {
        // The same color resource is first resolved to an int for DisplayUtils.setColor and then
        // used as the action bar background.
        int color = getResources().getColor(colorTheme.getDrawableRes());
        DisplayUtils.setColor(this, color);
        actionBar.setBackgroundResource(colorTheme.getDrawableRes());
        findViewById(R.id.lineView).setBackgroundColor(Color.parseColor("#dddddd"));
    }

    public final void applyNightTheme() {
        setBackgroundTitleNight(actionBar);
        setBackgroundNight(findViewById(R.id.llyContent));
        // tvDescTip is cast to TextView so that it can share the varargs call with the title,
        // submit and edit views.
        setTextNightColor(titleView, submitView, contactEdit, contentEdit, (TextView) findViewById(R.id.tvDescTip));
        setEditBackgroundNight(contactEdit, contentEdit);
        setHintNightColor(contactEdit, contentEdit);
        findViewById(R.id.lineView).setBackgroundColor(Color.parseColor("#8a8a8a"));
        // Night mode also makes the viewLayer view visible; no other theme here changes it.
        findViewById(R.id.viewLayer).setVisibility(View.VISIBLE);

    }

    public final void applyProductTheme() {
        // The product colors are hard-coded hex strings, so they do not come from color resources
        // as in the other themes.
        actionBar.setBackgroundColor(Color.parseColor("#d3e4d3"));
        findViewById(R.id.llyContent).setBackgroundColor(Color.parseColor("#d3e4d3"));
        titleView.setTextColor(Color.parseColor("#323a24"));
        backButton.setImageResource(R.drawable.pic_btn_back_news);
        submitView.setTextColor(Color.parseColor("#323a24"));

        contactEdit.setTextColor(Color.parseColor("#323a24"));
        contentEdit.setTextColor(Color.parseColor("#323a24"));
        ((TextView) findViewById(R.id.tvDescTip)).setTextColor(Color.parseColor("#323a24"));

        contactEdit.setHintTextColor(Color.parseColor("#323a24"));
        contentEdit.setHintTextColor(Color.parseColor("#323a24"));

        contactEdit.setBackgroundColor(Color.parseColor("#c1d0a6"));
        contentEdit.setBackgroundColor(Color.parseColor("#c1d0a6"));

        findViewById(R.id.lineView).setBackgroundColor(Color.parseColor("#c1d0a6"));
    }

    @Override
    public String getPageName() {
        return "意见反馈界面";
    }
}
