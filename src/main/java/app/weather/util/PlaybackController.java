/*
 * Shares weather content from an Activity, either through a share-SDK board or through the system
 * chooser. showShareBoard and showTextShareBoard store the URL, description, text and mode in
 * public fields. In a Chinese locale they open a board listing five platforms plus a custom "more"
 * button. Otherwise they start an ACTION_SEND chooser right away. When a platform is tapped,
 * shareBoardListener reads the stored mode and calls shareImage or shareWeb. So these fields must
 * be set before the board opens. shareImage renders its picture through createShareBitmap, which
 * draws a screenshot of the activity with a QR code, texts and a logo added.
 */
package app.weather.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.lu.weather.bean.heweather.WeatherInfo;
import com.lu.weatherlib.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.ShareContent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.Map;

import app.device.LocaleUtils;
import app.share2.QrCodeUtils;
import app.support.BitmapUtils;
import app.weather.AppConfig;
import app.share.ShareListener;

public class PlaybackController {

    /**
     * The stored activity supplies the context, resources and screenshot for every share. The
     * constructor sets it, and nothing here changes it afterwards.
     */
    public Activity activity;
    public ShareListener shareCallback;
    public String shareUrl;
    public String shareDescription;
    public String shareText;
    /**
     * Mode 1 means an image share and 2 means a web share. Any other value makes a platform tap do
     * nothing.
     */
    public int shareMode;

    public PlaybackController(Activity activity) {
        this.activity = activity;
    }

    public ShareBoardlistener shareBoardListener = new ShareBoardlistener() {
        @Override
        public void onclick(SnsPlatform platform, SHARE_MEDIA shareMedia) {
            // A null media means the custom button was tapped. Only the "more" keyword is handled,
            // and it sends shareText, the field that showTextShareBoard assigns.
            if (shareMedia == null) {
                if (platform.mKeyword.equals("umeng_socialize_share_more")) {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                    shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(Intent.createChooser(shareIntent, ""));
                }
            } else {
                // 1：图片分享，2：网页分享
                switch (shareMode) {
                    case 1:
                        shareImage(shareMedia);
                        break;
                    case 2:
                        shareWeb(shareMedia);
                        break;
                }
            }
        }
    };

    public void shareImage(SHARE_MEDIA shareMedia) {
        UMImage image = null;
        Bitmap bitmap = createShareBitmap();
        if (bitmap != null) {
            image = new UMImage(activity, bitmap);//bitmap文件
        }
        ShareContent content = new ShareContent();
        content.mText = shareText;
        // For SMS, and whenever the bitmap is null, only the text is sent with no image.
        if (shareMedia != SHARE_MEDIA.SMS) {
            if (image != null) content.mMedia = image;
        }
        new ShareAction(activity).setPlatform(shareMedia).setCallback(shareCallback).setShareContent(content).share();
    }


    public void shareWeb(SHARE_MEDIA shareMedia) {
        String share_title = activity.getString(R.string.weather_app_name);
        String share_description = shareDescription;
        if (shareMedia == SHARE_MEDIA.SMS) {
            ShareContent content = new ShareContent();
            // SMS gets the description followed by the URL in parentheses, with no card or
            // thumbnail.
            content.mText = shareDescription + "(" + shareUrl + ")。";
            new ShareAction(activity).setPlatform(shareMedia).setCallback(shareCallback).setShareContent(content).share();
        } else {
            UMImage image = new UMImage(activity, R.drawable.logo);//资源文件
            // For these two platforms the card title is replaced by the description, so the title
            // and description show the same text.
            if (shareMedia == SHARE_MEDIA.WEIXIN || shareMedia == SHARE_MEDIA.WEIXIN_CIRCLE) {
                share_title = shareDescription;
            }
            UMWeb web = new UMWeb(shareUrl);
            web.setThumb(image);
            web.setTitle(share_title);//标题
            web.setDescription(share_description);//描述
            new ShareAction(activity).setPlatform(shareMedia).setCallback(shareCallback).withMedia(web).share();
        }
    }

