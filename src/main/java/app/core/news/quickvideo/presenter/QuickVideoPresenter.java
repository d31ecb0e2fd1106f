package app.core.news.quickvideo.presenter;

import app.ad.loader.AdLoader;

/**
 * 快视频卡片的数据加载：持有卡片所用的加载器，卡片回收时一并释放。
 */
public class QuickVideoPresenter {
    private AdLoader loader;

    public QuickVideoPresenter(AdLoader loader) {
        this.loader = loader;
    }

    public AdLoader getLoader() {
        return loader;
    }

    public void release() {
        if (loader != null) {
            loader.release();
            loader = null;
        }
    }
}
