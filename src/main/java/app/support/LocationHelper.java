package app.support;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.receiver.StateListener;

/**
 * Runtime permission checks, the explanation dialogs shown before a permission is asked for or
 * after it was refused, and the jumps to the system settings pages.
 */
public class LocationHelper {

    /** Request code of requestPermission; activities handle it in onRequestPermissionsResult. */
    public static final int REQUEST_CODE = 50;

    public static boolean hasPermission(Context context, String permission) {
        if (context == null) {
            return false;
        }
        // The overlay permission is not a runtime permission: it has its own settings switch.
        if (Manifest.permission.SYSTEM_ALERT_WINDOW.equals(permission)) {
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Coarse or fine location granted. */
    public static boolean hasLocationPermission(Context context) {
        return hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                || hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** The system page with the location (GPS) switch; the app's own page when there is none. */
    public static void openLocationSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            openAppSettings(context);
        }
    }

    /** The app's details page in the system settings, where its permissions are switched. */
    public static void openAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Settings.ACTION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * Asks for permission with the explanation first: nothing happens when it is held already.
     * The button asks the system (REQUEST_CODE); cancelling shows toastRes.
     */
    public static void requestPermission(final Activity activity, int titleRes, int contentRes, int buttonRes,
                                         final int toastRes, final String permission) {
        if (activity == null || activity.isFinishing() || hasPermission(activity, permission)) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(titleRes)
                .setMessage(contentRes)
                .setPositiveButton(buttonRes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityCompat.requestPermissions(activity, new String[]{permission}, REQUEST_CODE);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(activity, toastRes, Toast.LENGTH_SHORT).show();
                    }
                })
                .show();
    }

    /** The refused-permission dialog whose button leads to the app's settings page. */
    public static Dialog showPermissionDialog(Activity activity, int titleRes, int contentRes, int buttonRes,
                                              int toastRes) {
        return showDialog(activity, 0, titleRes, contentRes, activity.getString(buttonRes), null, true,
                toastRes, null);
    }

    /**
     * The same with a dialog theme, the button texts (a null cancel text means the framework's
     * "cancel") and a listener: onStateReset when the user was sent to the settings (the permission
     * has to be checked again on return), onStateChanged when the dialog was dismissed without it.
     */
    public static Dialog showPermissionDialog(Activity activity, int themeRes, int titleRes, int contentRes,
                                              String buttonText, String cancelText, int toastRes,
                                              StateListener listener) {
        return showDialog(activity, themeRes, titleRes, contentRes, buttonText, cancelText, true, toastRes,
                listener);
    }

    /** Title, text and the settings button only. */
    public static Dialog showSimplePermissionDialog(Activity activity, int themeRes, int titleRes, int contentRes,
                                                    int buttonRes, int toastRes, StateListener listener) {
        return showDialog(activity, themeRes, titleRes, contentRes, activity.getString(buttonRes), null, false,
                toastRes, listener);
    }

    private static Dialog showDialog(final Activity activity, int themeRes, int titleRes, int contentRes,
                                     String buttonText, String cancelText, boolean cancelButton,
                                     final int toastRes, final StateListener listener) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        final boolean[] toSettings = {false};
        AlertDialog.Builder builder = themeRes != 0 ? new AlertDialog.Builder(activity, themeRes)
                : new AlertDialog.Builder(activity);
        builder.setTitle(titleRes)
                .setMessage(contentRes)
                .setPositiveButton(buttonText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        toSettings[0] = true;
                        openAppSettings(activity);
                        Toast.makeText(activity, toastRes, Toast.LENGTH_LONG).show();
                    }
                });
        if (cancelButton) {
            builder.setNegativeButton(cancelText != null ? cancelText : activity.getString(android.R.string.cancel), null);
        }
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (listener == null) {
                    return;
                }
                if (toSettings[0]) {
                    listener.onStateReset();
                } else {
                    listener.onStateChanged();
                }
            }
        });
        return builder.show();
    }
}
