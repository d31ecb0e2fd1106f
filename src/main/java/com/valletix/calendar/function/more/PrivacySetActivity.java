/*
 * Shows a settings page that lists four device permission groups (storage, location, phone state
 * and calendar), each with a status label that either opens the system app settings or starts a
 * runtime request. Each onResume re-reads the grant state into the four int fields through
 * checkPermissionStates, which then repaints the labels with refreshItemStates. A tap on a granted
 * row opens app settings; a tap on an ungranted row calls requestPermissions, except location,
 * which first shows an explanatory dialog. Request answers flow through handlePermissionResult,
 * and the labels are repainted once the answer stream completes. onPause, onResume and onStop
 * share pauseTime and permissionRequested to spot a request that returned almost at once, and in
 * that case send the user to app settings.
 */
package com.valletix.calendar.function.more;

import android.Manifest;
import android.graphics.Color;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.valletix.calendar.R;
import com.valletix.calendar.base.MyApplication;
import com.valletix.calendar.common.utils.FastClickUtil;
import com.valletix.calendar.common.view.BaseTitleBar;
import com.valletix.frame.KActivity;
import com.lu.base.BaseApplication;
import com.lu.figerflyads.permission.activity.PrivacyActivity;
import com.lu.recommendapp.view.SettingItem;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import app.permission.Permission;
import app.permission.PermissionRequester;

import app.core.stats.event.EventTracker;
import lib.core.common.tools.LinkClickSpan;
import app.dialog.PermissionDialog;
import app.readmode3.ReadModeTheme;
import app.readmode3.ReadModeViews;
import app.support.LocationHelper;
import app.device.DisplayUtils;
import app.device.DensityUtils;
import app.device.PermissionSettingsHelper;

public class PrivacySetActivity extends KActivity implements View.OnClickListener {
    public BaseTitleBar titleBar;
    public SettingItem storageItem;
    public SettingItem locationItem;
    public SettingItem phoneItem;
    public SettingItem calendarItem;
    /**
     * Each state field holds 1 when its group is granted and 2 when it is not; the int default 0
     * lasts only until the first onResume runs checkPermissionStates, and refreshItemStates treats
     * any value other than 1 the same as 2.
     */
    public int storagePermissionState;
    public int locationPermissionState;
    public int phonePermissionState;
    public int calendarPermissionState;

    /**
     * Set by requestPermissions and cleared on every onResume, so the quick-return check there
     * applies only to the first resume after a request.
     */
    public boolean permissionRequested;
    /**
     * Holds the disposable of the most recent request only; each requestPermissions call
     * overwrites it, and onDestroy disposes whatever it holds at that point.
     */
    public Disposable subscription;

    /**
     * Time of the last onPause in milliseconds, or -1 when no pause is pending; onResume and
     * onStop both reset it to -1.
     */
    public long pauseTime = -1;

    @Override
    public void initAd() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {

        // Listeners are attached to each row's right-hand label from getTv_right, the same label
        // whose text refreshItemStates changes.
        storageItem.getTv_right().setOnClickListener(this::onStorageItemClick);
        locationItem.getTv_right().setOnClickListener(this::onLocationItemClick);
        phoneItem.getTv_right().setOnClickListener(this::onPhoneItemClick);
        calendarItem.getTv_right().setOnClickListener(this::onCalendarItemClick);
    }

    private void onStorageItemClick(View v) {

        // A granted group cannot be withdrawn through a runtime request, so the user is sent to
        // the app's system settings; otherwise both storage permissions are requested together and
        // handlePermissionResult records each answer.
        if (storagePermissionState == 1) {

            LocationHelper.openAppSettings(this);

        } else {

            requestPermissions(new String[] {
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            });
        }

        // The event is logged on every tap, whichever branch ran; the last argument is the row's
        // label text.
        EventTracker.onEvent(MyApplication.getContext(), "More_Set_DevicePermissions_Options", "Options", "存储空间");
    }

