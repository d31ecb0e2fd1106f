/*
 * Coordinates sharing through the Umeng social SDK or a plain Android send intent. share stores
 * the URL, title and type. In a Chinese locale it opens ShareDialog2, whose buttons go through
 * dispatchShare to shareByMedia; otherwise it sends the URL as text through a system chooser.
 * shareByMedia calls shareImage for type 1 and shareWeb for type 2. shareImage builds a poster
 * with createShareBitmap, which layers a screenshot or AppConfig.preparedBitmap over a background
 * and a ShareCardDrawable strip, then recycles that shared static bitmap. Poster inputs come from
 * setPosterInfo; without qrContent a plain screenshot is shared.
 */
package app.share2;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.ShareContent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import app.core.AppConfig;
import app.support.BitmapUtils;
import app.device.DensityUtils;
import app.device.LocaleUtils;
import app.dialog.ShareDialog2;

/**
 * 分享操作集中处理类
 */
public class ShareHelper {

    /**
     * Used to start intents, load resources, take screenshots and own the SDK share actions.
     */
    public Activity activity;

    public String shareTitle;
    /**
     * Title used by shareWeb when shareTitle is empty, except for WeChat, Moments and QQ.
     */
    public String defaultTitle;
    public String shareUrl;
    /**
     * Optional body text set by shareWithText. It is the web description, the start of the SMS
     * message and the prefix of the plain-text share.
     */
    public String text;
    public int thumbRes;//缩略图资源
    /**
     * Replaced by a new instance in share, shareImage and shareWeb, so it always belongs to the
     * latest share.
     */
    public ShareListener listener;

    /**
     * 1 selects an image share and 2 a web share. With any other value and a non-null platform,
     * shareByMedia does nothing.
     */
    public int shareType;
    public String channelName;

    //下面几个变量与生成图片相关，没有图片可以不设置
    public String qrContent;
    public String userName;
    public String userDesc;
    public int backgroundRes = 0;
    public int iconRes = 0; //应用的icon图标资源

    public ShareHelper(Activity activity, String defaultTitle, int thumbRes) {
        this(activity, defaultTitle, thumbRes, "");
    }

    public ShareHelper(Activity activity, String defaultTitle, int thumbRes, String channelName) {
        this.activity = activity;
        this.defaultTitle = defaultTitle;
        this.thumbRes = thumbRes;
        this.channelName = channelName;
    }

    public final void shareText(String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // 设置intent的数据类型为图片 image/*;文本为text/plain
        intent.setType("text/plain");
        // 把文本放入Intent中
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // NEW_TASK lets the chooser start even when activity is not the foreground task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(Intent.createChooser(intent, "更多链接"));
    }

    public void shareImage(SHARE_MEDIA platform) {
        Bitmap bitmap = createShareBitmap();
        listener = new ShareListener(activity, channelName);
        UMImage image = null;
        if (bitmap != null) {
            image = new UMImage(activity, bitmap);
            // A prepared bitmap gives a PNG upload without SDK compression and switches the
            // loading message. A live screenshot is sent as compressed JPEG.
            if (AppConfig.preparedBitmap != null) {
                listener.setShowLoading(true);
                listener.setShowLoading(true);
                image.compressFormat = Bitmap.CompressFormat.PNG;
                image.isLoadImgByCompress = false;
            } else {
                listener.setShowLoading(false);
                image.compressFormat = Bitmap.CompressFormat.JPEG;
                image.isLoadImgByCompress = true;
            }

            // Runs after createShareBitmap and the PNG/JPEG choice, which both read
            // AppConfig.preparedBitmap. By then the poster has already been drawn into its own new
            // bitmap.
            recycleCachedBitmap();
        }

        ShareContent shareContent = new ShareContent();
        shareContent.mText = text;
        // SMS gets the text only. For other platforms the image is also its own thumbnail.
        if (platform != SHARE_MEDIA.SMS && image != null) {
            image.setThumb(image);
            shareContent.mMedia = image;
        }

        new ShareAction(activity).setPlatform(platform).setCallback(listener).setShareContent(shareContent).share();
    }

