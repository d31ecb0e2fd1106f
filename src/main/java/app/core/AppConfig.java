package app.core;

import android.app.Dialog;
import android.graphics.Bitmap;

import com.lu.autoupdate.ApplicationType;
import com.lu.bean.BottomTableAdEntity;
import com.lu.bean.BottomTableEntity;
import com.lu.enums.VideoType;
import com.lu.feedback.bean.FeedBackBean;

import java.util.HashMap;
import java.util.List;

import app.share2.LoadingDialog;

/**
 * State the shared modules keep for the whole run of the app: which product and tab this is,
 * the server's ad tables, bitmaps handed from one screen to the next, the update download and
 * the feedback chat.
 */
public class AppConfig {
    // ---- product ----
    public static final String BAIDU_APP_ID = "YOUR_BAIDU_APP_ID";
    public static ApplicationType appType = ApplicationType.CALENDAR;
    /** The main tab shown now; the weather tab has its own colours. */
    public static ApplicationType homeTab = ApplicationType.CALENDAR;
    public static boolean debugMode = false;
    public static String appId;
    public static String currentAppId;
    public static String authCode;
    public static String m2;
    public static int screenWidth;
    public static int screenHeight;

    // ---- ads from the server's bottom tables ----
    public static List<BottomTableEntity> bottomTables;
    /** Top ads of the local, car and real-estate news channels. */
    public static List<BottomTableAdEntity> localTopAds;
    public static List<BottomTableAdEntity> carTopAds;
    public static List<BottomTableAdEntity> realEstateTopAds;

    // ---- news ----
    public static VideoType videoType;
    public static HashMap<String, Integer> cachedValues;

    // ---- sharing ----
    public static Bitmap preparedBitmap;
    /** Where preparedBitmap starts on the shared picture. */
    public static int preparedBitmapTop;
    public static Bitmap screenShotCache;
    public static LoadingDialog shareProgressDialog;
    public static Dialog currentShareDialog;

    // ---- update download ----
    public static boolean downloading;
    public static boolean downloadSucceeded;
    /** The user asked for the update while it was still downloading. */
    public static boolean pendingRequest;
    public static Dialog pendingDialog;

    // ---- feedback ----
    public static boolean hasFeedbackReply;
    public static List<FeedBackBean> chatHistory;
    public static boolean needFetch;
}
