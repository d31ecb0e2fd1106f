package com.lu.news.entity;

import java.util.List;

/**
 * UC文章页内嵌的 JSON（xissJsonData）：标题、来源、发布时间（毫秒）、正文 HTML（图片位置写作 &lt;!--{img:N}--&gt;）与图片列表
 */
public class UcNewsDetailJsonEntity {
    private String title;
    private String source_name;
    private long publish_time;
    private String content;
    private List<ImageEntity> images;

    public String getTitle() {
        return title;
    }

    public String getSource_name() {
        return source_name;
    }

    public long getPublish_time() {
        return publish_time;
    }

    public String getContent() {
        return content;
    }

    public List<ImageEntity> getImages() {
        return images;
    }

    public static class ImageEntity {
        private String url;
        private int width;
        private int height;

        public String getUrl() {
            return url;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
