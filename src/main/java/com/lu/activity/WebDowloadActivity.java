/*
 * Shows a web page for an app download in a WebView and hands any download the page starts to a
 * DownloadListener built with this activity and the app entity. onCreate calls loadIntentData,
 * which resolves the entity, the starting URL and the title and registers a connectivity receiver.
 * It then calls initViews, which binds the views and calls initWebView to attach the page and
 * chrome clients and load the URL. PageClient stores every navigated URL in apkUrl, so when the
 * network comes back the receiver reloads the last page rather than the first. ChromeClient drives
 * the progress bar and the title fallback, and swaps the page for a full-screen landscape video
 * container and back.
 */
package com.lu.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lu.autoupdate.R;
import com.lu.downloadapp.entity.RecommendAppEntity;
import com.lu.view.CustomWebView;

import app.device.DensityUtils;
import app.config.mode.AdSwitch;
import app.core.net.state.NetworkUtils;
import lib.common.download.DownloadListener;

public class WebDowloadActivity extends Activity{
	public CustomWebView webView;
	public ProgressBar progressBar;
    public View customView;
    public FrameLayout videoContainer;
    public View contentLayout;
    /**
     * Stays null until ChromeClient shows a custom view; onHideCustomView calls it only while
     * customView is non-null.
     */
    public WebChromeClient.CustomViewCallback customViewCallback = null;
	public RelativeLayout netInfoLayout;
	public TextView titleView;
	/**
	 * Last known connectivity, set in loadIntentData and changed only by ConnectivityReceiver; a
	 * change from false to true triggers a reload.
	 */
	public boolean networkConnected;
    
