/*
 * Shows a weather background behind the page: a libGDX scene renders the animated background, and
 * an ImageView overlay on top carries a static image. The overlay fades out once the animation is
 * ready and fades in when it is not. setWeatherType picks a cache key and loadBackground requests
 * it from BackgroundCache. Load callbacks post messages to a handler that calls updateBackground,
 * which either swaps the scene background or shows the default image. Until onActivityCreated
 * builds the scene, the type is only stored.
 */
package com.lu.weather.dynamicbackground;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.lu.base.BaseApplication;
import com.lu.weatherlib.R;

import java.lang.reflect.Field;

import app.device.CrashHandler;
import app.device.DensityUtils;
import app.device.Logger;
import app.device.ViewUtils;
import app.core.stats.event.EventTracker;
import app.weather.background.BackgroundCache;
import app.core.weather.background.BackgroundConfig;
import app.weather.background.BackgroundScene;
import app.weather.background.SpineBackgroundActor;
import app.weather.background.WeatherBackground;
import app.weather.util.WidgetBitmapUtils;

/**
 * 天气页面的背景
 */
public class WeatherBgPageFragment extends BaseGdxFragment {

    /**
     * Duration in milliseconds shared by both overlay fades.
     */
    private final static long FADE_ANIMATOR_DURATION = 820;


    private WeatherType weatherType;
    private BackgroundScene gdxApp;
    private FrameLayout bgContainer;
    /**
     * Overlay above the scene; its alpha chooses what is seen, 1 for the static image and 0 for
     * the animation.
     */
    private ImageView clearBgView;

    private int screenWidth;
    private int screenHeight;

    /**
     * Key of the latest request; load callbacks for any other key are ignored, so a superseded
     * load cannot trigger a refresh.
     */
    private String currentBackground;

    private WeatherBackground backgroundInfo;

    /**
     * Background last handled by updateBackground; null means nothing has been shown yet, which
     * makes loadBackground refresh at once.
     */
    private WeatherBackground lastBackgroundInfo;

    private ValueAnimator fadeOutAnimator;

    private ValueAnimator fadeInAnimator;

    /**
     * Read from the IS_READMODE argument, false when absent, and passed to the scene and to bitmap
     * decoding.
     */
    private boolean isReadMode;

    /**
     * Message 2 refreshes with the current background. Any other what (the failure path sends 1)
     * first switches to a ready cached background of the same type, and refreshes only when none
     * exists.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            if (msg.what == 2) {
                updateBackground();
            } else {
                String key = BackgroundCache.getInstance().findReadyKey(weatherType);
                if (!TextUtils.isEmpty(key)) {
                    loadBackground(key);
                } else {
                    updateBackground();
                }
            }

        }
    };

    /**
     * 背景标记
     */
    public String getBgTag() {
        return BackgroundConfig.bgTag;
    }


    /**
     * Prefers the exact key when it is ready. Otherwise it takes any ready key for the type so an
     * animation shows at once. Failing that, it uses the exact key, which loads while the default
     * image shows.
     */
    private void selectBackground() {
        String needKey = BackgroundCache.getInstance().identifyKey(weatherType);
        WeatherBackground info = BackgroundCache.getInstance().get(needKey);
        if (info != null) {
            if (info.isReady()) {
                loadBackground(needKey);
            } else {
                String key = BackgroundCache.getInstance().findReadyKey(weatherType);
                if (!TextUtils.isEmpty(key)) {
                    loadBackground(key);
                } else {
                    loadBackground(needKey);
                }
            }
        } else {
            loadBackground(needKey);
        }
    }


    private void loadBackground(String name) {
        // Drops a delayed refresh left by an earlier request so it cannot fire for this one.
        handler.removeMessages(2);
        currentBackground = name;
        backgroundInfo = BackgroundCache.getInstance().obtain(weatherType, name, new WeatherBackground.StateListener() {
            @Override
            public void onReady(WeatherType type, String key) {
                if (BaseApplication.isSdkInitialized()) {
                    Logger.i("背景加载成功" + key + " 当前背景是 " + currentBackground);
                }
                if (!TextUtils.isEmpty(currentBackground) && currentBackground.equals(key)) {
                    handler.removeMessages(2);
                    handler.sendEmptyMessage(2);
                }
            }

            @Override
            public void onError(WeatherType type, String key) {
                if (BaseApplication.isSdkInitialized()) {
                    Logger.i("背景加载失败" + key + " 当前背景是 " + currentBackground);
                }
                if (!TextUtils.isEmpty(currentBackground) && currentBackground.equals(key)) {
                    handler.removeMessages(2);
                    handler.sendEmptyMessage(2);
                }
            }
        });
        // With no view yet, only the request is recorded; onActivityCreated applies it later.
        if (bgContainer == null) {
            return;
        }

        // Example: with an old background shown and the new one loading, a refresh is posted for
        // 1000 ms later. If onReady for this key arrives at 300 ms, an immediate refresh replaces
        // it. If nothing arrives, the default image shows at 1000 ms, so the old animation stays
        // up meanwhile.
        if (backgroundInfo.isReady() || backgroundInfo.isFailed() || lastBackgroundInfo == null) {
            updateBackground();
        } else {
            handler.sendEmptyMessageDelayed(2, 1000);
        }

    }


