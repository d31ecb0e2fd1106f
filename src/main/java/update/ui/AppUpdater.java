/*
 * Runs an app-update flow: it asks UpdateChecker on the TaskExecutor pool for the latest
 * AppInfoEntity of a package, then shows an update or forced-update dialog, opens the app's URL
 * through MarketLauncher, or downloads the APK with DownloadController and passes it to
 * ApkInstaller. Each instance keeps the fetched appInfo, the target apkFile and an optional
 * progress dialog and notification. Coordination across instances goes through the static
 * AppConfig flags downloading, downloadSucceeded and pendingRequest. A request that arrives while
 * the WiFi auto-download runs only sets pendingRequest, and that download's success or failure
 * callback consumes the flag. The static helpers forward to an instance so the other classes of
 * this package can reach its state.
 */
package update.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.lu.autoupdate.R;
import com.lu.autoupdate.entity.AppInfoEntity;
import com.lu.base.BaseApplication;
import com.lu.downloadapp.entity.NotificationEntity;

import java.io.File;

import app.core.AppConfig;
import app.core.download.util.ApkInstaller;
import app.support.MarketLauncher;
import lib.core.path.PathProvider;
import app.module.update.dialog.DownloadDialog;
import app.module.update.dialog.UpdateDialog;
import app.module.update.util.DownloadController;
import app.module.update.util.ErrorHandler;
import app.common.SpUtils;
import app.calendar.TaskExecutor;
import app.module.update.util.UpdateChecker;

public class AppUpdater {

	public String packageName;
	public Context context;

	/**
	 * Built lazily by showForceDialog and reused on later calls, so the dialog and its button
	 * wiring exist once per updater.
	 */
	public AlertDialog forceDialog;
	/**
	 * Created in downloadApp only when a dialog was passed and the market launch failed; download
	 * listeners update it only if it is non-null.
	 */
	public DownloadDialog progressDialog;
	/**
	 * Set by the check callbacks or the URL constructor; downloadApp returns early when it is
	 * null, and autoDownloadOnWifi catches the resulting exception.
	 */
	public AppInfoEntity appInfo;
	/**
	 * Assigned only by autoDownloadOnWifi and downloadWithNotification, from appInfo's package
	 * name and version code; installApk hands this field to the installer.
	 */
	public File apkFile;

	/**
	 * Created lazily by the auto-download's progress callback once a user request is pending;
	 * downloadWithNotification uses its own local notification instead.
	 */
	public NotificationEntity notification;
	public String appName;
	/**
	 * Read by ForceUpdateRunnable: when true, an applicable update is downloaded directly instead
	 * of offered through the update dialog.
	 */
	public boolean autoUpdating;
	/**
	 * Shared by all instances; showUpdateDialog dismisses it if it is showing and decrements a
	 * preference counter.
	 */
	public static Dialog sDialog;
	/**
	 * When set, downloadApp hands it the market-launch error message instead of downloading.
	 */
	public ErrorHandler.ErrorCallback errorCallback;

	public AppUpdater(Context context, String packageName, String appName) {
		this.context = context;
		this.packageName = packageName;
		this.appName = appName;
	}

	/**
	 * Static accessors and forwarders that take the updater as an argument; CheckCallback,
	 * CheckTask and the Runnables in this package use them.
	 */
	public static Context getContext(AppUpdater appUpdater) {
		return appUpdater.context;
	}

	public static String getPackageName(AppUpdater appUpdater) {
		return appUpdater.packageName;
	}

	public static void triggerInstall(AppUpdater appUpdater) {
		appUpdater.installApk();
	}

	public static DownloadDialog getProgressDialog(AppUpdater appUpdater) {
		return appUpdater.progressDialog;
	}

	public static NotificationEntity getNotification(AppUpdater appUpdater) {
		return appUpdater.notification;
	}

	/**
	 * Returns its argument so the call can be used inside an expression.
	 */
	public static NotificationEntity setNotification(AppUpdater appUpdater, NotificationEntity notification) {
		appUpdater.notification = notification;
		return notification;
	}

	public static String getAppName(AppUpdater appUpdater) {
		return appUpdater.appName;
	}

	public static File getApkFile(AppUpdater appUpdater) {
		return appUpdater.apkFile;
	}

	public static AppInfoEntity setAppInfo(AppUpdater appUpdater, AppInfoEntity appInfo) {
		appUpdater.appInfo = appInfo;
		return appInfo;
	}

	public static boolean isAutoUpdating(AppUpdater appUpdater) {
		return appUpdater.autoUpdating;
	}

	/**
	 * Set to true when a found update should start downloading without asking the user.
	 */
	public void setBackgroundMode(boolean autoUpdating) {
		this.autoUpdating = autoUpdating;
	}

