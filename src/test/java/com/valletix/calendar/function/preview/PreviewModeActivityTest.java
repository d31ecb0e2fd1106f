package com.valletix.calendar.function.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import com.lu.calendar.R;
import com.lu.figerflyads.permission.activity.PrivacyActivity;
import com.valletix.calendar.common.utils.FastClickUtil;
import com.valletix.calendar.function.ActStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.common.SpUtils;
import app.config.ShowConfig;
import app.dialog.privacy.PrivacyDialog;
import app.launch.PrivacyPermissionFlow;

/**
 * Basic mode: from the plain calendar the settings lead to the normal-mode switch; its privacy
 * link opens the policy page, and agreeing there turns the normal app on and restarts it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class PreviewModeActivityTest {

    @Test
    public void settingsSwitchBackToTheNormalApp() {
        Application app = RuntimeEnvironment.getApplication();
        SpUtils.putBoolean(app, ShowConfig.showNormalKey, false);
        FastClickUtil.lastClickTime = 0;
        PreviewModeActivity preview = Robolectric.buildActivity(PreviewModeActivity.class).setup().get();
        preview.findViewById(R.id.ll_setting).performClick();
        Intent next = Shadows.shadowOf(preview).getNextStartedActivity();
        assertEquals(NormalFunctionSetActivity.class.getName(), next.getComponent().getClassName());

        NormalFunctionSetActivity settings = Robolectric.buildActivity(NormalFunctionSetActivity.class, next).setup().get();
        FastClickUtil.lastClickTime = 0;
        settings.findViewById(R.id.si_privacy).performClick();
        next = Shadows.shadowOf(settings).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), next.getComponent().getClassName());

        settings.findViewById(R.id.sb_common).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyDialog);
        FastClickUtil.lastClickTime = 0;
        dialog.findViewById(R.id.privacy_dialog_btn_agree).performClick();

        assertTrue(PrivacyPermissionFlow.isAgreed(app));
        assertTrue(SpUtils.getBoolean(app, ShowConfig.showNormalKey, false));
        next = Shadows.shadowOf(settings).getNextStartedActivity();
        assertEquals(ActStart.class.getName(), next.getComponent().getClassName());
    }
}
