/*
 * Shows download records in a list, with start-all and pause-all buttons in a header and an edit
 * mode for selecting and deleting items. initData reads styling extras from the intent. initView
 * finds the views, builds the header and adapter, attaches listeners and applies the read mode.
 * onResume reloads the records from DownloadManager while needsReload is set; initData and onStop
 * set it, and the load callback clears it. In edit mode, the back button and the back key first
 * leave edit mode. Checkbox changes feed updateSelectionUi, which relabels the delete and
 * select-all controls. onDestroy releases the adapter and disposes the query.
 */
package com.lu.news.download;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lu.news.BaseActivity;
import com.lu.news.R;
import com.lu.news.download.bean.DownloadEntity;
import com.lu.news.enums.OnCheckedChangeStatus;
import com.lu.readmode.ReadModeManager;
import com.lu.rxdownload.entity.DownloadRecord;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import app.receiver.ValueCallback;
import app.lib.downloader.DownloadManager;
import app.lib.news.download.adapter.DownloadAdapter;
import app.news.helper.ThemeColors;
import app.infoflow.webpage.CheckListener;
import app.news.widget.ToastUtil;
import app.readmode3.ReadModeTheme;
import app.readmode3.ReadModeViews;
import app.device.DisplayUtils;

public class DownloadActivity extends BaseActivity implements View.OnClickListener {
    public int titleColor;
    public int statusBarColor;
    public int titleBgColor;
    public int underlineColor;
    public boolean isDownloadManager;
    /**
     * The one edit-mode flag; onClick and exitEditModeIfActive flip it and then pass it to
     * setEditMode.
     */
    public boolean editMode = false;
    public TextView titleTextView, editButton, checkAllText, deleteText;
    public ImageButton backButton;
    public Button startAllButton, pauseAllButton;
    public boolean nightMode;
    public LinearLayout bottomBar;
    public DownloadAdapter adapter;
    public RelativeLayout topTitleBar;
    public View modeLayer;
    public View bottomDivider;
    public ListView listView;
    public Disposable downloadSubscription;
    public boolean needsReload;
    public int backBtnResId = R.drawable.pic_btn_back;
    public boolean showStatusBar;

    /**
     * Static wrappers that the anonymous listeners and callbacks call.
     */
    public static void applyCheckedStatus(DownloadActivity activity, OnCheckedChangeStatus status) {
        activity.updateSelectionUi(status);
    }

    public static boolean tryExitEditMode(DownloadActivity activity) {
        return activity.exitEditModeIfActive();
    }

    public void initHeaderAndAdapter() {
        ((TextView) findViewById(R.id.tvEmptyDescr)).setText(R.string.label_empty_cached_video);
        ((ImageView) findViewById(R.id.ivEmpty)).setImageResource(R.drawable.pic_empty_video);
        // The empty view shows while the adapter has no items.
        listView.setEmptyView(findViewById(R.id.llyNoData));
        View headerView = LayoutInflater.from(this).inflate(R.layout.layout_downloading_headview, null);
        startAllButton = headerView.findViewById(R.id.btnStartAllDownload);
        pauseAllButton = headerView.findViewById(R.id.btnPauseAllDownload);
        startAllButton.setOnClickListener(this);
        pauseAllButton.setOnClickListener(this);
        // The header is added before setAdapter, because older Android versions require that
        // order.
        listView.addHeaderView(headerView);
        // Uses nightMode, so that value has to be read from the intent first.
        adapter = new DownloadAdapter(this, nightMode);
        listView.setAdapter(adapter);
    }