    public Intent entryIntent;
	/**
	 * Begins as the entity's download URL, or its backup URL when that is empty, and is then
	 * overwritten by PageClient on each navigation.
	 */
	public String apkUrl;
	public String title;
	public RecommendAppEntity appEntity;

    
    public void loadIntentData() {
        entryIntent = getIntent();
        if (entryIntent != null) {
            // A serialized "entity" extra takes precedence; only without it is an entity built
            // from the "URL" and "Title" extras.
            appEntity = (RecommendAppEntity) entryIntent.getSerializableExtra("entity");
            if (appEntity == null) {
                appEntity = new RecommendAppEntity();
                appEntity.setApkDownloadUrl(entryIntent.getStringExtra("URL"));
                appEntity.setName(entryIntent.getStringExtra("Title"));
            }
            apkUrl = appEntity.getApkDownloadUrl();
            // If both the primary and the backup URL are empty, apkUrl stays empty and initWebView
            // closes the activity.
            if (TextUtils.isEmpty(apkUrl)) {
                apkUrl = appEntity.getApkBakDownloadUrl();
            }
            title = appEntity.getName();
        }

        //判断网络是否连接,初始化
        networkConnected = NetworkUtils.isNetworkAvailable(this);
        //注册网络监听器
        connectivityReceiver = new ConnectivityReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(connectivityReceiver, filter);
    }
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before setContentView, so this call comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_webview);
        // Must run before initViews, which reads title, apkUrl and appEntity.
        loadIntentData();

		initViews();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Any exception from destroying the WebView or unregistering the receiver is printed and
		// not rethrown.
		try {
            webView.destroy();
            unregisterReceiver(connectivityReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	} 
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
    {
         // Back first steps through the WebView history and leaves the screen only when no history
         // is left.
         if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) 
         {
        	 webView.goBack();
             return true;
         }
         if (keyCode == KeyEvent.KEYCODE_BACK) {
             onBackPressed();
             return true;
         }
         return super.onKeyDown(keyCode, event);
    }

	@Override
	public void onPause() {
		super.onPause();
		webView.onPause();
	}
	@Override
	public void onResume() {
		super.onResume();
		webView.onResume();
	}

	public void initViews() {
		titleView = (TextView)findViewById(R.id.tvNewsTitle);
		// The title wraps its content but is capped at 180 dp, so a long name cannot push into the
		// rest of the bar.
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) titleView.getLayoutParams();
		lp.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
		titleView.setMaxWidth(DensityUtils.dip2px(getApplicationContext(), 180));
		showText(titleView, title);

		webView = (CustomWebView)findViewById(R.id.webkit);
		progressBar = (ProgressBar)findViewById(R.id.progressBar);
        progressBar.setMax(100);
		netInfoLayout = (RelativeLayout)findViewById(R.id.netInfoLayout);

		ImageButton backBtn = (ImageButton) findViewById(R.id.backBtn);

        // Enlarged back button layout when the switch is on
        if (AdSwitch.isEnabled()) {
            RelativeLayout.LayoutParams back_Btn_Params = (RelativeLayout.LayoutParams) backBtn.getLayoutParams();
            back_Btn_Params.width  = DensityUtils.dip2px(this, 40);
            back_Btn_Params.height = DensityUtils.dip2px(this, 40);
            back_Btn_Params.setMargins(DensityUtils.dip2px(this, 6), 0, DensityUtils.dip2px(this, 4), 0);
            backBtn.setLayoutParams(back_Btn_Params);
            backBtn.setImageResource(R.drawable.pic_btn_back_temp);
        }

        backBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Every branch ends in onBackPressed, so the "DisNews" extra does not change the
				// outcome.
				if(entryIntent!=null){
					if(entryIntent.getBooleanExtra("DisNews", false)){
						onBackPressed();
                    }else{
                    	onBackPressed();
                    }
				}else{
					onBackPressed();
				}
				
			}
		});


        videoContainer = (FrameLayout) findViewById(R.id.fl_video);
        contentLayout = findViewById(R.id.frameLayout_show);

		netInfoLayout.setVisibility(View.GONE);
		webView.setVisibility(View.VISIBLE);
		// If setup fails, only a generic error toast is shown and the activity stays open.
		try{
			initWebView();
		}catch (Exception e) {
			Toast.makeText(this, getString(R.string.notice_error_occurred), Toast.LENGTH_SHORT).show();
		}
		
	}

    public final boolean isNonHttpUrl(String url) {
        if (!TextUtils.isEmpty(url) && !(url.startsWith("http") || url.startsWith("https"))) {
            return !url.contains("about:blank");
        }
        return false;
    }
	
	public final void showText(TextView tv,String text) {
		// Null or empty text leaves the view untouched, so any earlier text stays visible.
		if (!TextUtils.isEmpty(text)) {
			tv.setVisibility(View.VISIBLE);
			tv.setText(text);
		}
	}

	@SuppressLint({"SetJavaScriptEnabled", "NewApi" })
	public final void initWebView(){
		
		webView.setBackgroundColor(Color.parseColor("#f0f0f0"));
		
        webView.setWebChromeClient(new ChromeClient());

		webView.setWebViewClient(new PageClient());
		webView.setDownloadListener(new DownloadListener(this,appEntity));
		// With no URL, a toast is shown and the calling thread sleeps for one second before
		// finish.
		if(TextUtils.isEmpty(apkUrl)){
			Toast.makeText(this, R.string.notice_no_url, Toast.LENGTH_LONG).show();
			SystemClock.sleep(1000);
			finish();
		}else{
			webView.loadUrl(apkUrl);
		}
	}
	
	/** 系统浏览器打开 */
    public final void launchViewIntent(String url) {
        // On success this activity finishes. If no app handles the URI, startActivity throws, the
        // exception is swallowed and the activity stays open.
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
            finish();
        } catch (Exception e) {
        }
    }

	public class PageClient extends WebViewClient{

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true cancels the load of an empty URL.
            if (TextUtils.isEmpty(url)) {
                Toast.makeText(WebDowloadActivity.this, R.string.notice_no_url, Toast.LENGTH_LONG).show();
                return true;
            }

            // The URL is kept so a reconnect reloads it. The super result lets the WebView load it
            // itself.
            apkUrl = url;
			return super.shouldOverrideUrlLoading(view, url);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
		}
		
		
		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			// The WebView is made visible only while a network is available.
			if (NetworkUtils.isNetworkAvailable(WebDowloadActivity.this)) {
                if (webView != null) {
                    webView.setVisibility(View.VISIBLE);
                }
            }
            //如果是非HTTP网络，则不拦截
            if (isNonHttpUrl(url)) {
                launchViewIntent(url);
            }
		}

	}

	@SuppressLint("NewApi")
	public class ChromeClient extends WebChromeClient {

		@Override
		public void onReceivedTitle(WebView view, String title) {
			super.onReceivedTitle(view, title);
			// The page title is used only when the intent gave no title; otherwise "" is passed,
			// which showText ignores, so the intent title stays.
			showText(titleView, TextUtils.isEmpty(WebDowloadActivity.this.title) ? title : "");
		}

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			if (progressBar == null) {
                return;
            }
            // Progress runs from 0 to 100 against the max set in initViews. The bar hides at 100
            // and reappears when the next load reports less.
            progressBar.setProgress(newProgress);
			if(newProgress == 100){
				progressBar.setVisibility(View.GONE);
			}else{
				if(progressBar.getVisibility() == View.GONE)
					progressBar.setVisibility(View.VISIBLE);
			}
		}
        @SuppressWarnings("ConstantConditions")
		@Override
        public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
            super.onShowCustomView(view, requestedOrientation, callback);
			// The overload with an orientation delegates to the two-argument version, so both
			// share one state check.
			onShowCustomView(view, callback);
        }

        // 视频播放相关的方法

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            // Only one custom view is kept at a time; a second request is declined by telling its
            // callback it is hidden.
            if (customView != null) {
                callback.onCustomViewHidden();
                return;
            }
			// The page and content are hidden behind the video container, then the window is
			// forced to landscape and full screen.
			videoContainer.setVisibility(View.VISIBLE);
			webView.setVisibility(View.GONE);
			contentLayout.setVisibility(View.GONE);
			videoContainer.addView(view);
			customView = view;
            customViewCallback = callback;
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN);
	    }

		//显示视频播放时的隐藏内容显示
	    @SuppressWarnings("ConstantConditions")
		@Override
	    public void onHideCustomView() {
	    	super.onHideCustomView();
			// Without a shown custom view there is nothing to restore.
			if (customView == null) return;
			// Reverses the show steps: the WebView is told the view is gone, the container is
			// emptied, portrait is restored and full-screen flags are cleared. customView is reset
			// last so a later show is accepted.
			customViewCallback.onCustomViewHidden();
			videoContainer.removeAllViews();
			videoContainer.setVisibility(View.GONE);
			webView.setVisibility(View.VISIBLE);
			contentLayout.setVisibility(View.VISIBLE);
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			WindowManager.LayoutParams attrs = getWindow().getAttributes();
			attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
			getWindow().setAttributes(attrs);
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
			customView = null;
	    }
	}

	//网络状态监听
	public ConnectivityReceiver connectivityReceiver;
    public class ConnectivityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reloads only when the state moves from offline to online. For example, if
            // networkConnected is false and a network appears, the flag becomes true and apkUrl is
            // reloaded. Later broadcasts while online only relabel the no-network button to "try
            // again". When offline, the flag is set to false and the button points to network
            // settings.
            if (NetworkUtils.isNetworkAvailable(context) && !networkConnected) {
                networkConnected = true;
                //网络中断后重新启动后刷新页面
                webView.loadUrl(apkUrl);
            } else {
                Button btn = (Button)findViewById(R.id.noNetButton);
                if (NetworkUtils.isNetworkAvailable(WebDowloadActivity.this)) {
                    btn.setText(R.string.click_try_again);
                } else {
                    networkConnected = false;
                    btn.setText(R.string.network_setting);
                }
            }
        }
    }
}
