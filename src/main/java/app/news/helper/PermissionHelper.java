/*
 * Runs a two-step dialog for creating a desktop icon: first it asks the user, then, on agreement,
 * it turns the same dialog into a request to enable a permission, with wording chosen by device
 * brand. DesktopIconCallback reports the outcome: cancel from the first step's left button,
 * onConfirm from the second step's right button. Any exception while building or showing the
 * dialog is swallowed, so then no dialog appears and no callback runs.
 */
package app.news.helper;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import com.lu.news.R;

import app.device.DensityUtils;
import app.dialog.MessageDialog;
import app.core.stats.event.EventTracker;

/**
 * Permission helper for desktop icon creation dialog.
 */
public class PermissionHelper {

    /**
     * Plain pass-through to buildPermissionTips.
     */
    public static String getPermissionTips(Context context, String appName) {
        return buildPermissionTips(context, appName);
    }

    public static String buildPermissionTips(Context context, String appName) {
        Resources resources = context.getResources();
        // Only the two brands checked here get the alternate text; every other device gets the
        // generic text and appName is ignored.
        if (!DensityUtils.isBrand("oppo") && !DensityUtils.isBrand("vivo")) {
            return resources.getString(R.string.enable_permissions_content);
        }

        String defaultTips = resources.getString(R.string.enable_permissions_content_ov);
        if (TextUtils.isEmpty(appName)) {
            return defaultTips;
        }

        String appNameValue = appName;
        // Replaces each occurrence of the fixed app name in that text with appName; the text comes
        // back unchanged if it does not contain that name.
        return defaultTips.replace("爱尚天气", appNameValue);
    }

    public static void showDesktopIconDialog(final Activity activity, final String appName,
                                             final DesktopIconCallback callback) {
        try {
            final MessageDialog dialog = new MessageDialog(activity);
            String title = activity.getString(R.string.create_desktop_icon);
            String content = activity.getString(R.string.create_desktop_content);
            dialog.setTexts(title, content,
                    activity.getString(com.lu.recommendapp.R.string.cancel),
                    null,
                    activity.getString(com.lu.recommendapp.R.string.yes));
            // Buttons must not close the dialog on their own, because the first right click turns
            // this dialog into the permission step instead of dismissing it.
            dialog.setDismissOnClick(false);
            dialog.setClickListeners(new MessageDialog.OnLeftClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.cancel();
                    }
                    dialog.dismiss();
                }
            }, null, new MessageDialog.OnRightInputListener() {
                @Override
                public void onInput(View v, String s) {
                }

                @Override
                public void onClick(View v) {
                    EventTracker.onEvent(activity, "SmallVideo_CreateIcon_Click", "Click", "好的");
                    dialog.titleView.setText(activity.getString(R.string.enable_permissions));
                    dialog.contentView.setText(getPermissionTips(activity, appName));
                    // The left button is blanked and its listener cleared, so the second step
                    // offers only the right button.
                    dialog.leftButton.setText("");
                    dialog.rightButton.setText(R.string.enable);
                    dialog.setLeftClickListener(null);
                    // With the right listener swapped, the next right click dismisses and confirms
                    // instead of running this step again.
                    dialog.setRightClickListener(new MessageDialog.OnRightInputListener() {
                        @Override
                        public void onInput(View v, String s) {

                        }

                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            if (callback != null) {
                                callback.onConfirm();
                            }
                        }
                    });
                }
            });
            dialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Supplied by the caller and may be null; neither method runs when building or showing the
     * dialog throws.
     */
    public interface DesktopIconCallback {
        void onConfirm();

        void cancel();
    }
}