    /**
     * 创建分享图片，二维码生成失败时返回背景图
     */
    public final Bitmap createShareBitmap() {

        // These dp sizes are converted to pixels once. The 88 dp is added below the screenshot to
        // make room for the footer, and the bottom 52 dp of the screenshot is left out when it is
        // copied.
        int daoHangHeight = WeatherStore.dpToPx(activity, 88);//导航栏高度
        int qrHeight = WeatherStore.dpToPx(activity, 52);//二维码距底高度
        int qrSize = WeatherStore.dpToPx(activity, 76);//二维码大小

        Bitmap base = BitmapUtils.takeScreenshot(activity);//获取背景图
        Bitmap mBitmap = QrCodeUtils.createQrCode(activity.getString(R.string.shareUrl_weather), qrSize, qrSize, null);//获取二维码

        // If the QR code could not be created, the plain screenshot is returned without looking up
        // the weather icon.
        if (mBitmap == null) return base;

        Map<?, ?> hi = WeatherStore.getWeatherInfoMap();
        // The city is picked by position in the city list, with AppConfig.currentCityIndex as the
        // index. The info map is keyed by that city object.
        Object mCurrentCity = WeatherStore.getCityList().get(AppConfig.currentCityIndex);//获取当前城市
        // A city with no entry in the map gives a null WeatherInfo, which is passed straight to
        // getWeatherIcon.
        WeatherInfo mWeatherInfo = (WeatherInfo) hi.get(mCurrentCity);//获取天气信息
        int iconRes = AqiUtils.getWeatherIcon(mWeatherInfo);

        Bitmap nav = BitmapFactory.decodeResource(activity.getResources(), iconRes);
        Bitmap logo = BitmapFactory.decodeResource(activity.getResources(), R.drawable.share_logo);

        int base_width = base.getWidth();
        int base_height = base.getHeight();


        int width = base.getWidth();
        int height = base.getHeight() + daoHangHeight;
        // The canvas keeps the screenshot's width and is 88 dp taller. ARGB_4444 stores each pixel
        // in 16 bits.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        //贴图
        canvas.drawBitmap(nav,
                new Rect(0, 0, nav.getWidth(), nav.getHeight()),
                new Rect(0, 0, width, height), null);

        canvas.drawBitmap(base,
                new Rect(0, 0, base_width, base_height - qrHeight),
                new Rect(0, 0, base_width, base_height - qrHeight), null);

        //贴二维码
        canvas.drawBitmap(mBitmap,
                width - WeatherStore.dpToPx(activity, 136),
                base_height - WeatherStore.dpToPx(activity, 21), null);

        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#ffffff"));
        paint.setTextSize(WeatherStore.dpToPx(activity, 16));
        Paint.FontMetrics fm = paint.getFontMetrics();
        // The line height is the font's bottom minus its top. drawText positions text by its
        // baseline, so adding this height places the baseline one full line below the footer
        // start.
        float text_height_1 = fm.bottom - fm.top;
        canvas.drawText(activity.getResources().getString(R.string.weather_app_name), WeatherStore.dpToPx(activity, 128), base_height - WeatherStore.dpToPx(activity, 12) + text_height_1, paint);

        paint.setTextSize(WeatherStore.dpToPx(activity, 9));
        paint.setColor(Color.parseColor("#b3ffffff"));
        Paint.FontMetrics fm1 = paint.getFontMetrics();
        float text_height_2 = fm1.bottom - fm1.top;
        // The second line's baseline sits one smaller-font line height below the app name's
        // baseline, in translucent white.
        canvas.drawText(activity.getResources().getString(R.string.see_weather_kenow), WeatherStore.dpToPx(activity, 129), base_height - WeatherStore.dpToPx(activity, 12) + text_height_1 + text_height_2, paint);

        paint.setTextSize(WeatherStore.dpToPx(activity, 17));
        paint.setColor(Color.parseColor("#ffffff"));
        // The prompt line starts further left, at 60 dp, and sits below both earlier lines.
        canvas.drawText(activity.getResources().getString(R.string.long_press_konw_qr), WeatherStore.dpToPx(activity, 60), base_height - WeatherStore.dpToPx(activity, 6) + (text_height_1 * 2) + text_height_2, paint);

        // The logo is scaled into a 36 by 36 dp box that spans the screenshot's lower edge, from
        // 12 dp above it to 24 dp below it.
        canvas.drawBitmap(logo,
                new Rect(0, 0, logo.getWidth(), logo.getHeight()),
                new Rect(WeatherStore.dpToPx(activity, 80), base_height - WeatherStore.dpToPx(activity, 12), WeatherStore.dpToPx(activity, 116), base_height + WeatherStore.dpToPx(activity, 24)), null);
        return bitmap;
    }

