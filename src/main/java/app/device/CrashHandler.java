/*
 * Installs a process-wide uncaught-exception handler that logs the crash's stack trace and then
 * passes the exception on to the default handler that was installed before it. The single instance
 * is created lazily through a synchronized accessor, and init only triggers that creation.
 */
package app.device;

import android.content.Context;
import android.text.TextUtils;

import com.lu.base.BaseApplication;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 功能：捕捉程序异常
 */

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    public static CrashHandler instance;
    public Thread.UncaughtExceptionHandler defaultHandler;

    /**
     * Captures the previous default handler before replacing it; reversing these two lines would
     * store this object as its own successor, and every crash would recurse into itself.
     */
    public CrashHandler(Context context) {
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    public static synchronized CrashHandler getInstance(Context context) {
        if (null == instance) {
            instance = new CrashHandler(context);
        }
        return instance;
    }

    /**
     * Installs the handler once.
     */
    public static void init(Context context) {
        getInstance(context);
    }

    /**
     * Returns null when the base SDK reports it is not initialized or when writing fails;
     * otherwise the text holds the exception's trace followed by a separate trace for each cause
     * in the chain.
     */
    public static String getStackTraceText(Throwable e) {
        if (!BaseApplication.isSdkInitialized()) {
            return null;
        }
        try {
            StringBuffer sb = new StringBuffer();
            StringWriter writer = new StringWriter();
            PrintWriter pw = new PrintWriter(writer);
            e.printStackTrace(pw);
            Throwable cause = e.getCause();
            while (cause != null) {
                cause.printStackTrace(pw);
                cause = cause.getCause();
            }
            pw.close();
            sb.append(writer.toString());
            return sb.toString();
        } catch (Exception e1) {
        }
        return null;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        try {
            String stackTrace = getStackTraceText(ex);
            // A null or empty trace text falls back to logging the throwable object itself.
            if (TextUtils.isEmpty(stackTrace)) {
                Logger.e("MyExceptionHandler", ex);
            } else {
                  Logger.log("异常了：" + stackTrace);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs in finally so the previous handler still receives the exception even if logging
            // throws; with no previous handler, the trace goes to standard error.
            if (defaultHandler != null) {
                defaultHandler.uncaughtException(thread, ex);
            } else {
                ex.printStackTrace();
            }
        }
    }
}
