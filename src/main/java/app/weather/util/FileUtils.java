package app.weather.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import lib.core.path.PathProvider;

public class FileUtils {

    static {
        // Runs once when the class loads, before any method here runs.
        PathProvider.getInstance().init();
    }

    /**
     * Returns the File whether or not mkdirs succeeded.
     */
    public static File ensureDirectory(String path) {
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * Overwrites the target and leaves inputStream open for the caller. Failures are logged, and
     * the possibly partial file is still returned.
     */
    public static File writeStreamToFile(File targetFile, InputStream inputStream) {
        OutputStream out = null;
        try {
            ensureDirectory(targetFile.getParent());
            if (!targetFile.exists()) {
                targetFile.createNewFile();
            }
            out = new FileOutputStream(targetFile);
            byte[] buffer = new byte[4096];
            int bytesRead;
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, bytesRead);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            StreamCloser.close(out);
        }
        return targetFile;
    }
}
