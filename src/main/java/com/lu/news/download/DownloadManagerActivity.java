/*
 * Shows the downloaded video list with a header row that stands for records whose flag is not
 * 9995, and offers an edit mode for selecting and deleting entries. Records come from the download
 * service through RxJava: RecordSplitter turns flag-9995 records into adapter rows and keeps the
 * rest in records, whose emptiness decides whether the header is shown. The header checkbox and
 * the row checks both feed updateCheckedStatus, and deletion runs through showDeleteDialog,
 * DeleteConfirmListener and DeleteResultListener. Every subscription is added to disposables,
 * which onDestroy disposes.
 */
package com.lu.news.download;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lu.news.BaseActivity;
import com.lu.news.R;
import com.lu.news.download.bean.DownloadEntity;
import com.lu.news.enums.OnCheckedChangeStatus;
import com.lu.readmode.ReadModeManager;
import com.lu.rxdownload.entity.DownloadRecord;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.receiver.ValueCallback;
import app.config.mode.AdSwitch;
import app.device.DensityUtils;
import app.weather.util.FileUtils;
import app.readmode3.ReadModeTheme;
import app.readmode3.ReadModeViews;
import app.device.DisplayUtils;
import lib.common.ui.download.adapter.DownloadListAdapter;
import app.infoflow.webpage.CheckListener;
import app.news.helper.ThemeColors;
import app.news.widget.ConfirmDialog;
import app.news.widget.ToastUtil;

/**
 * 视频下载管理
 */
public class DownloadManagerActivity extends BaseActivity implements View.OnClickListener
{

    /**
     * True while edit mode is on; flipped by the edit button and by handleBackInEditMode, and it
     * blocks the header click.
     */
    public boolean editing = false;

    public boolean showStatusBar, nightMode;

    /**
     * titleBgColor, statusBarColor and underlineColor hold resource ids, passed to
     * setBackgroundResource or getColor, while titleColor holds a resolved color value for
     * setTextColor.
     */
    public int titleBgColor, titleColor, statusBarColor, backBtnResId = R.drawable.pic_btn_back, underlineColor;

    public RelativeLayout titleBar;

    public View rootLayout, dividerLine, modeLayer, headerView;

    public TextView checkAllText, editButton, deleteText, titleText, downloadNameText;

    public LinearLayout bottomEditLayout, headerLayout, noDataLayout;

    public ImageButton backButton;

    public ListView listView;

    public DownloadListAdapter adapter;

    /**
     * Records whose flag is not 9995; refilled by RecordSplitter, replaced in
     * deleteSelectedRecords, and read by updateHeadView(Other) to decide on the header.
     */
    public List<DownloadRecord> records = new ArrayList<>();

    /**
     * Created in initData and disposed in onDestroy, so callbacks added here stop with the
     * activity.
     */
    public CompositeDisposable disposables;
    /**
     * Layout params of the header's content area: margin 0 in edit mode, where the checkbox shows,
     * and the adapter's item margin otherwise.
     */
    public LinearLayout.LayoutParams contentLayoutParams;
    public CheckBox checkAllBox;


    /**
     * When true, onResume reloads the list; set in initData and before opening DownloadActivity,
     * cleared once a load is delivered.
     */
    public boolean needReload;


    @Override
    public int getLayoutId()
    {
        return R.layout.activity_download_manager;
    }

    @Override
    public void initData()
    {
        Intent intent = getIntent();
        // Without an intent the field defaults stay: titleColor and titleBgColor stay 0 and
        // backBtnResId keeps the back drawable.
        if (intent != null)
        {
            titleColor = intent.getIntExtra("titleColor", getResources().getColor(android.R.color.white));
            // This default is a resource id, not a color, because initView hands it to
            // setBackgroundResource.
            titleBgColor = intent.getIntExtra("titleBgColor", com.lu.recommendapp.R.color.top_bar_color);
            // Zero tells updateReadMode to take the status bar color from titleBgColor instead.
            statusBarColor = intent.getIntExtra("statusBarColor", 0);
            showStatusBar = intent.getBooleanExtra("isShowStatusbar", true);
            backBtnResId = intent.getIntExtra("backBtnResId", backBtnResId);
            underlineColor = intent.getIntExtra("underlineColor", 0);
            nightMode = intent.getBooleanExtra("is_open_night_mode", false);
        }
        // Makes the first onResume load the records.
        needReload = true;
        disposables = new CompositeDisposable();
    }

