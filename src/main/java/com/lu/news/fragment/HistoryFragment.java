/*
 * Shows the user's reading history as a paged list and lets them open entries or delete them in an
 * edit mode. Rows come from HistoryDao through loadData, which is driven by refreshData (first
 * page) or onLoadMore (next page). loadData feeds the rows to the adapter for grouping, then drops
 * consecutive repeated URLs within a group from both the list and the database. The needRefresh
 * flag is raised by first setup, by reopening an old entry, by edit mode and by deletion; onResume
 * and loadData consume it to replace the list rather than append to it. In edit mode, the bottom
 * bar's select-all label and delete count follow the adapter's check state.
 */
package com.lu.news.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lu.news.R;
import com.lu.news.activity.CollectionAndHistoryActivity;
import com.lu.news.entity.NewsMessage;
import com.lu.news.entity.Pager;
import com.lu.news.enums.OnCheckedChangeStatus;
import com.lu.news.view.zlist.widget.ZListView;

import app.receiver.ValueCallback;
import app.readmode.ThemeColors;
import app.news.adapter.ReadHistoryAdapter;
import app.news.db.HistoryDao;
import app.news.helper.NewsUtils;
import app.infoflow.webpage.CheckListener;
import app.news.widget.ToastUtil;
import app.readmode3.ReadModeTheme;
import app.readmode3.ReadModeViews;
import app.device.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * @Description: 浏览历史
 */
public class HistoryFragment extends AbsFragment implements View.OnClickListener, ZListView.XListViewListener {

    /**
     * Public and static, so it is shared by every instance. It is set true on setup and after a
     * delete, and false when a load finds nothing or the visible list is empty.
     */
    public static boolean hasData = false;

    private ZListView listView;

    /**
     * When true, the next loadData clears the adapter and resets its group index before adding
     * rows, and onResume calls refreshData.
     */
    private boolean needRefresh = false;

    private Pager pager = new Pager();

    private HistoryDao historyManager;

    private CollectionAndHistoryActivity hostActivity;

    private LinearLayout bottomEditLayout;
    private View viewLine;
    private TextView checkAllView;
    private TextView deleteView;

    /**
     * A value of 1 switches the bottom bar to fixed red tones instead of color resources, and tags
     * opened items with from_table_calendar.
     */
    private int viewMode;

    private ReadHistoryAdapter adapter;

    @Override
    public void initViews() {
        listView = (ZListView) findView(contentView, R.id.zlvCollection);
        bottomEditLayout = (LinearLayout) findView(contentView, R.id.llyBottomEdt);
        viewLine = findView(contentView, R.id.viewLine);
        checkAllView = (TextView) findView(contentView, R.id.tvCheckedAll);
        deleteView = (TextView) findView(contentView, R.id.tvDelete);
        checkAllView.setOnClickListener(this);
        deleteView.setOnClickListener(this);

        setupList();
    }

