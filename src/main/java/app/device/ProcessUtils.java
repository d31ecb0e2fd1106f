package app.device;

import android.os.StrictMode;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class ProcessUtils {

    /**
     * Both values are cached for the life of the process; 0 and null mean not yet read. A failed
     * read leaves the name null, so the next call tries again.
     */
    public static int processId = 0;
    public static String processName = null;

    /**
     * Return this process name.
     */
    public static String getProcessName() {
        if (processName == null) {
            if (processId == 0) {
                processId = android.os.Process.myPid();
            }
            processName = readProcessName(processId);
        }
        return processName;
    }

    /**
     * Read process name of a given pid.
     * @param pid The given pid.
     * @return Name of the given pid.
     */
    public static String readProcessName(int pid) {
        String processName = null;
        // A non-positive pid returns null without touching the file system.
        if (pid <= 0) {
            return processName;
        }
        BufferedReader reader = null;
        try {
            reader = openProcFileReader("/proc/" + pid + "/cmdline");
            // trim() also strips the NUL characters in cmdline, because it removes every character
            // up to U+0020.
            String line = reader.readLine();
            processName = line != null ? line.trim() : null;
        } catch (IOException e) {
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e) {
                }
            }
        }
        return processName;
    }

    /**
     * Opens the file while temporarily allowing disk reads on the current thread.
     */
    public static BufferedReader openProcFileReader(String file) throws IOException {
        // Only opening the file is allowed here. The old policy is restored even if the open
        // throws, and later reads run under the caller's policy.
        StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskReads();
        try {
            return new BufferedReader(new FileReader(file));
        } finally {
            StrictMode.setThreadPolicy(oldPolicy);
        }
    }
}
