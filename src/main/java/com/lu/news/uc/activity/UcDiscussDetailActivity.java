/*
 * Shows one UC news comment thread in a WebView under a title bar with back and close buttons, and
 * restyles the bar, status bar and page for the current read mode. initData reads the URL and
 * colour options from the launching Intent, and initView needs those values, so initData must run
 * first. initView then builds the title bar and WebView, sets the status bar, loads the URL and
 * calls updateReadMode, which reapplies colours and icons per mode. The statusBarColor field is
 * shared by the status-bar and title-bar code: 0 uses titleBgColor, 1 selects the white bar with
 * dark icons, and any other value is read as a colour resource.
 */
package com.lu.news.uc.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lu.news.BaseActivity;
import com.lu.news.R;
import com.lu.readmode.ReadModeManager;
import com.lu.view.CustomWebView;

import java.io.ByteArrayInputStream;

import app.device.DensityUtils;
import app.net.SslHttpClient;
import app.readmode3.ReadModeTheme;
import app.readmode3.ReadModeViews;
import app.device.DisplayUtils;
import app.news.helper.NewsUtils;
import app.news.helper.ThemeColors;
import lib.common.ui.ColorHelper;
import app.config.mode.AdSwitch;
import app.common.SpUtils;

/**
 * uc新闻单个评论详情页面
 */
public class UcDiscussDetailActivity extends BaseActivity {
    /**
     * Created in initWebView; the lifecycle callbacks check it for null because they may run
     * before or without initView.
     */
    public CustomWebView webView;
    public View topLayout;
    public ImageButton backButton, closeButton;
    public TextView titleView;
    /**
     * Encoded value rather than a colour: 0 and 1 are modes, and only other values are passed to
     * getResources().getColor as a resource id.
     */
    public int statusBarColor;
    /**
     * Holds a colour resource id, not an ARGB value, because it goes through getColor and
     * setBackgroundResource.
     */
    public int titleBgColor;
    public boolean showStatusBar;
    /**
     * Only the DAY branch of updateReadMode reads this, when statusBarColor is not 1; initTopViews
     * sets the fixed back drawable instead.
     */
    public int backBtnResId = R.drawable.pic_btn_back;
    /**
     * Never replaced from the Intent, so the close icon defaults to this drawable unless a
     * read-mode branch overrides it.
     */
    public int closeBtnResId = R.drawable.new_discuss_close;

    /**
     * Also used by the request interceptor, which restyles only the request whose URL equals this
     * string exactly.
     */
    public String discussUrl;


    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_uc_discuss_detail;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Can be null when the extra is missing; initView then skips loading, but the DAY branch
        // of updateReadMode still passes it to loadUrl.
        discussUrl = intent.getStringExtra("url");
        statusBarColor = intent.getIntExtra("statusBarColor", 0);
        // The default comes from another module's R class, so the id must resolve in this app's
        // merged resources.
        titleBgColor = intent.getIntExtra("titleBgColor", com.lu.recommendapp.R.color.top_bar_color);
        showStatusBar = intent.getBooleanExtra("isShowStatusbar", true);
        backBtnResId = intent.getIntExtra("backBtnResId", backBtnResId);

