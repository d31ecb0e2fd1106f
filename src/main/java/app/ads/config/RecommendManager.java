/*
 * Loads tags for the "更多-推荐模块" ad slot through one ad request and pushes them to registered
 * listeners. The shared instance tracks state 0 to 3. load starts a request only from state 0 or
 * 3, re-notifies at once after a success, and does nothing while a request is pending. The ad
 * callbacks route into onLoadSuccess or onLoadFailed, and both notify every listener.
 */
package app.ads.config;

import com.lu.base.BaseApplication;
import com.lu.figerflyads.bean.MediaInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ad.params.AdInfoUtils;
import ad.request.AdRequest;
import ad.listener.AdListener;

/**
 * 加载“更多-推荐模块”的标签，并通知已注册的监听者。
 */
 public class RecommendManager {

    // 0：未加载，1：加载中，2：加载成功，3：加载失败
    public int state;
    public List<String> tags = new ArrayList<>();
    public static RecommendManager instance = new RecommendManager();
    public List<TagsListener> listeners = new ArrayList<>();

    public static RecommendManager getInstance() {
        return instance;
    }

    public void reset() {
        state = 0;
        tags.clear();
        listeners.clear();
    }

    public final void onLoadFailed() {
        state = 3;
        notifyListeners();
    }

    /**
     * Only the first item's media key becomes tags, and they are appended to the list. For
     * example, key a_b_c adds a, b and c, while key abc adds abc.
     */
    public final void onLoadSuccess(ArrayList<MediaInfo> data) {
        state = 2;
        if (data != null && data.size() > 0) {
            MediaInfo mediaInfo = data.get(0);
            String mediaName = AdInfoUtils.getMediaKey(mediaInfo);
            if (!mediaName.isEmpty()) {
                if (mediaName.contains("_")) {
                    String[] items = mediaName.split("_");
                    tags.addAll(Arrays.asList(items));
                } else {
                    tags.add(mediaName);
                }
            }
        }
        notifyListeners();
    }

    public final void notifyListeners() {
        for (int i = 0; i < listeners.size(); i++) {
            // Each listener receives the live tags list itself, so later appends show up in a list
            // it kept.
            listeners.get(i).onTagsChanged(tags);
        }
    }

    public void load() {
        if (state == 2) {
            notifyListeners();
            return;
        }

        if (state == 1) {
            return;
        }

        state = 1;

        AdRequest request = new AdRequest(BaseApplication.getAppContext());
        request.setTitle("更多-推荐模块");
        request.setEnabled(true);
        request.setListener(new AdListener<ArrayList<MediaInfo>>() {
            @Override
            public void onAdFailed() {
                onLoadFailed();
            }

            @Override
            public void onAdLoaded(ArrayList<MediaInfo> mediaInfos) {
                onLoadSuccess(mediaInfos);
            }
        });
        request.load("YOUR_APP_ID", "100456", "YOUR_APP_KEY");
    }

    /**
     * Once a load has finished, by success or failure, earlier listeners are dropped and only the
     * newest one is kept. While idle or loading, listeners accumulate and are all notified when
     * the request completes.
     */
    public void addListener(TagsListener listener) {
        if (state == 2 || state == 3) {
            listeners.clear();
        }

        listeners.add(listener);
    }

    public interface TagsListener {
        void onTagsChanged(List<String> tagList);
    }
}