    public void shareWeb(SHARE_MEDIA platform) {
        String title;
        String content;
        if (TextUtils.isEmpty(shareTitle)) {
            title = defaultTitle;
        } else {
            title = shareTitle;
        }
        // When text is empty the description falls back to shareTitle, not defaultTitle, so it can
        // still be null or empty.
        if (TextUtils.isEmpty(text)) {
            content = shareTitle;
        } else {
            content = text;
        }

        listener = new ShareListener(activity, channelName);

        if (platform == SHARE_MEDIA.SMS) {
            ShareContent shareContent = new ShareContent();
            // For example, content "Hello" and shareUrl "u" give the message "Hello(u)。". No web
            // card is built for SMS.
            shareContent.mText = content + "(" + shareUrl + ")。";
            new ShareAction(activity).setPlatform(platform).setCallback(listener).setShareContent(shareContent).share();
            return;
        }

        UMWeb web = new UMWeb(shareUrl);
        UMImage image = new UMImage(activity, thumbRes);//缩略图

        //微信或朋友圈 以及qq 只使用分享标题
        if (platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE || platform == SHARE_MEDIA.QQ) {
            // For these platforms the defaultTitle fallback is dropped, so the title may end up
            // empty.
            title = shareTitle;
        }
        web.setThumb(image);
        //限定title最大长度
        if (!TextUtils.isEmpty(title) && title.length() > 16) {
            // For example, a 20-character title keeps its first 16 characters, counted as UTF-16
            // units.
            title = title.substring(0, 16);
        }
        web.setTitle(title);//标题
        web.setDescription(content);//描述

        new ShareAction(activity).setPlatform(platform).setCallback(listener).withMedia(web).share();
    }

