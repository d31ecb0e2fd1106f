/*
 * Picks a concrete AdLoader from a numeric source type and forwards load and release to it, so
 * callers hold one object whatever the source. The chosen loader is fixed at construction.
 */
package app.ad.loader;

import android.app.Activity;

import com.lu.base.BaseApplication;

import java.util.Map;

import app.ad.baidu.BaiduCpuAdLoader;
import app.feed.video.VideoFeedManager;
import app.infoflow.webpage.AdCallback;
import app.news.data.uc.NewsDataSource;

//广告获取工厂
public class AdLoaderFactory implements AdLoader {
    private AdLoader loader;
    /**
     * Only 4, 6 and 2 assign a loader, and any other value leaves it null, so callers must pass
     * one of these. Only source 4 receives the Activity; the other two get the application
     * context.
     */
    public AdLoaderFactory(int adSubType, Activity context) {
        switch (adSubType) { //广告类型
            case 4: //广告源：百度
                loader = new BaiduCpuAdLoader(context);
                break;
            case 6: {
                loader = new NewsDataSource(BaseApplication.getAppContext());
            }
            break;
            case 2: {
                loader = new VideoFeedManager(BaseApplication.getAppContext());
            }
        }
    }

    @Override
    public void load(boolean isFirstPage, Map<String, Object> adInfo, AdCallback callback) {
        loader.load(isFirstPage, adInfo, callback);
    }

    @Override
    public void release() {
        loader.release();
    }
}
