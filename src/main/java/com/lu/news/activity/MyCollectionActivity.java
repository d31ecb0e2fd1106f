/*
 * Lists the user's saved news from CollectionDao a page at a time, grouped into date sections with
 * a floating date header, and offers an edit mode for selecting and deleting items in bulk.
 * initData reads styling extras and sets needReload; initView binds views and builds the adapter
 * in initList; onResume calls refreshList while needReload is set. loadNews queries either one
 * page by a "skip,size" limit or every row, and appends to the adapter, clearing it first only
 * when needReload is set. Tapping an item opens a detail screen for result 769, and when that
 * screen returns 769 the item is dropped if it is no longer stored. updateReadMode applies day or
 * night colours, then a further theme when AdSwitch is enabled.
 */
package com.lu.news.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lu.news.BaseActivity;
import com.lu.news.R;
import com.lu.news.entity.NewsMessage;
import com.lu.news.entity.Pager;
import com.lu.news.enums.OnCheckedChangeStatus;
import com.lu.news.view.zlist.widget.ZListView;
import com.lu.readmode.ReadModeManager;
import com.lu.textsize.TextSizeManager;

import java.util.List;

import app.receiver.ValueCallback;
import app.config.mode.AdSwitch;
import app.news.adapter.CollectionAdapter;
import app.news.db.CollectionDao;
import app.news.helper.NewsUtils;
import app.news.helper.ThemeColors;
import app.infoflow.webpage.CheckListener;
import app.news.widget.ToastUtil;
import app.readmode3.ReadModeTheme;
import app.readmode3.ReadModeViews;
import app.textsize.TextSizeHelper;
import app.device.DisplayUtils;

/**
 * Pull-to-refresh is turned off in initList, so of the list callbacks only onLoadMore does work.
 */
public class MyCollectionActivity extends BaseActivity implements View.OnClickListener, ZListView.XListViewListener {

    public RelativeLayout titleBar;
    public LinearLayout titleLeftLayout;
    public LinearLayout floatingHead;
    public ZListView listView;
    public ImageButton backButton;
    public TextView titleText, titleLeftText, deleteView, checkAllView;
    public View viewLine, viewLineTop, modeLayer;
    public ImageView titleLeftIcon;
    public LinearLayout bottomEditBar;
    /**
     * Holds the page number, page size, total row count and the isLoading and isRefresh flags
     * shared by the loading methods.
     */
    public Pager pager = new Pager();
    public CollectionDao dataSource;
    public CollectionAdapter adapter;
    public TextView editButton;

