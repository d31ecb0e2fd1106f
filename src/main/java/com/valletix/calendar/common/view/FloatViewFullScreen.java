/*
 * Hosts the FloatView ad ball in a full-screen layer, restoring its saved position and loading a
 * native ad into it. init leaves the layer hidden when AdManager or AdSettings2 report ads off.
 * Otherwise it places the ball from the saved SpUtils value, wires the close button and calls
 * loadAd, which keeps the layer gone until an ad loads. dispatchTouchEvent watches gestures that
 * start outside the ball: moving tucks the ball through hide, and releasing schedules its return.
 * Closing saves the ball's position and hides the whole layer.
 */
package com.valletix.calendar.common.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.valletix.calendar.R;
import com.valletix.calendar.common.utils.FastClickUtil;
import com.lu.figerflyads.bean.AdParameter;
import com.lu.figerflyads.bean.MediaInfo;
import com.lu.figerflyads.bean.NativeAdsInfo;

import app.ad.AdDisplayHelper;
import ad.listener.AdListener;
import ad.params.AdManager;
import ad.params.AdParamFactory;
import ad.params.AdSettings2;
import ad.params.UrlUtils;
import app.common.SpUtils;

/**
 * 浮动球
 */

public class FloatViewFullScreen extends FrameLayout {

  public FloatView floatView;
  public ImageView adImageView;
  public RelativeLayout closeLayout;
  /**
   * This is set on each press and read by the move and release of that gesture.
   */
  public boolean isTouching;

  public FloatViewFullScreen(Context context) {
    super(context);
  }

  public FloatViewFullScreen(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public final void init(Context context) {
    inflate(context, R.layout.view_float_full_screen, this);
    floatView = (FloatView) findViewById(R.id.ll_float_ad);
    if (AdManager.getInstance().isAdDisabled() || AdManager.getInstance().isAdBlocked(false) || AdSettings2.getInstance().isAdHidden()) {
      setVisibility(View.GONE);
      return;
    }
    setVisibility(View.VISIBLE);
    // 10000 is the default meaning nothing was stored; otherwise the sign picks the side and the
    // magnitude the top margin, so -300 gives LEFT with a 300 px margin.
    int localTop = SpUtils.getInt(getContext(), "FLOAT_VIEW_LOCATION", 10000);

    if (localTop != 10000 && localTop != 0) {
      FrameLayout.LayoutParams params = (LayoutParams) floatView.getLayoutParams();
      params.topMargin = Math.abs(localTop);
      if (localTop > 0) {
        params.gravity = Gravity.RIGHT;
      } else {
        params.gravity = Gravity.LEFT;
      }
      // The ball's params object is changed in place and also applied to this container.
      setLayoutParams(params);
    } else {
      FrameLayout.LayoutParams params = (LayoutParams) floatView.getLayoutParams();
      params.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
      setLayoutParams(params);
    }
    adImageView = floatView.getImageViewLAd();
    closeLayout = floatView.getCloseRelativeLayout();

    if (closeLayout != null) {
      closeLayout.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          // This uses the same shared debounce as BaseTitleBar.
          if (FastClickUtil.isFastDoubleClick()) {
            return;
          }
          closeFloat(FloatViewFullScreen.this);
        }
      });
    }
    loadAd();
  }

  public final NativeAdsInfo buildAdInfo(String ad) {
    NativeAdsInfo mNativeAdInfo = new NativeAdsInfo();
    mNativeAdInfo.setFirstImageView(adImageView);
    mNativeAdInfo.setRootViewRelativeLayout(floatView);
    mNativeAdInfo.setPageName(ad);
    return mNativeAdInfo;
  }


  @Override
  public boolean dispatchTouchEvent(MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        // The flag records whether the gesture began on the ball; such gestures are left to
        // FloatView's own drag handling.
        isTouching = isTouchInside((int) event.getRawX(), (int) event.getRawY());
        break;
      case MotionEvent.ACTION_MOVE:
        if (floatView != null && !isTouching) {
          floatView.hide();
        }
        break;
      case MotionEvent.ACTION_UP:
        if (floatView != null && !isTouching) {
          floatView.scheduleAutoShow();
        }
        break;
      default:
        break;
    }
    // The event is always forwarded, so the children still receive every touch.
    return super.dispatchTouchEvent(event);
  }

  public final boolean isTouchInside(int x, int y) {
    int[] location = new int[2];
    floatView.getLocationOnScreen(location);
    int viewX = location[0];
    int viewY = location[1];
    // The bounds are inclusive and in screen coordinates, matching getRawX and getRawY.
    return x >= viewX && x <= viewX + floatView.getWidth() && y >= viewY && y <= viewY + floatView
        .getHeight();
  }

  public static void closeFloat(FloatViewFullScreen view) {
    view.hideFloatView();
  }

  public final void hideFloatView() {
    // The position is saved before the layer disappears.
    saveFloatLocation();
    setVisibility(View.GONE);
  }

  /**
   * 加载广告
   */
  public final void loadAd() {
    // The layer stays gone until onAdLoaded shows it, so a failed load leaves it hidden.
    setVisibility(View.GONE);
    String AD = "日历悬浮球广告位";
    AdParameter mAdParameter = AdParamFactory.calendarHomeRightMiddleParam();
    mAdParameter.locationName = AD;
    NativeAdsInfo nativeAdInfo = buildAdInfo(AD);
    // The cast requires this view to have been created with an Activity context.
    new AdDisplayHelper().loadNativeAd((Activity) getContext(), mAdParameter,
        nativeAdInfo, null, new AdListener<MediaInfo>() {
          @Override
          public void onAdLoaded(MediaInfo mediaInfo) {
            setVisibility(View.VISIBLE);
          }

          @Override
          public void onAdFailed() {
            //广告调用失败
          }
        }, AD);

  }

  public void saveFloatLocation() {
    if (floatView != null) {
      floatView.saveLocation();
    }
  }

}
