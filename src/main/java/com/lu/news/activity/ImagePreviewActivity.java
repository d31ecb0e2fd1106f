/*
 * Shows the image at a URL passed in the intent as a zoomable view and lets the user save it.
 * launch puts the URL in the "image_url" extra, and initData reads it back. initView finds the
 * root layout and calls loadImage, which decodes the bitmap on a background executor and then
 * sends an empty message so the handler, on the main thread, adds the view. The download button
 * runs an ImageLoadTask on its own single-thread pool, and onDestroy cancels that task and drops
 * the pool's queue.
 */
package com.lu.news.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.lu.base.BaseApplication;
import com.lu.news.BaseActivity;
import com.lu.news.R;
import com.lu.news.view.ZoomImageView;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.core.stats.event.EventTracker;
import app.calendar.TaskExecutor;
import app.news.task.ImageLoadTask;
import app.news.helper.NewsUtils;

/**
 * 图片预览，可缩放查看并下载
 */
public class ImagePreviewActivity extends BaseActivity {
    public String imageUrl;
    public Bitmap bitmap;
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The worker thread stores the bitmap before sending the message, so a null here means
            // nothing loaded; without the root layout there is nowhere to attach the view.
            if (ImagePreviewActivity.this.bitmap != null && rootLayout != null) {
                ZoomImageView image = new ZoomImageView(ImagePreviewActivity.this);
                image.setImageBitmap(ImagePreviewActivity.this.bitmap);

                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,  // 宽度铺满
                        LinearLayout.LayoutParams.MATCH_PARENT); // 高度铺满
                rootLayout.addView(image, linearParams);

            }
        }
    }; //图片加载完成后在UI线程显示

    public LinearLayout rootLayout;

    /**
     * A null or empty URL starts nothing. NEW_TASK lets a non-activity context start the screen,
     * and any exception from startActivity is swallowed.
     */
    public static void launch(Context context, String url) {
        try {
            if (!TextUtils.isEmpty(url)) {
                Intent intent = new Intent(context, ImagePreviewActivity.class);
                intent.putExtra("image_url", url);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a download still in flight and clears any queued work, so nothing new starts for
        // a destroyed screen.
        if(downloadTask != null) {
            downloadTask.cancel(true);
        }
        if(taskQueue != null) {
            taskQueue.clear();
        }
        taskQueue = null;
        executor = null;
    }

    public ImageLoadTask downloadTask;

    public void downloadImage() {
        // Each tap builds a new one-thread pool. Shutting it down right after submitting still
        // lets the queued task run, and afterwards the thread ends instead of lingering.
        taskQueue = new LinkedBlockingQueue<Runnable>();  //任务队列
        ThreadPoolExecutor pool = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, taskQueue);
        executor = pool;
        // The task receives the file name taken from the URL together with the URL itself.
        String caption = NewsUtils.getFileNameFromUrl(imageUrl);
        downloadTask = new ImageLoadTask(this);
        downloadTask.executeOnExecutor(executor, caption, imageUrl);
        pool.shutdown();

        EventTracker.onEvent(getApplicationContext(), "NewsDetailPage_PressImage", "Image", "查看图片--下载");
    }

    /**
     * 加载大图，以便平移缩放图片
     */
    public final void loadImage() {
        // With no URL there is nothing to show, so the screen closes at once.
        if (TextUtils.isEmpty(imageUrl)) {
            finish();
            return;
        }
        TaskExecutor.getExecutor().execute(new Runnable() {
            public void run() {
                try {
                    // get() blocks until Glide decodes the image at 500x500, which is why this
                    // runs off the main thread; any failure closes the screen.
                    Bitmap loadBitmap = Glide.with(BaseApplication.getAppContext()).asBitmap()
                            .load(imageUrl)
                            .submit(500, 500).get();
                    bitmap = loadBitmap;
                    handler.sendEmptyMessage(0);
                } catch (Exception e) {
                    finish();
                }
            }
        });
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_preview;
    }

    @Override
    public void initView() {
        // The handler adds the image to rootLayout, so it is looked up before loading starts.
        rootLayout = findView(R.id.ll_preview_rootView);
        loadImage();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            imageUrl = intent.getStringExtra("image_url");
        }
    }

    @Override
    public void initListener() {
        findViewById(R.id.down_pic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadImage();
            }
        });
    }

    @Override
    public String getPageName() {
        return "图片预览界面";
    }

    @Override
    public void initAd() {
    }
}