    public TextView dateView;
    /**
     * titleBgColor is a colour resource id (used with setBackgroundResource and getColor), while
     * titleColor is a colour value.
     */
    public int titleBgColor;
    public int titleColor;
    public int backButtonResId = R.drawable.pic_btn_back;
    public int underlineColor;
    /**
     * 0 takes the status bar colour from titleBgColor, 1 selects the calendar style with fixed hex
     * colours, and any other value is used as a colour resource id.
     */
    public int statusBarColor;
    /**
     * The night theme is applied only when this flag is true and ReadModeManager.mode is NIGHT.
     */
    public boolean nightMode;
    /**
     * Set in initData so the first onResume loads the list. While true, loadNews clears the
     * adapter and resets its group index before adding rows, and then resets the flag.
     */
    public boolean needReload;  // 是否需要重新加载
    /**
     * Kept from the tap until onActivityResult, which needs it to find the item to remove.
     */
    public NewsMessage selectedNews = null; // 选中的新闻
    public boolean editMode = false; // 编辑模式开关
    public String dateText;
    public boolean showStatusBar;

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        // The isLoading flag stops a second load from starting while one is pending. The skip
        // count is derived from the new page: with a page size of 10 and pageNo raised to 3, the
        // first 20 rows are skipped.
        if (pager.isLoading == false) {
            pager.isLoading = true;
            pager.setPageNo(pager.getPageNo() + 1);
            int skipCount = pager.getPageSize() * (pager.getPageNo() - 1);
            loadNews(skipCount, false);
        }
    }


    public final void applyTextSize() {
        // SMALL and MIDDLE set the same sizes. A type not listed leaves the sizes from the layout.
        switch (TextSizeManager.getTextSizeType(this)) {
            case SMALL:
                TextSizeHelper.applySmall(editButton);
                TextSizeHelper.applyMedium(checkAllView, deleteView);
                break;
            case MIDDLE:
                TextSizeHelper.applySmall(editButton);
                TextSizeHelper.applyMedium(checkAllView, deleteView);
                break;
            case LARGE:// 大
                TextSizeHelper.applyMedium(editButton);
                TextSizeHelper.applyLarge(checkAllView, deleteView);
                break;
            case MAX:// 特大
                TextSizeHelper.applyLarge(editButton);
                TextSizeHelper.applyExtraLarge(checkAllView, deleteView);
                break;
        }
    }

    public final void initList() {
        listView.setEmptyView(findViewById(R.id.llyNoData));//空内容控件加入listview
        listView.setXListViewListener(this);  // 列表只加载下一页
        listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(true);
        dataSource = new CollectionDao(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is never an item, so every adapter index is the list position minus
                // one.
                if (position > 0) {
                    selectedNews = adapter.getItem(position - 1);
                    // A copy of the activity's own launch intent, so its extras travel on, is
                    // filled in by the helper for source types 1 to 3 and then started for
                    // result. Other types start nothing.
                    Intent intent = new Intent(getIntent());
                    // A type-2 item with an empty articleId matches no branch and opens nothing.
                    if (selectedNews.newsSourceType == 2 && !TextUtils.isEmpty(selectedNews.articleId)) {
                        NewsUtils.setUcDetailIntent(MyCollectionActivity.this, intent, selectedNews);
                    } else if (selectedNews.newsSourceType == 3) {
                        NewsUtils.setVideoPlayIntent(MyCollectionActivity.this, intent, selectedNews);
                    } else if (selectedNews.newsSourceType == 1) {
                        NewsUtils.setNewsDetailIntent(MyCollectionActivity.this, intent, selectedNews);
                    } else {
                        return;
                    }
                    // Calendar-style screens tag the detail intent so the next screen knows where
                    // it was opened from.
                    if (statusBarColor == 1) {
                        intent.putExtra("from_tag", "from_table_calendar");
                    }
                    // 769 is the request code that onActivityResult checks for.
                    startActivityForResult(intent, 769);
                }
            }
        });
        adapter = new CollectionAdapter(this, dataSource);
        adapter.setCategory("calendar");
        adapter.setCheckEnabled(true);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The same off-by-one as in the click handler applies. The date header shows only
                // once the list has scrolled past position 0 and edit mode is off.
                dateText = adapter.getSectionTitle(firstVisibleItem - 1);
                if (firstVisibleItem != 0 && (!editMode)) {
                    setDateVisible(true);
                } else {
                    setDateVisible(false);
                }
            }
        });
        listView.setAdapter(adapter);

    }

    public final void loadNews(int skipCount, boolean isLoadAll) {
        // A null limit loads every row. Otherwise the limit is "skip,size", for example "20,10"
        // for page 3 with a page size of 10.
        String limit = null;
        if (!isLoadAll) {
            limit = skipCount + "," + pager.getPageSize();
        }
        List<NewsMessage> newsList = dataSource.queryMessages(null, null, limit);
        // For a non-empty result, checks are cleared, and each row is assigned to a date group
        // before it is added so that rebuildGroups can compute the section titles.
        if (newsList != null && newsList.size() > 0){
            adapter.setAllChecked(false);
            if (needReload) {
                needReload = false;

                adapter.clear();
                adapter.setGroupIndex(0);
            }
            for (NewsMessage news : newsList) {
                adapter.assignGroup(news);
                adapter.add(news);
            }
            adapter.rebuildGroups();
            adapter.notifyDataSetChanged();
            // isRefresh is set by refreshList, so a refresh scrolls back to the top.
            if (pager.isRefresh) {
                listView.smoothScrollToPosition(0);
            }
        } else if (newsList != null && adapter.getCount()>0){
            if (pager.isLoading) {
                ToastUtil.show(this, R.string.notice_no_data);
                if(pager.getPageNo() != 1){
                    pager.setPageNo(pager.getPageNo()-1);
                }
            }
        } else if (adapter.getCount() == 0) {
            editButton.setEnabled(false);
            editButton.setAlpha(0.3f);
        }
        // Runs after every load, whichever branch was taken, passing the list and the current item
        // count to the pager.
        pager.returnUpdateStatus(listView, adapter.getCount());
    }

    /**
     * 退出编辑模式
     */
    public final boolean exitEditMode() {
        // Returns false when it consumed the action by leaving edit mode, and true when not in
        // edit mode, so callers go on to finish or to the default back handling.
        if (editMode) {
            editMode = !editMode;
            setEditMode(editMode);
            updateDateVisibility();
            return false;
        } else {
            return true;
        }
    }

    public final void updateCheckStatus(OnCheckedChangeStatus checkStatus) {
        // In the calendar style the delete label uses fixed hex colours, and otherwise colour
        // resources. In AllChecked the select-all label becomes cancel followed by select all, and
        // onClick compares against that text to decide which way to toggle.
        switch (checkStatus) {
            case AllChecked:
                if (statusBarColor == 1) {
                    deleteView.setTextColor(Color.parseColor("#e84c3d"));
                } else {
                    deleteView.setTextColor(this.getResources().getColor(R.color.color_text_delete_sel));
                }
                checkAllView.setText(getString(R.string.cancel));
                checkAllView.append(getString(R.string.label_select_all));

                deleteView.setText(String.format(this.getResources().getString(R.string.label_delete_item), adapter.getCount()));
                break;
            case AllUnchecked:
                if (statusBarColor == 1) {
                    deleteView.setTextColor(Color.parseColor("#80e84c3d"));
                } else {
                    deleteView.setTextColor(this.getResources().getColor(R.color.color_text_delete_unsel));
                }
                deleteView.setText(this.getResources().getString(R.string.label_delete));
                checkAllView.setText(getString(R.string.label_select_all));
                break;

            case NormalChecked://普通状态
                // If every item is checked, for example 5 of 5, this falls through to AllChecked.
                // Otherwise the delete label shows the checked count, for example 2 of 5.
                int checkedCount = adapter.getCheckedCount();
                if (checkedCount == adapter.getCount()) {
                    updateCheckStatus(OnCheckedChangeStatus.AllChecked);
                } else {
                    if (statusBarColor == 1) {
                        if (checkedCount == 0) {
                            deleteView.setTextColor(Color.parseColor("#80e84c3d"));
                        } else {
                            deleteView.setTextColor(Color.parseColor("#e84c3d"));
                        }
                    } else {
                        deleteView.setTextColor(this.getResources().getColor(R.color.color_text_delete_sel));
                    }
                    deleteView.setText(String.format(this.getResources().getString(R.string.label_delete_item),checkedCount));
                    checkAllView.setText(getString(R.string.label_select_all));
                }
                break;
        }
    }

    /**
     * 刷新列表
     */
    public void refreshList() {
        // 加载所有新闻
        pager.isRefresh = true;
        // Resets the pager to page 1 with the total from a count of all rows. The adapter is
        // cleared only if needReload is already set.
        pager.setTotal(dataSource.countWhere(null, null));
        pager.setPageNo(1);
        loadNews(0, false);
    }

    public final void removeItem(int pos) {
        // Once the last item is gone, needReload forces a full reload from the database.
        adapter.removeAt(pos);
        if (adapter.getCount() == 0) {
            needReload = true;
            refreshList();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_collection;
    }

    @Override
    public void initView() {

        DisplayUtils.setStatusBarMode(this, false);
        titleLeftLayout = (LinearLayout) findViewById(R.id.titleLeft_lly);
        titleLeftIcon = (ImageView) findViewById(R.id.titleLeft_iv);
        titleLeftText = (TextView) findViewById(R.id.titleLeft_txt);
        titleLeftLayout.setVisibility(View.GONE);
        backButton = (ImageButton) findViewById(R.id.imageButton_back);
        editButton = (TextView) findViewById(R.id.imageButton_edit);
        listView = (ZListView) findViewById(R.id.zlvCollection);  // 列表加载更多
        bottomEditBar = (LinearLayout) findViewById(R.id.llyBottomEdt);
        viewLine = findViewById(R.id.viewLine); // 列表底部线
        checkAllView = (TextView) findViewById(R.id.tvCheckedAll);
        deleteView = (TextView) findViewById(R.id.tvDelete);
        titleBar = (RelativeLayout) findViewById(R.id.rlTopTitleBar);
        titleBar.setBackgroundResource(titleBgColor);
        titleText = (TextView) findViewById(R.id.tvTitle);
        titleText.setTextColor(titleColor);
        // The calendar style hides the back button and centred title and shows an icon with the
        // title text on the left instead.
        if (statusBarColor == 1) {
            // 日历样式：左侧返回按钮与标题合并
            titleBar.setBackgroundColor(Color.parseColor("#e84c3d"));
            backButton.setVisibility(View.GONE);
            titleLeftLayout.setVisibility(View.VISIBLE);
            titleText.setVisibility(View.GONE);
            titleLeftIcon.setImageResource(R.drawable.btn_sel_back_news);
            titleLeftText.setText(getResources().getString(R.string.label_news_collection));
        } else {
            titleBar.setBackgroundResource(titleBgColor);
            backButton.setVisibility(View.VISIBLE);
            titleLeftLayout.setVisibility(View.GONE);
            backButton.setImageResource(backButtonResId);
            titleText.setVisibility(View.VISIBLE);
        }
        editButton.setTextColor(titleColor);
        viewLineTop = findViewById(R.id.viewLineTop); // 列表头部线
        viewLineTop.setBackgroundResource(underlineColor);
        modeLayer = findViewById(R.id.viewModeLayer);
        floatingHead = (LinearLayout) findViewById(R.id.ll_floating_head);
        dateView = (TextView) findViewById(R.id.tvDate);
        initList();
        updateReadMode();
        // The same three-way choice on statusBarColor is repeated in the day branch of
        // updateReadMode.
        if (showStatusBar) {
            if (statusBarColor == 0) {
                DisplayUtils.setStatusBarColor(this, getResources().getColor(titleBgColor));
            } else if (statusBarColor == 1) {
                DisplayUtils.setStatusBarColor(this, Color.parseColor("#e84c3d"));
            } else {
                DisplayUtils.setStatusBarColorAlpha(this, getResources().getColor(statusBarColor), 255);
            }
        }
        applyTextSize();
    }

    public final void setEditMode(boolean editModeEnabled) {
        // Checks are cleared on every switch, in or out of edit mode.
        adapter.setAllChecked(false);// 取消所有选中
        adapter.setEditMode(editModeEnabled);// 切换编辑模式
        updateEditViews(editModeEnabled);
        if (editModeEnabled) {
            // Entering edit mode with only some rows loaded, for example 20 of 25, reloads all 25
            // (clearing first through needReload) so that select-all and delete cover every saved
            // item.
            if (pager.getTotal() != adapter.getCount()) {
                needReload = true;
                loadNews(0, true); // 加载所有新闻
            }
            adapter.notifyDataSetChanged();
        }
    }

    public final void updateEditViews(boolean editModeEnabled) {
        if (editModeEnabled) {
            editButton.setText(getString(R.string.cancel));
            bottomEditBar.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
            checkAllView.setText(getString(R.string.label_select_all));
            if (statusBarColor == 1) {
                deleteView.setTextColor(Color.parseColor("#80e84c3d"));
            } else {
                deleteView.setTextColor(this.getResources().getColor(R.color.color_text_delete_unsel));
            }
            deleteView.setText(this.getResources().getString(R.string.label_delete));
        } else {
            editButton.setText(getString(R.string.edit));
            bottomEditBar.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        }
    }

    /**
     * 设置日期是否显示
     */
    public final void setDateVisible(boolean visible) {
        // The floating head shows the section title that onScroll last stored in dateText.
        if (visible) {
            floatingHead.setVisibility(View.VISIBLE);
            dateView.setVisibility(View.VISIBLE);
            dateView.setText(dateText);
        } else {
            floatingHead.setVisibility(View.GONE);
            dateView.setVisibility(View.GONE);
        }
    }

    /**
     * 编辑模式时,隐藏顶部日期
     */
    public final void updateDateVisibility() {
        if (editMode) {
            setDateVisible(false);
        } else {
            setDateVisible(true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The detail screen returns 769. If the item's URL is no longer stored, the item was
        // unsaved there and is removed from the list.
        if (requestCode == 769 && resultCode == 769 && selectedNews != null) {
            if (!dataSource.existsByUrl(selectedNews.url))
                removeItem(adapter.indexOf(selectedNews));
            selectedNews = null;
        }
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            titleColor = intent.getIntExtra("titleColor", getResources().getColor(android.R.color.white));
            // A colour resource id, as the rest of the class expects.
            titleBgColor = intent.getIntExtra("titleBgColor", com.lu.recommendapp.R.color.top_bar_color);
            statusBarColor = intent.getIntExtra("statusBarColor", 0);
            showStatusBar = intent.getBooleanExtra("isShowStatusbar", true);
            backButtonResId = intent.getIntExtra("backBtnResId", backButtonResId);
            underlineColor = intent.getIntExtra("underlineColor", 0);
            nightMode = intent.getBooleanExtra("is_open_night_mode", false);
            // 从日历进入时使用日历样式
            if (intent.hasExtra("from") && intent.getStringExtra("from").equals("calendar")) {
                statusBarColor = 1;
            } else {
                statusBarColor = intent.getIntExtra("statusBarColor", 0);
            }
        }
        // Set even when the intent is null, so the first onResume always loads.
        needReload = true;
    }

    @Override
    public void initListener() {
        backButton.setOnClickListener(this);
        editButton.setOnClickListener(this);
        checkAllView.setOnClickListener(this);
        deleteView.setOnClickListener(this);
        // Unchecking the last checked item switches to the all-unchecked labels; any other change
        // recounts the checked items.
        adapter.setOnCheckListener(new CheckListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                if (!isChecked && !adapter.hasCheckedItem()) {
                    updateCheckStatus(OnCheckedChangeStatus.AllUnchecked);
                } else {
                    updateCheckStatus(OnCheckedChangeStatus.NormalChecked);
                }
            }
        });
        titleLeftIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.imageButton_back) { // 返回
            if (exitEditMode()) {
                finish();
            }
        } else if (id == R.id.imageButton_edit) { //编辑
            // The same toggle path is used by exitEditMode, with the date header hidden while
            // editing.
            editMode = !editMode;
            setEditMode(editMode);
            updateDateVisibility();
        } else if (id == R.id.tvCheckedAll) { //全选
            // The toggle depends on the exact label text: plain select all checks everything, and
            // the cancel-prefixed label set by AllChecked unchecks everything.
            String checkedAll = checkAllView.getText().toString();
            if (TextUtils.equals(checkedAll, getString(R.string.label_select_all))) {
                adapter.setAllChecked(true);
                updateCheckStatus(OnCheckedChangeStatus.AllChecked);
            } else {
                adapter.setAllChecked(false);
                updateCheckStatus(OnCheckedChangeStatus.AllUnchecked);
            }
        } else if (id == R.id.tvDelete) {   //删除
            // Edit mode is left whatever the outcome. When the callback value is true and the list
            // is now empty, a full reload runs; otherwise the pager total becomes the remaining
            // count.
            adapter.confirmDelete(new ValueCallback<Boolean>() {
                @Override
                public void onValueReceived(Boolean value) {
                    exitEditMode();
                    if (value) {
                        if (adapter.getCount() == 0) {
                            needReload = true;
                            refreshList();
                        } else { // 列表刷新动画 setTotal值变化才会刷新pagerView
                            pager.setTotal(adapter.getCount());
                        }
                    }
                }
            });
        }

    }




    @Override
    public void onCreate(Bundle arg0) {
        // Window features must be requested before any content is set, so this comes before
        // super.onCreate.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(arg0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first leaves edit mode, and only a second press goes on to the default
            // handling.
            if (!exitEditMode()) // 返回键退出编辑模式
                return true;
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
        // needReload is set by initData, by removeItem and by deletes that empty the list, so
        // returning to the screen reloads only in those cases.
        if (needReload) {
            refreshList();
        }
        updateReadMode();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void updateReadMode() {
        // The page root and the bottom edit bar share the background styling in every theme
        // branch.
        final View[] views = {
                findView(R.id.rlAll),
                bottomEditBar,
        };
        switch (ReadModeManager.mode) {
            case NIGHT: // 夜间模式
                // In night mode with the flag off, nothing is changed here, and only the AdSwitch
                // block below may apply.
                if (nightMode) {
                    ThemeColors.nightBackground(views);
                    ThemeColors.nightTitleBar(titleBar);

                    ThemeColors.nightText(
                            titleText,//标题
                            checkAllView,
                            editButton, // 编辑
                            listView.getFootHintView() // 上拉加载提示
                    );
                    ThemeColors.nightItemBackground(listView.getFootContentView());
                    ThemeColors.nightLine(
                            viewLine, // 编辑底部横线
                            viewLineTop,
                            listView.getViewLine()
                    );
                    ThemeColors.nightBackButton(backButton);
                    modeLayer.setVisibility(View.VISIBLE);
                    if (showStatusBar) {
                        DisplayUtils.setStatusBarColor(this, ThemeColors.getNightStatusBarColor(this));
                    }
                }
                break;
            default: // 日间模式
                ThemeColors.dayBackground(views);
                ThemeColors.dayBackground(titleBar, listView.getFootContentView());
                ThemeColors.dayLine(listView.getViewLine());
                ThemeColors.dayText(checkAllView);
                if (statusBarColor == 1) {
                    titleBar.setBackgroundColor(Color.parseColor("#e84c3d"));
                } else {
                    titleBar.setBackgroundResource(titleBgColor);
                }
                backButton.setImageResource(backButtonResId);
                titleText.setTextColor(titleColor);
                editButton.setTextColor(titleColor);
                viewLine.setBackgroundResource(underlineColor);
                viewLineTop.setBackgroundResource(underlineColor);
                modeLayer.setVisibility(View.GONE);
                if (showStatusBar) {
                    if (statusBarColor == 0) {
                        DisplayUtils.setStatusBarColor(this, getResources().getColor(titleBgColor));
                    } else if (statusBarColor == 1) {
                        DisplayUtils.setStatusBarColor(this, Color.parseColor("#e84c3d"));
                    } else {
                        DisplayUtils.setStatusBarColorAlpha(this, getResources().getColor(statusBarColor), 255);
                    }
                }
                break;
        }
        // Runs after either branch and overrides its status bar, layer, title bar and title text
        // colours.
        if (AdSwitch.isEnabled()) {
            ReadModeViews.apply(ReadModeTheme.contentStyle, views);
            modeLayer.setVisibility(View.VISIBLE);
            ReadModeViews.apply(ReadModeTheme.layerStyle, modeLayer);
            DisplayUtils.setStatusBarColor(this, getResources().getColor(ReadModeTheme.statusBarColor));
            ReadModeViews.apply(ReadModeTheme.titleBarStyle, titleBar);
            ReadModeViews.setTextViewColors(ReadModeTheme.textColor, titleLeftText, titleText, editButton);
        }
    }

    @Override
    public String getPageName() {
        return "新闻收藏页面";
    }

    @Override
    public void initAd() {
    }

}
