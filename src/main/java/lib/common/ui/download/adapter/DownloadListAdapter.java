package lib.common.ui.download.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import androidx.core.content.FileProvider;

import com.lu.news.R;
import com.lu.news.download.bean.DownloadEntity;
import com.lu.rxdownload.entity.DownloadRecord;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.infoflow.webpage.CheckListener;
import app.lib.downloader.DownloadManager;

/**
 * 已下载完成的视频列表：点一行用系统播放器打开；编辑模式下可勾选删除。
 */
public class DownloadListAdapter extends ArrayAdapter<DownloadEntity> {
    private final Activity activity;
    private final boolean nightMode;
    private final DownloadManager downloadService;
    private boolean editMode;
    private CheckListener checkListener;

    public DownloadListAdapter(Activity activity, boolean nightMode) {
        super(activity, 0, new ArrayList<DownloadEntity>());
        this.activity = activity;
        this.nightMode = nightMode;
        this.downloadService = DownloadManager.getInstance().bind(activity);
    }

    public DownloadManager getDownloadService() {
        return downloadService;
    }

    public void setCheckListener(CheckListener listener) {
        this.checkListener = listener;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        if (!editMode) {
            setAllChecked(false);
        }
        notifyDataSetChanged();
    }

    public void setAllChecked(boolean checked) {
        for (int i = 0; i < getCount(); i++) {
            getItem(i).setChecked(checked);
        }
        notifyDataSetChanged();
    }

    public int getCheckedCount() {
        int count = 0;
        for (int i = 0; i < getCount(); i++) {
            if (getItem(i).isChecked()) {
                count++;
            }
        }
        return count;
    }

    public boolean hasChecked() {
        return getCheckedCount() > 0;
    }

    /** 勾选行的 {ids, urls}，各自逗号分隔；没有勾选时为 null */
    public String[] getCheckedParams() {
        StringBuilder ids = new StringBuilder();
        StringBuilder urls = new StringBuilder();
        for (int i = 0; i < getCount(); i++) {
            DownloadEntity entity = getItem(i);
            if (entity.isChecked()) {
                ids.append(entity.getDownloadRecord().getId()).append(',');
                urls.append(entity.getDownloadRecord().getUrl()).append(',');
            }
        }
        if (ids.length() == 0) {
            return null;
        }
        return new String[]{ids.substring(0, ids.length() - 1), urls.substring(0, urls.length() - 1)};
    }

    /** 移除这些 id 的行，并删除其文件 */
    public void removeByIds(String ids, boolean notify) {
        if (TextUtils.isEmpty(ids)) {
            return;
        }
        List<String> idList = Arrays.asList(ids.split(","));
        setNotifyOnChange(false);
        for (int i = getCount() - 1; i >= 0; i--) {
            DownloadRecord record = getItem(i).getDownloadRecord();
            if (idList.contains(String.valueOf(record.getId()))) {
                for (File file : downloadService.getRecordFiles(record.getFileName(), record.getFilePath())) {
                    file.delete();
                }
                remove(getItem(i));
            }
        }
        if (notify) {
            notifyDataSetChanged();
        }
    }

    /** 非编辑模式下行内容的左边距（编辑模式由勾选框占位） */
    public int getItemMarginLeft() {
        return (int) (16 * activity.getResources().getDisplayMetrics().density);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.item_download, parent, false);
        }
        final DownloadEntity entity = getItem(position);
        final DownloadRecord record = entity.getDownloadRecord();
        TextView nameView = convertView.findViewById(R.id.tv_download_name);
        TextView statusView = convertView.findViewById(R.id.tv_download_status);
        convertView.findViewById(R.id.pb_download).setVisibility(View.GONE);
        CheckBox checkBox = convertView.findViewById(R.id.cb_download);
        nameView.setText(record.getShowName());
        nameView.setTextColor(activity.getResources().getColor(nightMode ? R.color.night_mode_text : R.color.color_333333));
        statusView.setText(android.text.format.Formatter.formatFileSize(activity, record.getTotalSize()));
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setVisibility(editMode ? View.VISIBLE : View.GONE);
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
                if (editMode) {
                    return;
                }
                File file = new File(record.getFilePath(), record.getFileName());
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // the player gets the file through FileProvider: a file:// link throws on Android 7 and later
                intent.setDataAndType(FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file), "video/*");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    activity.startActivity(intent);
                } catch (Exception ignored) {
                }
            }
        });
        return convertView;
    }
}
