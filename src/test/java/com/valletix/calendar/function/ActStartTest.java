package com.valletix.calendar.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import com.lu.base.BaseApplication;
import com.lu.calendar.R;
import com.valletix.calendar.common.utils.FastClickUtil;
import com.valletix.calendar.function.preview.PreviewModeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.common.SpUtils;
import app.config.ShowConfig;
import app.dialog.AgreementDialog;
import app.dialog.AgreementDialog2;
import app.launch.PrivacyPermissionFlow;

/**
 * The start screen: agreement on the first launch, then the splash countdown (the ad never fills)
 * and the main screen; later launches skip the agreement; refusing it opens the basic mode.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class ActStartTest {
    private Application app;

    @Before
    public void setUp() {
        Locale.setDefault(Locale.CHINA);
        app = RuntimeEnvironment.getApplication();
        BaseApplication.appStarted = false;
        MainActivity.isAlive = false;
        FastClickUtil.lastClickTime = 0;
        // Robolectric never answers a permission request, so the ad permissions are given here.
        Shadows.shadowOf(app).grantPermissions(PrivacyPermissionFlow.AD_PERMISSIONS);
    }

    private ActStart launch() {
        return Robolectric.buildActivity(ActStart.class).setup().get();
    }

    private static String nextActivity(ActStart activity) {
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void firstLaunchShowsAgreementAndAgreeingReachesMain() {
        ActStart activity = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AgreementDialog);
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.tv_agree_dialogAgreement).performClick();
        assertTrue(PrivacyPermissionFlow.isAgreed(app));
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(), nextActivity(activity));
    }

    @Test
    public void laterLaunchSkipsAgreement() {
        SpUtils.putBoolean(app, PrivacyPermissionFlow.KEY_AGREED, true);
        ActStart activity = launch();
        assertNull(ShadowDialog.getLatestDialog());
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(), nextActivity(activity));
    }

    @Test
    public void decliningOpensBasicModeAndLaterLaunchesGoThere() {
        ActStart activity = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_disagree_dialogAgreement).performClick();
        Dialog basicMode = ShadowDialog.getLatestDialog();
        assertTrue(basicMode instanceof AgreementDialog2);
        basicMode.findViewById(R.id.tv_basic_function).performClick();

        assertFalse(PrivacyPermissionFlow.isAgreed(app));
        assertFalse(SpUtils.getBoolean(app, ShowConfig.showNormalKey, true));
        assertEquals(PreviewModeActivity.class.getName(), nextActivity(activity));

        ShadowDialog.reset();
        ActStart again = launch();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(PreviewModeActivity.class.getName(), nextActivity(again));
    }

    /** A screen whose init hook fails. */
    public static class BrokenStart extends ActStart {
        @Override
        public void initView() {
            throw new IllegalStateException("initView");
        }
    }

    /** KActivity lets a failing init hook through instead of leaving a half-built screen. */
    @Test(expected = IllegalStateException.class)
    public void failingInitHookIsNotSwallowed() {
        SpUtils.putBoolean(app, PrivacyPermissionFlow.KEY_AGREED, true);
        Robolectric.buildActivity(BrokenStart.class).setup();
    }
}
