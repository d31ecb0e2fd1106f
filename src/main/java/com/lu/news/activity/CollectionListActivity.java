/*
 * Shows saved news items from CollectionDao in a paged ZListView and opens a tapped item in a
 * detail screen chosen by its source type. It also offers a multi-select edit mode for bulk
 * deletion. Paging state lives in pager, and loadNews either appends a page or, while needsReload
 * is set, replaces the list first, then reports the item count back to pager. Entering edit mode
 * reloads without a limit clause when the pager total differs from the rows shown. Returning from
 * a detail screen with result 769 drops the item if it is no longer stored, and updateReadMode
 * repaints for day or night.
 */
package com.lu.news.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lu.news.BaseActivity;
import com.lu.news.R;
import com.lu.news.entity.NewsMessage;
import com.lu.news.entity.Pager;
import com.lu.news.enums.OnCheckedChangeStatus;
import com.lu.news.view.TitleBarTypeOne;
import com.lu.news.view.zlist.widget.ZListView;
import com.lu.readmode.ReadModeManager;

import java.util.ArrayList;

import app.receiver.ValueCallback;
import app.news.adapter.CollectionAdapter;
import app.news.db.CollectionDao;
import app.news.helper.NewsUtils;
import app.news.helper.ThemeColors;
import app.infoflow.webpage.CheckListener;
import app.news.widget.ToastUtil;
import app.device.DisplayUtils;

/**
 * 收藏夹列表
 */
