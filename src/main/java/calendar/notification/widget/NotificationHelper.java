/*
 * Static helpers for the persistent notifications. One checks that both the system and the user
 * setting allow them, one runs a counted prompt inviting the user to grant notification
 * permission, and one maps a chosen color value to an app icon drawable.
 */
package calendar.notification.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;

import com.valletix.calendar.R;
import com.valletix.calendar.common.utils.FastClickUtil;
import com.lu.base.BaseApplication;

import app.common.SpUtils;
import app.dialog.CloseableDialog;
import app.weather.util.NotificationUtil;
import app.weather.util.WeatherStore;

public class NotificationHelper {
    /**
     * From API 18, both the system notification permission and the isShowNotif preference (default
     * true) must allow notifications; the preference is read only when the permission is granted.
     * Older versions use the flag kept by WeatherStore.
     */
    public static boolean isNotificationEnabled(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            boolean result = NotificationUtil.canPostNotifications(context);
            if (result) {
                result = WeatherStore.getBooleanPref(context, "isShowNotif", true);
            }
            return result;
        } else {
            return WeatherStore.isNotificationEnabled(context);
        }
    }

    /** 弹出开启弹场, 每3次弹一次 */
    public static boolean showOpenNotificationDialog(final Activity activity) {
        try {
            if (activity == null) return false;
            boolean result = NotificationUtil.canPostNotifications(activity);
            if (!result) {
                //取配置是否开启, 默认关闭
                String show = SpUtils.getString(BaseApplication.getAppContext(), "SHOW_OPEN_NOTIFICATION_DIALOG", "off");
                if (!"on".equals(show)) {
                    return false;
                }
                // The counter starts at 1 and is stored incremented before the modulo test, so it
                // advances on every call that gets this far. Read values 2, 5, 8 and 11 give 0, 3,
                // 6 and 9 after subtracting 2, so the dialog appears on those four calls only. A
                // read value of 1 gives -1 % 3 = -1 and no dialog, and at 12 the method returns
                // before writing again.
                int count = SpUtils.getInt(activity, "SHOWOPENNOTIFICATIONDIALOGCOUNT", 1);
                if (count > 11) { //超过11次
                    return false;
                }
                SpUtils.putInt(activity, "SHOWOPENNOTIFICATIONDIALOGCOUNT", count + 1);
                count -= 2; //从2开始
                if (count % 3 == 0) {
                    CloseableDialog dialog = new CloseableDialog(activity);
                    dialog.setTexts(activity.getString(R.string.open_notification_dialog_title),
                            activity.getString(R.string.open_notification_dialog_desc),
                            activity.getString(R.string.open_notification_dialog_ok)
                    );
                    // The first listener is passed as null. The submit button, guarded against
                    // rapid repeat taps, requests the permission with request code 770 and an
                    // empty callback.
                    dialog.setListeners(null, new CloseableDialog.SubmitClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (FastClickUtil.isFastDoubleClick()) return;
                            NotificationUtil.requestNotificationPermission(activity, 770, () -> {
                            });
                        }
                    });
                    dialog.show();
                    // True only when the dialog was shown; every other path, including any
                    // exception, returns false.
                    return true;
                }
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * Maps six fixed color values to matching app icon drawables; any other value returns
     * R.drawable.app_icon.
     */
    public static int getIconForColor(int color) {
        switch (color) {
            case -2508223:
                return R.drawable.app_icon_2;
            case -11743233:
                return R.drawable.app_icon_3;
            case -12078506:
                return R.drawable.app_icon_4;
            case -1946372:
                return R.drawable.app_icon_5;
            case -46236:
                return R.drawable.app_icon_6;
            case -6710887:
                return R.drawable.app_icon_7;
            default:
                return R.drawable.app_icon;
        }
    }
}
