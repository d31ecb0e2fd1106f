package app.weather.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import lib.core.path.PathProvider;

public class FileUtils {

    /** Root folder of downloaded files, ending with "/". */
    public static String rootDir = PathProvider.getInstance().getRootPath();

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
     * Overwrites the target and leaves inputStream open for the caller. Failures are logged and
     * rethrown, so a caller can tell a partial file from a whole one.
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
            throw new RuntimeException(e);
        } finally {
            StreamCloser.close(out);
        }
        return targetFile;
    }

    /**
     * Deletes a file, or a folder with everything in it. false when something stayed.
     */
    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFile(child);
                }
            }
        }
        return file.delete();
    }

    public static boolean deleteDir(String path) {
        return path == null || deleteFile(new File(path));
    }

    /** True when the folder is missing or holds nothing. */
    public static boolean isDirEmpty(String path) {
        File dir = new File(path);
        String[] names = dir.list();
        return names == null || names.length == 0;
    }

    /** The whole file as UTF-8 text, or null when it cannot be read. */
    public static String readFile(String path) {
        InputStream in = null;
        try {
            in = new FileInputStream(path);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        } finally {
            StreamCloser.close(in);
        }
    }
}
