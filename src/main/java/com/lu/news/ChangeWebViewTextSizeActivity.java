/*
 * Font size settings screen. It reads the saved uc_text_mode key (default large), sizes a sample
 * text to match, and resizes it live as ModifyTextSizeView reports changes. Cancel and back both
 * hide the root view before the screen closes. When read mode is on, updateReadMode recolours the
 * panels, texts and size control from the read-mode themes.
 */
package com.lu.news;

import android.view.View;
import android.widget.TextView;

import com.lu.news.view.ModifyTextSizeView;

import app.config.mode.AdSwitch;
import app.common.SpUtils;
import app.readmode3.ReadModeTheme;
import app.readmode3.ReadModeViews;

public class ChangeWebViewTextSizeActivity extends BaseActivity {
    public View rootView;
    public ModifyTextSizeView textSizeView;
    public TextView titleView;
    public TextView cancelView;
    public TextView describeView;

    @Override
    public int getLayoutId() {
        return R.layout.layout_set_textsize;
    }

    @Override
    public void initData() {

    }

    /**
     * Relies on textSizeView and cancelView having been found by initView. Every size reported by
     * the control is passed straight to applyTextSize.
     */
    @Override
    public void initListener() {
        textSizeView.setOnTextSizeChangListener(new ModifyTextSizeView.OnTextSizeChangeListener() {
            @Override
            public void onTextSizeChanged(String fontSize) {
                applyTextSize(fontSize);
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideAndFinish();
            }
        });
    }

    @Override
    public void initView() {
        rootView = findViewById(R.id.rl_change_textsize_root);
        textSizeView = (ModifyTextSizeView) findViewById(R.id.modify_text_size);
        titleView = (TextView) findViewById(R.id.tv_set_text_title);
        titleView.setText(getString(R.string.tv_font_size_title));
        describeView = (TextView) findViewById(R.id.tv_describe);
        cancelView = (TextView) findViewById(R.id.tv_cancel);
        // The saved size is applied before the read-mode styling, so the sample opens at the
        // stored size.
        String textSizeString = SpUtils.getString(getApplicationContext(),
                "uc_text_mode", "large");
        applyTextSize(textSizeString);

        String sizeKey = SpUtils.getString(this, "uc_text_mode", "large");
        applyTextSize(sizeKey);
        updateReadMode();
    }

    /**
     * The size keys map to sp sizes: middle 17, large 20, max 24. Any other value, including null,
     * gives 15. For example, the default large shows the sample at 20.
     */
    public final void applyTextSize(String fontSize) {
        if ("middle".equals(fontSize)) {
            describeView.setTextSize(17);
        } else if ("large".equals(fontSize)) {
            describeView.setTextSize(20);
        } else if ("max".equals(fontSize)) {
            describeView.setTextSize(24);
        } else {
            describeView.setTextSize(15);
        }
    }

    /**
     * Back behaves like cancel: the root view is hidden before the default back handling closes
     * the screen.
     */
    @Override
    public void onBackPressed() {
        rootView.setVisibility(View.GONE);
        super.onBackPressed();
    }

    public final void hideAndFinish() {
        rootView.setVisibility(View.GONE);
        finish();
    }

    @Override
    public void updateReadMode() {
        // Outside read mode nothing is changed and the layout keeps its own colours. In read mode,
        // the cancel background and the size control's line, Aa and contrast colours come from the
        // readmode2 theme, and the rest from readmode3.
        if (AdSwitch.isReadMode()) {
            findViewById(R.id.includeViewDescribe).setVisibility(View.VISIBLE);
            findViewById(R.id.includeViewFontSet).setVisibility(View.VISIBLE);
            ReadModeViews.setBackgroundResources(ReadModeTheme.layerColor, findViewById(R.id.includeViewDescribe), findViewById(R.id.includeViewFontSet));
            ReadModeViews.setBackgroundResources(ReadModeTheme.backgroundColor, findViewById(R.id.ic_textsize), findViewById(R.id.ll_bottom_s),
                    findViewById(R.id.llyFontSet), describeView);
            ReadModeViews.setBackgroundResources(app.readmode2.ReadModeTheme.lineBackgroundColor, cancelView);
            ReadModeViews.setTextViewColors(ReadModeTheme.textColor, describeView, cancelView);
            ReadModeViews.setTextViewColors(ReadModeTheme.textAlpha66, titleView);
            textSizeView.setColors(ReadModeTheme.textColor, app.readmode2.ReadModeTheme.lineColor,
                    app.readmode2.ReadModeTheme.textAaColor, app.readmode2.ReadModeTheme.contrastTextColor);
        }
    }

    @Override
    public String getPageName() {
        return "新闻字体设置页面";
    }

    @Override
    public void initAd() {

    }
}
