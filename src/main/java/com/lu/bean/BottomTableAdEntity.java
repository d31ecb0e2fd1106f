package com.lu.bean;

import java.io.Serializable;
import java.util.Date;

/**
 * 运营位（底部栏、分享框、资讯顶部等）的一条内容：标题、跳转地址、大小图、展示起止日期，
 * 以及是否为广告（免广告用户不展示广告类内容）。
 */
public class BottomTableAdEntity implements Serializable {

    /** 运营位图片：小图用于入口，大图用于弹窗 */
    public static class ImageEntity implements Serializable {
        private String imgSmall;
        private String imgBig;

        public String getImgSmall() {
            return imgSmall;
        }

        public void setImgSmall(String imgSmall) {
            this.imgSmall = imgSmall;
        }

        public String getImgBig() {
            return imgBig;
        }

        public void setImgBig(String imgBig) {
            this.imgBig = imgBig;
        }
    }

    private String title;
    private String url;
    private boolean adv;
    private Date startShowDate;
    private Date endShowDate;
    private ImageEntity imageEntity;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isAdv() {
        return adv;
    }

    public void setAdv(boolean adv) {
        this.adv = adv;
    }

    public Date getStartShowDate() {
        return startShowDate;
    }

    public void setStartShowDate(Date startShowDate) {
        this.startShowDate = startShowDate;
    }

    public Date getEndShowDate() {
        return endShowDate;
    }

    public void setEndShowDate(Date endShowDate) {
        this.endShowDate = endShowDate;
    }

    public ImageEntity getImageEntity() {
        return imageEntity;
    }

    public void setImageEntity(ImageEntity imageEntity) {
        this.imageEntity = imageEntity;
    }
}