	/**
	 * 判断下载任务是否完成，如果完成，则直接安装。
	 */
	public void download() {
		// Only delegates to startDownload, i.e. downloadApp without a dialog, so opening the
		// market URL is tried first.
		startDownload();
	}

	/**
	 * 强制升级，此方法安静判断是否需要升级，自动弹出强制升级对话框。
	 */
	public void checkForcedUpdate() {
		// The installed version is read on the calling thread. The dialog is shown only when the
		// update is forced and that version appears in the force list, e.g. installed 12 with a
		// list holding 12. showForceDialog switches to the UI thread itself, so calling it from
		// this callback is allowed.
		final int versionCode = getVersionCode(context);
		TaskExecutor.getExecutor().execute(new Runnable() {
			@Override
			public void run() {
				UpdateChecker.checkUpdate(context, packageName,
						new UpdateChecker.UpdateCheckListener() {
							@Override
							public void onUpdateInfo(AppInfoEntity info) {
								try {
									appInfo = info;
									if (info != null && info.isForcedUpdate() && info.getForceVersionList() != null &&
											info.getForceVersionList().contains(
													versionCode)){
										showForceDialog();
									}
								} catch (Exception e) {
									e.printStackTrace();
								}
							}

							@Override
							public void onNoUpdate() {
							}
						});
			}
		});
	}

	/**
	 * Returns without work when the URL starts with samsungapps or market, WiFi is down, a
	 * download is already running, or the "WIFI_AUTO_UPDATE_SWITCH" preference is "off", which is
	 * also its default. Any exception, including one from a null appInfo or URL, clears both
	 * download flags.
	 */
	public final void autoDownloadOnWifi() {
		try {
			String url = appInfo.getUrl();
			if (url.startsWith("samsungapps") || url.startsWith("market") || !isWifiAvailable(context)
					|| AppConfig.downloading) {
				return;
			}

			SharedPreferences prefer = context.getSharedPreferences("pref", Context.MODE_PRIVATE);
			String autoUpdateSwitch = prefer.getString("WIFI_AUTO_UPDATE_SWITCH", "off");
			if ("off".equals(autoUpdateSwitch)) {
				return;
			}

			// The path is root + "fingerFly/app/downloads/" + package + "_" + version + ".apk",
			// e.g. com.x at version 5 gives com.x_5.apk. downloadWithNotification builds the same
			// path, so it finds a file fetched here and installs it at once.
			apkFile = new File(PathProvider.getInstance().getRootPath() +"fingerFly/app/downloads/"+
					appInfo.getPackageName()+"_"+appInfo.getVersionCode()+".apk");
			if (!apkFile.exists()) {
				// Set before starting, so checkUpdate, showUpdateDialog and downloadApp defer to
				// this download instead of starting another.
				AppConfig.downloading = true;
				DownloadController.download(appInfo, url, new DownloadController.DownloadListener() {
					@Override
					public void onSuccess() {
						AppConfig.downloading = false;
						AppConfig.downloadSucceeded = true;
						// Installs only when a user request was deferred while this silent
						// download ran; otherwise the file is left for later.
						if(!AppConfig.pendingRequest) {
							return;
						}
						AppConfig.pendingRequest = false;
						installApk();
						if(notification != null) notification.updateNotificationOnEnd();
					}

					@Override
					public void onProgress(int cur) {
						// The notification appears on the first progress tick after a request was
						// deferred, which makes a silent download visible once the user has asked
						// for it.
						if(AppConfig.pendingRequest && notification == null) {
							notification = new NotificationEntity(context);
							notification.setCanDelete(false);
							notification.createNotification(
									TextUtils.isEmpty(appName) ? apkFile.getName() : appName);
						}
						if(AppConfig.pendingRequest) notification.updateNotificationProgress(cur);
						if(progressDialog != null) {
							progressDialog.setProgress(cur);
						}
						AppConfig.downloading = true;
						AppConfig.downloadSucceeded = false;
					}

					@Override
					public void onFailed() {
						AppConfig.downloading = false;
						AppConfig.downloadSucceeded = false;
						// The failure is reported only if a user is waiting. The toast is posted
						// to the main looper so it is shown from the main thread, whatever thread
						// calls onFailed.
						if(!AppConfig.pendingRequest) {
							return;
						}
						AppConfig.pendingRequest = false;
						new Handler(Looper.getMainLooper()).post(new Runnable() {
							@Override
							public void run() {
								Toast.makeText(context,
										context
												.getString(
														R.string.download_failed),
										Toast.LENGTH_SHORT).show();
							}

						});
						if(notification != null) notification.updateNotificationOnEnd();
					}

					@Override
					public void onStart() {
					}
				},null);
			} else {
				// The file is already present, so it is marked as succeeded without downloading.
				AppConfig.downloading = false;
				AppConfig.downloadSucceeded = true;
			}
		} catch (Exception e) {
			AppConfig.downloading = false;
			AppConfig.downloadSucceeded = false;
			e.printStackTrace();
		}
	}

