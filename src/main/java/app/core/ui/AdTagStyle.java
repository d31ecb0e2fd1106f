package app.core.ui;

import com.lu.news.R;

/**
 * 护眼模式下信息流广告"广告"标签的背景与文字颜色
 */
public class AdTagStyle {
    public static final int tagBackground = R.drawable.ad_tag_product_bg;
    public static final int tagTextColor = R.color.product_ad_tag_text;
}