    public final void loadDownloadRecords() {
        DownloadManager rxDownload = DownloadManager.getInstance();
        rxDownload.bind(this);
        // Wraps each DownloadRecord in a DownloadEntity in the same order; an empty query gives an
        // empty list.
        downloadSubscription = rxDownload.queryAllRecords().map(new Function<List<DownloadRecord>, List<DownloadEntity>>() {
            @Override
            public List<DownloadEntity> apply(List<DownloadRecord> downloadRecords) throws Exception {
                List<DownloadEntity> result = new ArrayList<>();
                for (DownloadRecord record : downloadRecords) {
                    DownloadEntity entity = new DownloadEntity();
                    entity.setDownloadRecord(record);
                    result.add(entity);
                }
                return result;
            }
        }).subscribe(new Consumer<List<DownloadEntity>>() {
            @Override
            public void accept(List<DownloadEntity> data) throws Exception {
                // The whole list is replaced. An empty result dims the edit button to 30% and
                // disables it; any other result restores it.
                adapter.clearData();
                adapter.setData(data);
                if (adapter.getCount() == 0) {
                    editButton.setEnabled(false); //编辑按钮状态
                    editButton.setAlpha(0.3f);
                } else {
                    editButton.setEnabled(true);
                    editButton.setAlpha(1f);
                }
                // Cleared only after a list arrives, so a load that never delivers leaves the flag
                // set for the next onResume.
                needsReload = false; //刷新数据
            }
        });
    }

    /**
     * Returns true when not in edit mode, so the caller can go on, for example to finish. In edit
     * mode it switches the flag off, updates the views and returns false, so the back action is
     * used up.
     */
    public final boolean exitEditModeIfActive() {
        boolean was = editMode;
        if (was) {
            // Assigns the field first and then passes the new value, false, to setEditMode.
            setEditMode(editMode = !editMode);
            return false;
        } else {
            return true;
        }
    }

    public final void updateSelectionUi(OnCheckedChangeStatus status) {
        // NormalChecked becomes AllChecked once every item is checked. For example, 5 items with 2
        // checked give a delete label formatted with 2 and a select-all label; with 5 of 5 checked
        // it goes to the AllChecked branch.
        switch (status) {
            case NormalChecked:
                //判断是否全选
                int checkedCount = adapter.getCheckedCount();
                if (checkedCount == adapter.getCount()) {
                    updateSelectionUi(OnCheckedChangeStatus.AllChecked);
                } else {
                    deleteText.setTextColor(getResources().getColor(R.color.color_text_delete_sel));
                    deleteText.setText(String.format(getResources().getString(R.string.label_delete_item), checkedCount));
                    checkAllText.setText(getString(R.string.label_select_all));
                }
                break;
            case AllChecked:
                deleteText.setTextColor(getResources().getColor(R.color.color_text_delete_sel));
                // The label becomes the cancel string followed by the select-all string; onClick
                // compares this label with label_select_all to decide whether to select or
                // unselect.
                checkAllText.setText(getString(R.string.cancel));
                checkAllText.append(getString(R.string.label_select_all));
                deleteText.setText(String.format(getResources().getString(R.string.label_delete_item), adapter.getCount()));
                break;
            case AllUnchecked:
                //恢复到删除 全选
                deleteText.setTextColor(getResources().getColor(R.color.color_text_delete_unsel));
                deleteText.setText(getResources().getString(R.string.label_delete));
                checkAllText.setText(getString(R.string.label_select_all));
        }
    }

    /**
     * The adapter's edit state is set before the views change.
     */
    public final void setEditMode(boolean editMode) {
        adapter.setEditing(editMode);  //调用adapter的编辑模式
        updateEditModeViews(editMode);
    }

    /**
     * 编辑时候可编辑，否则不可编辑
     */
    public final void updateEditModeViews(boolean editMode) {
        // Entering edit mode resets the bottom-bar labels to the unselected state; leaving only
        // hides the bar, because the next entry resets them again.
        if (editMode) {
            editButton.setText(getString(R.string.cancel));
            bottomBar.setVisibility(View.VISIBLE);
            bottomDivider.setVisibility(View.VISIBLE);
            checkAllText.setText(getString(R.string.label_select_all));
            deleteText.setTextColor(getResources().getColor(R.color.color_text_delete_unsel));
            deleteText.setText(getResources().getString(R.string.label_delete));
        } else {
            editButton.setText(getString(R.string.edit));
            bottomBar.setVisibility(View.GONE);
            bottomDivider.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_video;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Default extras are a white title, top_bar_color as the background, status bar color
            // 0 (which means use the title background, see updateReadMode) and a visible status
            // bar.
            titleColor = intent.getIntExtra("titleColor", getResources().getColor(android.R.color.white));
            // The default is a color resource id, and the value is later passed to
            // setBackgroundResource and getColor, so a supplied extra has to be a resource id too.
            titleBgColor = intent.getIntExtra("titleBgColor", com.lu.recommendapp.R.color.top_bar_color);
            statusBarColor = intent.getIntExtra("statusBarColor", 0);
            showStatusBar = intent.getBooleanExtra("isShowStatusbar", true);
            backBtnResId = intent.getIntExtra("backBtnResId", backBtnResId);
            isDownloadManager = getIntent().getBooleanExtra("Is_DownloadManager_Act", true);
            // The default 0 goes to setBackgroundResource on viewLineTop, which removes that
            // view's background.
            underlineColor = intent.getIntExtra("underlineColor", 0);
            nightMode = intent.getBooleanExtra("is_open_night_mode", false);
        }
        //在onStop中变为true，在onResume中为true时刷新数据
        needsReload = true;
    }