    /**
     * Cancels the failed background and, only when it belongs to the current weatherType, sends
     * message 1 to fall back to another ready background.
     */
    private SpineBackgroundActor.LoadListener createBackgroundListener() {
        return new SpineBackgroundActor.LoadListener() {

            @Override
            public void onLoadFailed(WeatherBackground background) {
                if (background != null) {
                    background.cancel();
                    if (background.getType() != null && background.getType().equals(weatherType)) {
                        handler.sendEmptyMessage(1);
                    }
                }
            }
        };
    }

    private void fadeOut() {
        // Runs only from a fully opaque overlay, so repeat calls do nothing; updateBackground
        // resets alpha to 1 after cancelling a fade-in so this check passes.
        if (clearBgView.getAlpha() != 1) {
            return;
        }
        if (fadeOutAnimator != null && fadeOutAnimator.isRunning()) {
            fadeOutAnimator.cancel();
        }

        fadeOutAnimator = ValueAnimator.ofFloat(1, 0).setDuration(FADE_ANIMATOR_DURATION);
        fadeOutAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float alphaValue = (Float) animation.getAnimatedValue();
                clearBgView.setAlpha(alphaValue);
            }
        });
        fadeOutAnimator.start();
    }


    /**
     * True once the default image has been shown for the current backgroundInfo; it is passed to
     * the scene with the next setBackground.
     */
    boolean showingDefault = false;

    public void updateBackground() {

        // Identity check: a new object from obtain starts with showingDefault false even if its
        // key is unchanged.
        if (lastBackgroundInfo != backgroundInfo) {
            lastBackgroundInfo = backgroundInfo;
            showingDefault = false;
        }
        if (backgroundInfo.isReady() && !TextUtils.isEmpty(backgroundInfo.getResourcePath())) {

            if (fadeInAnimator != null && fadeInAnimator.isRunning()) {
                fadeInAnimator.cancel();
                clearBgView.setAlpha(1);
            }

            if (BaseApplication.isSdkInitialized()) {
                Logger.i("动态背景切换 " + backgroundInfo.getAnimationName() + "..." + backgroundInfo.getIdentifier() + ".." + showingDefault);
            }
            gdxApp.setBackground(backgroundInfo, showingDefault);

            fadeOut();

        } else {
            showingDefault = true;
            if (clearBgView != null) {
                if (fadeOutAnimator != null && fadeOutAnimator.isRunning()) {
                    fadeOutAnimator.cancel();
                }
                // The background's version value is used as the drawable resource id of the
                // default image.
                clearBgView.setImageDrawable(this.getDefaultDrawable());
                ViewUtils.setViewVisibility(clearBgView, View.VISIBLE);
                // Snaps to opaque when the scene reports single or the container is missing or
                // hidden; fades in only over a visible scene.
                if (gdxApp.isSingle() || bgContainer == null || bgContainer.getVisibility() != View.VISIBLE) {
                    clearBgView.setAlpha(1);
                } else {
                    fadeIn();
                }

            }

        }

    }


    public void setWeatherType(WeatherType type, int position) {

        // A null type is ignored, and setting the same type again does nothing.
        if (type == null) {
            return;
        }
        if (BaseApplication.isSdkInitialized()) {
            Logger.i("动态背景设置 " + type.getIdentify());
        }
        if (this.weatherType != type) {
            this.weatherType = type;
            // Only the type is kept here; onActivityCreated runs the selection once the scene
            // exists.
            if (gdxApp == null) {
                return;
            }
            selectBackground();
        }

    }

    /**
     * Records which branch onResume took so that onPause takes the matching one.
     */
    private boolean superSkipped;

    /**
     * Sets mCalled on the class three levels above the runtime class, which is the Android
     * Fragment when this class is not subclassed. The framework checks that field after lifecycle
     * callbacks to confirm the super call ran. Reflection failures are only logged.
     */
    private void forceSuperCalled() {
        try {
            Field field = this.getClass().getSuperclass().getSuperclass().getSuperclass().getDeclaredField("mCalled");
            field.setAccessible(true);
            field.set(this, true);
            if (BaseApplication.isSdkInitialized()) {
                Logger.i("动态背景判断 设置了了。。。" + field.get(this));
            }
        } catch (Exception e) {

            if (BaseApplication.isSdkInitialized()) {
                Logger.i("动态背景判断 异常了。。。" + CrashHandler.getStackTraceText(e));
            }
        }
    }

    private void fadeIn() {
        // Skips when already opaque; otherwise the fade starts again from 0, even if a cancelled
        // fade-out left the overlay partly visible.
        if (clearBgView.getAlpha() == 1) {
            return;
        }
        if (fadeInAnimator != null && fadeInAnimator.isRunning()) {
            fadeInAnimator.cancel();
        }


        fadeInAnimator = ValueAnimator.ofFloat(0, 1).setDuration(FADE_ANIMATOR_DURATION);
        fadeInAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float alphaValue = (Float) animation.getAnimatedValue();
                clearBgView.setAlpha(alphaValue);
            }
        });
        fadeInAnimator.start();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Built here because it needs isReadMode from onCreate, and its view goes into the
        // container from onCreateView.
        gdxApp = new BackgroundScene(isReadMode);
        gdxApp.setListener(createBackgroundListener());
        // A background obtained before the scene existed is applied at once with showingDefault
        // true.
        if (backgroundInfo != null && !TextUtils.isEmpty(backgroundInfo.getResourcePath())) {
            gdxApp.setBackground(backgroundInfo, true);
        }
        View gameView = initializeForView(gdxApp, new AndroidApplicationConfiguration());
        bgContainer.addView(gameView);
        if (weatherType != null) {
            selectBackground();
        }

        reportUserCount();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screenWidth = DensityUtils.getScreenWidth(getContext());
        screenHeight = DensityUtils.getScreenHeight(getContext());
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            isReadMode = bundle.getBoolean("IS_READMODE");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_weather_bg, container, false);
        bgContainer = (FrameLayout) root.findViewById(R.id.bg_gdx);
        clearBgView = (ImageView) root.findViewById(R.id.clear_bg);
        // Stretches the image to fill the overlay; the clear sunny image shows until a background
        // is chosen.
        clearBgView.setScaleType(ImageView.ScaleType.FIT_XY);
        clearBgView.setImageDrawable(createBackgroundDrawable(R.drawable.clear_sunny));
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (gdxApp != null) {
            gdxApp.dispose();
        }
        // Clears pending refreshes so none reaches updateBackground after the scene is disposed.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onPause() {
        try {
            // Follows the choice onResume stored in superSkipped, so super.onPause runs only when
            // super.onResume did. Exceptions from either path are dropped.
            if (superSkipped) {
                forceSuperCalled();
            } else {
                Logger.i("动态背景判断 onPause。。。。。。");
                super.onPause();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onResume() {
        try {
            // 使用动态背景时不执行super，只标记为已调用
            if (shouldUseDynamicBackground()) {
                superSkipped = true;
                forceSuperCalled();
            } else {
                superSkipped = false;
                Logger.i("动态背景判断 onResume。。。。。。");
                super.onResume();
            }
        } catch (Exception e) {
        }
    }

    /**
     * 上报用户次数
     */
    private void reportUserCount() {
        EventTracker.onEvent(BaseApplication.getAppContext(), "Me_WeatherBG_UserCount", "BG", getBgTag());
    }

    /**
     * 获取默认的背景图
     */
    private Drawable getDefaultDrawable() {
        return createBackgroundDrawable(backgroundInfo.getVersion());
    }

    private Drawable createBackgroundDrawable(int resId) {
        // Height is passed before width; the bitmap is decoded for the screen size and read mode
        // captured in onCreate.
        Bitmap bitmap = WidgetBitmapUtils.decodeScaledResource(resId, BaseApplication.getAppContext(), screenHeight, screenWidth, isReadMode);
        return new BitmapDrawable(BaseApplication.getAppContext().getResources(), bitmap);
    }

    /**
     * 是否需要展示动态背景
     */
    private boolean shouldUseDynamicBackground() {
        // Always true, so onResume and onPause never call the libGDX super methods.
        return true;
    }

}
