package app.lib.news.download.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lu.news.R;
import com.lu.news.download.bean.DownloadEntity;
import com.lu.rxdownload.entity.DownloadRecord;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.infoflow.webpage.CheckListener;
import app.lib.downloader.DownloadManager;
import app.receiver.ValueCallback;
import io.reactivex.disposables.Disposable;

/**
 * 正在下载的视频列表：每行显示名称、进度和状态，点一行在暂停/继续之间切换；编辑模式下可勾选删除。
 */
public class DownloadAdapter extends BaseAdapter implements DownloadManager.DownloadObserver {
    private final Activity activity;
    private final boolean nightMode;
    private final List<DownloadEntity> data = new ArrayList<>();
    private final DownloadManager downloadManager;
    private boolean editing;
    private CheckListener checkListener;
    private Disposable deleteDisposable;
    /** "全部开始"/"全部暂停"按钮的状态 */
    public boolean allPaused;
    public boolean allDownloading = true;

    public DownloadAdapter(Activity activity, boolean nightMode) {
        this.activity = activity;
        this.nightMode = nightMode;
        this.downloadManager = DownloadManager.getInstance().bind(activity);
        downloadManager.addObserver(this);
    }

    public void clearData() {
        data.clear();
        notifyDataSetChanged();
    }

    public void setData(List<DownloadEntity> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public DownloadEntity getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return data.get(position).getDownloadRecord().getId();
    }

    public void setEditing(boolean editing) {
        this.editing = editing;
        if (!editing) {
            setAllChecked(false);
        }
        notifyDataSetChanged();
    }

    public void setCheckListener(CheckListener listener) {
        this.checkListener = listener;
    }

    public int getCheckedCount() {
        int count = 0;
        for (DownloadEntity entity : data) {
            if (entity.isChecked()) {
                count++;
            }
        }
        return count;
    }

    public boolean hasCheckedItems() {
        return getCheckedCount() > 0;
    }

    public void setAllChecked(boolean checked) {
        for (DownloadEntity entity : data) {
            entity.setChecked(checked);
        }
        notifyDataSetChanged();
    }

    /** 删除勾选的记录与文件，完成后回调是否删除成功 */
    public void deleteSelected(final ValueCallback<Boolean> callback) {
        StringBuilder ids = new StringBuilder();
        StringBuilder urls = new StringBuilder();
        final List<DownloadEntity> removed = new ArrayList<>();
        for (DownloadEntity entity : data) {
            if (entity.isChecked()) {
                DownloadRecord record = entity.getDownloadRecord();
                ids.append(record.getId()).append(',');
                urls.append(record.getUrl()).append(',');
                removed.add(entity);
            }
        }
        if (removed.isEmpty()) {
            callback.onValueReceived(false);
            return;
        }
        deleteDisposable = downloadManager.deleteRecords(ids.toString(), urls.toString(), new ValueCallback<Boolean>() {
            @Override
            public void onValueReceived(Boolean value) {
                if (value != null && value) {
                    for (DownloadEntity entity : removed) {
                        DownloadRecord record = entity.getDownloadRecord();
                        for (java.io.File file : downloadManager.getRecordFiles(record.getFileName(), record.getFilePath())) {
                            file.delete();
                        }
                    }
                    data.removeAll(removed);
                    notifyDataSetChanged();
                }
                callback.onValueReceived(value);
            }
        }).subscribe();
    }

    public void startAllDownloads() {
        for (DownloadEntity entity : data) {
            DownloadRecord record = entity.getDownloadRecord();
            if (record.getFlag() != DownloadRecord.FLAG_COMPLETED && record.getFlag() != DownloadRecord.FLAG_STARTED) {
                downloadManager.start(record.getUrl());
            }
        }
    }

    public void pauseAllDownloads() {
        for (DownloadEntity entity : data) {
            DownloadRecord record = entity.getDownloadRecord();
            if (record.getFlag() == DownloadRecord.FLAG_STARTED || record.getFlag() == DownloadRecord.FLAG_WAITING) {
                downloadManager.pause(record.getUrl());
            }
        }
    }

    public void release() {
        downloadManager.removeObserver(this);
        if (deleteDisposable != null) {
            deleteDisposable.dispose();
        }
    }

    @Override
    public void onRecordChanged(DownloadRecord record) {
        for (DownloadEntity entity : data) {
            if (TextUtils.equals(entity.getDownloadRecord().getUrl(), record.getUrl())) {
                entity.setDownloadRecord(record);
                notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.item_download, parent, false);
        }
        final DownloadEntity entity = data.get(position);
        final DownloadRecord record = entity.getDownloadRecord();
        TextView nameView = convertView.findViewById(R.id.tv_download_name);
        TextView statusView = convertView.findViewById(R.id.tv_download_status);
        ProgressBar progressBar = convertView.findViewById(R.id.pb_download);
        CheckBox checkBox = convertView.findViewById(R.id.cb_download);
        nameView.setText(record.getShowName());
        nameView.setTextColor(activity.getResources().getColor(nightMode ? R.color.night_mode_text : R.color.color_333333));
        int percent = record.getTotalSize() > 0 ? (int) (record.getDownloadSize() * 100 / record.getTotalSize()) : 0;
        progressBar.setProgress(percent);
        statusView.setText(statusText(record, percent));
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setVisibility(editing ? View.VISIBLE : View.GONE);
        checkBox.setChecked(entity.isChecked());
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                entity.setChecked(isChecked);
                if (checkListener != null) {
                    checkListener.onCheckedChanged(buttonView, isChecked);
                }
            }
        });
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editing) {
                    return;
                }
                if (record.getFlag() == DownloadRecord.FLAG_STARTED || record.getFlag() == DownloadRecord.FLAG_WAITING) {
                    downloadManager.pause(record.getUrl());
                } else if (record.getFlag() != DownloadRecord.FLAG_COMPLETED) {
                    downloadManager.start(record.getUrl());
                }
            }
        });
        return convertView;
    }

    private String statusText(DownloadRecord record, int percent) {
        switch (record.getFlag()) {
            case DownloadRecord.FLAG_COMPLETED:
                return activity.getString(R.string.label_download_complete);
            case DownloadRecord.FLAG_PAUSED:
                return activity.getString(R.string.label_download_pause);
            case DownloadRecord.FLAG_FAILED:
                return activity.getString(R.string.failed);
            default:
                return percent + "%";
        }
    }
}
