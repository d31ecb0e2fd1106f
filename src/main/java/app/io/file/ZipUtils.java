package app.io.file;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Extracts a zip file bundled in the assets into a folder, on a worker thread; the callback is
 * called on the main thread when it is done.
 */
public class ZipUtils {

    public interface UnzipCallback {
        void onFailed();

        void onSuccess();
    }

    public static void unzipAsset(final Context context, final String assetName, final String destDir,
                                  final UnzipCallback callback) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean ok;
                try {
                    InputStream in = context.getAssets().open(assetName);
                    try {
                        unzip(in, new File(destDir));
                    } finally {
                        in.close();
                    }
                    ok = true;
                } catch (IOException e) {
                    e.printStackTrace();
                    ok = false;
                }
                final boolean success = ok;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback == null) {
                            return;
                        }
                        if (success) {
                            callback.onSuccess();
                        } else {
                            callback.onFailed();
                        }
                    }
                });
            }
        }, "unzip-" + assetName).start();
    }

    /** Writes every entry of the stream under destDir, keeping the folders of the archive. */
    public static void unzip(InputStream in, File destDir) throws IOException {
        String root = destDir.getCanonicalPath() + File.separator;
        ZipInputStream zip = new ZipInputStream(in);
        byte[] buffer = new byte[8192];
        ZipEntry entry;
        while ((entry = zip.getNextEntry()) != null) {
            File target = new File(destDir, entry.getName());
            // An entry may not leave the destination folder ("../").
            if (!target.getCanonicalPath().startsWith(root)) {
                throw new IOException("zip entry outside the target folder: " + entry.getName());
            }
            if (entry.isDirectory()) {
                if (!target.isDirectory() && !target.mkdirs()) {
                    throw new IOException("cannot create " + target);
                }
                continue;
            }
            File parent = target.getParentFile();
            if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                throw new IOException("cannot create " + parent);
            }
            OutputStream out = new BufferedOutputStream(new FileOutputStream(target));
            try {
                int n;
                while ((n = zip.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
            }
            zip.closeEntry();
        }
    }
}
