package lib.core.path;

import android.content.Context;

import com.lu.base.BaseApplication;

import java.io.File;

/**
 * Gives the folders the app writes files to. Both paths end with "/".
 */
public class PathProvider {

    private static PathProvider instance;
    private Context context;
    private String rootPath;
    private String basePath;

    public static synchronized PathProvider getInstance() {
        if (instance == null) {
            instance = new PathProvider();
        }
        return instance;
    }

    /**
     * Works out the paths from the application context.
     */
    public void init() {
        init(context != null ? context : BaseApplication.getAppContext());
    }

    public void init(Context ctx) {
        if (ctx == null) {
            return;
        }
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        // Root: app-specific external storage (downloads); base: internal files.
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        rootPath = withSlash(root);
        basePath = withSlash(context.getFilesDir());
    }

    public String getRootPath() {
        if (rootPath == null) {
            init();
        }
        return rootPath == null ? "" : rootPath;
    }

    public String getBasePath() {
        if (basePath == null) {
            init();
        }
        return basePath == null ? "" : basePath;
    }

    private static String withSlash(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String path = dir.getAbsolutePath();
        return path.endsWith("/") ? path : path + "/";
    }
}
