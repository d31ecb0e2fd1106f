/*
 * Shows a screenshot passed in by intent extras and shares it to WeChat or QQ targets. launch()
 * packs the extras and starts the screen. initData() reads them back, then initView() calls
 * loadScreenShot(), which decodes the image on a TaskExecutor thread and posts to the handler. The
 * handler runs showScreenShot(), which sets the bitmap on one of two image views, possibly
 * cropping it. shareTo() hands the bitmap to AppConfig.screenShotCache and sets shareStarted, so
 * the screen finishes once the user returns and onDestroy() recycles the cached bitmap.
 */
package com.lu.news.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lu.base.BaseApplication;
import com.lu.news.BaseActivity;
import com.lu.news.R;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.core.AppConfig;
import app.device.DensityUtils;
import app.share2.ShareHelper;
import app.core.stats.event.EventTracker;
import app.calendar.TaskExecutor;

/**
 * 分享截图界面
 */
public class ShareScreenShotActivity extends BaseActivity implements View.OnClickListener {

	public ImageView screenShotView;
	public ImageView zoomView;
	public Handler handler;
	public String imagePath;
	public String appName;
	public int appLogo;
	public boolean hideImageFrame;
	public int bottomCutHeight;
	public Bitmap screenShot;
	public boolean shareStarted;
	public View containerView;