    @Override
    public void initAd() {

    }

    @Override
    public void initView() {
        TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvTitle.setText(R.string.label_downloading);
        backButton = findViewById(R.id.imageButton_back);
        editButton = (TextView) findViewById(R.id.imageButton_edit);
        listView = findViewById(R.id.listView_show);
        modeLayer = findViewById(R.id.viewModeLayer);

        //编辑按钮 和 全选删除
        bottomBar = (LinearLayout) findViewById(R.id.llyBottomEdt);
        checkAllText = (TextView) findViewById(R.id.tvCheckedAll);
        deleteText = (TextView) findViewById(R.id.tvDelete);
        bottomDivider = findViewById(R.id.viewLine);
        topTitleBar = (RelativeLayout) findViewById(R.id.rlTopTitleBar);
        topTitleBar.setBackgroundResource(titleBgColor);
        // This is the same tvTitle view as above, so this second setText replaces the
        // label_downloading text.
        titleTextView = (TextView) findViewById(R.id.tvTitle);
        //标题设置
        titleTextView.setText(R.string.label_my_video);
        titleTextView.setTextColor(titleColor);
        editButton.setTextColor(titleColor);
        backButton.setImageResource(backBtnResId);
        findViewById(R.id.viewLineTop).setBackgroundResource(underlineColor);
        // The adapter must exist before initListener, which attaches the checkbox listener to it.
        initHeaderAndAdapter();
        initListener();
        updateReadMode();
    }

