package app.share2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.lu.autoupdate.R;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

import app.dialog.ShareDialog2;

/** Sharing a page by SMS from the share panel hands the text to the system's SMS screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class ShareHelperTest {

    @Test
    public void smsShareOpensSystemComposer() {
        Locale.setDefault(Locale.CHINA);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShareHelper helper = new ShareHelper(activity, "日历", 0, "calendar_share");

        helper.share("http://share.example/day", "今日黄历", 2);
        Dialog panel = ShadowDialog.getLatestDialog();
        assertTrue(panel instanceof ShareDialog2);
        panel.findViewById(R.id.ll_sms).performClick();

        Intent sms = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:", sms.getDataString());
        assertEquals("今日黄历(http://share.example/day)。", sms.getStringExtra("sms_body"));
        assertFalse(panel.isShowing());
        assertFalse(helper.listener.loadingDialog.isShowing());
    }

    @Test
    public void weatherShareClosesLoadingWhenShareEnds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        app.share.ShareListener listener = new app.share.ShareListener(activity);
        listener.onStart(SHARE_MEDIA.WEIXIN);
        listener.onResult(SHARE_MEDIA.WEIXIN);
        assertFalse(listener.loadingDialog.isShowing());
        listener.onStart(SHARE_MEDIA.QQ);
        listener.onCancel(SHARE_MEDIA.QQ);
        assertFalse(listener.loadingDialog.isShowing());
    }
}