        // statusBarColor  0 默认  1 白色  其它 颜色
        if (intent.hasExtra("from_tag") && intent.getStringExtra("from_tag").equals("from_table_calendar") || AdSwitch.useWhiteTitleBar()) {
            statusBarColor = 1;
        }
    }

    @Override
    public void initView() {
        getSwipeBackLayout().setDirectionMode(4);

        // Order matters: updateReadMode at the end uses topLayout, titleView and webView, so both
        // init calls must come first.
        initTopViews();

        initWebView();

        applyStatusBarColor();

        // A null or empty URL leaves the page blank here; in DAY mode updateReadMode still calls
        // loadUrl, so that mode loads the page a second time.
        if (!TextUtils.isEmpty(discussUrl)) {
            webView.loadUrl(discussUrl);
        }

        updateReadMode();
    }

    public final void initTopViews() {
        titleView = findViewById(R.id.tvNewsTitle);
        titleView.setText(R.string.common_details);
        backButton = findViewById(R.id.backBtn);
        // Always the fixed back drawable at this point; updateReadMode replaces it per mode.
        backButton.setImageResource(R.drawable.pic_btn_back);
        closeButton = findViewById(R.id.closeBtn);
        closeButton.setImageResource(closeBtnResId);
        closeButton.setVisibility(View.VISIBLE);
        topLayout = findViewById(R.id.topLayout);
        // Compact mode shrinks both buttons to 32dp with 6dp left and 4dp right margins;
        // applyBrowserDayModel later sets them to 40dp if it runs.
        if (AdSwitch.useCompactTitleBar()) {
            // The cast requires both buttons to sit directly in a RelativeLayout in the layout
            // file.
            RelativeLayout.LayoutParams layoutParam = (RelativeLayout.LayoutParams) backButton.getLayoutParams();
            layoutParam.width = DensityUtils.dpToPx(this, 32);
            layoutParam.height = DensityUtils.dpToPx(this, 32);
            layoutParam.setMargins(DensityUtils.dpToPx(this, 6), 0, DensityUtils.dpToPx(this, 4), 0);
            backButton.setLayoutParams(layoutParam);

            RelativeLayout.LayoutParams layoutParam1 = (RelativeLayout.LayoutParams) closeButton.getLayoutParams();
            layoutParam1.width = DensityUtils.dpToPx(this, 32);
            layoutParam1.height = DensityUtils.dpToPx(this, 32);
            layoutParam1.setMargins(DensityUtils.dpToPx(this, 6), 0, DensityUtils.dpToPx(this, 4), 0);
            closeButton.setLayoutParams(layoutParam1);
        }

    }

    @Override
    public void applyBrowserDayModel() {

        // Resets both buttons to 40dp, paints the bar white with a grey divider and hides the
        // overlay layer; the night and protection variants build on this.
        RelativeLayout.LayoutParams layoutParam = (RelativeLayout.LayoutParams) backButton.getLayoutParams();
        layoutParam.width = DensityUtils.dpToPx(this, 40);
        layoutParam.height = DensityUtils.dpToPx(this, 40);
        layoutParam.setMargins(DensityUtils.dpToPx(this, 6), 0, DensityUtils.dpToPx(this, 4), 0);
        backButton.setLayoutParams(layoutParam);

        RelativeLayout.LayoutParams layoutParam1 = (RelativeLayout.LayoutParams) closeButton.getLayoutParams();
        layoutParam1.width = DensityUtils.dpToPx(this, 40);
        layoutParam1.height = DensityUtils.dpToPx(this, 40);
        layoutParam1.setMargins(DensityUtils.dpToPx(this, 6), 0, DensityUtils.dpToPx(this, 4), 0);
        closeButton.setLayoutParams(layoutParam1);

        findViewById(R.id.topLayout).setBackgroundColor(getResources().getColor(R.color.color_ffffff));
        findViewById(R.id.lineView).setBackgroundColor(getResources().getColor(R.color.color_line_cc));
        findViewById(R.id.viewModeLayer).setVisibility(View.GONE);
    }

    @Override
    public void applyBrowserNightModel() {
        // The day setup must run first because it hides the overlay layer, which is then shown
        // again with the night layer colour.
        applyBrowserDayModel();
        findViewById(R.id.viewModeLayer).setVisibility(View.VISIBLE);
        ColorHelper.setBackgroundColor(com.lu.autoupdate.R.color.night_mode_layer, findViewById(R.id.viewModeLayer));
    }

    @Override
    public void applyBrowserProtectionModel() {
        // Protection mode gets the day layout with no extra overlay.
        applyBrowserDayModel();
    }

    public final void initWebView() {
        webView = (CustomWebView) findViewById(R.id.webView);
        ReadModeViews.setBackgroundResources(ReadModeTheme.backgroundColor, webView);
        // The reader's saved body text size, read under the key "uc_text_mode" with "large" when
        // nothing is stored.
        NewsUtils.setWebTextSizeMode(webView, SpUtils.getString(getApplicationContext(), "uc_text_mode", "large"));//设置正文字号

        // Themed configurations restyle the main page by replacing its HTML as it loads; the other
        // branch styles the page after it has finished loading.
        if (AdSwitch.useThemeStatusBar() || AdSwitch.useThemedWebView() || AdSwitch.useCompactTitleBar()) {
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                    // WebView calls this off the UI thread; only PRODUCT and NIGHT try to replace
                    // the page, and NIGHT falls through to the plain load when nothing is
                    // replaced.
                    switch (ReadModeManager.mode) {
                        case PRODUCT:
                        case NIGHT:{
                            String webUrl = request.getUrl().toString();
                            // Only the main document is replaced; images, scripts and links to
                            // other URLs load normally through super.
                            if (webUrl.equals(discussUrl)) {
                                byte[] html = ReadModeViews.buildStyledHtml(UcDiscussDetailActivity.this, request.getUrl().toString(), SslHttpClient.utf8Charset);
                                // A null result from buildStyledHtml falls back to the plain
                                // network load instead of giving an empty page.
                                if (html != null) {
                                    WebResourceResponse resourceResponse = new WebResourceResponse("text/html", SslHttpClient.utf8Charset, new ByteArrayInputStream(html));
                                    return resourceResponse;
                                }
                            }
                        }
                        default:
                            break;
                    }
                    return super.shouldInterceptRequest(view, request);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Returning the default lets links open inside this WebView, which gives the
                    // back button history to walk.
                    return super.shouldOverrideUrlLoading(view, url);
                }
            });
        } else {
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    return super.shouldOverrideUrlLoading(view, url);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Runs after every finished page, including pages reached by links, so each
                    // one gets the read-mode styling.
                    ReadModeViews.applyToWebView(UcDiscussDetailActivity.this, webView);
                }
            });
        }
    }

    @Override
    public void initAd() {

    }

    @Override
    public void initListener() {
        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Steps back through WebView history first and closes the screen only on the first
                // page.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Result code 2 tells the caller the user pressed close; the back path finishes
                // without setting a result.
                setResult(2);
                finish();
            }
        });
    }

    public final void applyStatusBarColor() {
        // Themed configurations take the status bar colour from ReadModeTheme and skip both
        // showStatusBar and the mode switch.
        if (AdSwitch.useThemeStatusBar() || AdSwitch.useThemedWebView()) {
            DisplayUtils.setStatusBarColor(this, this.getResources().getColor(ReadModeTheme.statusBarColor));
            return;
        }
        // When showStatusBar is false the status bar is left as it is.
        if (showStatusBar) {
            switch (ReadModeManager.mode) {
                case DAY: {
                    // For example, 0 gives the resolved titleBgColor, 1 gives grey #666666 behind
                    // the white bar, and any other value such as a colour resource id is resolved
                    // and set at full alpha 0xff.
                    if (statusBarColor == 0) {
                        DisplayUtils.setStatusBarColor(this, getResources().getColor(titleBgColor));
                    } else if (statusBarColor == 1) {//白色
                        DisplayUtils.setStatusBarColor(this, Color.parseColor("#666666"));
                    } else {
                        DisplayUtils.setStatusBarColorWithAlpha(this, getResources().getColor(statusBarColor), 0xff);
                    }
                    break;
                }
                case NIGHT: {
                    // NIGHT and PRODUCT both take the night background colour from ThemeColors.
                    DisplayUtils.setStatusBarColor(this, ThemeColors.getNightBackgroundColor(this));
                    break;
                }
                case PRODUCT: {
                    DisplayUtils.setStatusBarColor(this, ThemeColors.getNightBackgroundColor(this));
                    break;
                }
                default: {
                    break;
                }
            }
        }
    }

    @Override
    public void updateReadMode() {
        // Base-class styling runs first, so the per-mode colours below override it.
        super.updateReadMode();
        // The switch has no default branch; any other mode skips to the theme-switch blocks below.
        switch (ReadModeManager.mode) {
            case NIGHT: {
                ThemeColors.applyNightBackground(findViewById(R.id.llyAll), webView);
                ThemeColors.applyBgNight40(topLayout);
                ThemeColors.applyTextNightE0(titleView);
                ThemeColors.applyLineNight(findView(R.id.lineView));
                ThemeColors.setBackNightIcon(backButton);

                ReadModeViews.applyToWebView(this, webView);
                break;
            }
            case PRODUCT: {
                ThemeColors.applyNightBackground(findViewById(R.id.llyAll), webView);
                ThemeColors.applyTextNightE0(titleView);
                ThemeColors.applyLineNight(findView(R.id.lineView));
                // PRODUCT starts with the dark back and close icons; the themed web view switch
                // then swaps in the night icons.
                backButton.setImageResource(R.drawable.pic_btn_back_news);
                closeButton.setImageResource(R.drawable.new_discuss_close_black);

                if (AdSwitch.useThemedWebView()) {
                    ThemeColors.setBackNightIcon(backButton);
                    ThemeColors.setDiscussCloseNightIcon(closeButton);
                }

                ReadModeViews.applyToWebView(this, webView);
                if (AdSwitch.useCompactTitleBar()) {
                    ReadModeViews.setTextViewColors(ReadModeTheme.textColor, titleView);
                }

                break;
            }
            case DAY: {
                // A white bar needs dark icons to stay visible; otherwise the bar and icons come
                // from the Intent-driven fields.
                if (statusBarColor == 1) {//如果是白色的状态栏
                    topLayout.setBackgroundColor(Color.parseColor("#ffffff"));
                    backButton.setImageResource(R.drawable.pic_btn_back_news);
                    closeButton.setImageResource(R.drawable.new_discuss_close_black);
                    Log.e("WFB", "updateReadMode");
                } else {
                    topLayout.setBackgroundResource(titleBgColor);
                    backButton.setImageResource(backBtnResId);
                    closeButton.setImageResource(closeBtnResId);
                }
                // Compact mode overrides the close icon picked just above, whichever branch ran.
                if (AdSwitch.useCompactTitleBar()) {
                    closeButton.setImageResource(R.drawable.new_discuss_close_black);
                    ReadModeViews.setTextViewColors(ReadModeTheme.textColor, titleView);
                }
                ThemeColors.applyLineE8(findView(R.id.lineView));
                // Reloads the comment page each time day mode is applied, so a mode switch returns
                // the WebView to discussUrl.
                webView.loadUrl(discussUrl);
                break;
            }
        }

        // These theme blocks run after the mode switch, so their layer, title bar and icon
        // resources override the mode-specific colours set above.
        if (!AdSwitch.isDefaultTheme()) {
            findViewById(R.id.viewModeLayer).setVisibility(View.VISIBLE);
            ReadModeViews.setBackgroundResources(ReadModeTheme.layerColor, findViewById(R.id.viewModeLayer));
            ReadModeViews.setBackgroundResources(ReadModeTheme.titleBarBackgroundColor, topLayout);
        }

        if (AdSwitch.useThemedWebView()) {
            // Paints the WebView and the window's root view with the theme background so no
            // differently coloured area shows around the page.
            ReadModeViews.setBackgroundResources(ReadModeTheme.backgroundColor, webView, webView.getRootView(), webView);
            ReadModeViews.setBackgroundResources(ReadModeTheme.titleBarBackgroundColor, titleView);
        }

        // Compact mode takes its back and close icons from the theme, replacing those chosen by
        // the mode branches.
        if (AdSwitch.useCompactTitleBar()) {
            ReadModeViews.setImageResources(ReadModeTheme.topBarBackIcon, backButton);
            ReadModeViews.setImageResources(ReadModeTheme.topBarCloseIcon, closeButton);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Forwards the lifecycle so the page resumes only while the screen is visible; the
        // matching pause is in onPause.
        if (webView != null)
            webView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();

        if (webView != null)
            webView.onPause();
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed after the base teardown, and System.gc only asks the VM to
        // collect.
        super.onDestroy();

        if (webView != null)
            webView.destroy();

        System.gc();
    }

    @Override
    public void finish() {
        super.finish();
        // Each call to finish here sets the exit animation, whether it comes from back, close or
        // the back key.
        overridePendingTransition(R.anim.ucnews_activity_in,
                R.anim.activity_out_up_to_bottom);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //监听返回键 若返回键按下 且WebView可回退，就让WebView回退而不是finish自己
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            // Consuming the event stops the default back handling from closing the screen.
            webView.goBack();
            return true;
        }

        //不可回退 说明是初始页面就自己finish
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true keeps super.onKeyDown from handling the same back press again.
            onBackPressed();
            return true;
        }

        // Keys other than back fall through to the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public String getPageName() {
        // Page name reported to BaseActivity for this screen.
        return "UC新闻单个评论详情页面";
    }
}
