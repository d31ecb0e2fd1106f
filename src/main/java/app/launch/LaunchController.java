package app.launch;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.lu.base.BaseApplication;
import com.lu.figerflyads.permission.activity.PrivacyActivity;
import com.valletix.calendar.function.preview.PreviewModeActivity;

import app.common.SpUtils;
import app.config.ShowConfig;
import app.device.LocaleUtils;
import app.dialog.AgreementDialog;
import app.dialog.AgreementDialog2;
import app.launch.privacy.PrivacyFlowListener;

/**
 * Start-up flow of the start screen: the privacy agreement (or the basic preview mode when the
 * user chose it), then the ad permissions, reported to the listener.
 */
public class LaunchController {

    /**
     * 协议弹窗已显示过
     */
    public static final String KEY_SHOW_AGREEMENT = "hasShowAgreement";

    public static final String PRIVACY_URL = "https://www.vendor.example/page_news/protocol/privacy_calendar.html";
    public static final String SERVICE_URL = "https://www.vendor.example/page_news/protocol/common_service.jsp?appName=calendar_common";
    public static final String PARTNERS_URL = "https://www.vendor.example/page_ashionweather/protocol/partners_info.html";

    private Activity activity;
    private PrivacyPermissionFlow permissionFlow;
    private AgreementDialog agreementDialog;
    private AgreementDialog2 basicModeDialog;

    public LaunchController(Activity activity) {
        this.activity = activity;
        this.permissionFlow = new PrivacyPermissionFlow(activity);
    }

    public void setListener(PrivacyFlowListener listener) {
        permissionFlow.setListener(listener);
    }

    /**
     * 用户选择了基本功能模式（未同意协议），启动时打开预览模式
     */
    public boolean shouldOpenPreviewMode() {
        return !SpUtils.getBoolean(activity, ShowConfig.showNormalKey, true);
    }

    /**
     * 打开基本功能预览模式，关闭启动页
     */
    public void openPreviewMode() {
        activity.startActivity(new Intent(activity, PreviewModeActivity.class));
        activity.finish();
    }

    /**
     * Asks for the agreement first when it is required and not given yet; otherwise goes on to the
     * ad permissions.
     */
    public void start() {
        if (LocaleUtils.isAgreementRequired() && !PrivacyPermissionFlow.isAgreed(activity)) {
            showAgreement();
        } else {
            permissionFlow.start();
        }
    }

    /**
     * 显示用户协议与隐私政策弹窗
     */
    public void showAgreement() {
        SpUtils.putBoolean(activity, KEY_SHOW_AGREEMENT, true);
        if (agreementDialog == null) {
            agreementDialog = new AgreementDialog(activity);
            agreementDialog.setCancelable(false);
            agreementDialog.setListener(new AgreementDialog.AgreementListener() {
                @Override
                public void onAgreementClick(View v) {
                    PrivacyActivity.start(activity, "", PRIVACY_URL);
                }

                @Override
                public void onServiceClick(View v) {
                    PrivacyActivity.start(activity, "", SERVICE_URL);
                }

                @Override
                public void onAgree(View v) {
                    agreementDialog.dismiss();
                    agree();
                }

                @Override
                public void onDisagree(View v) {
                    agreementDialog.dismiss();
                    showBasicModeDialog();
                }

                @Override
                public void onPartnersClick(View v) {
                    PrivacyActivity.start(activity, "", PARTNERS_URL);
                }
            });
        }
        agreementDialog.show();
    }

    /**
     * After a refusal: either use the basic functions only (preview mode) or agree after all.
     */
    private void showBasicModeDialog() {
        if (basicModeDialog == null) {
            basicModeDialog = new AgreementDialog2(activity);
            basicModeDialog.setCancelable(false);
            basicModeDialog.setListener(new AgreementDialog2.AgreementListener() {
                @Override
                public void onBasicFunctionClick() {
                    basicModeDialog.dismiss();
                    SpUtils.putBoolean(activity, ShowConfig.showNormalKey, false);
                    openPreviewMode();
                }

                @Override
                public void onAgreeClick() {
                    basicModeDialog.dismiss();
                    agree();
                }
            });
        }
        basicModeDialog.show();
    }

    private void agree() {
        BaseApplication.setAppStarted(true);
        SpUtils.putBoolean(activity, ShowConfig.showNormalKey, true);
        permissionFlow.onAgreed();
    }

    public boolean isDialogShowing() {
        return isShowing(agreementDialog) || isShowing(basicModeDialog);
    }

    private static boolean isShowing(Dialog dialog) {
        return dialog != null && dialog.isShowing();
    }

    public void release() {
        if (isShowing(agreementDialog)) {
            agreementDialog.dismiss();
        }
        if (isShowing(basicModeDialog)) {
            basicModeDialog.dismiss();
        }
        agreementDialog = null;
        basicModeDialog = null;
        permissionFlow.release();
        activity = null;
    }
}
