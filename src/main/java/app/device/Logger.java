package app.device;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import lib.core.path.PathProvider;

/**
 * The app's log. Messages go to logcat under one tag, and, after {@link #init} with
 * {@code writeFile}, are also appended to a daily file.
 */
public class Logger {

    private static String tag = "calendar";
    private static boolean showLog = true;
    private static boolean writeFile = false;
    private static String logDir;

    /**
     * @param show      print to logcat
     * @param toFile    also append to a file
     * @param dir       folder of the log files, under the app's root path
     * @param logTag    logcat tag
     */
    public static void init(boolean show, boolean toFile, String dir, String logTag) {
        showLog = show;
        writeFile = toFile;
        logDir = dir;
        if (logTag != null && logTag.length() > 0) {
            tag = logTag;
        }
    }

    public static void i(String msg) {
        print(Log.INFO, tag, msg);
    }

    public static void i(String logTag, String msg) {
        print(Log.INFO, logTag, msg);
    }

    public static void info(String msg) {
        print(Log.INFO, tag, msg);
    }

    public static void info(String logTag, String msg) {
        print(Log.INFO, logTag, msg);
    }

    public static void log(String msg) {
        print(Log.INFO, tag, msg);
    }

    public static void logWithTag(String logTag, String msg) {
        print(Log.INFO, logTag, msg);
    }

    public static void d(String logTag, String msg) {
        print(Log.DEBUG, logTag, msg);
    }

    public static void debug(String logTag, String msg) {
        print(Log.DEBUG, logTag, msg);
    }

    public static void error(String logTag, String msg) {
        print(Log.ERROR, logTag, msg);
    }

    public static void e(String logTag, Throwable t) {
        print(Log.ERROR, logTag, Log.getStackTraceString(t));
    }

    private static void print(int priority, String logTag, String msg) {
        if (msg == null) {
            msg = "null";
        }
        if (showLog) {
            Log.println(priority, logTag == null ? tag : logTag, msg);
        }
        if (writeFile) {
            appendToFile(logTag, msg);
        }
    }

    private static synchronized void appendToFile(String logTag, String msg) {
        File dir = new File(PathProvider.getInstance().getRootPath() + (logDir == null ? "log" : logDir));
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        Date now = new Date();
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now);
        String time = new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(now);
        try (FileWriter writer = new FileWriter(new File(dir, day + ".log"), true)) {
            writer.write(time + " " + logTag + ": " + msg + "\n");
        } catch (IOException e) {
            // the log file is best effort
        }
    }
}