    private void setupList() {
        ((TextView) findView(contentView, R.id.tvEmptyDescr)).setText(R.string.label_empty_history);


        listView.setEmptyView(findView(contentView, R.id.llyNoData));
        listView.setXListViewListener(this);
        // Only load-more is enabled, which is why onRefresh is empty.
        listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(true);  //是否可以加载更多
        historyManager = new HistoryDao(getActivity());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Positions are shifted down by one to index the adapter, so position 0 is
                // ignored.
                if (position > 0) {
                    NewsMessage message = adapter.getItem(position - 1);
                    Intent intent = new Intent();
                    // The source type picks the target screen. For example, type 2 with an empty
                    // articleId fails here, matches neither 3 nor 1, and returns without opening
                    // anything.
                    if(message.newsSourceType == 2 && !TextUtils.isEmpty(message.articleId)){
                        NewsUtils.setUcDetailIntent(getActivity(), intent, message);
                    }else if(message.newsSourceType == 3){
                        NewsUtils.setVideoPlayIntent(getActivity(), intent, message);
                    }else if(message.newsSourceType == 1) {
                        NewsUtils.setNewsDetailIntent(getActivity(), intent, message);
                    }else{
                        return;
                    }
                    if (viewMode == 1) {
                        intent.putExtra("from_tag", "from_table_calendar");
                    }
                    intent.putExtra("isFromHistoryAct",true);
                    startActivity(intent);
                    // Reopening an entry counts as a new visit, so it is recorded after the screen
                    // is launched.
                    recordHistory(message);
                }

            }
        });
        adapter = new ReadHistoryAdapter(getActivity(), historyManager);
        adapter.setCategory("calendar");
        adapter.setCheckEnabled(true);
        listView.setAdapter(adapter);
        adapter.setOnCheckListener(new CheckListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecking one item keeps the partial state while any other item is still
                // checked; only the last uncheck resets the bar.
                if (isChecked || adapter.hasCheckedItem()) {
                    updateBottomBar(OnCheckedChangeStatus.NormalChecked);
                } else {
                    updateBottomBar(OnCheckedChangeStatus.AllUnchecked);
                }
            }
        });
    }


    /**
     * Only entries not stamped today are re-stamped with the current time and saved. Setting
     * needRefresh makes the list reload when this fragment resumes. Entries already from today
     * cause no database write.
     */
    private void recordHistory(NewsMessage message) {
        boolean isTodayHis = DateUtils.isToday(message.timestamp);
        if (!isTodayHis) {
            needRefresh = true;
            long timestamp = Calendar.getInstance().getTimeInMillis();
            message.timestamp = timestamp;
            historyManager.saveMessage(message);
        }
    }


    /**
     * page is a row offset, not a page number: offset 20 with a page size of 20 gives the limit
     * "20,20". With needFromTop the limit stays null, so the query is not limited to one page.
     */
    private void loadData(int page, boolean needFromTop) {
        String limit = null;
        if (!needFromTop) {
            limit = page + "," + pager.getPageSize();
        }
        String[] orderBy;

        orderBy = null;


        ArrayList<NewsMessage> list = (ArrayList<NewsMessage>) historyManager.queryMessages(null, orderBy, limit);

        // There are three outcomes. Rows were returned. No rows came back while the list already
        // has items, meaning load-more ran past the end. Or nothing is loaded at all.
        if (list != null && list.size() > 0) {
            // Change notifications are paused while rows are added, so the list redraws once after
            // grouping.
            adapter.setNotifyEnabled(false);
            if (needRefresh) {
                needRefresh = false;
                // Without this clear, a refresh would append a second copy of rows already shown.
                adapter.clear();
                adapter.setGroupIndex(0);
            }
            for (NewsMessage m : list) {
                adapter.assignGroup(m);
                adapter.add(m);
            }
            // Groups are rebuilt after every row has been assigned, so group state reflects the
            // whole batch.
            adapter.rebuildGroups();
            adapter.notifyDataSetChanged();

            if (pager.isRefresh) {
                listView.smoothScrollToPosition(0);
            }

        } else if (list != null && adapter.getCount() > 0) {
            if (pager.isLoading) {
                ToastUtil.show(getActivity(), R.string.notice_no_data);
                int pn = pager.getPageNo();
                // The page number is stepped back so the next load-more asks for the same page
                // again; it never drops below 1.
                if (pn != 1) {
                    pager.setPageNo(pager.getPageNo() - 1);
                }
            }
        } else if (adapter.getCount() == 0) {
            hasData = false;
        }

        hostActivity.updateEditButtonState();
        // The pager updates the list footer from the new item count.
        pager.returnUpdateStatus(listView, adapter.getCount());

        // Walks the items in order and remembers the last URL seen in the current group. A later
        // item in the same group with that URL is removed from the list and deleted from the
        // database. For example, URLs A, A, B, A in one group remove only the second A, because B
        // replaces the remembered URL. Items with an empty URL neither match nor change what is
        // remembered.
        if (adapter.getItems().size() > 0) {
            NewsMessage historyInfo;
            int prevgroup = -1;
            String prevurl = "";
            String prevArticleId = "";

            List<Integer> deleteIndex = new ArrayList<>();
            for (int i = 0; i < adapter.getItems().size(); i++) {
                historyInfo = adapter.getItems().get(i);
                int menu = historyInfo.group;
                String mArticleId = historyInfo.articleId;
                String murl = historyInfo.url;
                if (menu == prevgroup) {
                    if (!TextUtils.isEmpty(murl)) {
                        if (murl.equals(prevurl)) {
                            deleteIndex.add(Integer.valueOf(i));
                            historyManager.deleteMessage(historyInfo);
                        } else {
                            prevurl = murl;
                        }
                    }
                } else {
                    prevArticleId = mArticleId;
                    prevurl = murl;
                    prevgroup = menu;
                }
            }

            // Removing from the highest index down keeps the stored lower indices valid. intValue
            // makes this remove by position, not by object.
            for (int i = deleteIndex.size() - 1; i >= 0; i--) {
                adapter.getItems().remove(deleteIndex.get(i).intValue());
            }

            adapter.notifyDataSetChanged();

        }
    }

    /**
     * Sets delete color and text and the select-all label. onClick compares that label against
     * label_select_all, so this method decides which way the next select-all tap goes.
     */
    private void updateBottomBar(OnCheckedChangeStatus status) {
        switch (status) {
            case AllUnchecked:
                if (viewMode == 1) {
                    deleteView.setTextColor(Color.parseColor("#80e84c3d"));
                } else {
                    deleteView.setTextColor(getResources().getColor(R.color.color_text_delete_unsel));
                }
                deleteView.setText(getResources().getString(R.string.label_delete));
                checkAllView.setText(getString(R.string.label_select_all));
                break;
            case AllChecked:
                if (viewMode == 1) {
                    deleteView.setTextColor(Color.parseColor("#e84c3d"));
                } else {
                    deleteView.setTextColor(getResources().getColor(R.color.color_text_delete_sel));
                }
                checkAllView.setText(getString(R.string.cancel));
                checkAllView.append(getString(R.string.label_select_all));

                deleteView.setText(String.format(getResources().getString(R.string.label_delete_item), adapter.getCount()));
                break;
            case NormalChecked:
                int checked = adapter.getCheckedCount();
                // For example, 5 checked out of 5 is handled as AllChecked, which switches the
                // label to cancel plus select-all.
                if (checked == adapter.getCount()) {
                    updateBottomBar(OnCheckedChangeStatus.AllChecked);
                } else {
                    if (viewMode == 1) {
                        if (checked == 0) {
                            deleteView.setTextColor(Color.parseColor("#80e84c3d"));
                        } else {
                            deleteView.setTextColor(Color.parseColor("#e84c3d"));
                        }

                    } else {
                        deleteView.setTextColor(getResources().getColor(R.color.color_text_delete_sel));
                    }
                    deleteView.setText(String.format(getResources().getString(R.string.label_delete_item), checked));
                    checkAllView.setText(getString(R.string.label_select_all));
                }
                break;
        }

    }

    /**
     * 刷新数据
     */
    public void refreshData() {
        // Resets paging to the first page, takes the total from a count of all rows, and loads
        // offset 0 limited to one page.
        pager.isRefresh = true;
        pager.setTotal(historyManager.countWhere(null, null));

        pager.setPageNo(pager.firstPage);
        loadData(0, false);
    }

    public void setEditMode(boolean edit) {
        if (adapter != null) {
            adapter.setNotifyEnabled(false);
            adapter.setEditMode(edit);
            setBottomBarVisible(edit);
            if (edit) {
                // If the list does not hold every stored row, all of them are loaded (needFromTop
                // gives no limit) and the list is replaced. This lets select-all and delete cover
                // the whole history.
                if (pager.getTotal() != adapter.getCount()) {
                    needRefresh = true;
                    loadData(0, true);
                }
                adapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * Showing the bar always resets it to the nothing-checked look and labels.
     */
    private void setBottomBarVisible(boolean visible) {
        if (visible) {
            bottomEditLayout.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
            checkAllView.setText(getString(R.string.label_select_all));
            if (viewMode == 1) {
                deleteView.setTextColor(Color.parseColor("#80e84c3d"));
            } else {
                deleteView.setTextColor(getResources().getColor(R.color.color_text_delete_unsel));
            }
            deleteView.setText(getActivity().getResources().getString(R.string.label_delete));

        } else {
            bottomEditLayout.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListeners() {
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public void onLazyLoad() {
    }

    @Override
    public int getLayoutId() {
        // Besides returning the layout, this primes the state: needRefresh makes the first
        // onResume load from the database. The cast requires the host to be
        // CollectionAndHistoryActivity.
        needRefresh = true;
        hasData = true;
        hostActivity = ((CollectionAndHistoryActivity) getActivity());
        return R.layout.fragment_history;
    }

    public void applyTheme() {
        View[] views = {findView(contentView, R.id.rl_fragment_history), bottomEditLayout};
        ReadModeViews.setBackgroundResources(ReadModeTheme.colorBackground, views);
        ReadModeViews.setTextViewColors(ReadModeTheme.textAlpha50Color, checkAllView, listView.getFootHintView());
        ReadModeViews.setBackgroundResources(ReadModeTheme.colorBackground, listView.getFootContentView());
        ReadModeViews.setBackgroundResources(ThemeColors.footerColor, listView.getViewLine());
        ReadModeViews.setBackgroundResources(ThemeColors.dividerColor, viewLine);
    }

    @Override
    public void onLoadMore() {
        // Ignores load-more while a load is in progress.
        if (pager.isLoading == true) {
            return;
        }
        pager.isLoading = true;
        pager.setPageNo(pager.getPageNo() + 1);
        // Converts the page number to a row offset. For example, page 3 with a size of 20 gives
        // 40.
        int page = (pager.getPageNo() - 1) * pager.getPageSize();
        loadData(page, false);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvCheckedAll) {
            // The label text, not a separate flag, decides whether this tap checks or unchecks
            // every item.
            if (TextUtils.equals(checkAllView.getText().toString(), getString(R.string.label_select_all))) {

                adapter.setAllChecked(true);
                updateBottomBar(OnCheckedChangeStatus.AllChecked);

            } else {
                adapter.setAllChecked(false);
                updateBottomBar(OnCheckedChangeStatus.AllUnchecked);
            }
        } else if (id == R.id.tvDelete) {
            // On a confirmed delete the host leaves edit mode. An emptied list is reloaded.
            // Otherwise the total is set to the remaining count, so the next setEditMode(true)
            // does not trigger a full reload.
            adapter.confirmDelete(new ValueCallback<Boolean>() {
                @Override
                public void onValueReceived(Boolean param) {
                    if (param) {
                        hostActivity.editing = false;
                        hostActivity.setEditMode(false);
                        hasData = true;
                        if (adapter.getCount() == 0) {
                            needRefresh = true;
                            refreshData();
                        } else {
                            pager.setTotal(adapter.getCount());
                        }
                    }
                }
            });
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (needRefresh) {
            refreshData();
        }
        applyTheme();
        // Redraws so the theme applies to rows that are already bound.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        // The pager may call this before the view (and the adapter) exists.
        if (adapter == null) return;
        // hasData mirrors whether the list currently holds any items.
        if(adapter.getCount()>0) {
            hasData = true;
        }else{
            hasData = false;
        }
    }
}
