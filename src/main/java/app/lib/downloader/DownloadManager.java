package app.lib.downloader;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.lu.rxdownload.entity.DownloadRecord;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.receiver.ValueCallback;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 资讯页面的视频下载：记录保存在 SQLite（download_record），文件下到应用的 Download 目录。
 * 查询与删除返回在主线程回调的 Observable；下载在后台线程进行，每次状态变化通知监听者。
 */
public class DownloadManager {

    /** 下载状态或进度变化 */
    public interface DownloadObserver {
        void onRecordChanged(DownloadRecord record);
    }

    private static final String TABLE = "download_record";
    private static DownloadManager instance;

    private Context context;
    private DbHelper dbHelper;
    private final ExecutorService executor = Executors.newFixedThreadPool(2);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Set<String> pausing = Collections.synchronizedSet(new HashSet<String>());
    private final Set<String> running = Collections.synchronizedSet(new HashSet<String>());
    private final List<DownloadObserver> observers = new ArrayList<>();

    public static synchronized DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    /** 绑定应用上下文（使用前调用一次即可） */
    public DownloadManager bind(Context context) {
        if (this.context == null && context != null) {
            this.context = context.getApplicationContext();
            this.dbHelper = new DbHelper(this.context);
        }
        return this;
    }

    public void addObserver(DownloadObserver observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void removeObserver(DownloadObserver observer) {
        observers.remove(observer);
    }

    /** 所有记录，新的在前 */
    public Observable<List<DownloadRecord>> queryAllRecords() {
        return queryRecords(0);
    }

    /**
     * @param flag 只查该状态的记录；0 查全部
     */
    public Observable<List<DownloadRecord>> queryRecords(final int flag) {
        return Observable.fromCallable(() -> {
            String where = flag == 0 ? null : "flag = ?";
            String[] args = flag == 0 ? null : new String[]{String.valueOf(flag)};
            return query(where, args);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 删除记录（ids、urls 为逗号分隔，二者对应）；同时停止还在进行的下载。结果在主线程回调。
     */
    public Observable<Object> deleteRecords(final String ids, final String urls, final ValueCallback<Boolean> callback) {
        return Observable.fromCallable(() -> {
            if (!TextUtils.isEmpty(urls)) {
                for (String url : urls.split(",")) {
                    pausing.add(url);
                }
            }
            int deleted = 0;
            if (!TextUtils.isEmpty(ids)) {
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                for (String id : ids.split(",")) {
                    if (!TextUtils.isEmpty(id.trim())) {
                        deleted += db.delete(TABLE, "id = ?", new String[]{id.trim()});
                    }
                }
            }
            return (Object) Boolean.valueOf(deleted > 0);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnNext(result -> {
            if (callback != null) {
                callback.onValueReceived((Boolean) result);
            }
        });
    }

    /** 记录对应的文件：下载完成的文件与下载中的临时文件 */
    public File[] getRecordFiles(String fileName, String filePath) {
        File file = new File(filePath, fileName);
        return new File[]{file, new File(filePath, fileName + ".tmp")};
    }

    /** 开始下载（同一地址已有记录时继续那条） */
    public void download(final DownloadRecord record) {
        if (record == null || TextUtils.isEmpty(record.getUrl())) {
            return;
        }
        pausing.remove(record.getUrl());
        executor.execute(() -> {
            if (!running.add(record.getUrl())) {
                return;
            }
            try {
                DownloadRecord saved = findByUrl(record.getUrl());
                if (pausing.remove(record.getUrl())) {
                    if (saved != null) {
                        notifyChanged(saved);
                    }
                    return;
                }
                if (saved == null) {
                    if (TextUtils.isEmpty(record.getFileName())) {
                        record.setFileName(fileNameOf(record.getUrl()));
                    }
                    if (TextUtils.isEmpty(record.getFilePath())) {
                        record.setFilePath(defaultDir().getAbsolutePath());
                    }
                    if (TextUtils.isEmpty(record.getShowName())) {
                        record.setShowName(record.getFileName());
                    }
                    record.setDate(System.currentTimeMillis());
                    record.setFlag(DownloadRecord.FLAG_WAITING);
                    insert(record);
                    saved = record;
                } else if (saved.getFlag() == DownloadRecord.FLAG_COMPLETED) {
                    notifyChanged(saved);
                    return;
                }
                run(saved);
            } finally {
                running.remove(record.getUrl());
            }
        });
    }

    /** 继续下载某个地址 */
    public void start(String url) {
        DownloadRecord record = new DownloadRecord();
        record.setUrl(url);
        download(record);
    }

    /** 暂停某个地址的下载 */
    public void pause(String url) {
        pausing.add(url);
    }

    private void run(DownloadRecord record) {
        File dir = new File(record.getFilePath());
        dir.mkdirs();
        File tmp = new File(dir, record.getFileName() + ".tmp");
        HttpURLConnection conn = null;
        try {
            update(record, DownloadRecord.FLAG_STARTED);
            long done = tmp.exists() ? tmp.length() : 0;
            conn = (HttpURLConnection) new URL(record.getUrl()).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            if (done > 0) {
                conn.setRequestProperty("Range", "bytes=" + done + "-");
            }
            int code = conn.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                throw new Exception("http " + code);
            }
            boolean append = code == HttpURLConnection.HTTP_PARTIAL;
            if (!append) {
                done = 0;
            }
            long length = conn.getContentLength();
            record.setTotalSize(length > 0 ? done + length : 0);
            try (InputStream in = conn.getInputStream(); FileOutputStream out = new FileOutputStream(tmp, append)) {
                byte[] buf = new byte[16 * 1024];
                int n;
                long lastNotify = 0;
                while ((n = in.read(buf)) > 0) {
                    if (pausing.remove(record.getUrl())) {
                        record.setDownloadSize(done);
                        update(record, DownloadRecord.FLAG_PAUSED);
                        return;
                    }
                    out.write(buf, 0, n);
                    done += n;
                    if (System.currentTimeMillis() - lastNotify > 500) {
                        lastNotify = System.currentTimeMillis();
                        record.setDownloadSize(done);
                        update(record, DownloadRecord.FLAG_STARTED);
                    }
                }
            }
            File target = new File(dir, record.getFileName());
            if (!tmp.renameTo(target)) {
                throw new Exception("rename failed");
            }
            record.setDownloadSize(done);
            if (record.getTotalSize() == 0) {
                record.setTotalSize(done);
            }
            update(record, DownloadRecord.FLAG_COMPLETED);
        } catch (Exception e) {
            update(record, DownloadRecord.FLAG_FAILED);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private File defaultDir() {
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        return new File(base, "Download");
    }

    private static String fileNameOf(String url) {
        String path = url;
        int q = path.indexOf('?');
        if (q >= 0) {
            path = path.substring(0, q);
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (TextUtils.isEmpty(name)) {
            name = "video";
        }
        if (!name.contains(".")) {
            name = name + ".mp4";
        }
        return System.currentTimeMillis() + "_" + name;
    }

    private void update(final DownloadRecord record, int flag) {
        record.setFlag(flag);
        ContentValues values = new ContentValues();
        values.put("flag", flag);
        values.put("downloadSize", record.getDownloadSize());
        values.put("totalSize", record.getTotalSize());
        dbHelper.getWritableDatabase().update(TABLE, values, "id = ?", new String[]{String.valueOf(record.getId())});
        notifyChanged(record);
    }

    private void notifyChanged(final DownloadRecord record) {
        mainHandler.post(() -> {
            for (DownloadObserver observer : new ArrayList<>(observers)) {
                observer.onRecordChanged(record);
            }
        });
    }

    private void insert(DownloadRecord record) {
        ContentValues values = new ContentValues();
        values.put("url", record.getUrl());
        values.put("fileName", record.getFileName());
        values.put("filePath", record.getFilePath());
        values.put("showName", record.getShowName());
        values.put("flag", record.getFlag());
        values.put("downloadSize", record.getDownloadSize());
        values.put("totalSize", record.getTotalSize());
        values.put("date", record.getDate());
        record.setId((int) dbHelper.getWritableDatabase().insert(TABLE, null, values));
    }

    private DownloadRecord findByUrl(String url) {
        List<DownloadRecord> list = query("url = ?", new String[]{url});
        return list.isEmpty() ? null : list.get(0);
    }

    private List<DownloadRecord> query(String where, String[] args) {
        List<DownloadRecord> list = new ArrayList<>();
        try (Cursor c = dbHelper.getReadableDatabase().query(TABLE, null, where, args, null, null, "date desc")) {
            while (c.moveToNext()) {
                DownloadRecord r = new DownloadRecord();
                r.setId(c.getInt(c.getColumnIndexOrThrow("id")));
                r.setUrl(c.getString(c.getColumnIndexOrThrow("url")));
                r.setFileName(c.getString(c.getColumnIndexOrThrow("fileName")));
                r.setFilePath(c.getString(c.getColumnIndexOrThrow("filePath")));
                r.setShowName(c.getString(c.getColumnIndexOrThrow("showName")));
                r.setFlag(c.getInt(c.getColumnIndexOrThrow("flag")));
                r.setDownloadSize(c.getLong(c.getColumnIndexOrThrow("downloadSize")));
                r.setTotalSize(c.getLong(c.getColumnIndexOrThrow("totalSize")));
                r.setDate(c.getLong(c.getColumnIndexOrThrow("date")));
                list.add(r);
            }
        }
        return list;
    }

    static class DbHelper extends SQLiteOpenHelper {
        DbHelper(Context context) {
            super(context, "news_download.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, url TEXT UNIQUE, "
                    + "fileName TEXT, filePath TEXT, showName TEXT, flag INTEGER, downloadSize INTEGER, totalSize INTEGER, date INTEGER)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
