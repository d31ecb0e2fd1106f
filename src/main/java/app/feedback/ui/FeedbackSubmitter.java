/*
 * Builds a feedback record from the user's text, the contact and device details, serializes it to
 * JSON with Gson and posts it as a form field to a remote endpoint. submitFeedback runs on the UI
 * thread and shows an optional progress dialog. It then hands the upload to TaskExecutor's
 * executor, where sendFeedbackJson does the blocking HTTP work. Each listener callback and dialog
 * change is posted back through runOnUiThread. The server's JSON reply decides between success and
 * failure, showAlert decides whether a result dialog appears, and a finally block dismisses the
 * progress dialog whatever the outcome.
 */
package app.feedback.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lu.autoupdate.R;
import com.lu.feedback.bean.FeedBackBean;
import com.lu.feedback.bean.MessageBean;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import app.feedback.FeedbackResultCallback;
import app.device.DensityUtils;
import app.core.util.common.AppInfo;
import app.calendar.TaskExecutor;
import app.core.identity.DeviceIds;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackSubmitter {
    public Activity activity;
    public ProgressDialog progressDialog;
    /**
     * Read when submitFeedback starts, so setProgressEnabled must be called before submitting for
     * the change to apply.
     */
    public boolean showProgress = true;
    /**
     * Read on the UI thread when the server reply arrives, so a change made before then still
     * applies to a submission in flight.
     */
    public boolean showAlert = true;
    /**
     * May be null; every call site checks it before use.
     */
    public FeedbackResultCallback listener;

    /**
     * The dialog is created once here and reused by every submission made through this instance.
     */
    public FeedbackSubmitter(Activity activity) {
        this.activity = activity;
        this.progressDialog = new ProgressDialog(activity);
    }

    public void setAlertEnabled(boolean show) {
        showAlert = show;
    }

    public void setProgressEnabled(boolean show) {
        showProgress = show;
    }

    public void setListener(FeedbackResultCallback listener) {
        this.listener = listener;
    }

    /**
     * Expects the UI thread, since it shows a toast and a dialog directly; only the network work
     * moves to the executor thread.
     */
    public void submitFeedback(final String text, final String contact) {
        // Null or empty text only shows a toast; no request is made and the listener is not
        // called.
        if (TextUtils.isEmpty(text)) {
            Toast.makeText(activity, R.string.input_feedback_value, Toast.LENGTH_SHORT).show();
            return;
        }
        FeedBackBean feedback = new FeedBackBean();
        feedback.setApp_version(AppInfo.getVersionName(activity));
        feedback.setApp_type(DensityUtils.getAppType(activity, "FINGERFLY_APP_TYPE"));
        feedback.setContact(contact);
        feedback.setFeedback_content(text);
        feedback.setMobile_name(DensityUtils.getMobileName());
        feedback.setMobile_versions(DensityUtils.getMobileVersions());
        feedback.setFeedback_channel(DensityUtils.getFeedbackChannel(activity));
        feedback.setPackageName(activity.getPackageName());
        // From Android P on, the identifier comes from DeviceIds rather than DensityUtils.getImei.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            feedback.setMobile_imei(DeviceIds.getDeviceId());
        } else {
            feedback.setMobile_imei(DensityUtils.getImei(activity));
        }
        final String json = new Gson().toJson(feedback);
        // Any exception from show() is swallowed so the upload still goes ahead without a visible
        // dialog.
        try {
            if (showProgress) {
                progressDialog.show();
            }
        } catch (Exception ignored) {
        }
        // The JSON string is fully built before this point, so the background task works from a
        // final value plus the shared fields.
        TaskExecutor.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    sendFeedbackJson(json);
                } catch (Exception e) {
                    // Exceptions thrown by sendFeedbackJson, such as network or I/O failures, are
                    // reported as onFailure on the UI thread.
                    e.printStackTrace();
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onFailure();
                            }
                        }
                    });
                } finally {
                    // Runs on every path; the reply handler's dismissal is posted earlier, so the
                    // isShowing check turns this second dismissal into a no-op when that one
                    // already ran.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Blocking HTTP POST, called from the executor thread in submitFeedback; its exceptions
     * propagate to that caller, while the reply itself is handled in a runnable posted to the UI
     * thread.
     */
    public final void sendFeedbackJson(final String json) throws Exception {
        // The query string is empty; the data travels in the request body.
        String url_feedback = new String("https://www.app-service.example/page_feedback/insertFeedBack.jsp?");
        String result;
        // The JSON becomes a single form field named json; URL encoding turns a space into + and a
        // brace into %7B, leaving only ASCII characters.
        String params = "json=" + URLEncoder.encode(json, "UTF-8");
        HttpURLConnection urlConnection = (HttpURLConnection) new URL(url_feedback).openConnection();
        urlConnection.setDoOutput(true);
        urlConnection.setDoInput(true);
        urlConnection.setUseCaches(false);
        urlConnection.setRequestMethod("POST");
        urlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        urlConnection.setRequestProperty("Connection", "Keep-Alive");
        urlConnection.setRequestProperty("Charset", "UTF-8");
        try {
        urlConnection.connect();
        DataOutputStream outputStream = new DataOutputStream(urlConnection.getOutputStream());
        // writeBytes drops the high byte of each char, which loses nothing here because the
        // encoded params are pure ASCII.
        outputStream.writeBytes(params);
        outputStream.flush();
        outputStream.close();
        int code = urlConnection.getResponseCode();
        // Only HTTP 200 leads to reading the body and reporting to the listener.
        if (HttpURLConnection.HTTP_OK == code) {
            StringBuffer sb = new StringBuffer();
            result = new String();
            BufferedReader in = new BufferedReader(new InputStreamReader(urlConnection.getInputStream(), "UTF-8"));
            // readLine strips line breaks, so a multi-line reply is joined into one string before
            // parsing.
            while ((result = in.readLine()) != null) {
                sb.append(result);
            }
            in.close();
            // This work is only posted, so the disconnect in the finally below may run before it;
            // the body is already held in sb by then.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    try {
                        // Parsing into a JSONObject first makes any reply that is not a JSON
                        // object fail with JSONException, which leads to onFailure below.
                        JSONObject jsonObject = new JSONObject(sb.toString());
                        String mesage;
                        MessageBean jsonBean = new Gson().fromJson(jsonObject.toString(), MessageBean.class);
                        // The code field inside the reply body, not the HTTP status, picks success
                        // or failure and the matching message.
                        if (200 == jsonBean.getCode()) {
                            if (listener != null) {
                                listener.onSuccess();
                            }
                            mesage = activity.getResources().getString(R.string.feed_support);
                        } else {
                            if (listener != null) {
                                listener.onFailure();
                            }
                            mesage = activity.getResources().getString(R.string.feedback_faild_msg);
                        }
                        if (showAlert) {
                            new AlertDialog.Builder(activity)
                                    .setTitle(activity.getResources().getString(R.string.feedBack))
                                    .setMessage(mesage)
                                    .setPositiveButton(activity.getResources().getString(R.string.ok),
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                    dialogInterface.dismiss();
                                                }
                                            }).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (listener != null) {
                            listener.onFailure();
                        }
                    }
                }
            });
        }
        } finally {
            // Runs whether the request succeeded, threw or returned a non-OK status.
            urlConnection.disconnect();
        }
    }
}
