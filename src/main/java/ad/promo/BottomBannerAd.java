/*
 * Builds a small floating image ad for a bottom bar and, at most once a day per page type, shows a
 * large-image dialog before it. getView adds the small view to the container, then checks a date
 * stored in SpUtils under pageType. If a big image exists and today's date is not stored yet,
 * getView stores today and shows AdImageDialog, and dismissing that dialog falls back to the small
 * image. Taps on either image open WebActivity with the ad's URL and title, plus sharing extras
 * when shareEnabled is set.
 */
package ad.promo;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.lu.bean.BottomTableAdEntity;
import com.lu.recommendapp.activity.WebActivity;
import com.lu.recommendapp.view.AdSmallMobileImageView;

import app.core.ad.dialog.AdImageDialog;
import app.core.stats.event.EventTracker;
import app.common.SpUtils;
import app.device.DateUtils;
import app.device.DensityUtils;

public class BottomBannerAd {

	public String pageType;
	public BottomTableAdEntity adEntry;
	public AdSmallMobileImageView imageView;
	public ViewGroup container;
	public Activity activity;
	public boolean shareEnabled;
	public String appName;
	public int appLogoId;
	/**
	 * These are sent only when shareEnabled is true, and nothing in this class sets them, so the
	 * owner must fill them before a tap.
	 */
	public String wxAppKeyId,wxAppKeySecret,wbAppKeyId,wbAppKeySecret,qzAppKeyId,qzAppKeySecret;
	public int screenWidth,screenHeight,imageWidth,buttonHeight,smallImageWidth,smallImageHeight;
	
	public BottomBannerAd(Activity activity, ViewGroup container, BottomTableAdEntity adEntry, String pageType) {
		super();
		this.activity = activity;
		this.container = container;
		// Sizes are computed once here and converted to pixels for the screen density: 240dp for
		// the large image width, 44dp for the button height and 45 by 50dp for the small icon.
		screenWidth = DensityUtils.getScreenWidth(activity.getApplicationContext());
		screenHeight = DensityUtils.getScreenHeight(activity.getApplicationContext());
		imageWidth = DensityUtils.dpToPx(activity.getApplicationContext(), 240);
		buttonHeight = DensityUtils.dpToPx(activity.getApplicationContext(), 44);
		smallImageWidth = DensityUtils.dpToPx(activity.getApplicationContext(), 45);
		smallImageHeight = DensityUtils.dpToPx(activity.getApplicationContext(), 50);
		this.adEntry = adEntry;
		this.pageType = pageType;
	}
	
	public final void reportWindowClick(){
		// Only these two page types are reported, and any other pageType records nothing.
		if("weather_news".equals(pageType)){
			EventTracker.onEvent(activity.getApplicationContext(), "window_click", "底部导航栏广告", "资讯");
		}else if("weather_set".equals(pageType)){
			EventTracker.onEvent(activity.getApplicationContext(), "window_click", "底部导航栏广告", "设置");
		}
	}
	
	public final void showDetailDialog(){
		final AdImageDialog dialog = new AdImageDialog(activity);
		dialog.bindImage(adEntry.getImageEntity().getImgBig(),pageType);
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			
			@Override
			public void onDismiss(DialogInterface arg0) {
				if(dialog.isShowing()) dialog.dismiss();
				// Dismissing always falls back to the small image, so imageView must already
				// exist; getView calls addSmallImage before it calls showDetailDialog.
				imageView.showSmallImage(adEntry.getImageEntity().getImgSmall(),pageType);
			}
		});
		dialog.setOnImageClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				openWebActivity();
				reportWindowClick();
			}
		});
		dialog.show();
	}
	
	public final void addSmallImage(){
		imageView = new AdSmallMobileImageView(activity.getApplicationContext(), adEntry);
		imageView.setScreenSize(screenWidth, screenHeight);
		imageView.setIconSize(smallImageWidth, smallImageHeight);
		imageView.setImageWH(buttonHeight);
		imageView.setLargeImageSize(screenWidth, imageWidth);
		imageView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Tapping the small image opens the page but, unlike a tap in the dialog, reports
				// no window_click event.
				openWebActivity();
			}
		});
		container.addView(imageView);
	}
	
	public final boolean isShownToday(){
		// With no activity or page type there is no key to check, so the ad counts as already
		// shown and the large dialog is skipped.
		if(activity == null || TextUtils.isEmpty(pageType)) {
			return true;
		}
		String lastShownTime = SpUtils.getString(activity.getApplicationContext(), pageType, "");
		// Today is formatted as yyyy-MM-dd and compared with the stored string, so the check
		// resets when the local date changes.
		return DateUtils.formatNow("yyyy-MM-dd").equals(lastShownTime);
	}
	
	public final void markShownToday(){
		if(activity == null || TextUtils.isEmpty(pageType)) return;
		SpUtils.putString(activity.getApplicationContext(), pageType, DateUtils.formatNow("yyyy-MM-dd"));
	}
	
	// 大图每天只弹一次, 其余情况只显示小图
	public View getView(){
		// Without a small image URL no view is built and null is returned.
		if(adEntry == null || adEntry.getImageEntity() == null || TextUtils.isEmpty(adEntry.getImageEntity().getImgSmall())){
			return null;
		}
		addSmallImage();
		// A missing big image, or one already shown today, gives only the small image. Otherwise
		// today is stored before the dialog opens, so a second getView on the same day shows only
		// the small image.
		if(TextUtils.isEmpty(adEntry.getImageEntity().getImgBig()) || isShownToday()){
			imageView.showSmallImage(adEntry.getImageEntity().getImgSmall(),pageType);
		}else{
			markShownToday();
			showDetailDialog();
		}
		return imageView;
	}
	
	public final void openWebActivity(){
		Intent webIntent = new Intent(activity, WebActivity.class);
		webIntent.putExtra("URL", adEntry.getUrl());
		webIntent.putExtra("Title", adEntry.getTitle());
		if(shareEnabled){
			webIntent.putExtra("isShare", shareEnabled);
			webIntent.putExtra("appName", appName);
			webIntent.putExtra("applogo", appLogoId);
			webIntent.putExtra("shreTitle", adEntry.getTitle());
			webIntent.putExtra("wXAppKeyId", wxAppKeyId);
			webIntent.putExtra("wXAppKeySecret", wxAppKeySecret);
			webIntent.putExtra("wBAppKeyId", wbAppKeyId);
			webIntent.putExtra("wBAppKeySecret", wbAppKeySecret);
			webIntent.putExtra("qZAppKeyId", qzAppKeyId);
			webIntent.putExtra("qZAppKeySecret", qzAppKeySecret);
		}
    	webIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(webIntent); 
	}
}
