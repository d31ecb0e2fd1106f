package ad.loader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lu.figerflyads.bean.MediaInfo;

import java.util.ArrayList;

import ad.listener.AdListener;

/**
 * 按关键字向广告媒体接口请求素材（如“生肖运势”的开关素材）。本构建没有接入广告平台，
 * 请求总是“无素材”：在主线程通知 listener.onAdFailed，调用方沿用已保存的配置。
 */
public class MediaLoader {
    private final Context context;
    private String keyword;
    private AdListener<ArrayList<MediaInfo>> listener;

    public MediaLoader(Context context) {
        this.context = context;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setListener(AdListener<ArrayList<MediaInfo>> listener) {
        this.listener = listener;
    }

    /**
     * @param display 广告位开关
     * @param mediaId 媒体 id
     * @param mediaKey 媒体 key
     */
    public void load(String display, String mediaId, String mediaKey) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdFailed();
                }
            }
        });
    }
}