    private void onLocationItemClick(View v) {

        // Unlike the other rows, an ungranted location row does not request at once;
        // showPrivacyDialog is shown first, and the request happens only if the user confirms.
        if (locationPermissionState == 1) {

            LocationHelper.openAppSettings(this);

        } else {

            showPrivacyDialog();
        }

        EventTracker.onEvent(MyApplication.getContext(), "More_Set_DevicePermissions_Options", "Options", "位置信息");
    }

    private void onPhoneItemClick(View v) {

        // On Android Q and later initView hides this row, so taps normally reach this branch only
        // on older versions.
        if (phonePermissionState == 1) {

            LocationHelper.openAppSettings(this);

        } else {

            requestPermissions(new String[] {
                    Manifest.permission.READ_PHONE_STATE
            });
        }

        EventTracker.onEvent(MyApplication.getContext(), "More_Set_DevicePermissions_Options", "Options", "读取电话状态");
    }

    private void onCalendarItemClick(View v) {

        // Calendar read and write are requested as a pair, matching the pair that
        // checkPermissionStates tests.
        if (calendarPermissionState == 1) {

            LocationHelper.openAppSettings(this);

        } else {

            requestPermissions(new String[] {
                    Manifest.permission.READ_CALENDAR,
                    Manifest.permission.WRITE_CALENDAR
            });
        }

        EventTracker.onEvent(MyApplication.getContext(), "More_Set_DevicePermissions_Options", "Options", "日历信息");
    }

    @Override
    public void initView() {

        customStatusBar = true;
        DisplayUtils.setStatusBar(this, getResources().getColor(2131099958), 1);

        titleBar = findViewById(2131299267);
        titleBar.setVisiableLine(true);
        titleBar.setTitleLeftText(2131821691);
        titleBar.setOnBackClickListener(this::onBackPressed);

        storageItem = findViewById(R.id.storageItem);
        locationItem = findViewById(R.id.locationItem);
        phoneItem = findViewById(R.id.phoneItem);

        // From Android Q (API 29) on, the phone-state row and its bottom divider are hidden; the
        // phone state is still checked, and its hidden label is still updated.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            phoneItem.setVisibility(View.GONE);
            findViewById(R.id.bottomLineView2).setVisibility(View.GONE);
        }

