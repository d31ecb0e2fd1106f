package lib.common.news.download;

import android.app.Activity;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.widget.Toast;

import com.lu.rxdownload.entity.DownloadRecord;

import app.lib.downloader.DownloadManager;
import app.receiver.ModeListener;

/**
 * 资讯详情页 WebView 的下载监听：页面里的视频开始下载时记一条下载记录并交给 DownloadManager，
 * 之后每次下载状态变化都通知页面（刷新下载数角标）。
 */
public class DownloadHelper implements DownloadListener, DownloadManager.DownloadObserver {
    private final Activity activity;
    private DownloadRecord downloadRecord;
    private int downloadCount;
    private ModeListener listener;
    private final DownloadManager downloader;

    /**
     * @param downloadRecord 页面预先建好的记录（带显示名），可为 null
     * @param downloadCount  页面当前的下载数
     */
    public DownloadHelper(Activity activity, DownloadRecord downloadRecord, int downloadCount) {
        this.activity = activity;
        this.downloadRecord = downloadRecord;
        this.downloadCount = downloadCount;
        this.downloader = DownloadManager.getInstance().bind(activity);
        downloader.addObserver(this);
    }

    public void setListener(ModeListener listener) {
        this.listener = listener;
    }

    public DownloadManager getDownloader() {
        return downloader;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        DownloadRecord record = new DownloadRecord();
        record.setUrl(url);
        record.setFileName(URLUtil.guessFileName(url, contentDisposition, mimetype));
        record.setTotalSize(contentLength > 0 ? contentLength : 0);
        if (downloadRecord != null && downloadRecord.getShowName() != null) {
            record.setShowName(downloadRecord.getShowName());
        }
        downloader.download(record);
        downloadCount++;
        Toast.makeText(activity, "已加入下载", Toast.LENGTH_SHORT).show();
        if (listener != null) {
            listener.onModeChanged();
        }
    }

    @Override
    public void onRecordChanged(DownloadRecord record) {
        if (listener != null && !activity.isFinishing()) {
            listener.onStatusChanged();
        }
    }

    public void release() {
        downloader.removeObserver(this);
        listener = null;
    }
}
