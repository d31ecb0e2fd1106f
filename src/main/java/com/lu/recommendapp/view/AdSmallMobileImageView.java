package com.lu.recommendapp.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lu.bean.BottomTableAdEntity;

/**
 * 运营位的小图入口（页面角落的小图标），点击打开活动页。
 * 尺寸：屏幕宽高、小图宽高、按钮高度和大图尺寸由页面给出。
 */
public class AdSmallMobileImageView extends ImageView {
    private final BottomTableAdEntity adEntity;
    private int screenWidth, screenHeight;
    private int iconWidth, iconHeight;
    private int imageWH;
    private int largeWidth, largeHeight;

    public AdSmallMobileImageView(Context context, BottomTableAdEntity adEntity) {
        super(context);
        this.adEntity = adEntity;
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void setScreenSize(int width, int height) {
        screenWidth = width;
        screenHeight = height;
    }

    public void setIconSize(int width, int height) {
        iconWidth = width;
        iconHeight = height;
    }

    public void setImageWH(int wh) {
        imageWH = wh;
    }

    public void setLargeImageSize(int width, int height) {
        largeWidth = width;
        largeHeight = height;
    }

    public BottomTableAdEntity getAdEntity() {
        return adEntity;
    }

    /** 以小图尺寸显示小图；pageType 为运营位所在页面 */
    public void showSmallImage(String imageUrl, String pageType) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        int w = iconWidth > 0 ? iconWidth : imageWH;
        int h = iconHeight > 0 ? iconHeight : imageWH;
        if (lp == null) {
            setLayoutParams(new FrameLayout.LayoutParams(w, h));
        } else if (w > 0 && h > 0) {
            lp.width = w;
            lp.height = h;
            setLayoutParams(lp);
        }
        Glide.with(getContext()).load(imageUrl).into(this);
        setVisibility(VISIBLE);
    }
}