    /**
     * 网页分享
     *
     * @param share_web_url     分享的网页地址
     * @param share_description 分享的描述
     * @param share_mode        分享方式（1：图片，2：网页）
     */
    public void showShareBoard(String share_web_url, String share_description, int share_mode) {
        // These fields must be stored before the board opens, because the click listener reads
        // them later. shareText is not assigned here.
        this.shareUrl = share_web_url;
        this.shareDescription = share_description;
        this.shareMode = share_mode;

        // Outside a Chinese locale, no share board is shown and share_mode has no effect. The
        // chooser receives the description with the URL in parentheses, the same text that the SMS
        // path in shareWeb sends.
        if (LocaleUtils.isChineseLocale()) {
            shareCallback = new ShareListener(activity);
            ShareAction shareAction = new ShareAction(activity);
            shareAction.setDisplayList(
                    SHARE_MEDIA.WEIXIN,
                    SHARE_MEDIA.WEIXIN_CIRCLE,
                    SHARE_MEDIA.QQ,
                    SHARE_MEDIA.QZONE,
                    SHARE_MEDIA.SMS)
                    .setCallback(shareCallback);
            //添加自定义按钮
            shareAction.addButton("umeng_socialize_share_more", "umeng_socialize_share_more", "share_more", "share_more");
            shareAction.setShareboardclickCallback(shareBoardListener).open();

        } else {
            //调用系统自带的分享功能
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, share_description + "(" + share_web_url + ")。");
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(Intent.createChooser(shareIntent, ""));
        }
    }

    /**
     * 文字分享
     *
     * @param share_text 分享的文字
     * @param share_mode 分享方式（1：图片，2：网页）
     */
    public void showTextShareBoard(String share_text, int share_mode) {
        this.shareText = share_text;
        this.shareMode = share_mode;

        if (LocaleUtils.isChineseLocale()) {
            // A new ShareListener is created on each call. It serves as both the board callback
            // and the per-platform callback used by shareImage and shareWeb.
            shareCallback = new ShareListener(activity);
            ShareAction shareAction = new ShareAction(activity);
            shareAction.setDisplayList(
                    SHARE_MEDIA.WEIXIN,
                    SHARE_MEDIA.WEIXIN_CIRCLE,
                    SHARE_MEDIA.QQ,
                    SHARE_MEDIA.QZONE,
                    SHARE_MEDIA.SMS)
                    .setCallback(shareCallback);
            //添加自定义按钮
            shareAction.addButton("umeng_socialize_share_more", "umeng_socialize_share_more", "share_more", "share_more");
            shareAction.setShareboardclickCallback(shareBoardListener).open();
        } else {
            //调用系统自带的分享功能
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            // The text is sent unchanged, with no URL added.
            shareIntent.putExtra(Intent.EXTRA_TEXT, share_text);
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(Intent.createChooser(shareIntent, ""));
        }
    }
}
