/*
 * Builds and shows the consent dialog and turns its callbacks into app actions. show() reuses or
 * recreates the shared static PrivacyDialog, then installs a fresh listener, the touch-outside
 * setting and a dismiss listener on it each time. Agreeing marks the app started, runs a
 * PrivacyPermissionFlow, records the consent preference, opens ActStart and discards the dialog.
 * The three link callbacks each open PrivacyActivity with a page address, and disagreeing only
 * dismisses. setCancelable, setTitleText and setDismissListener must be called before show() to
 * apply.
 */
package app.dialog.privacy;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.valletix.calendar.function.ActStart;
import com.lu.base.BaseApplication;
import com.lu.figerflyads.permission.activity.PrivacyActivity;

import app.config.ShowConfig;
import app.launch.PrivacyPermissionFlow;
import app.common.SpUtils;

/**
 *  隐私政策弹窗控制器
 */
public class PrivacyDialogController {
    /**
     * Both fields are static, so every controller shares one dialog. show() reuses it only while
     * this controller's Context is the one it was built with.
     */
    public static PrivacyPermissionFlow startHelper;
    public static PrivacyDialog dialog;
    /**
     * Compared by reference in show() and cleared together with dialog after agreeing;
     * dismissIfHidden leaves it set, but show() rebuilds whenever dialog is null regardless of
     * this value.
     */
    private static Context dialogContext;
    /**
     * Context the shared startHelper was built with; agreeing from a controller with a different
     * Context builds a new flow.
     */
    private static Context flowContext;

    /**
     * Applied only to touch-outside cancelling in show(); defaults to true.
     */
    public boolean cancelable;
    /**
     * Runs on every dismissal except the one made by agreeing, which removes the dismiss listener
     * first.
     */
    public DismissListener dismissListener;

    public Context context;
    public String titleText;

    public PrivacyDialogController(final Context context) {
        this.context = context;
        this.cancelable = true;
    }

    public void setCancelable(final boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setDismissListener(final DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * Drops the shared reference to a dialog that is not on screen, so the next show() builds a
     * new one; a visible dialog is kept.
     */
    public void dismissIfHidden() {
        if (dialog != null && !dialog.isShowing()) {
            dialog = null;
        }
    }

    public void onResize(final int n) {
    }

    public void setTitleText(final String titleText) {
        this.titleText = titleText;
    }

    public void show() {
        if (dialog == null || dialogContext != context) {
            dialog = new PrivacyDialog(context);
            dialogContext = context;
        }
        // A null or empty titleText keeps the title already on a reused dialog.
        dialog.setTitle(titleText);
        dialog.setListener(new PrivacyDialog.PrivacyDialogListener() {
            public void onAgreeClick(final View view) {
                // The controller's Context is cast to Activity here, so agreeing requires the
                // controller to have been built with an Activity.
                if (startHelper == null || flowContext != PrivacyDialogController.this.context) {
                    startHelper = new PrivacyPermissionFlow((Activity)PrivacyDialogController.this.context);
                    flowContext = PrivacyDialogController.this.context;
                }
                // The started flag is set, the flow is run and the preference is stored before
                // ActStart is launched. The dialog is then dismissed without running the dismiss listener.
                BaseApplication.setAppStarted(true);
                startHelper.onAgreed();
                SpUtils.putBoolean(PrivacyDialogController.this.context, ShowConfig.showNormalKey, true);
                final Intent intent = new Intent(PrivacyDialogController.this.context, ActStart.class);
                PrivacyDialogController.this.context.startActivity(intent);
                if (PrivacyDialogController.dialog != null) {
                    PrivacyDialogController.dialog.setOnDismissListener(null);
                    PrivacyDialogController.dialog.dismiss();
                    PrivacyDialogController.dialog = null;
                    dialogContext = null;
                }
            }

            @Override
            public void onThirdPartyListClick(final View view) {
                PrivacyActivity.start(PrivacyDialogController.this.context, "", "https://www.vendor.example/page_ashionweather/protocol/partners_info.html");
            }

            @Override
            public void onServiceAgreementClick(final View view) {
                PrivacyActivity.start(PrivacyDialogController.this.context, "", "https://www.vendor.example/page_news/protocol/common_service.jsp?appName=calendar_common");
            }

            // This dismissal keeps the dismiss listener, so DismissListener.onDismiss runs; the
            // static dialog stays set until dismissIfHidden or a later agree clears it.
            public void onDisagreeClick(final View view) {
                PrivacyDialogController.dialog.dismiss();
            }

            public void onPrivacyPolicyClick(final View view) {
                PrivacyActivity.start(PrivacyDialogController.this.context, "", "https://www.vendor.example/page_news/protocol/privacy_calendar.html");
            }


        });
        dialog.setCanceledOnTouchOutside(this.cancelable);
        dialog.show();
        
        // Set after show() and replaced on every call, so the shared dialog reports only to the
        // DismissListener of the controller that showed it last.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(final DialogInterface dialogInterface) {
                if (PrivacyDialogController.this.dismissListener != null) {
                    PrivacyDialogController.this.dismissListener.onDismiss();
                }
            }
        });
       
    }

    public interface DismissListener {
        void onDismiss();
    }
}