    @Override
    public void initListener() {
        editButton.setOnClickListener(this);//编辑按钮点击事件
        backButton.setOnClickListener(this);
        checkAllText.setOnClickListener(this);
        deleteText.setOnClickListener(this);
        //初始化adapter checkBox的监听器，实现选中效果
        adapter.setCheckListener(new CheckListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // NormalChecked is used while this item or any other item is checked, and it may
                // move up to AllChecked; AllUnchecked is used only once nothing is left checked.
                if (isChecked || adapter.hasCheckedItems()) {
                    applyCheckedStatus(DownloadActivity.this, OnCheckedChangeStatus.NormalChecked);
                } else {
                    applyCheckedStatus(DownloadActivity.this, OnCheckedChangeStatus.AllUnchecked);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.imageButton_edit) { //编辑按钮
            this.editMode = !editMode; //取反,true,执行Edit，否则执行Cancel
            setEditMode(editMode);
        } else if (id == R.id.imageButton_back) {//后退
            // Leaves edit mode if it is on; otherwise closes the screen.
            if (exitEditModeIfActive()) {
                finish();
            }
        } else if (id == R.id.tvCheckedAll) {//点击 全选
            CharSequence checkAllStr = checkAllText.getText();
            // The choice follows the current label: an exact select-all label selects everything,
            // and any other text, such as the cancel-plus-select-all label, clears the selection.
            if (TextUtils.equals(checkAllStr.toString(), getString(R.string.label_select_all))) { //点击全选
                adapter.setAllChecked(true);
                applyCheckedStatus(this, OnCheckedChangeStatus.AllChecked);
            } else {
                adapter.setAllChecked(false);
                applyCheckedStatus(this, OnCheckedChangeStatus.AllUnchecked);
            }
        } else if (id == R.id.tvDelete) {// 删除
            // Once deletion finishes, edit mode ends if it is still on; the Boolean passed back is
            // not used.
            adapter.deleteSelected(new ValueCallback<Boolean>() {
                @Override
                public void onValueReceived(Boolean value) {
                    tryExitEditMode(DownloadActivity.this);
                }
            });
        } else if (id == R.id.btnStartAllDownload) {//开启下载全部
            // The toast shows on every tap, but downloads start only when allPaused is true. The
            // two flags flip together, so start and pause take effect in turn.
            ToastUtil.show(DownloadActivity.this, R.string.notice_download_started);
            if (adapter.allPaused) {
                adapter.allPaused = false;
                adapter.allDownloading = true;
                adapter.startAllDownloads();
            }
        } else if (id == R.id.btnPauseAllDownload) { //暂停按钮
            ToastUtil.show(DownloadActivity.this, R.string.label_download_pause);
            if (adapter.allDownloading) {
                adapter.allDownloading = false;
                adapter.allPaused = true;
                adapter.pauseAllDownloads();
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A window feature must be requested before content is added, so this call comes before
        // super.onCreate.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter is released and the subscription disposed, so a query that is still running
        // no longer updates the views.
        if (adapter != null) {
            adapter.release();
        }
        if (downloadSubscription != null) {
            downloadSubscription.dispose();
        }
        this.downloadSubscription = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Outside edit mode the activity finishes and the key still goes to super; inside edit
        // mode it only leaves edit mode and returns true to use up the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (exitEditModeIfActive()) {
                finish();
            } else {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needsReload) {
            loadDownloadRecords();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Returning to this screen later reloads the records in onResume.
        needsReload = true;
    }

    @Override
    public String getPageName() {
        return "视频下载页面";
    }


    @Override
    public void updateReadMode() {
        // DAY only sets the status bar. NIGHT restyles only when the nightMode extra was true.
        // PRODUCT restyles with ReadModeTheme colors and hides the mode layer.
        switch (ReadModeManager.mode) {
            case DAY:
                //白天沉浸式状态栏
                if (showStatusBar) {
                    // A status bar color of 0 means the title background color is used; any other
                    // value is treated as a color resource and applied at full alpha, 255.
                    if (statusBarColor == 0) {
                        DisplayUtils.setStatusBarColor(this, getResources().getColor(titleBgColor));
                    } else {
                        DisplayUtils.setStatusBarColorWithAlpha(this, getResources().getColor(statusBarColor), 255);
                    }
                }
                break;
            case NIGHT:
                // When nightMode is false, the existing styling and the mode layer are left as
                // they are.
                if (nightMode) {
                    ThemeColors.applyBgNight66(pauseAllButton, startAllButton);
                    ThemeColors.applyNightBackground((View) findView(R.id.rlAll), bottomBar);
                    ThemeColors.applyBgNight40(topTitleBar);
                    ThemeColors.applyTextNightE0(titleTextView, checkAllText, editButton, pauseAllButton, startAllButton);
                    ThemeColors.applyLineNight(bottomDivider, findViewById(R.id.viewLineTop));
                    ThemeColors.setBackNightIcon(backButton);
                    modeLayer.setVisibility(View.VISIBLE);
                    if (showStatusBar) {
                        DisplayUtils.setStatusBarColor(this, ThemeColors.getNightBackgroundColor(this));
                    }
                }
                break;
            case PRODUCT:
                ReadModeViews.setBackgroundResources(R.color.product_line, pauseAllButton, startAllButton);
                ReadModeViews.setBackgroundResources(ReadModeTheme.backgroundColor, (View) findView(R.id.rlAll), bottomBar);
                ReadModeViews.setBackgroundResources(ReadModeTheme.backgroundColor, topTitleBar);
                ReadModeViews.setTextViewColors(R.color.product_text, titleTextView, checkAllText, editButton, pauseAllButton, startAllButton);
                ReadModeViews.setBackgroundResources(R.color.product_line, bottomDivider, findViewById(R.id.viewLineTop));
                ThemeColors.setBackIcon(backButton);

                modeLayer.setVisibility(View.GONE);
                if (showStatusBar) {
                    // The status bar takes the same night background color that the NIGHT branch
                    // uses.
                    DisplayUtils.setStatusBarColor(this, ThemeColors.getNightBackgroundColor(this));
                }
                break;
        }
    }
}
