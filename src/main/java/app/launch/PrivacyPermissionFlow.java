package app.launch;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import app.common.SpUtils;
import app.launch.privacy.PrivacyFlowListener;

/**
 * After the user agrees to the privacy agreement: stores the agreement, then asks once for the
 * permissions the ads need and reports to the listener.
 */
public class PrivacyPermissionFlow {

    /**
     * 用户已同意隐私协议
     */
    public static final String KEY_AGREED = "hasAgreeAgreement";
    /**
     * 已申请过广告权限
     */
    public static final String KEY_PERMISSION_ASKED = "hasRequestAdPermission";
    public static final String[] AD_PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private static final String FRAGMENT_TAG = "ad_permission_request";

    private final Activity activity;
    private PrivacyFlowListener listener;

    public PrivacyPermissionFlow(Activity activity) {
        this.activity = activity;
    }

    public void setListener(PrivacyFlowListener listener) {
        this.listener = listener;
    }

    public static boolean isAgreed(Context context) {
        return SpUtils.getBoolean(context, KEY_AGREED, false);
    }

    /**
     * 用户同意隐私协议
     */
    public void onAgreed() {
        SpUtils.putBoolean(activity, KEY_AGREED, true);
        start();
    }

    /**
     * Asks for the missing ad permissions the first time; otherwise reports that none are needed.
     * Without a listener (the agreement given outside the start screen) nothing is asked here.
     */
    public void start() {
        if (listener == null) {
            return;
        }
        List<String> missing = new ArrayList<>();
        for (String permission : AD_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty() || SpUtils.getBoolean(activity, KEY_PERMISSION_ASKED, false)
                || !(activity instanceof FragmentActivity)) {
            listener.onNoPermissionNeeded();
            return;
        }
        SpUtils.putBoolean(activity, KEY_PERMISSION_ASKED, true);
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = missing.toArray(new String[0]);
        fragment.listener = listener;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
    }

    public void release() {
        listener = null;
    }

    /**
     * Holds the permission request, so the result comes back here and not to the activity.
     */
    public static class PermissionFragment extends Fragment {
        String[] permissions;
        PrivacyFlowListener listener;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions != null) {
                requestPermissions(permissions, 1);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (listener != null) {
                listener.onAdPermissionResult();
            }
        }
    }
}