    @Override
    public void initListener()
    {
        // Needs views from initView and the adapter and checkbox from initHeaderView, so it must
        // run after both.
        editButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        checkAllText.setOnClickListener(this);
        deleteText.setOnClickListener(this);
        headerLayout.setOnClickListener(this);
        checkAllBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                // The header box unchecked with no row checked means nothing is selected; any
                // other case recounts through NormalChecked.
                if (!isChecked && !adapter.hasChecked())
                {
                    updateCheckedStatus(OnCheckedChangeStatus.AllUnchecked);
                }
                else
                {
                    updateCheckedStatus(OnCheckedChangeStatus.NormalChecked);
                }
            }
        });

        adapter.setCheckListener(new CheckListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                // Same rule for a row check, which also requires the header box to be unchecked
                // before showing the empty-selection labels.
                if (!isChecked && !checkAllBox.isChecked() && !adapter.hasChecked())
                {
                    updateCheckedStatus(OnCheckedChangeStatus.AllUnchecked);
                }
                else
                {

                    updateCheckedStatus(OnCheckedChangeStatus.NormalChecked);
                }
            }
        });
    }

    @Override
    public void initView()
    {
        backButton = (ImageButton) findViewById(R.id.imageButton_back);
        if (AdSwitch.isOn())
        {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) backButton.getLayoutParams();
            layoutParams.width = DensityUtils.dp2px(this, 32);
            layoutParams.height = DensityUtils.dp2px(this, 32);
            layoutParams.setMargins(DensityUtils.dp2px(this, 6), 0, DensityUtils.dp2px(this, 4), 0);
            backButton.setLayoutParams(layoutParams);
        }
        rootLayout = findViewById(R.id.rlAll);
        editButton = (TextView) findViewById(R.id.imageButton_edit);
        modeLayer = findViewById(R.id.viewModeLayer);
        bottomEditLayout = (LinearLayout) findViewById(R.id.llyBottomEdt);
        checkAllText = (TextView) findViewById(R.id.tvCheckedAll);
        deleteText = (TextView) findViewById(R.id.tvDelete);
        ((TextView) findViewById(R.id.tvEmptyDescr)).setText(R.string.label_empty_cached_video);
        ((ImageView) findViewById(R.id.ivEmpty)).setImageResource(R.drawable.pic_empty_video);
        noDataLayout = (LinearLayout) findViewById(R.id.llyNoData);
        listView = (ListView) findViewById(R.id.listView_show);
        dividerLine = findViewById(R.id.viewLine);
        titleBar = (RelativeLayout) findViewById(R.id.rlTopTitleBar);
        // Relies on initData having run, since the colors and resource ids here come from the
        // extras read there.
        titleBar.setBackgroundResource(titleBgColor);
        titleText = (TextView) findViewById(R.id.tvTitle);
        titleText.setText(R.string.label_my_video);
        titleText.setTextColor(titleColor);
        editButton.setTextColor(titleColor);
        backButton.setImageResource(backBtnResId);
        // underlineColor defaults to 0, and setBackgroundResource(0) leaves the top line with no
        // background.
        findViewById(R.id.viewLineTop).setBackgroundResource(underlineColor);
        // The header must exist before updateReadMode, which styles downloadNameText and the
        // header's line view.
        initHeaderView();
        updateReadMode();
    }

    @Override
    public void initAd()
    {

    }

    /**
     * 更新headView显示状态
     */
    public final void updateHeadView(ChangeHeadViewStatus status)
    {
        // Add and Delete only guard against adding or removing the header twice. Other follows
        // records, adding the header as a non-selectable item when records is non-empty and
        // removing it otherwise.
        switch (status)
        {
            case Add:
                if (listView.getHeaderViewsCount() == 0)
                {
                    listView.addHeaderView(headerView);
                }
                break;
            case Delete:
                if (listView.getHeaderViewsCount() > 0)
                {
                    listView.removeHeaderView(headerView);
                }
                break;
            case Other:
                if (!records.isEmpty())
                {
                    if (listView.getHeaderViewsCount() == 0)
                    {
                        listView.addHeaderView(headerView, null, false);
                    }
                }
                else
                {
                    if (listView.getHeaderViewsCount() > 0)
                    {
                        listView.removeHeaderView(headerView);
                    }
                }
                break;
            default:
                break;
        }
    }

    public final void initHeaderView()
    {
        // Inflated with no parent, so the header appears only once updateHeadView attaches it to
        // the list.
        headerView = LayoutInflater.from(this).inflate(R.layout.layout_manager_video_headview, null);
        headerLayout = (LinearLayout) headerView.findViewById(R.id.llyDownload);
        checkAllBox = (CheckBox) headerView.findViewById(R.id.chkBoxDownload);
        contentLayoutParams = (LinearLayout.LayoutParams) headerView.findViewById(R.id.llyContent).getLayoutParams();
        ProgressBar mProgressBar = (ProgressBar) headerView.findViewById(R.id.progressBar);

        downloadNameText = (TextView) headerView.findViewById(R.id.tvDownloadName);
        TextView downloadSpeedText = (TextView) headerView.findViewById(R.id.tvDownloadSpeed);
        downloadNameText.append("...");
        // The adapter is created here, so every later adapter use depends on initHeaderView having
        // run.
        adapter = new DownloadListAdapter(this, nightMode);
        listView.setAdapter(adapter);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Refetches only when flagged, so a plain return to this screen keeps the current list.
        if (needReload)
        {
            loadDownloadRecords();
        }
    }

    @Override
    public void onStop()
    {
        super.onStop();
    }

    /**
     * 获取下载过的文件列表
     */
    public final void loadDownloadRecords()
    {
        // RecordSplitter runs in map before accept, so records is already refilled when
        // updateHeadView(Other) reads it.
        Disposable disposable = adapter.getDownloadService()
                .queryRecords(0).map(new RecordSplitter())
                .subscribe(new Consumer<List<DownloadEntity>>()
                {
                    @Override
                    public void accept(List<DownloadEntity> entities) throws Exception
                    {
                        updateHeadView(ChangeHeadViewStatus.Other);
                        adapter.clear();
                        // Change notifications are off after clear, so addAll is not announced by
                        // itself and the single notifyDataSetChanged below covers the refill.
                        adapter.setNotifyOnChange(false);
                        if (entities != null && !entities.isEmpty())
                        {
                            adapter.addAll(entities);
                        }
                        adapter.notifyDataSetChanged();

                        // Comes after the header update, since the empty view depends on both the
                        // adapter count and whether the header is attached.
                        refreshEmptyView();

                        // Cleared only here, so a load that never delivers leaves the next
                        // onResume to try again.
                        needReload = false;
                    }
                });
        disposables.add(disposable);
    }


    /**
     * 头部视图的显示状态
     *
     */
    public enum ChangeHeadViewStatus
    {
        /**
         * Add and Delete force the header on or off; Other decides from whether records is empty.
         */
        Add,
        Delete,
        Other
    }

    /**
     * flag为9995的记录转为DownloadEntity返回，其余记录存入records
     *
     */
    private class RecordSplitter implements Function<List<DownloadRecord>, List<DownloadEntity>>
    {
        @Override
        public List<DownloadEntity> apply(List<DownloadRecord> recordList) throws Exception
        {
            List<DownloadEntity> list = new ArrayList<>();
            // Cleared on every emission, so records holds only the latest query's non-9995
            // records. Example: flags 9995, 1, 9995 give two adapter entities and one entry in
            // records.
            records.clear();
            for (DownloadRecord entity : recordList)
            {
                if (entity.getFlag() == 9995)
                {
                    DownloadEntity downloadEntity = new DownloadEntity();
                    downloadEntity.setDownloadRecord(entity);
                    list.add(downloadEntity);
                    Log.i(RecordSplitter.class.getSimpleName(),
                            "DownloadEntity=" + downloadEntity.toString());
                }
                else
                {
                    records.add(entity);
                }
            }
            return list;
        }
    }

    public void showDeleteDialog()
    {
        final String[] params = adapter.getCheckedParams();
        //记录窗口显示之前全选框的状态
        final boolean checked = checkAllBox.isChecked();
        // Deletion goes ahead if the header box is checked or the checked rows gave at least two
        // params entries. Example: header unchecked and params null shows the no-selection toast.
        if (!checked && (params == null || params.length <= 1))
        {
            ToastUtil.show(this, R.string.notice_no_selected);
            return;
        }

        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setButtonTexts(R.string.notice_delete_item, R.string.cancel, R.string.ok);
        dialog.setConfirmListener(new DeleteConfirmListener(this, checked, params));
        dialog.show();
    }

    /**
     * 删除指定文件
     */
    public final void deleteSelectedRecords(final boolean selectAll)
    {
        // Fetches all records instead of reading the records field, keeps those whose flag is not
        // 9995, and stores them as records before acting.
        Disposable disposable = adapter.getDownloadService()
                .queryAllRecords().map(new Function<List<DownloadRecord>, List<DownloadRecord>>()
                {
                    @Override
                    public List<DownloadRecord> apply(List<DownloadRecord> downloadRecords) throws Exception
                    {
                        // Only the unfinished records stand behind the header; the finished rows
                        // are deleted through the dialog's params.
                        List<DownloadRecord> unfinished = new ArrayList<>();
                        for (DownloadRecord record : downloadRecords)
                        {
                            if (record.getFlag() != 9995) unfinished.add(record);
                        }
                        return unfinished;
                    }
                }).subscribe(new Consumer<List<DownloadRecord>>()
                {
                    @Override
                    public void accept(List<DownloadRecord> downloadRecords) throws Exception
                    {
                        // The old list is emptied before the field is replaced, so any holder of
                        // the previous list sees it empty.
                        records.clear();
                        records = downloadRecords;
                        // With selectAll false the refreshed list is kept but nothing is deleted.
                        if (selectAll)
                        {
                            if (records != null)
                            {
                                // Example: ids 4 and 9 with urls u1 and u2 give params {"4,9",
                                // "u1,u2"}.
                                String[] params = getRecordParams(records);
                                Disposable d = adapter.getDownloadService()
                                                      .deleteRecords(params[0], params[1],
                                                              new ValueCallback<Boolean>()
                                                              {
                                                                  @Override
                                                                  public void onValueReceived(Boolean paramBoolean)
                                                                  {
                                                                      // Only a true result removes the header and the
                                                                      // files; null or false leaves the UI unchanged and
                                                                      // still in edit mode.
                                                                      if (paramBoolean != null && paramBoolean)
                                                                      {
                                                                          updateHeadView(ChangeHeadViewStatus.Delete);
                                                                          refreshEmptyView();
                                                                          handleBackInEditMode();
                                                                          // Reads the records field when the callback runs,
                                                                          // after the UI has been updated.
                                                                          removeRecordFiles(records);
                                                                      }
                                                                  }
                                                              }).subscribe(new Consumer<Object>()
                                                      {
                                                          @Override
                                                          public void accept(Object o) throws Exception
                                                          {

                                                          }
                                                      });
                                disposables.add(d);
                            }
                            else
                            {
                                updateHeadView(ChangeHeadViewStatus.Delete);
                                refreshEmptyView();
                                handleBackInEditMode();
                            }
                        }
                    }
                });
        disposables.add(disposable);
    }

    public final void removeRecordFiles(List<DownloadRecord> recordList)
    {
        // For each record the service lists its files by name and path, and each file is deleted
        // through FileUtils; an empty array deletes nothing for that record.
        for (DownloadRecord entity : recordList)
        {
            File[] files = adapter.getDownloadService()
                                  .getRecordFiles(entity.getFileName(), entity.getFilePath());
            for (File file : files)
            {
                FileUtils.deleteFile(file);
            }
        }
    }

    public final String[] getRecordParams(List<DownloadRecord> downloadEntityList)
    {
        // Builds two comma-joined strings in list order, ids at index 0 and urls at index 1, so
        // the same position in each belongs to the same record.
        StringBuilder idBuilder = new StringBuilder();
        StringBuilder urlBuilder = new StringBuilder();
        for (DownloadRecord entity : downloadEntityList)
        {
            Log.i(getClass().getSimpleName(), "entity==" + entity.toString());
            urlBuilder.append(entity.getUrl()).append(",");
            idBuilder.append(entity.getId()).append(",");
        }

        String extra = idBuilder.toString();
        // Drops the trailing comma the loop leaves; the length check skips the trim when nothing
        // was appended.
        if (extra.length() > 0)
        {
            extra = extra.substring(0, extra.length() - 1);

        }
        String extra1 = urlBuilder.toString();
        if (extra1.length() > 0)
        {
            extra1 = extra1.substring(0, extra1.length() - 1);
        }
        String[] override;
        override = new String[]{extra, extra1};
        return override;
    }

    /**
     * 更新全选的文本以及删除的文本
     */
    public final void updateCheckedStatus(OnCheckedChangeStatus status)
    {
        switch (status)
        {
            case AllUnchecked:
                deleteText.setTextColor(getResources().getColor(R.color.color_text_delete_unsel));
                deleteText.setText(getResources().getString(R.string.label_delete));
                checkAllText.setText(getString(R.string.label_select_all));
                break;
            case NormalChecked:
                int checkedCount = adapter.getCheckedCount();
                // The header checkbox counts as one item beside the adapter rows. Example: all 3
                // rows checked plus the header becomes AllChecked, while 2 of 3 rows plus the
                // header shows a count of 3.
                if (checkedCount == adapter.getCount() && checkAllBox.isChecked())
                {
                    updateCheckedStatus(OnCheckedChangeStatus.AllChecked);
                }
                else
                {
                    if (checkAllBox.isChecked())
                    {
                        checkedCount += 1;
                    }
                    deleteText.setTextColor(getResources().getColor(R.color.color_text_delete_sel));
                    deleteText.setText(String.format(getResources().getString(R.string.label_delete_item), checkedCount));
                    checkAllText.setText(getString(R.string.label_select_all));
                }
                break;
            case AllChecked:
                deleteText.setTextColor(getResources().getColor(R.color.color_text_delete_sel));
                // The label becomes cancel followed by select-all, which no longer equals the
                // select-all string, so the next tap on it in onClick unselects everything.
                checkAllText.setText(getString(R.string.cancel));
                checkAllText.append(getString(R.string.label_select_all));
                // The extra 1 stands for the header, so 3 rows show a count of 4.
                deleteText.setText(String.format(getResources().getString(R.string.label_delete_item), adapter.getCount() + 1));
                break;
            default:
                break;
        }
    }

    public final void setEditMode(boolean isEdit)
    {
        adapter.setEditMode(isEdit);
        updateEditViews(isEdit);
    }

    public final boolean handleBackInEditMode()
    {
        // Returns false when it used the back action to leave edit mode, and true when the caller
        // may finish. Delete callbacks also use it to exit edit mode.
        if (editing)
        {
            editing = !editing;
            setEditMode(editing);
            return false;
        }
        return true;
    }

    public final void updateEditViews(boolean isEdit)
    {
        if (isEdit)
        {
            editButton.setText(getString(R.string.cancel));
            bottomEditLayout.setVisibility(View.VISIBLE);
            dividerLine.setVisibility(View.VISIBLE);
            checkAllText.setText(getString(R.string.label_select_all));
            checkAllBox.setVisibility(View.VISIBLE);
            contentLayoutParams.setMargins(0, 0, 0, 0);
            deleteText.setTextColor(getResources().getColor(R.color.color_text_delete_unsel));
            deleteText.setText(getResources().getString(R.string.label_delete));
        }
        else
        {
            editButton.setText(getString(R.string.edit));
            bottomEditLayout.setVisibility(View.GONE);
            dividerLine.setVisibility(View.GONE);
            // If the box was checked, unchecking it fires its listener, which recomputes the
            // delete label even though the bottom bar is hidden.
            checkAllBox.setChecked(false);
            checkAllBox.setVisibility(View.GONE);
            contentLayoutParams.setMargins(adapter.getItemMarginLeft(), 0, 0, 0);
        }
    }

    /**
     * 每次操作数据或更新之后刷新EmptyView的显示状态
     */
    public final void refreshEmptyView()
    {
        if (adapter.getCount() == 0)
        {
            // The empty layout shows only with no rows and no header attached; the edit button is
            // then disabled and dimmed to 0.3 alpha.
            if (listView.getHeaderViewsCount() == 0)
            {
                noDataLayout.setVisibility(View.VISIBLE);
                editButton.setEnabled(false);
                editButton.setAlpha((float) 0.3);
            }
            else
            {
                noDataLayout.setVisibility(View.GONE);
            }
        }
        else
        {
            noDataLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // The null check covers a destroy that happens before initData has created the container.
        if (disposables != null)
        {
            disposables.dispose();
        }
    }

    @Override
    public void onBackPressed()
    {
        if (handleBackInEditMode())
        {
            finish();
        }
    }

    @Override
    public void onClick(View v)
    {
        int viewId = v.getId();
        if (viewId == R.id.imageButton_edit)
        {
            editing = !editing;
            setEditMode(editing);
        }
        else if (viewId == R.id.imageButton_back)
        {
            if (handleBackInEditMode())
            {
                finish();
            }
        }
        else if (viewId == R.id.tvCheckedAll)
        {
            // The select-all state is read from the label text, which updateCheckedStatus and
            // updateEditViews set.
            if (TextUtils.equals(checkAllText.getText().toString(),
                    getString(R.string.label_select_all)))
            {

                checkAllBox.setChecked(true);
                adapter.setAllChecked(true);
                updateCheckedStatus(OnCheckedChangeStatus.AllChecked);
            }
            else
            {
                checkAllBox.setChecked(false);
                adapter.setAllChecked(false);
                updateCheckedStatus(OnCheckedChangeStatus.AllUnchecked);
            }
        }
        else if (viewId == R.id.tvDelete)
        {
            showDeleteDialog();
        }
        else if (viewId == R.id.llyDownload)
        {
            // The header opens DownloadActivity only outside edit mode, reusing this activity's
            // intent with its styling extras and setting Is_DownloadManager_Act to false.
            if (!editing)
            {
                // Set before leaving so onResume reloads when the user comes back.
                needReload = true;
                Intent intent = getIntent();
                intent.putExtra("Is_DownloadManager_Act", false);
                intent.setClass(this, DownloadActivity.class);
                startActivity(intent);
            }
        }
    }

    @Override
    public void updateReadMode()
    {
        // DAY colors the status bar from statusBarColor, or from titleBgColor when that is 0.
        // NIGHT restyles only when the nightMode extra was true. PRODUCT applies the product text
        // and line colors and hides modeLayer.
        switch (ReadModeManager.mode)
        {
            case DAY:
                if (showStatusBar)
                {
                    if (statusBarColor == 0)
                    {
                        DisplayUtils.setStatusBarColor(this, getResources().getColor(titleBgColor));
                    }
                    else
                    {
                        DisplayUtils.setStatusBarColorAlpha(this, getResources().getColor(statusBarColor), 255);
                    }
                }
                ReadModeViews.applyBackground(ReadModeTheme.backgroundColor, rootLayout);
                break;
            case NIGHT:
                if (nightMode)
                {
                    View[] backgrounds = new View[]{findView(R.id.rlAll), bottomEditLayout};
                    TextView[] textViews = new TextView[]{titleText, checkAllText,
                            editButton, downloadNameText};
                    ThemeColors.applyNightBackground(backgrounds);
                    ThemeColors.applyBgNight40(titleBar);
                    ThemeColors.applyTextNightE0(textViews);
                    ThemeColors.applyLineNight(dividerLine, headerView.findViewById(R.id.lineView), findViewById(R.id.viewLineTop));

                    ThemeColors.setBackNightIcon(backButton);
                    modeLayer.setVisibility(View.VISIBLE);

                    if (showStatusBar)
                    {
                        DisplayUtils.setStatusBarColor(this, ThemeColors.getNightBackgroundColor(this));
                    }
                }

                break;
            case PRODUCT:
                View[] backgrounds = new View[]{findView(R.id.rlAll), bottomEditLayout, titleBar};
                TextView[] textViews = new TextView[]{titleText, checkAllText, editButton,
                        downloadNameText};
                ReadModeViews.applyBackground(ReadModeTheme.backgroundColor, backgrounds);
                ReadModeViews.applyTextColor(R.color.product_text, textViews);
                View[] lineViews = new View[]{dividerLine, headerView.findViewById(R.id.lineView),
                        findViewById(R.id.viewLineTop)};
                ReadModeViews.applyBackground(R.color.product_line, lineViews);
                ThemeColors.setBackIcon(backButton);
                modeLayer.setVisibility(View.GONE);
                if (showStatusBar)
                {
                    DisplayUtils.setStatusBarColor(this, ThemeColors.getNightBackgroundColor(this));
                }
                break;
        }
        // Runs after the mode switch, so with AdSwitch on this back icon replaces the one any mode
        // set.
        if (AdSwitch.isOn())
        {
            ReadModeViews.applyImage(backButton, ReadModeTheme.topBarBackIcon);
        }
    }

    @Override
    public String getPageName()
    {
        return "视频下载管理页面";
    }
}