	public ShareScreenShotActivity(){
		shareStarted = false;
		screenShot = null;
		// The no-argument Handler binds to the thread that builds the activity, so
		// showScreenShot() touches views on that thread rather than the executor thread that
		// loaded the bitmap.
		handler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				ShareScreenShotActivity.this.showScreenShot();
			}
		};
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_sharescreenshot;
	}

	@Override
	public void initData() {
		Intent intent = getIntent();


		if(intent != null) {
			imagePath = intent.getStringExtra("IMAGE_PATH");
			appName = intent.getStringExtra("APP_NAME");
			appLogo = intent.getIntExtra("APP_LOGO",0);
			hideImageFrame = intent.getBooleanExtra("IS_HIDE_IMAGE_FRAME",false);
			bottomCutHeight = intent.getIntExtra("BOTTOM_CUT_HEIGHT",0);

			// These five extras are copied into fields that shareTo() later passes unchanged to
			// ShareHelper.setPosterInfo().
			sourceName = intent.getStringExtra("QRCODE_URL");
			sourceUrl = intent.getStringExtra("QRCODE_NAME");
			sourceImage = intent.getStringExtra("QRCODE_DESC");
			pageStyle = intent.getIntExtra("DRAWABLE_BGID",0);
			pageIndex = intent.getIntExtra("QRCODE_LOGOID",0);

		}
	}

	@Override
	public void initListener() {
		findViewById(R.id.tv_cancel).setOnClickListener(this);
		findViewById(R.id.share_wx_friend).setOnClickListener(this);
		findViewById(R.id.share_wx_friend_circle).setOnClickListener(this);
		findViewById(R.id.share_qq_friend).setOnClickListener(this);
		findViewById(R.id.share_qq_circle).setOnClickListener(this);
	}

	@Override
	public void initView() {
		containerView = findViewById(R.id.ll_container_iv);
		screenShotView = findViewById(R.id.iv_share);
		zoomView = findViewById(R.id.iv_zoom);

		// In frameless mode only the zoom view is visible, and showScreenShot() puts the bitmap
		// there uncropped.
		if(hideImageFrame){
			containerView.setVisibility(View.GONE);
			zoomView.setVisibility(View.VISIBLE);
		}
		loadScreenShot();

		//自定义统计
		EventTracker.onEvent(getApplicationContext(), "ManualScreenshot_Quantity");
	}

	@Override
	public void initAd() {

	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.share_wx_friend) {
			shareTo(SHARE_MEDIA.WEIXIN);
		} else if (view.getId() == R.id.share_wx_friend_circle) {
			shareTo(SHARE_MEDIA.WEIXIN_CIRCLE);
		} else if (view.getId() == R.id.share_qq_friend) {
			shareTo(SHARE_MEDIA.QQ);
		} else if (view.getId() == R.id.share_qq_circle) {
			shareTo(SHARE_MEDIA.QZONE);
		} else if (view.getId() == R.id.tv_cancel) {
			finish();

			//自定义统计
			EventTracker.onEvent(getApplicationContext(), "ManualScreenshot_Cancel");
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			// shareTo() puts the screenshot here; it is recycled only if not already recycled, and
			// the reference is cleared. Any exception is swallowed so teardown continues.
			if (AppConfig.screenShotCache != null) {
				if(!AppConfig.screenShotCache.isRecycled()){
					AppConfig.screenShotCache.recycle();
				}
				AppConfig.screenShotCache = null;
			}
		}
		catch(Exception ex) {

		}
	}

	@Override
	public void onRestart(){
		super.onRestart();

		// Becomes true once a share target is tapped, so returning from the share flow closes this
		// screen instead of showing it again.
		if(shareStarted) {
			finish();
		}
	}

	@Override
	public String getPageName(){
		return "分享界面";
	}

	public static void launch(Context context,String localPath,String appName,int appLogo,int bottomCutHeight,String qrcodeUrl,String qrcodeName,String qrcodeDesc,int drawableBgId,int qrcodeLogoId,boolean hideImageFrame) {
		try {
			// An empty path starts nothing. FLAG_ACTIVITY_NEW_TASK lets a non-activity context,
			// such as the application, start the screen.
			if(!TextUtils.isEmpty(localPath)) {
				Intent intent = new Intent(context, ShareScreenShotActivity.class);
				intent.putExtra("IMAGE_PATH", localPath);
				intent.putExtra("BOTTOM_CUT_HEIGHT", bottomCutHeight);
				intent.putExtra("APP_NAME", appName);
				intent.putExtra("APP_LOGO", appLogo);
				intent.putExtra("IS_HIDE_IMAGE_FRAME", hideImageFrame);
				intent.putExtra("QRCODE_URL", qrcodeUrl);
				intent.putExtra("QRCODE_NAME", qrcodeName);
				intent.putExtra("QRCODE_DESC", qrcodeDesc);
				intent.putExtra("DRAWABLE_BGID", drawableBgId);
				intent.putExtra("QRCODE_LOGOID", qrcodeLogoId);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			}
		}
		catch(Exception ex){

		}
	}

	public final void loadScreenShot(){
		// With no path there is nothing to show, so the screen closes at once.
		if(TextUtils.isEmpty(imagePath)){
			finish();
			return;
		}

		TaskExecutor.getExecutor().execute(new Runnable() {
			@Override
			public void run() {
				try {
					// Paths starting with "http" are fetched through Glide at 500x500, blocking
					// this worker thread on get(). Other paths are decoded from local storage. A
					// null decode result still posts the message, and showScreenShot() then does
					// nothing.
					if(imagePath.startsWith("http")){
						screenShot = Glide.with(BaseApplication.getAppContext()).asBitmap().load(imagePath).submit(500, 500).get();
					}
					else {
						screenShot = BitmapFactory.decodeFile(imagePath);
					}
					handler.sendEmptyMessage(0);
				}
				catch(Exception ex){
					finish();
				}
			}
		});
	}

	public final void showScreenShot()
	{
		try {
			// A null bitmap leaves both views empty and the screen open.
			if(screenShot != null) {

				if(hideImageFrame) {
					zoomView.setImageBitmap(screenShot);
					return;
				}

				int bitHeight = screenShot.getHeight();
				int bitWidth = screenShot.getWidth();

				// A bottomCutHeight of 0 means no crop. Otherwise the limit is the screen height
				// minus the cut. For example, 1920 minus 120 gives 1800, so a 1080x2000 bitmap is
				// redrawn as a 1080x1800 copy of its top part, while a 1700-high bitmap is shown
				// whole.
				if(bottomCutHeight != 0) {
					int height = DensityUtils.getScreenHeight(this);

					height -= bottomCutHeight;

					if (bitHeight > height) {

						bitWidth = screenShot.getWidth();
						Bitmap bit = Bitmap.createBitmap(bitWidth, height, Bitmap.Config.ARGB_8888);
						Canvas canvas = new Canvas(bit);
						// The source and destination rects are the same, so the top region is
						// copied pixel for pixel without scaling.
						Rect rectSrc = new Rect(0, 0, bitWidth, height);
						Rect rectDest = new Rect(0, 0, bitWidth, height);
						canvas.drawBitmap(screenShot, rectSrc, rectDest, null);

						screenShotView.setImageBitmap(bit);
					} else {

						screenShotView.setImageBitmap(screenShot);
					}
				}
				else{
					screenShotView.setImageBitmap(screenShot);
				}
			}
		}
		catch(Exception ex)
		{
			finish();
		}
	}



	public final void shareTo(final SHARE_MEDIA mode) {
		shareStarted = true;

		// The bitmap is kept in the shared AppConfig field until onDestroy() recycles it.
		AppConfig.screenShotCache=screenShot;
		ShareHelper mHelopter = new ShareHelper(this, appName, appLogo,"");

		mHelopter.setPosterInfo(sourceName, sourceUrl, sourceImage, pageStyle, pageIndex,bottomCutHeight);

		mHelopter.shareToMedia("", "", 1, mode);

		//自定义统计
		EventTracker.onEvent(getApplicationContext(), "ManualScreenshot_Share_Click");
	}
}
