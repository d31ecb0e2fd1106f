package lib.core.news.quickvideo.url;

/**
 * 快视频详情页地址：按视频 id 拼出的 H5 页面
 */
public class VideoUrlBuilder {
    public static final String VIDEO_PAGE = "http://m.video.example/video/";

    public static String buildVideoUrl(String videoId) {
        return VIDEO_PAGE + videoId;
    }
}
