/*
 * Shared base for the news screens. Screenshot observing starts in onResume and stops in onPause.
 * Images tapped in a WebView open a dialog or context menu with preview, download and share. Day,
 * night and protection theme calls go to per-app-type hooks picked from AppConfig.appType.
 * Subclasses fill in the public source, page and news fields before onResume: startReport copies
 * them into the observer only once, when it creates it, while the share actions read them when
 * tapped. Each download builds a one-thread executor and keeps it in fields, so onDestroy can
 * cancel the latest task and clear its queue.
 */
package com.lu.news;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;

import com.lu.news.activity.ImagePreviewActivity;
import com.lu.news.activity.ShareScreenShotActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.core.AppConfig;
import app.core.stats.event.EventTracker;
import app.device.LocaleUtils;
import app.dialog.ThreeButtonDialog;
import app.news.helper.NewsUtils;
import app.news.helper.ScreenshotObserver;
import app.news.task.ImageLoadTask;

public abstract class BaseActivity extends com.lu.recommendapp.activity.base.BaseActivity {
    /**
     * Source name, URL and image, plus page style and index, describe the shown page. They go to
     * the screenshot observer and to the share screen, so set them before the first onResume.
     */
    public String sourceName;
    public String sourceUrl;
    public String sourceImage;
    public int pageStyle = 0;
    public int pageIndex = 0;
    public ScreenshotObserver reporter;
    public String newsId;
    public int newsType;
    /**
     * Every download replaces these three fields, so only the most recent executor, queue and task
     * are kept for onDestroy to reach.
     */
    public ExecutorService executor; //上下文线程池管理器
    public LinkedBlockingQueue taskQueue; //上下文任务队列
    public ImageLoadTask loadTask; //上下文任务

    // 右键菜单
    static final int ID_VIEW_IMAGE = Menu.FIRST + 10; //查看图片
    /**
     * The IDs count up from ID_VIEW_IMAGE (Menu.FIRST + 10), giving Menu.FIRST + 11 and + 12.
     * onContextItemSelected matches only these three values, and any other ID falls through to
     * super.
     */
    static final int ID_DOWNLOAD_IMAGE = ID_VIEW_IMAGE + 1; //下载图片
    static final int ID_SHARE_IMAGE = ID_VIEW_IMAGE + 2; //分享图片
    /**
     * Observing starts only when a subclass returns true from isReportEnabled and the locale is
     * Chinese. The observer is built on the first call and gets the share fields then, so later
     * changes to newsId or the source fields never reach it. Any exception is swallowed so that
     * resuming cannot fail here.
     */
    public final void startReport() {
        try {
            if (isReportEnabled() && LocaleUtils.isChineseLocale()) {
                if(reporter == null) {
                    reporter = new ScreenshotObserver(getApplicationContext());
                    reporter.setShareTitle(newsId, newsType);
                    reporter.setShareDetails(sourceName, sourceUrl, sourceImage, pageStyle, pageIndex, getReportType());
                }
                reporter.startObserving();
            }
        } catch (Exception e) {
        }
    }

    /**
     * 是否开启截屏上报
     *
     * @return True: Enabled, false: Disabled
     */
    public boolean isReportEnabled() {
        // 子类需重写决定是否开启截屏上报
        return false;
    }

    /**
     * Report type handed to both the observer and the share screen; subclasses override the
     * default of 0.
     */
    public int getReportType() {
        return 0;
    }

    /**
     * Stops observing but keeps the observer, so the next startReport reuses it without rebuilding
     * it or refreshing its fields.
     */
    public final void stopReport() {
        try {
            if (reporter != null) {
                reporter.stopObserving();
            }
        } catch (Exception e) {
        }
    }