    /**
     * 创建分享图
     */
    public final Bitmap createShareBitmap() {
        if (TextUtils.isEmpty(qrContent)) {//如果没有提供二维码内容记录，则直接分享截屏图
            return BitmapUtils.takeScreenshot(activity);
        } else {
            //要分享的二维码图片
            try {
                // Footer strip height and QR code size, converted from dp to pixels for this
                // device.
                int stripHeight = DensityUtils.dip2px(activity, 150);

                //二维码贴图
                int qrCodeSize = DensityUtils.dip2px(activity, 60);

                String color = "#ffffff";
                Bitmap bitmap;
                // A custom background gets white text. Without one, a screen-sized white canvas is
                // used and the text turns dark grey.
                if (backgroundRes != 0) {
                    bitmap = BitmapFactory.decodeResource(activity.getResources(), backgroundRes);//分享页面的背景图
                } else {
                    bitmap = Bitmap.createBitmap(DensityUtils.getScreenWidth(activity), DensityUtils.getScreenHeight(activity), Bitmap.Config.ARGB_8888);//分享页面的背景图
                    bitmap.eraseColor(Color.parseColor("#ffffff"));
                    color = "#333333";
                }

                Bitmap logoBitmap = BitmapFactory.decodeResource(activity.getResources(), iconRes);

                boolean prepareNull = false;
                Bitmap screenBitmap = null;
                // prepareNull records whether a fresh screenshot was taken here or the shared
                // prepared bitmap was reused.
                if (AppConfig.preparedBitmap == null) {
                    screenBitmap = BitmapUtils.takeScreenshot(activity);
                    prepareNull = true;
                } else {
                    screenBitmap = AppConfig.preparedBitmap;
                }
                Bitmap qrBitmap = QrCodeUtils.createQrCode(qrContent, qrCodeSize, qrCodeSize, null);

                // The poster is the screen image plus the strip. For example, a 1080x1920
                // screenshot and a 450 px strip give 1080x2370.
                int width = screenBitmap.getWidth();
                int height = screenBitmap.getHeight();

                Bitmap newBitmap;
                if (prepareNull) {
                    newBitmap = Bitmap.createBitmap(width, height + stripHeight, Bitmap.Config.ARGB_8888);
                } else {
                    newBitmap = Bitmap.createBitmap(width, height + stripHeight, Bitmap.Config.ARGB_8888);
                }

                Canvas canvas = new Canvas(newBitmap);

                if (prepareNull) {
                    // The background is stretched over the whole poster. With a prepared bitmap it
                    // starts at AppConfig.preparedBitmapTop instead of 0.
                    canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), new Rect(0, 0, width, height + stripHeight), null);
                } else {
                    canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), new Rect(0, AppConfig.preparedBitmapTop, width, height + stripHeight), null);
                }

                if (prepareNull) {
                    // The screen image is drawn unscaled at the top, so the background shows only
                    // in the strip below it.
                    canvas.drawBitmap(screenBitmap, new Rect(0, 0, width, height), new Rect(0, 0, width, height), null);
                } else {
                    canvas.drawBitmap(screenBitmap, new Rect(0, 0, width, height), new Rect(0, 0, width, height), null);
                }

                // The strip starts right below the screen image (top = height) and ends at the
                // poster's right edge (right = width).
                Drawable drawable = new ShareCardDrawable(qrBitmap, stripHeight, logoBitmap, height, width, userName, userDesc, color);
                drawable.draw(canvas);

                return newBitmap;
            } catch (Exception e) {

            }

            // Reached when any step above throws, for example on a null bitmap, so the share still
            // gets an image.
            return BitmapUtils.takeScreenshot(activity);
        }
    }


    /**
     * Frees the shared static bitmap and resets its top offset to 0, so the next poster does not
     * inherit either. It does nothing when no bitmap is cached.
     */
    public final void recycleCachedBitmap() {
        if (AppConfig.preparedBitmap != null) {
            if (!AppConfig.preparedBitmap.isRecycled()) {
                AppConfig.preparedBitmap.recycle();
            }

            AppConfig.preparedBitmap = null;
            AppConfig.preparedBitmapTop = 0;
        }
    }

    /**
     * 设置生成图片的相关内容
     *
     * @param qrContent     二维码内容
     * @param userName      标题文字
     * @param userDesc      副标题文字
     * @param backgroundRes 分享页面的背景图
     * @param resLogo       应用的 logo
     * @param shareType     未使用
     */
    public void setPosterInfo(String qrContent, String userName, String userDesc, int backgroundRes, int resLogo, int shareType) {
        this.qrContent = qrContent;
        this.userName = userName;
        this.userDesc = userDesc;
        this.backgroundRes = backgroundRes;
        this.iconRes = resLogo;
    }

    public void share(String shareUrl, String shareTitle, int shareType) {
        this.shareUrl = shareUrl;
        this.shareTitle = shareTitle;
        this.shareType = shareType;

        // Only a Chinese locale gets the platform dialog. Other locales go straight to the system
        // text chooser.
        if (LocaleUtils.isChineseLocale()) {
            // shareImage and shareWeb each create their own listener, replacing this one.
            listener = new ShareListener(activity, channelName);

            new ShareDialog2(activity, new ShareDialog2.ShareListener() {
                @Override
                public void onQqZone() {
                    dispatchShare(ShareHelper.this, SHARE_MEDIA.QZONE);
                }

                @Override
                public void onQq() {
                    dispatchShare(ShareHelper.this, SHARE_MEDIA.QQ);
                }

                @Override
                public void onWechat() {
                    dispatchShare(ShareHelper.this, SHARE_MEDIA.WEIXIN);
                }

                @Override
                public void onWechatCircle() {
                    dispatchShare(ShareHelper.this, SHARE_MEDIA.WEIXIN_CIRCLE);
                }

                @Override
                public void onSms() {
                    dispatchShare(ShareHelper.this, SHARE_MEDIA.SMS);
                }

                @Override
                public void onMore() {
                    dispatchShare(ShareHelper.this, SHARE_MEDIA.MORE);
                }

            }).show();
        } else {
            if (!TextUtils.isEmpty(text)) {
                // text and URL are joined with no separator.
                shareText(text + shareUrl);
            } else {
                shareText(shareUrl);
            }
        }
    }

    /**
     * Static entry used by the dialog callbacks. It forwards to shareByMedia on the given helper.
     */
    public static void dispatchShare(ShareHelper shareHelper, SHARE_MEDIA platform) {
        shareHelper.shareByMedia(platform);
    }

    /**
     * Skips both the locale check and the dialog, and shares straight to one platform.
     */
    public void shareToMedia(String shareUrl, String shareTitle, int shareType, SHARE_MEDIA type) {
        this.shareUrl = shareUrl;
        this.shareTitle = shareTitle;
        this.shareType = shareType;

        shareByMedia(type);
    }

    public void shareWithText(String shareUrl, String shareTitle, String text, int shareType) {
        // Set before share so that both the dialog path and the plain-text path see the new text.
        this.text = text;
        this.share(shareUrl, shareTitle, shareType);
    }

    // shareType 为1分享图片，为2分享网页
    public final void shareByMedia(SHARE_MEDIA platform) {
        // A null platform sends only the URL as plain text, whatever shareType is.
        if (platform == null) {
            shareText(shareUrl);
        } else if (shareType == 1) {
            shareImage(platform);
        } else if (shareType == 2) {
            shareWeb(platform);
        }
    }
}
