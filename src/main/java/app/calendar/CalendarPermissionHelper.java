/*
 * Requests write and read calendar permissions through PermissionRequester and reports the
 * combined result to a Callback. A Handler reveals contentView 300 ms after subscription, unless a
 * permission result arrives first, and the view is hidden again on completion. A request that
 * completes within 300 ms of subscription calls promptPermissionDialog instead of the callback.
 * Set the view and the callback before calling checkAndRequestPermission, because both are read
 * only when events arrive.
 */
package app.calendar;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.valletix.baseframe.R;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import app.device.Logger;
import app.device.PermissionSettingsHelper;
import app.device.ViewUtils;
import app.permission.Permission;
import app.permission.PermissionRequester;
import app.support.LocationHelper;

public class CalendarPermissionHelper {

    public Activity activity;
    public boolean granted = false;
    public Callback callback;
    public long lastRequestTime;
    public View contentView;

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this object, so
     * build it on a thread that has one, such as the main thread.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if(contentView != null) {
                contentView.setVisibility(View.VISIBLE);
            }
        }
    };

    public CalendarPermissionHelper(Activity activity) {
        this.activity = activity;
    }

    public static boolean hasCalendarPermission(Context context) {
        // Returns true only when both READ_CALENDAR and WRITE_CALENDAR are held.
        return PermissionSettingsHelper.hasPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
    }

    public final void requestCalendarPermission() {
        PermissionRequester rxPermissions = new PermissionRequester(activity);
        rxPermissions.requestEach(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR)
                .subscribe(new Observer<Permission>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        Logger.i("申请 日历权限 onSubscribe。。");

                        // granted is reset to true on each subscription, so the result of an
                        // earlier request does not carry over into the AND taken in onNext.
                        lastRequestTime = System.currentTimeMillis();
                        granted = true;
                        // Message 1 shows contentView after 300 ms. It is sent only once per
                        // request.
                        handler.sendEmptyMessageDelayed(1, 300);
                    }

                    @Override
                    public void onNext(Permission permission) {
                        Logger.i("申请 日历权限 onNext。。");
                        // requestEach emits once per permission, so granted stays true only if
                        // every emitted result is granted.
                        granted = granted && permission.granted;
                        // The first result cancels the pending reveal, so a fast answer never
                        // shows contentView.
                        handler.removeMessages(1);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Neither the callback nor the view-hiding step runs on this path.
                        Logger.i("申请 日历权限 错误。。");
                    }

                    @Override
                    public void onComplete() {
                        Logger.i("申请 日历权限 完成。。");

                        //如果申请时间小于300，只显示对话框。
                        if (System.currentTimeMillis() - lastRequestTime < 300) {
                            promptPermissionDialog();
                        } else if (callback != null) {
                            callback.onResult(granted);
                        }
                        ViewUtils.setViewVisibility(contentView, View.GONE);
                    }
                });
    }

    public void checkAndRequestPermission() {
        // When both permissions are already held, the callback gets true at once and no request is
        // made.
        if (hasCalendarPermission(this.activity)) {
            if (callback != null) {
                callback.onResult(true);
            }
        } else {
            requestCalendarPermission();
        }
    }

    public final void promptPermissionDialog() {
        // The content string id is passed twice, once as the content and once as the last
        // argument.
        LocationHelper.showPermissionDialog(this.activity, R.string.permission_location_title, R.string.apply_permission_calendar_content
                , R.string.permission_location_btn, R.string.apply_permission_calendar_content);
    }

    public void setContentView(View contentView) {
        this.contentView = contentView;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onResult(boolean granted);
    }
}