	/**
	 * errinfo is passed to DownloadController.download in the position where autoDownloadOnWifi
	 * passes the URL. This path never touches the AppConfig flags. An existing file is installed
	 * at once, and the progress is set to 100.
	 */
	public final void downloadWithNotification(String errinfo) {
		apkFile = new File(PathProvider.getInstance().getRootPath() +"fingerFly/app/downloads/"+
				appInfo.getPackageName()+"_"+appInfo.getVersionCode()+".apk");
		if (apkFile.exists()) {
			installApk();
			if (progressDialog != null)
				progressDialog.setProgress(100);
		} else {
			final NotificationEntity notification = new NotificationEntity(context);
			notification.setCanDelete(false);
			notification.createNotification(TextUtils.isEmpty(appName) ? apkFile.getName() : appName);
			DownloadController.setNotificationVisible(notification.getNotificationId(),false);
			DownloadController.download(appInfo, errinfo, new DownloadController.DownloadListener() {

				@Override
				public void onSuccess() {
					installApk();
					notification.updateNotificationOnEnd();
				}

				@Override
				public void onStart() {
				}

				@Override
				public void onProgress(int cur) {
					notification.updateNotificationProgress(cur);
					if (progressDialog != null)
						progressDialog.setProgress(cur);
				}

				@Override
				public void onFailed() {
					new Handler(Looper.getMainLooper()).post(new Runnable() {
						@Override
						public void run() {
							Toast.makeText(
									context,
									context.getString(R.string.download_failed),
									Toast.LENGTH_SHORT).show();
						}
					});
					notification.updateNotificationOnEnd();
				}
			},notification);
		}
	}

	public final void startDownload() {
		downloadApp(null);
	}

	/**
	 * The market or app URL, with its backup URL, is tried first, and the fallback runs only when
	 * that throws. With a dialog, the dialog is replaced by a progress dialog, and a download that
	 * is already running only marks the request as pending. Otherwise the error goes to
	 * errorCallback or starts downloadWithNotification.
	 */
	public final void downloadApp(final Dialog dialog) {
		if (appInfo==null){
			if(dialog != null) dialog.dismiss();
			return;
		}
		try {
			MarketLauncher.openMarketUri(context, appInfo.getUrl(),
					appInfo.getBakurl());
		} catch (Exception e) {
			if (dialog != null){
				dialog.dismiss();
				progressDialog = new DownloadDialog(context);
				progressDialog.show();
				if(AppConfig.downloading) {
					AppConfig.pendingRequest = true;
					return;
				}
			}

			if(errorCallback != null) errorCallback.onError(e.getMessage());
			else downloadWithNotification(e.getMessage());
		}
	}

