package app.news.task;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 保存网页/预览中的图片：参数为（文件名，图片地址），下到系统图片目录下的 news 文件夹，完成后提示并通知媒体库。
 */
public class ImageLoadTask extends AsyncTask<String, Void, File> {
    private final Activity activity;

    public ImageLoadTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected File doInBackground(String... params) {
        if (params == null || params.length < 2 || params[1] == null) {
            return null;
        }
        String fileName = params[0] == null || params[0].isEmpty() ? System.currentTimeMillis() + ".jpg" : params[0];
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(activity.getFilesDir(), "Pictures");
        }
        dir = new File(dir, "news");
        dir.mkdirs();
        File file = new File(dir, fileName);
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(params[1]).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(20000);
            try (InputStream in = conn.getInputStream(); FileOutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    if (isCancelled()) {
                        file.delete();
                        return null;
                    }
                    out.write(buf, 0, n);
                }
            }
            return file;
        } catch (Exception e) {
            file.delete();
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(File file) {
        if (activity.isFinishing()) {
            return;
        }
        if (file == null) {
            Toast.makeText(activity, "图片保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        Toast.makeText(activity, "图片已保存到 " + file.getParent(), Toast.LENGTH_SHORT).show();
    }
}
