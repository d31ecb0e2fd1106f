package ad.promo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.lu.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import ad.params.AdManager;
import ad.params.AdParamFactory;
import app.common.SpUtils;
import app.core.sdk.UserSession;
import app.dialog.FifthDialog;

/** The reward video offer opens, the stand-in never plays to the end, so ads stay on. */
@RunWith(RobolectricTestRunner.class)
public class RewardVideoHelperTest {

    @Test
    public void watchingOfferNeverGrantsAdFreeHour() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdParamFactory.prefs = null;
        BaseApplication.getAppContext().getSharedPreferences("pref", Context.MODE_PRIVATE).edit()
                .putString("AD_TOUTIAO_REWARDVIDEO_AD_CLOSE_POSITION", "reward-01").commit();
        View adView = new View(activity);

        RewardVideoHelper.showRewardAdForView(activity, adView);
        FifthDialog dialog = (FifthDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.watchButton.performClick();
        ShadowLooper.idleMainLooper();
        RewardVideoHelper.refreshAdFreeStatus(activity);

        assertEquals(View.GONE, adView.getVisibility());
        assertFalse(UserSession.adFree);
        assertFalse(AdManager.getInstance().isAdFree());
        assertEquals(0L, SpUtils.getLong(activity, "NO_ADVERTISING_PRIVILEGES_BEGIN_TIME", 0L));
    }
}
