package com.lu.news.toutiao.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 头条视频播放地址接口（/data/video/url/v1/）返回的 data：封面、时长（秒）与各清晰度的播放地址
 */
public class TouTiaoVideoBean implements Serializable {
    private String poster_url;
    private double video_duration;
    private List<VideoListBean> video_list;

    public String getPoster_url() {
        return poster_url;
    }

    public double getVideo_duration() {
        return video_duration;
    }

    public List<VideoListBean> getVideo_list() {
        return video_list;
    }

    public static class VideoListBean implements Serializable {
        private String main_url;
        private String backup_url_1;
        private int vwidth;
        private int vheight;
        private String definition;

        public String getMain_url() {
            return main_url;
        }

        public String getBackup_url_1() {
            return backup_url_1;
        }

        public int getVwidth() {
            return vwidth;
        }

        public int getVheight() {
            return vheight;
        }

        public String getDefinition() {
            return definition;
        }
    }
}
