/*
 * Shows the stored collection list page by page from CollectionDao in a ZListView, opens a saved
 * item's detail screen, and runs an edit mode with select-all and delete. getLayoutId, called by
 * loadView on first inflation, sets needReload and hasData and takes the host activity before
 * initViews builds the adapter. onResume then calls refreshData, which resets the pager and loads
 * the first page through loadData. onLoadMore advances the pager to fetch the next offset, the
 * host activity drives setEditMode, and a result from the detail screen (code 769) removes an item
 * whose url is no longer stored.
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
import com.lu.news.entity.NewsMessage.NewsSourceType;
import com.lu.news.entity.Pager;
import com.lu.news.enums.OnCheckedChangeStatus;
import com.lu.news.view.zlist.widget.ZListView;

import java.util.ArrayList;

import app.receiver.ValueCallback;
import app.readmode.ThemeColors;
import app.news.adapter.CollectionAdapter;
import app.news.db.CollectionDao;
import app.infoflow.webpage.CheckListener;
import app.news.helper.NewsUtils;
import app.news.widget.ToastUtil;
import app.readmode3.ReadModeTheme;
import app.readmode3.ReadModeViews;

public class CollectionFragment extends AbsFragment implements View.OnClickListener, ZListView.XListViewListener {

    public ZListView listView;
    public CollectionAdapter adapter;
    /**
     * When true, the next loadData clears the adapter and its group index before adding rows; it
     * is set at first inflation, whenever the list empties, and before a full load in edit mode.
     */
    public boolean needReload;
    /**
     * Set false only when a load finds no rows and the adapter is empty; a confirmed delete and
     * onUserVisible set it again.
     */
    public boolean hasData;
    public CollectionDao dataSource;
    public Pager pager = new Pager();
    public LinearLayout bottomEditLayout;
    public View lineView;
    public TextView checkAllView;
    public TextView deleteView;
    public CollectionAndHistoryActivity hostActivity;

    /**
     * The row whose detail screen is open; onActivityResult checks whether it is still stored and
     * then clears it.
     */
    public NewsMessage currentMessage = null;

    /**
     * When 1, the delete label uses fixed hex colors and detail intents carry from_tag; any other
     * value uses color resources.
     */
    public int sourceType;



    @Override
    public int getLayoutId() {
        // Runs inside loadView before initViews, so these flags are set before any data is loaded.
        needReload = true;
        hasData = true;
        // Throws ClassCastException if the fragment is hosted by any other activity type.
        hostActivity= (CollectionAndHistoryActivity) getActivity();
        return R.layout.fragment_collection;
    }

    @Override
    public void initViews() {
        listView = (ZListView) findView2(contentView, R.id.zlvCollection);
        bottomEditLayout= (LinearLayout) findView2(contentView,R.id.llyBottomEdt);
        lineView= (View) findView2(contentView,R.id.viewLine);
        checkAllView= (TextView) findView2(contentView,R.id.tvCheckedAll);
        deleteView= (TextView) findView2(contentView,R.id.tvDelete);
        checkAllView.setOnClickListener(this);
        deleteView.setOnClickListener(this);
        // Must run before setOnCheckListener, because initAdapter is what creates the adapter.
        initAdapter();
        adapter.setOnCheckListener(new CheckListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecking the last checked row resets the bar to its unchecked state; every
                // other change recounts through NormalChecked.
                if (!isChecked && !adapter.hasCheckedItem()) {
                    updateDeleteButton(OnCheckedChangeStatus.AllUnchecked);
                } else {
                    updateDeleteButton(OnCheckedChangeStatus.NormalChecked);
                }
            }
        });
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void onRefresh() {

    }

    public final void initAdapter() {
        listView.setEmptyView((View) findView2(contentView, R.id.llyNoData));
        listView.setXListViewListener(this);
        // Only load-more at the bottom is offered; there is no pull-to-refresh on this list.
        listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(true);
        dataSource = new CollectionDao(getActivity());

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions are offset by one: position 0 is ignored, and tapping position 3 opens
                // adapter item 2.
                if (position > 0) {
                    currentMessage= adapter.getItem(position - 1);
                    Intent intent=new Intent();
                    // UcType opens its detail only when it has an articleId. Other types open
                    // nothing.
                    if (currentMessage.newsSourceType == NewsSourceType.UcType && !TextUtils.isEmpty(currentMessage.articleId)) {
                        NewsUtils.setUcDetailIntent(getActivity(),intent,currentMessage);
                    } else if(currentMessage.newsSourceType== NewsSourceType.BrateRio){
                        NewsUtils.setVideoPlayIntent(getActivity(),intent,currentMessage);
                    }else if(currentMessage.newsSourceType==NewsSourceType.CommonType){
                        NewsUtils.setNewsDetailIntent(getActivity(),intent,currentMessage);
                    }else {
                        return;
                    }
                    if(sourceType == 1){
                        intent.putExtra("from_tag","from_table_calendar");
                    }
                    // 769 is also the result code onActivityResult requires before it rechecks
                    // currentMessage.
                    startActivityForResult(intent,769);
                }
            }
        });
        // The click listener reads adapter only when a row is tapped, so creating the adapter
        // after the listener is attached still works.
        adapter = new CollectionAdapter(getActivity(), dataSource);
        adapter.setCategory("calendar");
        adapter.setCheckEnabled(true);
        listView.setAdapter(adapter);
    }

    public final void loadData(int offset, boolean loadAll) {
        // With loadAll the limit stays null and is passed on unchanged; otherwise it is
        // "offset,pageSize", e.g. "20,10" for offset 20 and page size 10.
        String limit = null;
        if (!loadAll) {
            limit = offset + "," + pager.getPageSize();
        }
        ArrayList<NewsMessage> list = (ArrayList<NewsMessage>) dataSource.queryMessages(null, null, limit);
        if (null != list && list.size() > 0) {
            // Rows are added with notification turned off, and notifyDataSetChanged is then called
            // once, after rebuildGroups.
            adapter.setNotifyEnabled(false);
            // Clearing only on reload is what lets later pages append to the rows already shown.
            if (needReload) {
                needReload = false;
                adapter.clear();
                adapter.setGroupIndex(0);
            }
            for (NewsMessage newsMessage : list) {
                adapter.assignGroup(newsMessage);//此方法是否需要放到clear之前？
                adapter.add(newsMessage);
            }
            adapter.rebuildGroups();
            adapter.notifyDataSetChanged();
            if (pager.isRefresh) {
                listView.smoothScrollToPosition(0);
            }
        } else if (list != null && adapter.getCount() > 0) {
            if (pager.isLoading) {
                ToastUtil.showToast(getActivity(),  R.string.notice_no_data);
                if (pager.getPageNo() != pager.firstPage) {//非首页，在上拉时应该进入此处
                    pager.setPageNo(pager.getPageNo() - 1);
                }
            }
        } else if (adapter.getCount() == 0) {
            hasData = false;
        }
        // Runs for every outcome, so the host's edit button and the pager's list status both see
        // the final row count.
        hostActivity.updateEditButtonState();
        pager.returnUpdateStatus(listView, adapter.getCount());
    }

    @Override
    public void onLoadMore() {
        // Skips overlapping load-more requests while one is still in progress.
        if (pager.isLoading) {
            return;
        }
        pager.isLoading = true;
        pager.setPageNo(pager.getPageNo() + 1);
        // Offset is page size times pages before this one, e.g. pageNo 3 with page size 10 gives
        // offset 20.
        loadData(pager.getPageSize() * (pager.getPageNo() - 1), false);
    }

    public void refreshData() {
        pager.isRefresh = true;
        // The total set here is later compared with the adapter count in setEditMode to tell
        // whether every row is loaded.
        pager.setTotal(dataSource.countWhere(null, null));
        pager.setPageNo(pager.firstPage);
        loadData(0, false);
    }

    @Override
    public void onClick(View v) {
        int vId=v.getId();
        if(vId==R.id.tvCheckedAll){
            // The label's current text decides the action: showing the select-all label checks
            // every row, any other text unchecks them all.
            if(TextUtils.equals(checkAllView.getText().toString(), getString( R.string.label_select_all))){
                adapter.setAllChecked(true);
                updateDeleteButton(OnCheckedChangeStatus.AllChecked);
            }else{
                adapter.setAllChecked(false);
                updateDeleteButton(OnCheckedChangeStatus.AllUnchecked);
            }
        }else if(vId==R.id.tvDelete){
            // After a confirmed delete, edit mode ends; an emptied list reloads, otherwise the
            // total is set to the rows left so setEditMode does not reload everything on the next
            // entry.
            adapter.confirmDelete(new ValueCallback<Boolean>() {
                @Override
                public void onValueReceived(Boolean delete) {
                    if (delete) {
                        hostActivity.editing=false;
                        hostActivity.setEditMode(false);
                        hasData=true;
                        if(adapter.getCount()==0){
                            needReload = true;
                            refreshData();
                        }else {
                            pager.setTotal(adapter.getCount());
                        }
                    }
                }
            });
        }
    }

    public final void removeItem(int index) {
        adapter.removeAt(index);
        // Deleting the last row reloads from the first page so an empty list reflects what is
        // stored.
        if (adapter.getCount() == 0) {
            needReload = true;
            refreshData();
        }
    }

    public void setEditMode(boolean isEdit) {
        if (adapter != null) {
            adapter.setNotifyEnabled(false);
            adapter.setEditMode(isEdit);
            showEditBar(isEdit);
            if(isEdit){
                // A total different from the rows shown means not every page is loaded, e.g. total
                // 35 with 20 shown, so all rows are loaded, replacing the partial list, before
                // rows can be checked.
                if(pager.getTotal()!= adapter.getCount()){
                    needReload=true;
                    loadData(0,true);
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    public void showEditBar(boolean isVisible){
        if(isVisible){
            bottomEditLayout.setVisibility(View.VISIBLE);
            lineView.setVisibility(View.VISIBLE);
            checkAllView.setText(getString(R.string.label_select_all));
            if (sourceType == 1) {
                // #80e84c3d is #e84c3d at half alpha, the dimmed look used while nothing is
                // checked.
                deleteView.setTextColor(Color.parseColor("#80e84c3d"));
            } else {
                deleteView.setTextColor(getResources().getColor(R.color.color_text_delete_unsel));
            }
            deleteView.setText(getResources().getString(R.string.label_delete));
        }else {
            bottomEditLayout.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
        }
    }

    public final void updateDeleteButton(OnCheckedChangeStatus status) {
        switch (status) {
            case AllUnchecked:
                if (sourceType == 1) {
                    deleteView.setTextColor(Color.parseColor("#80e84c3d"));
                } else {
                    deleteView.setTextColor(getResources().getColor(R.color.color_text_delete_unsel));
                }
                deleteView.setText(getResources().getString(R.string.label_delete));
                checkAllView.setText(getString(R.string.label_select_all));
                break;
            case AllChecked:
                if (sourceType == 1) {
                    deleteView.setTextColor(Color.parseColor("#e84c3d"));
                } else {
                    deleteView.setTextColor(getResources().getColor(R.color.color_text_delete_sel));
                }
                // Appending the select-all label after cancel changes the text, so the next tap on
                // this view unchecks everything.
                checkAllView.setText(getString(R.string.cancel));
                checkAllView.append(getString(R.string.label_select_all));
                deleteView.setText(String.format(getResources().getString(R.string.label_delete_item), adapter.getCount()));
                break;
            case NormalChecked:
                int checkedCount = adapter.getCheckedCount();
                // When every row is checked, e.g. 5 of 5, the bar switches to the AllChecked state
                // instead.
                if(checkedCount==adapter.getCount()){
                    updateDeleteButton(OnCheckedChangeStatus.AllChecked);
                    break;
                }
                if (sourceType == 1) {
                    // Only sourceType 1 dims the label for zero checked rows; the resource colors
                    // always use the selected color here.
                    if (0 == checkedCount) {
                        deleteView.setTextColor(Color.parseColor("#80e84c3d"));
                    } else {
                        deleteView.setTextColor(Color.parseColor("#e84c3d"));
                    }
                } else {
                    deleteView.setTextColor(getResources().getColor(R.color.color_text_delete_sel));
                }
                deleteView.setText(String.format(getResources().getString(R.string.label_delete_item), checkedCount));
                checkAllView.setText(getString( R.string.label_select_all));
                break;
        }
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a matching request code with a result code of 769 triggers the recheck.
        if(requestCode==769&&resultCode==769){
            if(null!=currentMessage){
                // The row is removed only when its url is no longer stored, so items still in the
                // collection stay in the list.
                if(!dataSource.existsByUrl(currentMessage.url)){
                    removeItem(adapter.indexOf(currentMessage));
                }
                currentMessage=null;
            }
        }
    }



    @Override
    public String getPageName() {
        return "CollectionFragment";
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needReload) {
            refreshData();
        }
        applySkin();
        // Redraws rows after applySkin so they pick up the current reading-mode colors.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        // The pager may call this before the view (and the adapter) exists.
        if (adapter == null) return;
        if(adapter.getCount()>0){
            hasData=true;
        }else {
            hasData=false;
        }
    }

    @Override
    public void onLazyLoad() {

    }

    /**
     * 按当前阅读模式更改各个view的背景和文字颜色
     */
    public void applySkin(){
        View[] backgroundViews = {
                findView2(contentView, R.id.rl_fragment_collection),
                bottomEditLayout
        };
        ReadModeViews.setBackgroundResources(ReadModeTheme.backgroundColor, backgroundViews);

        // The select-all label and the footer hint share the half-alpha text color of the current
        // reading mode.
        ReadModeViews.setTextViewColors(ReadModeTheme.textAlpha50, checkAllView, listView.getFootHintView());

        //更改点击加载更多后的背景颜色
        ReadModeViews.setBackgroundResources(ReadModeTheme.backgroundColor,listView.getFootContentView());//替换背景
        ReadModeViews.setBackgroundResources(ThemeColors.footerColor,listView.getViewLine());//替换上线的线的颜色

        ReadModeViews.setBackgroundResources(ThemeColors.dividerColor,lineView);

    }

}