        calendarItem = findViewById(R.id.calendarItem);
    }

    @Override
    public int getLayoutId() {
        return 2131492937;
    }

    @Override
    public String getPageName() {
        return "设备信息权限设置页面";
    }

    @Override
    public void onClick(View v) {

        // Rapid repeat clicks are dropped before any id is checked.
        if (FastClickUtil.isFastDoubleClick()) {

            return;
        }

        if (v.getId() == R.id.btn_back) {

            finish();
        }
    }

    /**
     * Builds the shared dialog frame: neither back nor an outside tap dismisses it, and it is 332
     * dp wide after conversion to pixels. It has a centred title with no horizontal margin and
     * left-aligned content with a 16 dp horizontal margin. Callers fill in the texts and buttons.
     */
    public final PermissionDialog buildPermissionDialog() {

        PermissionDialog dialog = new PermissionDialog(this);

        // 窗体设置
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setPermissionMode(true);
        dialog.setTitleGravity(Gravity.CENTER);

        dialog.setDialogWidth(DensityUtils.dp2px(332f));

        dialog.setTitleHorizontalMargin(0);
        dialog.setContentHorizontalMargin(DensityUtils.dp2px(16f));
        dialog.setContentGravity(Gravity.LEFT);

        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (permissionRequested) {

            // a result that comes back this quickly means the system dialog was not shown
            if (pauseTime > 0 && (System.currentTimeMillis() - pauseTime) < 500) {

                LocationHelper.openAppSettings(PrivacySetActivity.this);
            }
        }

        // Both values are reset on every resume, whether or not a request was pending, so a later
        // ordinary pause and resume never triggers the settings shortcut.
        permissionRequested = false;
        pauseTime = -1;

        // States are re-read here because the user may have changed permissions in system settings
        // while the page was away.
        checkPermissionStates();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Recorded so onResume can measure how long the activity stayed paused.
        pauseTime = System.currentTimeMillis();
    }

    @Override
    public void onStop() {
        super.onStop();
        // After a stop, the next onResume skips the quick-return timing check because pauseTime is
        // no longer positive.
        pauseTime = -1;
    }

    /**
     * Location counts as granted on the coarse permission alone. Calendar needs both read and
     * write. Storage needs both read and write.
     */
    public final void checkPermissionStates() {

        // 检测权限
        if (PermissionSettingsHelper.hasPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

            storagePermissionState = 1;

        } else {

            storagePermissionState = 2;
        }

        // Only the coarse permission is tested here, while handlePermissionResult also marks
        // location granted on a fine-location answer; each onResume applies this coarse-only rule
        // again.
        if (PermissionSettingsHelper.hasPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)) {

            locationPermissionState = 1;

        } else {

            locationPermissionState = 2;
        }

        if (PermissionSettingsHelper.hasPermissions(Manifest.permission.READ_PHONE_STATE)) {

            phonePermissionState = 1;

        } else {

            phonePermissionState = 2;
        }

        if (PermissionSettingsHelper.hasPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)) {

            calendarPermissionState = 1;

        } else {

            calendarPermissionState = 2;
        }

        // 显示权限开启状态
        refreshItemStates();
    }

    /**
     * A granted row shows "已开启" in the hint colour, and any other state shows "去设置" in the normal
     * text colour, so the labels mirror the four state fields.
     */
    public final void refreshItemStates() {
        // 存储空间
        storageItem.getTv_right().setText(storagePermissionState == 1 ? "已开启" : "去设置");
        ReadModeViews.setTextColor(storagePermissionState == 1 ? ReadModeTheme.hintTextColor : ReadModeTheme.textColor, storageItem.getTv_right());

        // 位置信息
        locationItem.getTv_right().setText(locationPermissionState == 1 ? "已开启" : "去设置");
        ReadModeViews.setTextColor(locationPermissionState == 1 ? ReadModeTheme.hintTextColor : ReadModeTheme.textColor,locationItem.getTv_right());

        // 日历信息
        calendarItem.getTv_right().setText(calendarPermissionState == 1 ? "已开启" : "去设置");
        ReadModeViews.setTextColor(calendarPermissionState == 1 ? ReadModeTheme.hintTextColor : ReadModeTheme.textColor,calendarItem.getTv_right());

        // 读取电话状态
        phoneItem.getTv_right().setText(phonePermissionState == 1 ? "已开启" : "去设置");
        ReadModeViews.setTextColor(phonePermissionState == 1 ? ReadModeTheme.hintTextColor : ReadModeTheme.textColor,phoneItem.getTv_right());
    }

    /**
     * Marks a request as pending, then asks for each permission separately; the requester emits
     * one Permission per name, and handlePermissionResult maps each one onto a state field.
     */
    public final void requestPermissions(String[] permissions) {

        permissionRequested = true;

        new PermissionRequester(PrivacySetActivity.this).requestEach(permissions).subscribe(new Observer<Permission>() {

            @Override
            public void onSubscribe(Disposable d) {

                // Kept so that onDestroy can stop the stream if the activity is destroyed while
                // answers are still pending.
                subscription = d;
            }

            @Override
            public void onNext(Permission value) {

                handlePermissionResult(value);
            }

            // Errors are ignored here, so the labels are not repainted on this path; the next
            // onResume still re-reads every state.
            @Override
            public void onError(Throwable e) {
            }

            // Labels are repainted once, after all answers, not after each one.
            @Override
            public void onComplete() {

                // 刷新界面
                refreshItemStates();
            }
        });
    }

    /**
     * For a pair such as storage read and write, each answer overwrites the same field, so the
     * last one wins: a granted read followed by a denied write leaves storagePermissionState at 2.
     * Location accepts either coarse or fine, and a name outside the four groups changes nothing.
     */
    public final void handlePermissionResult(Permission value) {

        if (value.granted) {

            if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(value.name) || Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(value.name)) {

                storagePermissionState = 1;

            } else if (Manifest.permission.ACCESS_COARSE_LOCATION.equals(value.name) || Manifest.permission.ACCESS_FINE_LOCATION.equals(value.name)) {

                locationPermissionState = 1;

            } else if (Manifest.permission.READ_PHONE_STATE.equals(value.name)) {

                phonePermissionState = 1;

            } else if (Manifest.permission.READ_CALENDAR.equals(value.name) || Manifest.permission.WRITE_CALENDAR.equals(value.name)) {

                calendarPermissionState = 1;
            }

        } else {

            if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(value.name) || Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(value.name)) {

                storagePermissionState = 2;

            } else if (Manifest.permission.ACCESS_COARSE_LOCATION.equals(value.name) || Manifest.permission.ACCESS_FINE_LOCATION.equals(value.name)) {

                locationPermissionState = 2;

            } else if (Manifest.permission.READ_PHONE_STATE.equals(value.name)) {

                phonePermissionState = 2;

            } else if (Manifest.permission.READ_CALENDAR.equals(value.name) || Manifest.permission.WRITE_CALENDAR.equals(value.name)) {

                calendarPermissionState = 2;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The null check covers a page that was closed before any request was made.
        if (subscription != null && !subscription.isDisposed()) {

            subscription.dispose();
        }
    }

    /**
     * Only the dialog's positive button leads to the location request; the negative button just
     * closes it.
     */
    public final void showPrivacyDialog() {

        PermissionDialog dialog = buildPermissionDialog();

        dialog.setHideDevice(true);
        dialog.setHideCalendar(true);
        dialog.setPermissionMode(true);
        dialog.setContentTextSize(20);
        dialog.setDialogData("",
                getResources().getString(2131820758),
                getResources().getString(2131820723),
                getResources().getString(2131820956),
                new PermissionDialog.OnPositiveClickListener() {

                    @Override
                    public void onClick(View view, String input) {

                        // The dialog is dismissed first; then the location permissions from
                        // PermissionSettingsHelper are requested, which sets permissionRequested
                        // the same way as the other rows.
                        dialog.dismiss();

                        requestPermissions(PermissionSettingsHelper.getLocationPermissions());
                    }
                }, new PermissionDialog.OnNegativeClickListener() {

                    @Override
                    public void onClick(View view, String input) {

                        dialog.dismiss();
                    }
                });

        dialog.show();

        // 隐私协议
        final TextView tv_record = dialog.getPermissionListView();

        // If getPermissionListView gives null, the dialog stays up without the link text.
        if (tv_record != null) {

            final SpannableStringBuilder sb = new SpannableStringBuilder();
            final SpannableString ss = new SpannableString(this.getResources().getString(2131821853));

            // Characters from index 18 up to, but not including, 27 of the resource string become
            // a tappable link, so the string must have at least 27 characters or setSpan throws. A
            // fast-click check inside the handler keeps a double tap from opening the page twice.
            ss.setSpan(new LinkClickSpan(BaseApplication.getAppContext(), new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    if (FastClickUtil.isFastDoubleClick()) {

                        return;
                    }

                    PrivacyActivity.start(PrivacySetActivity.this, "", "https://www.app-vendor.example/page_ashionweather/protocol/partners_info.html");
                }
            }), 18, 27, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            sb.append(ss);
            // LinkMovementMethod is what routes taps to the clickable span; the transparent
            // highlight colour hides the press colour on the link.
            tv_record.setMovementMethod(LinkMovementMethod.getInstance());
            tv_record.setHighlightColor(Color.TRANSPARENT);
            tv_record.setText(sb);
            tv_record.setVisibility(View.VISIBLE);
        }
    }
}