public class CollectionListActivity extends BaseActivity implements
        View.OnClickListener, ZListView.XListViewListener {

    public ZListView listView;
    public TitleBarTypeOne titleBarView;
    public RelativeLayout titleLayout;
    public TextView titleText;
    public View viewLine, viewLineTop;
    public View modeLayer;
    public boolean showStatusBar;
    public int titleColor;
    public int titleBgColor;
    public int underlineColor;
    public int statusBarColor;
    /**
     * Read from the launching intent. Night colours are applied only when this is true and
     * ReadModeManager is in NIGHT mode.
     */
    public boolean nightMode;
    /**
     * When true, the next loadNews that returns rows clears the adapter first instead of
     * appending. initData sets it so the first resume loads page one.
     */
    public boolean needsReload;
    public CollectionDao dataHelper;
    public CollectionAdapter listAdapter;
    public int backIconResId = R.drawable.pic_btn_back;
    /**
     * The item last opened from the list. It is kept until onActivityResult so the item can be
     * removed if it is no longer in the collection.
     */
    public NewsMessage selectedMessage = null;

    public boolean editMode = false;
    public LinearLayout bottomBar;
    public TextView selectAllButton;
    public TextView deleteButton;

    /**
     * Holds the page number, page size, total and the loading/refresh flags used by load-more.
     */
    public Pager pager = new Pager();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_collection_list;
    }

    @Override
    public void onResume() {
        super.onResume();
        // needsReload is true on the first resume and after the list has emptied, so this path
        // restarts at page one. Otherwise the adapter is only refreshed.
        if (needsReload) {
            reloadFirstPage();
        }
        updateReadMode();
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void initAd() {

    }

    /**
     * 初始化大背景数据
     */
    @Override
    public void initData() {
        Intent intent = getIntent();
        if (null != intent) {
            titleColor = intent.getIntExtra("titleColor", getResources()
                    .getColor(android.R.color.white));
            titleBgColor = intent.getIntExtra("titleBgColor",
                    com.lu.recommendapp.R.color.top_bar_color);
            statusBarColor = intent.getIntExtra("statusBarColor", 0x00000000);
            showStatusBar = intent.getBooleanExtra("isShowStatusbar", true);
            backIconResId = intent.getIntExtra("backBtnResId", backIconResId);
            underlineColor = intent.getIntExtra("underlineColor", 0x00000000);
            nightMode = intent.getBooleanExtra("is_open_night_mode", false);
        }

        needsReload = true;
    }

    /**
     * 监听事件
     */
    @Override
    public void initListener() {
        titleBarView.setOnClickLeftImgListener(new TitleBarTypeOne.OnClickLeftImgListener() {

            @Override
            public void onClick() {
                onBackPressed();
            }
        });
        titleBarView.setOnClickRightTxtListener(new TitleBarTypeOne.OnClickRightTxtListener() {

            @Override
            public void onClick() {
                editMode = !editMode;
                setEditMode(editMode);
            }
        });

        selectAllButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);

        listAdapter.setOnCheckListener(new CheckListener() {

            @Override
            public void onCheckedChanged(CompoundButton cb, boolean ischeckBtn) {
                if (!ischeckBtn) {
                    if (!listAdapter.hasCheckedItem()) {
                        setCheckStatus(OnCheckedChangeStatus.AllUnchecked);
                        return;
                    }
                }
                setCheckStatus(OnCheckedChangeStatus.NormalChecked);
            }
        });
    }

    /**
     * 初始化组件
     */
    @Override
    public void initView() {
        titleBarView = (TitleBarTypeOne) findViewById(R.id.title_bar_type_one);
        titleBarView.setLeftImg(R.drawable.btn_sel_back_news);

        listView = (ZListView) findViewById(R.id.zlvCollection);
        bottomBar = (LinearLayout) findViewById(R.id.llyBottomEdt);
        viewLine = findViewById(R.id.viewLine);
        selectAllButton = (TextView) findViewById(R.id.tvCheckedAll);
        deleteButton = (TextView) findViewById(R.id.tvDelete);
        titleLayout = (RelativeLayout) findViewById(R.id.rlTopTitleBar);
        // titleBgColor is a resource id here, as in the day branch of updateReadMode.
        titleLayout.setBackgroundResource(titleBgColor);
        titleText = (TextView) findViewById(R.id.tvTitle);
        titleText.setTextColor(titleColor);

        viewLineTop = findViewById(R.id.viewLineTop);
        viewLineTop.setBackgroundResource(underlineColor);

        modeLayer = findViewById(R.id.viewModeLayer);

        initListView();
        // initListener is called explicitly after initListView because it attaches to listAdapter,
        // which initListView creates.
        initListener();
        updateReadMode();

        // For the status bar, 0 reuses the title background resource. Any other value is read as a
        // colour resource id and drawn fully opaque.
        if (showStatusBar) {
            if (statusBarColor == 0x00000000) {
                DisplayUtils.setStatusBarColor(this,
                        getResources().getColor(titleBgColor));
            } else {
                DisplayUtils.setStatusBarColorAlpha(this,
                        getResources().getColor(statusBarColor), 255);
            }
        }

    }

    /**
     * 初始化收藏夹列表
     */
    public final void initListView() {
        // The list shows this view when the adapter is empty. Pull-to-refresh is off, so only
        // onLoadMore pages data in.
        listView.setEmptyView(findViewById(R.id.llyNoData));
        listView.setXListViewListener(this);
        listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(true);

        dataHelper = new CollectionDao(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> v, View convertView,
                                    int position, long id) {
                // Position 0 is the list header, so the adapter index is position minus one; for
                // example, tapping position 3 opens item 2.
                if (position > 0) {// 0：header
                    selectedMessage = listAdapter.getItem(position - 1);
                    // The helper chosen by newsSourceType (2 with an article id, 3, or 1) fills
                    // a copy of the activity's own intent before it is launched.
                    Intent intent = new Intent(getIntent());
                    // Any other source type, or type 2 without an article id, opens nothing.
                    if (selectedMessage.newsSourceType == 2 && !TextUtils.isEmpty(selectedMessage.articleId)) {
                        NewsUtils.setUcDetailIntent(CollectionListActivity.this, intent, selectedMessage);
                    } else if (selectedMessage.newsSourceType == 3) {
                        NewsUtils.setVideoPlayIntent(CollectionListActivity.this, intent, selectedMessage);
                    } else if (selectedMessage.newsSourceType == 1) {
                        NewsUtils.setNewsDetailIntent(CollectionListActivity.this, intent, selectedMessage);
                    } else {
                        return;
                    }
                    // The same code 769 is checked in onActivityResult as both the request and the
                    // result code.
                    startActivityForResult(intent, 769);
                }
            }
        });
        listAdapter = new CollectionAdapter(CollectionListActivity.this, dataHelper);
        listAdapter.setCheckEnabled(true);
        listView.setAdapter(listAdapter);
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        // The isLoading flag keeps a second load from starting while it is set. The page number
        // goes up before the offset is worked out; for example, with a page size of 10, moving
        // from page 1 to 2 reads from offset 10.
        if (!pager.isLoading) {
            pager.isLoading = true;
            pager.setPageNo(pager.getPageNo() + 1);
            loadNews(pager.getPageSize() * (pager.getPageNo() - 1), false);
        }
    }

    public final void loadNews(int offset, boolean isReload) {
        // The clause is written as offset,count; for example, offset 20 with size 10 gives
        // "20,10". A reload passes null, so no offset or count is given.
        String limitClause = isReload ? null : offset + "," + pager.getPageSize();
        ArrayList<NewsMessage> messages = (ArrayList<NewsMessage>) dataHelper.queryMessages(null, null, limitClause);
        if (messages != null && messages.size() > 0) {
            // Notifications are paused while rows are added one at a time, and a single
            // notifyDataSetChanged follows the batch.
            listAdapter.setNotifyEnabled(false);
            // needsReload turns the first non-empty result into a replacement: the list and group
            // index are reset. The flag is then cleared so later pages append.
            if (needsReload) {
                needsReload = false;
                listAdapter.clear();

                listAdapter.setGroupIndex(0);
            }
            // Each row is given its group before it is added, and rebuildGroups runs once after
            // the whole batch.
            for (NewsMessage m : messages) {
                listAdapter.assignGroup(m);
                listAdapter.add(m);
            }
            listAdapter.rebuildGroups();

            listAdapter.notifyDataSetChanged();

            if (pager.isRefresh) {
                listView.smoothScrollToPosition(0);
            }
        } else if (messages == null || listAdapter.getCount() <= 0) {
            if (listAdapter.getCount() <= 0) {

            }
        } else if (pager.isLoading) {
            ToastUtil.show(this, R.string.notice_no_data);
            if (pager.getPageNo() != 1) {
                pager.setPageNo(pager.getPageNo() - 1);
            }
        }
        // Runs on every path and passes the current row count to the pager together with the list.
        pager.returnUpdateStatus(listView, listAdapter.getCount());
    }

    /**
     * 按钮点击事件
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.imageButton_back) {
            // A back press while editing only leaves edit mode.
            if (consumeBackInEditMode()) {
                finish();
            }
        } else if (id == R.id.imageButton_edit) {
            editMode = !editMode;
            setEditMode(editMode);
        } else if (id == R.id.tvCheckedAll) {
            // The button's own label decides the direction. While it shows the select-all text
            // every row is checked; otherwise every row is unchecked.
            if (TextUtils.equals(selectAllButton.getText().toString(),
                    getString(R.string.label_select_all))) {
                listAdapter.setAllChecked(true);
                setCheckStatus(OnCheckedChangeStatus.AllChecked);
            } else {
                listAdapter.setAllChecked(false);
                setCheckStatus(OnCheckedChangeStatus.AllUnchecked);
            }
        } else if (id == R.id.tvDelete) {
            // Whatever the outcome, the list leaves edit mode after the confirm step. On success,
            // an empty list triggers a fresh first-page load; otherwise the pager total is set to
            // the rows left.
            listAdapter.confirmDelete(new ValueCallback<Boolean>() {

                @Override
                public void onValueReceived(Boolean value) {
                    consumeBackInEditMode();
                    if (value) {
                        if (listAdapter.getCount() == 0) {
                            needsReload = true;
                            reloadFirstPage();
                            return;
                        }
                        pager.setTotal(listAdapter.getCount());
                    }
                }
            });
        }
    }

    public final boolean consumeBackInEditMode() {
        if (editMode) {
            editMode = !editMode;
            setEditMode(editMode);
            return false;
        }
        return true;
    }

    /**
     * Sets one of three bottom-bar states. AllChecked labels the select button with the cancel
     * text followed by the select-all text and counts every row in the delete label. AllUnchecked
     * restores the defaults. NormalChecked shows the checked count, and when that count equals the
     * row count it switches to AllChecked; for example, 5 of 5 checked shows the AllChecked
     * labels, while 3 of 5 puts 3 in the delete label.
     */
    public final void setCheckStatus(OnCheckedChangeStatus status) {
        switch (status) {
            default:
                break;
            case AllChecked: {
                deleteButton.setTextColor(getResources().getColor(R.color.color_text_delete_sel));
                selectAllButton.setText(getString(R.string.cancel));
                selectAllButton.append(getString(R.string.label_select_all));
                String deleteTitle = getResources()
                        .getString(R.string.label_delete_item);
                deleteButton.setText(String.format(deleteTitle, listAdapter.getCount()));
                break;
            }
            case AllUnchecked: {
                deleteButton.setTextColor(getResources().getColor(R.color.color_text_delete_unsel));
                deleteButton.setText(getResources().getString(R.string.label_delete));
                selectAllButton.setText(getString(R.string.label_select_all));
                break;
            }
            case NormalChecked: {
                int checkedNumber = listAdapter.getCheckedCount();
                if (checkedNumber == listAdapter.getCount()) {
                    setCheckStatus(OnCheckedChangeStatus.AllChecked);
                    return;
                }

                deleteButton.setTextColor(getResources().getColor(R.color.color_text_delete_sel));
                String deleteTitle = getResources()
                        .getString(R.string.label_delete_item);
                deleteButton.setText(String.format(deleteTitle, checkedNumber));
                selectAllButton.setText(getString(R.string.label_select_all));
                break;
            }
        }
    }

    /**
     * Marks a refresh so loadNews scrolls to the top, reads the full stored count as the total,
     * and loads page one from offset 0. Callers set needsReload first so the old rows are replaced
     * rather than appended to.
     */
    public void reloadFirstPage() {
        pager.isRefresh = true;
        pager.setTotal(dataHelper.countWhere(null, null));
        pager.setPageNo(1);
        loadNews(0, false);
    }

    /**
     * Removes one row by adapter index. If that empties the list, page one is loaded again from
     * the database.
     */
    public final void removeItemAt(int checkedId) {
        listAdapter.removeAt(checkedId);

        if (listAdapter.getCount() == 0) {
            needsReload = true;
            reloadFirstPage();
        }
    }

    /**
     * Adapter notifications are paused while the adapter's mode changes. On entering edit mode, a
     * pager total that differs from the rows shown loads every row with no limit clause, and the
     * explicit notify runs only on this entering path.
     */
    public final void setEditMode(boolean editMode) {
        listAdapter.setNotifyEnabled(false);
        listAdapter.setEditMode(editMode);

        updateEditUi(editMode);

        if (editMode) {
            if (pager.getTotal() != listAdapter.getCount()) {
                needsReload = true;
                loadNews(0, true);
            }
            listAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Entering edit mode also resets the bottom bar to its unchecked look.
     */
    public final void updateEditUi(boolean editMode) {
        if (editMode) {
            titleBarView.setRightTv(getString(R.string.cancel));
            bottomBar.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
            selectAllButton.setText(getString(R.string.label_select_all));

            deleteButton.setTextColor(getResources().getColor(R.color.color_text_delete_unsel));
            deleteButton.setText(getResources().getString(R.string.label_delete));
        } else {
            titleBarView.setRightTv(getString(R.string.edit));
            bottomBar.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateReadMode() {

        // rlAll and the bottom bar share the page background.
        View[] views = new View[]{((View) findView(R.id.rlAll)), bottomBar};
        switch (ReadModeManager.mode) {
            case NIGHT:
                // Night colours are applied only if the intent turned night mode on. Otherwise the
                // NIGHT case leaves the current look unchanged.
                if (nightMode){
                    ThemeColors.setNightBackground(views);
                    ThemeColors.setNightTitleBar(titleLayout);
                    ThemeColors.setNightFooter(listView.getFootContentView());
                    ThemeColors.setNightDivider(viewLine, viewLineTop, listView.getViewLine());// 本地线和lv的线
                    modeLayer.setVisibility(View.VISIBLE);
                    if (showStatusBar) {
                        DisplayUtils.setStatusBarColor(this, ThemeColors.getNightStatusBarColor(this));
                    }
                }
                break;
            // The day branch restores the intent colours and hides the mode layer. The status bar
            // follows the same 0-or-resource rule as initView.
            default:
                ThemeColors.setDayBackground(views);
                ThemeColors.setDayBackground(titleLayout, listView.getFootContentView());
                ThemeColors.setDayDivider(listView.getViewLine());
                ThemeColors.setDayTextColor(selectAllButton);
                titleLayout.setBackgroundResource(titleBgColor);
                titleText.setTextColor(titleColor);
                viewLine.setBackgroundResource(underlineColor);
                viewLineTop.setBackgroundResource(underlineColor);
                modeLayer.setVisibility(View.GONE);
                if (showStatusBar) {
                    if (statusBarColor == 0x00000000){
                        DisplayUtils.setStatusBarColor(this,
                                getResources().getColor(titleBgColor));
                    }else {
                        DisplayUtils.setStatusBarColorAlpha(this,
                                getResources().getColor(statusBarColor), 255);
                    }
                }
                break;
        }
    }


    @Override
    public String getPageName() {
        return "新闻收藏页面";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 769. The item is removed only if its url no longer exists in the
        // collection, and selectedMessage is cleared either way.
        if (requestCode == 769 && resultCode == 769) {
            if (selectedMessage != null) {
                if (!dataHelper.existsByUrl(selectedMessage.url)) {
                    int indexInAdapter = listAdapter.indexOf(selectedMessage);
                    removeItemAt(indexInAdapter);
                }
                selectedMessage = null;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Swallows Back while editing, so the page stays open and only edit mode ends.
            if (!consumeBackInEditMode()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