	/**
	 * A showing static dialog is dismissed first, and the LOCATION_DIALOG_NUM preference (default
	 * 0) is lowered by one. Confirm starts the download or defers it while one is running. Cancel
	 * falls back to the WiFi auto-download.
	 */
	public final void showUpdateDialog() {
		try {
			if (sDialog != null && sDialog.isShowing()) {
				sDialog.dismiss();
				sDialog = null;
				int curDialogColunm = SpUtils.getInt(BaseApplication.getAppContext(),
						"LOCATION_DIALOG_NUM", 0);
				curDialogColunm -= 1;
				SpUtils.putInt(BaseApplication.getAppContext(), "LOCATION_DIALOG_NUM",
						curDialogColunm);
			}

			final String versionLog = appInfo.getUpdateLog();
			final UpdateDialog updateDialog = new UpdateDialog(context);
			updateDialog.setTitle(context.getString(R.string.soft_update_title));
			if (TextUtils.isEmpty(versionLog)) {
				updateDialog.setMessage(context.getString(R.string.soft_update_info));
			} else {
				updateDialog.setMessage(versionLog);
			}
			updateDialog.setListener(new UpdateDialog.UpdateDialogListener() {
				@Override
				public void onConfirm() {
					updateDialog.dismiss();
					if(AppConfig.downloading) {
						AppConfig.pendingRequest = true;
						return;
					}
					triggerDownload(AppUpdater.this);
				}
				@Override
				public void onCancel() {
					passThrough(true);
					triggerAutoDownload(AppUpdater.this);
				}
			});
			// The cast assumes an Activity context; any other context throws ClassCastException,
			// which the catch below swallows.
			if (context != null && !((Activity)context).isFinishing())
				updateDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads the static flag, so the result reflects any instance's last download.
	 */
	public static boolean isDownloadSuccess(){
		return AppConfig.downloadSucceeded;
	}

	public static boolean passThrough(boolean b) {
		return b;
	}

	public static void triggerAutoDownload(final AppUpdater appUpdater) {
		appUpdater.autoDownloadOnWifi();
	}

	public static void resetGlobalState() {
		AppConfig.pendingDialog = null;
	}

	/**
	 * The work runs on the Activity's UI thread. The positive button's listener is replaced after
	 * show(), because AlertDialog creates its buttons only then. This also means a click calls
	 * downloadApp without the default auto-dismiss, and the non-cancelable dialog stays until
	 * downloadApp dismisses it.
	 */
	public final void showForceDialog() {
		((Activity) context).runOnUiThread(new Runnable() {

			@Override
			public void run() {
				try {
					if (forceDialog == null) {
						AlertDialog.Builder builder = new AlertDialog.Builder(
								context);
						builder.setTitle(R.string.soft_update_title);
						builder.setMessage(R.string.soft_force_update_info);
						builder.setCancelable(false);
						builder.setPositiveButton(R.string.soft_update_updatebtn, null);
						forceDialog = builder.create();
						Window window= forceDialog.getWindow();
						if(window != null) {
							window.setDimAmount(0.85f);
						}
					}
					forceDialog.show();
					forceDialog.getButton(AlertDialog.BUTTON_POSITIVE)
							.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									triggerDownloadFrom(AppUpdater.this, forceDialog);
								}
							});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	public static void triggerForceDialog(AppUpdater appUpdater) {
		appUpdater.showForceDialog();
	}

	public static void triggerDownloadFrom(AppUpdater appUpdater, Dialog dia) {
		appUpdater.downloadApp(dia);
	}

	/**
	 * A running download only marks the request as pending. Otherwise any update info starts the
	 * download directly, with no dialog and no version comparison.
	 */
	public void checkUpdate() {
		if(AppConfig.downloading) {
			AppConfig.pendingRequest = true;
			return;
		}

		TaskExecutor.getExecutor().execute(new Runnable() {
			@Override
			public void run() {
				UpdateChecker.checkUpdate(context, packageName,
						new UpdateChecker.UpdateCheckListener() {
							@Override
							public void onUpdateInfo(AppInfoEntity info) {
								appInfo = info;
								triggerDownload(AppUpdater.this);
							}

							@Override
							public void onNoUpdate() {
							}
						});
			}
		});
	}

	/**
	 * Returns 0 when packageName is not installed. It queries the packageName field, not the
	 * context's own package.
	 */
	public final int getVersionCode(Context context) {
		int versionCode = 0;
		try {
			versionCode = context.getPackageManager().getPackageInfo(
					packageName, 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionCode;
	}

	/**
	 * Passing true as the first flag enables the "already newest" and failure toasts. The version
	 * is read here, on the caller's thread, before CheckTask runs on the executor.
	 */
	public void checkUpdateWithToast(boolean... toast) {
		final int versionCode = getVersionCode(context);
		TaskExecutor.getExecutor().execute(new CheckTask(this, versionCode, toast));
	}

	public static void triggerDownload(AppUpdater appUpdater) {
		appUpdater.startDownload();
	}

	public static void triggerUpdateDialog(AppUpdater appUpdater) {
		appUpdater.showUpdateDialog();
	}

	public final void installApk() {
		ApkInstaller.installApk(context, apkFile);
	}

	/**
	 * Returns false for a null context or when the system reports no WiFi NetworkInfo.
	 */
	public final boolean isWifiAvailable(Context context) {
		if (context != null) {
			NetworkInfo info = ((ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			if (info != null) {
				return info.isConnected();
			}
		}
		return false;
	}

	public void setErrorCallback(ErrorHandler.ErrorCallback callback) {
		errorCallback = callback;
	}
	public AppUpdater(Context context, String packageName, String appName, int versionCode) {
		this(context, packageName, appName);
	}

	public AppUpdater(Context context, String packageName, String appName, int versionCode, String url) {
		this(context, packageName, appName, versionCode);
	}


	/**
	 * The package name comes from the last URL segment, with a trailing ".apk" name cut at its
	 * first dot, e.g. .../dl/myapp.apk gives myapp. A failing split, such as on a null url, is
	 * caught, and the url and version 1 are still set. packageName and appName stay null.
	 */
	public AppUpdater(Context context, String url) {
		this.context = context;
		appInfo = new AppInfoEntity();
		try {
			String[] segments = url.split("/");
			String fileName = segments[segments.length - 1];
			if (fileName.endsWith(".apk")) {
				String[] nameParts = fileName.split("\\.");
				fileName = nameParts[0];
			}
			appInfo.setPackageName(fileName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		appInfo.setUrl(url);
		appInfo.setVersionCode(1);
	}
}