    /**
     * On a long press over an image in the page, the listener opens the image dialog and leaves
     * the context menu empty. Other hit types show nothing, and a null WebView is ignored.
     */
    public void setupWebContextMenu(WebView webview) {
        if (webview != null) {
            webview.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
                @Override
                public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
                    WebView webView = (WebView) v;
                    WebView.HitTestResult result = webView.getHitTestResult();
                    if (result.getType() == WebView.HitTestResult.IMAGE_TYPE) {
                        // For IMAGE_TYPE hits, getExtra holds the image URL.
                        String imageUrl = result.getExtra();
                        showImageDialog(imageUrl);
                    }
                }

            });
        }
    }

    /**
     * The three buttons map in order to preview, download and share. Each also logs a
     * NewsDetailPage_PressImage event with its action label. An exception while building or
     * showing the dialog is swallowed, and then no dialog appears.
     */
    public final void showImageDialog(final String imageUrl) {
        try {
            ThreeButtonDialog contextDialog = new ThreeButtonDialog(this);
            contextDialog.setTexts(getResources().getString(R.string.check_pic), getResources().getString(R.string.down_pic), "分享图片");
            contextDialog.setListeners(new ThreeButtonDialog.FirstClickListener() {
                @Override
                public void onClick(View view) {
                    previewImage(imageUrl);
                    EventTracker.onEvent(BaseActivity.this.getApplicationContext(), "NewsDetailPage_PressImage", "Image", "查看图片");
                }
            }, new ThreeButtonDialog.SecondClickListener() {
                @Override
                public void onClick(View view) {
                    downloadImage(imageUrl);
                    EventTracker.onEvent(BaseActivity.this.getApplicationContext(), "NewsDetailPage_PressImage", "Image", "下载图片");
                }
            }, new ThreeButtonDialog.ThirdClickListener() {
                @Override
                public void onClick(View view) {
                    // Share reads newsId, the source fields and the page fields when tapped. It
                    // passes the same arguments as the share case in onContextItemSelected.
                    ShareScreenShotActivity.launch(BaseActivity.this, imageUrl, newsId, newsType, getReportType(), sourceName, sourceUrl, sourceImage, pageStyle, pageIndex, true);
                    EventTracker.onEvent(BaseActivity.this.getApplicationContext(), "NewsDetailPage_PressImage", "Image", "分享图片");
                }
            });
            contextDialog.show();
        } catch (Exception e) {

        }
    }

    /**
     * The image URL is expected under the EXTRA_ID_URL key, the same key the context-menu share
     * and download paths read.
     */
    public void previewImageFromExtras(Bundle extras) {
        ImagePreviewActivity.launch(this, extras.getString("EXTRA_ID_URL"));
    }

    public void previewImage(String imageUrl) {
        ImagePreviewActivity.launch(this, imageUrl);
    }

    /**
     * Observing is tied to the foreground: it stops here and restarts in onResume through
     * startReport.
     */
    @Override
    public void onPause() {
        super.onPause();
        stopReport();
    }

    @Override
    public void onResume() {
        super.onResume();
        startReport();
    }

    /**
     * The current AppConfig.appType picks the hook, and any unlisted type falls back to the
     * weather hook. setDayModel and setProtectionModel use the same mapping.
     */
    @Override
    public void setNightModel() {
        switch (AppConfig.appType) {
            case WEATHER:
                applyWeatherNightModel();
                break;
            case NEWS:
                applyNewsNightModel();
                break;
            case CALENDAR:
                applyCalendarNightModel();
                break;
            case BROWSER:
                applyBrowserNightModel();
                break;
            default:
                applyWeatherNightModel();
                break;
        }
    }

    @Override
    public void setDayModel() {
        switch (AppConfig.appType) {
            case WEATHER:
                applyWeatherDayModel();
                break;
            case NEWS:
                applyNewsDayModel();
                break;
            case CALENDAR:
                applyCalendarDayModel();
                break;
            case BROWSER:
                applyBrowserDayModel();
                break;
            default:
                applyWeatherDayModel();
                break;
        }
    }

    @Override
    public void setProtectionModel() {
        switch (AppConfig.appType) {
            case WEATHER:
                applyWeatherProtectionModel();
                break;
            case NEWS:
                applyNewsProtectionModel();
                break;
            case CALENDAR:
                applyCalendarProtectionModel();
                break;
            case BROWSER:
                applyBrowserProtectionModel();
                break;
            default:
                applyWeatherProtectionModel();
                break;
        }
    }

    /**
     * All twelve apply hooks are empty here. A subclass overrides only the ones for its app type.
     */
    public void applyWeatherProtectionModel() {

    }

    public void applyCalendarProtectionModel() {

    }

    public void applyNewsProtectionModel() {

    }

    public void applyBrowserProtectionModel() {

    }

    public void applyWeatherNightModel() {
    }

    public void applyCalendarNightModel() {
    }

    public void applyNewsNightModel() {
    }

    public void applyBrowserNightModel() {
    }


    public void applyWeatherDayModel() {
    }

    public void applyCalendarDayModel() {
    }

    public void applyNewsDayModel() {

    }

    public void applyBrowserDayModel() {

    }

    /**
     * Only items that carry an Intent with non-null extras are handled. Items without an Intent,
     * items with no extras, and unknown IDs all go to super. The three cases mirror the dialog
     * buttons and log the same events.
     */
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        if (item != null && item.getIntent() != null) {
            Bundle extras = item.getIntent().getExtras();
            if (extras == null) {
                return super.onContextItemSelected(item);
            }
            switch (item.getItemId()) {
                case ID_VIEW_IMAGE:
                    previewImageFromExtras(extras);
                    EventTracker.onEvent(BaseActivity.this.getApplicationContext(), "NewsDetailPage_PressImage", "Image", "查看图片");
                    return true;
                case ID_DOWNLOAD_IMAGE:
                    downloadImageFromExtras(extras);
                    EventTracker.onEvent(BaseActivity.this.getApplicationContext(), "NewsDetailPage_PressImage", "Image", "下载图片");
                    return true;
                case ID_SHARE_IMAGE:
                    ShareScreenShotActivity.launch(this, extras.getString("EXTRA_ID_URL"), newsId, newsType, getReportType(),
                            sourceName, sourceUrl, sourceImage, pageStyle, pageIndex, true);
                    EventTracker.onEvent(BaseActivity.this.getApplicationContext(), "NewsDetailPage_PressImage", "Image", "分享图片");
                    return true;
            }
        }
        return super.onContextItemSelected(item);
    }

    /**
     * Uses the same pipeline as downloadImage, but the URL comes from the EXTRA_ID_URL extra.
     */
    public void downloadImageFromExtras(Bundle extras) {
        if (extras != null) {
            taskQueue = new LinkedBlockingQueue();
            // The single-thread pool runs the one task from an unbounded queue. Calling shutdown
            // right after submitting lets that queued task still finish, then frees the thread.
            executor = new ThreadPoolExecutor(1, 1, 0,
                    TimeUnit.MILLISECONDS, taskQueue);
            loadTask = new ImageLoadTask(this);
            String url = extras.getString("EXTRA_ID_URL");
            loadTask.executeOnExecutor(executor, new String[]{NewsUtils.getFileNameFromUrl(url),
                    url});
            executor.shutdown();
        }
    }


    /**
     * Returns at once for a null or empty URL. Otherwise the task gets two params in order: a file
     * name from NewsUtils.getFileNameFromUrl, then the URL itself.
     */
    public void downloadImage(String imageUrl) {
        if(imageUrl == null || TextUtils.isEmpty(imageUrl)) {
            return;
        }
        // Each call overwrites the queue, executor and task fields, so onDestroy cancels only the
        // task from the latest download.
        taskQueue = new LinkedBlockingQueue();
        executor = new ThreadPoolExecutor(1, 1, 0,
                TimeUnit.MILLISECONDS, taskQueue);
        loadTask = new ImageLoadTask(this);

        loadTask.executeOnExecutor(executor, new String[]{NewsUtils.getFileNameFromUrl(imageUrl),
                imageUrl});
        executor.shutdown();
    }

    /**
     * cancel(true) allows the running download to be interrupted. Clearing the queue drops any
     * task not yet started, and the fields are nulled afterwards.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        if (taskQueue != null) {
            taskQueue.clear();
        }
        taskQueue = null;
        executor = null;
    }



}
