/*
 * Detects screenshots by watching the internal and external MediaStore image tables with two
 * ContentObservers, whose callbacks run on a private HandlerThread. A change, debounced to once
 * per second across both observers, triggers a query for the newest image. That image is shared
 * only if it was taken after startObserving, is at most 5 seconds old, and its path contains a
 * screenshot keyword; ShareScreenShotActivity is then launched with the share fields. Callers fill
 * those fields through the setters, call startObserving, and call stopObserving to unregister.
 */
package app.news.helper;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.lu.news.activity.ShareScreenShotActivity;

public class ScreenshotObserver {
    
    /**
     * When countSource is set, its count replaces shareCount at the moment a screenshot is shared.
     */
    public interface ShareCountProvider {
        int getCount();
    }
    
    /**
     * Each keyword is matched as a substring of the lowercased image path.
     */
    public static final String[] screenshotKeywords = {
        "screenshot", "screen_shot", "screen-shot", "screen shot",
        "screencapture", "screen_capture", "screen-capture", "screen capture",
        "screencap", "screen_cap", "screen-cap", "screen cap"
    };
    
    public static final String[] mediaProjection = {
        MediaStore.Images.Media.DATA, 
        MediaStore.Images.ImageColumns.DATE_TAKEN
    };
    
    public Context context;
    public ContentObserver internalObserver;
    public ContentObserver externalObserver;
    public HandlerThread observerThread;
    public Handler observerHandler;
    /**
     * Milliseconds when observing began; images taken earlier are ignored. stopObserving resets it
     * to 0, which lets any image time pass that check.
     */
    public long observeStartTime;
    /**
     * Shared by both observers, so an accepted change on one table suppresses the other for the
     * next second.
     */
    public long lastChangeTime;
    public boolean enabled = true;
    public String shareTitle;
    public String shareContent;
    public String shareDesc;
    public int shareCount = 0;
    public int shareStyle = 0;
    public int shareType;
    public int shareChannel;
    public String shareImage;
    public ShareCountProvider countSource;
    
    public ScreenshotObserver(Context ctx) {
        context = ctx;
        // The thread is started here so that both observers' onChange calls run off the main
        // thread.
        observerThread = new HandlerThread("Screenshot_Observer");
        observerThread.start();
        observerHandler = new Handler(observerThread.getLooper());
        internalObserver = new MediaObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, observerHandler);
        externalObserver = new MediaObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, observerHandler);
    }
    
    public void startObserving() {
        try {
            // notifyForDescendants is false, so only changes reported on exactly these table URIs
            // arrive. Any failure is swallowed and leaves the start time unchanged.
            context.getContentResolver().registerContentObserver(
                MediaStore.Images.Media.INTERNAL_CONTENT_URI, false, internalObserver);
            context.getContentResolver().registerContentObserver(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, externalObserver);
            observeStartTime = System.currentTimeMillis();
        } catch (Exception e) {
        }
    }
    
    public void setShareTitle(String title, int shareType){
        this.shareType = shareType;
        this.shareTitle = title;
    }
    
    public void setShareDetails(String title, String content, String img, int shareCount, int shareStyle, int shareChannel){
        // The first argument is stored as shareContent and the second as shareDesc. All six values
        // are passed as is to the share screen.
        this.shareContent = title;
        this.shareDesc = content;
        this.shareImage = img;
        this.shareCount = shareCount;
        this.shareStyle = shareStyle;
        this.shareChannel = shareChannel;
    }
    
    public void stopObserving() {
        try {
            context.getContentResolver().unregisterContentObserver(internalObserver);
            context.getContentResolver().unregisterContentObserver(externalObserver);
            observeStartTime = 0L;
        } catch (Exception e) {
        }
    }
    
    public class MediaObserver extends ContentObserver {
        public Uri uri;
        
        public MediaObserver(Uri uri, Handler handler) {
            super(handler);
            this.uri = uri;
        }
        
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            // Both the enabled flag and a gap of more than 1000 ms since the last accepted change
            // must hold.
            if (enabled && System.currentTimeMillis() - lastChangeTime > 1000L) { // 1秒防抖动
                lastChangeTime = System.currentTimeMillis();
                ScreenshotObserver.this.queryLatestImage(uri);
            }
        }
    }
    
    /**
     * A limit of 1 is passed as a query argument (on older versions it rides on the sort order),
     * so only the most recently added row is read. Any
     * exception is printed and dropped, and the cursor is always closed.
     */
    public final void queryLatestImage(Uri uri) {
        Cursor cursor = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Bundle queryArgs = new Bundle();
                queryArgs.putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER,
                    MediaStore.Images.ImageColumns.DATE_ADDED + " desc");
                queryArgs.putInt(ContentResolver.QUERY_ARG_LIMIT, 1);
                cursor = context.getContentResolver().query(uri, mediaProjection, queryArgs, null);
            } else {
                cursor = context.getContentResolver().query(uri, mediaProjection, null, null, 
                    MediaStore.Images.ImageColumns.DATE_ADDED + " desc limit 1");
            }
            if (cursor != null && cursor.moveToFirst()) {
                // If a column is absent, getColumnIndex returns -1 and the read throws; the catch
                // below absorbs it.
                int dataIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                int dateIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_TAKEN);
                String imagePath = cursor.getString(dataIndex);
                long imageTime = cursor.getLong(dateIndex);
                shareScreenshot(imagePath, imageTime);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }
    
    public final void shareScreenshot(String imagePath, long imageTime) {
        if (waitForImageFile(imagePath, imageTime)) {
            // The provider, if any, is asked only after the path and time checks pass.
            if(countSource!=null)
                shareCount = countSource.getCount();
            ShareScreenShotActivity.launch(context, imagePath, shareTitle, shareType, shareChannel, 
                shareContent, shareDesc, shareImage, shareCount, shareStyle, false);
        }
    }
    
    public final boolean isScreenshotPath(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        } else {
            path = path.toLowerCase();
            String[] keywords = screenshotKeywords;
            int keywordCount = keywords.length;
            for (int i = 0; i < keywordCount; ++i) {
                String keyword = keywords[i];
                if (path.contains(keyword)) {
                    return true;
                }
            }
            return false;
        }
    }
    
    public final boolean waitForImageFile(String imagePath, long imageTime) {
        if (TextUtils.isEmpty(imagePath)) {
            return false;
        } else if (imageTime < observeStartTime || System.currentTimeMillis() - imageTime > 5000L) {
            return false;
        } else {
            long timeOut = 500L;
            
            long checkInterval = 100L;
            long elapsed = 0L;
            // The path is not re-read inside the loop. A non-matching path costs up to five 100 ms
            // sleeps on the observer thread before the final check.
            while (!isScreenshotPath(imagePath) && elapsed < timeOut) {
                elapsed += checkInterval;
                try {
                    Thread.sleep(checkInterval);
                } catch (Exception e) {
                }
            }
            return isScreenshotPath(imagePath);
        }
    }
}
