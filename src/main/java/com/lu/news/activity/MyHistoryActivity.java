/*
 * Shows the user's news reading history from HistoryDao as a paged, date-grouped list, with a
 * floating date header, an edit mode for multi-select deletion, and theming for read mode, text
 * size and status bar. initData reads the launch extras, initView builds the views and the list,
 * and onResume loads page 1 through refreshData whenever needReload is set. loadHistory fills the
 * adapter, then drops repeated links within each date group. onLoadMore fetches further pages, and
 * setEditMode loads every row before editing so that selection and deletion cover the whole
 * history. The statusBarColor value 1 marks the calendar-launched variant, which uses fixed red
 * title and status bar colors.
 */
package com.lu.news.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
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

import app.news.adapter.ReadHistoryAdapter;
import app.news.db.HistoryDao;
import app.news.helper.NewsUtils;
import app.news.helper.ThemeColors;
import app.infoflow.webpage.CheckListener;
import app.news.widget.ToastUtil;
import app.device.DateUtils;
import app.device.DisplayUtils;
import app.textsize.TextSizeHelper;
import app.readmode3.ReadModeTheme;
import app.readmode3.ReadModeViews;
import app.config.mode.AdSwitch;
import app.receiver.ValueCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 新闻阅读历史页面
 */

public class MyHistoryActivity extends BaseActivity implements OnClickListener, ZListView.XListViewListener{

	public RelativeLayout topTitleBar;
	public TextView titleView;
	public ImageButton backButton;
	public TextView editButton;
	public ZListView listView;
	/**
	 * Tracks the page number, the page size, the total row count and the isLoading/isRefresh flags
	 * that loadHistory and onLoadMore share.
	 */
	public Pager pager = new Pager();
	public HistoryDao historyManager;
	public ReadHistoryAdapter historyAdapter;
	
	public int titleColor;
	/**
	 * Holds a color resource ID, not a color value: it is passed to setBackgroundResource and
	 * getColor.
	 */
	public int titleBgColor;
	/**
	 * 0 uses titleBgColor for the status bar, 1 selects the red calendar style everywhere, and any
	 * other value is resolved as a color resource ID.
	 */
	public int statusBarColor;
	public boolean showStatusBar;
	public int backBtnResId = R.drawable.pic_btn_back;
	/**
	 * When true, the next loadHistory clears the adapter before adding rows; initData,
	 * markMessageReadTime, setEditMode and deletion set it.
	 */
	public boolean needReload ;
	public int underlineColor;
	public boolean editMode = false;
	public View viewLineTop;
	
	public LinearLayout llyBottomEdt;
	public View viewLine;
	public TextView tvCheckedAll,tvDelete;

	public LinearLayout titleLeftLayout;
	public ImageView titleLeftIcon;
	public TextView titleLeftText;
	public View statusBarView;

	public LinearLayout ll_floating_head;
	public TextView tvDate;

	public View viewModeLayer;

	public boolean mNightModeOn;
	/**
	 * Section title of the first visible row, recorded on each scroll and shown in the floating
	 * header.
	 */
	public String currentDate;


	@Override
	public void onRefresh() {
	}

	@Override
	public void onLoadMore() {
		// The isLoading guard stops a second load-more from advancing the page while one is in
		// progress. For example, with pageSize 20, pageNo goes from 1 to 2 and rows start at
		// offset 20.
		if(!pager.isLoading){
			pager.isLoading = true;
			pager.setPageNo(pager.getPageNo() + 1);
			int index = pager.getPageSize() * (pager.getPageNo() - 1);
			loadHistory(index, false);
		}
	}

	@Override
    public boolean isSupportSwipeBack() {
        return false;
    }
	
	/**
	 * 初始化列表
	 */

	public final void initListView() {
		TextView tvHint = (TextView)findViewById(R.id.tvEmptyDescr);
		tvHint.setText(R.string.label_empty_history);
		listView.setEmptyView(findViewById(R.id.llyNoData));
		listView.setXListViewListener(this);
		listView.setPullRefreshEnable(false);
		listView.setPullLoadEnable(true);
		historyManager = new HistoryDao(this);
		listView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				// Position 0 is skipped and other positions are shifted down by one to index the
				// adapter, matching the firstVisibleItem - 1 used in onScroll.
				if (position > 0) {
					NewsMessage message = historyAdapter
							.getItem(position - 1);
					// Copying this activity's intent carries its launch extras, such as the theme
					// colors, into the detail screen.
					Intent intent = new Intent(getIntent());
					if (message.newsSourceType == 2
							&& !TextUtils.isEmpty(message.articleId)) {
						NewsUtils.setUcDetailIntent(MyHistoryActivity.this, intent,
								message);
					} else if (message.newsSourceType == 3) {
						NewsUtils.setVideoPlayIntent(MyHistoryActivity.this, intent, message);
					} else if (message.newsSourceType == 1) {
						NewsUtils.setNewsDetailIntent(MyHistoryActivity.this,
								intent, message);
					} else {
						// Unknown source types, and type 2 without an articleId, open nothing and
						// leave the read time unchanged.
						return;
					}
					if (statusBarColor == 1) {
						intent.putExtra("from_tag", "from_table_calendar");
					}
					intent.putExtra("isFromHistoryAct", true);
					startActivity(intent);
					markMessageReadTime(message);
					
				}
			}
		});
		historyAdapter = new ReadHistoryAdapter(this, historyManager);
		historyAdapter.setCategory("calendar");
		listView.setOnScrollListener(new OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// Uses the same one-row offset as item clicks. The header is hidden at the top of
				// the list and in edit mode.
				currentDate = historyAdapter.getSectionTitle(firstVisibleItem -1);
				if (firstVisibleItem == 0 || editMode) {
					setFloatingHeadShown(false);
				}else {
					setFloatingHeadShown(true);
				}
			}
		});
		historyAdapter.setCheckEnabled(true);
		listView.setAdapter(historyAdapter);
	}

	public final void markMessageReadTime(NewsMessage obj) {
		// An entry read again on another day gets the current time and is saved. needReload then
		// makes onResume rebuild the list so the entry moves into today's group; an entry already
		// from today is left alone.
		if (!DateUtils.isToday(obj.timestamp)) {
			needReload = true;
			obj.timestamp = Calendar.getInstance().getTimeInMillis();
			historyManager.saveMessage(obj);
		}
	}

	/**
	 * 读取历史记录信息 true，显示全部
	 */

	public final void loadHistory(int index, boolean allData) {
		String limit = null;
		if (!allData) {
			// Builds an "offset,count" limit string. For example, index 20 with pageSize 20 gives
			// "20,20". When allData is true the limit stays null and every row is queried.
			limit = index + "," + pager.getPageSize();
		}
		ArrayList<NewsMessage> list = (ArrayList<NewsMessage>)historyManager.queryMessages(null, null, limit);
		if (list != null && list.size() > 0) {
			historyAdapter.setNotifyEnabled(false);
			// A reload replaces the list: the adapter is cleared and its group counter reset, so
			// rows are not appended twice and groups are numbered from the start again.
			if (needReload) {
				needReload = false;
				historyAdapter.clear();
				historyAdapter.setGroupIndex(0);
			}
			for (NewsMessage obj : list) {
				historyAdapter.assignGroup(obj);
				historyAdapter.add(obj);
			}
			historyAdapter.rebuildGroups();
			historyAdapter.notifyDataSetChanged();
			if(pager.isRefresh){
				listView.smoothScrollToPosition(0);
			}
		} else if (list != null && historyAdapter.getCount() > 0) {
			if (pager.isLoading) {
				ToastUtil.show(this, R.string.notice_no_data);
				if (pager.getPageNo() != 1) {
					pager.setPageNo(pager.getPageNo() - 1);
				}
			}
		} else if (historyAdapter.getCount() == 0) {
			editButton.setEnabled(false);
			editButton.setAlpha(0.3f);
		}
		pager.returnUpdateStatus(listView, historyAdapter.getCount());

		// Deduplicates within each run of rows that share a group. A row is dropped when its
		// non-empty url equals the last kept url of that run. For example, urls A, A, B, A in one
		// group remove only the second A, because by then lastLink is B.
		if(historyAdapter.getItems().size()>0){
			List<Integer> delIdxList = new ArrayList<Integer>();
			NewsMessage lastMsg;
			int currGroup = -1;
			String lastLink = "";
			for(int i = 0;i<historyAdapter.getItems().size();i++){
				lastMsg = historyAdapter.getItems().get(i);
				if(lastMsg.group == currGroup){
					//每个分组内，重复链接旳做丢弃处理
					if(!TextUtils.isEmpty(lastMsg.url)){
						if(lastMsg.url.equals(lastLink)){
							delIdxList.add(i);
						}else{
							lastLink = lastMsg.url;
						}
					}
				}else{
					// The first row of a new group is always kept and starts the comparison link
					// for that group.
					currGroup = lastMsg.group;
					String id = lastMsg.articleId;
					lastLink = lastMsg.url;
				}
			}
			// Removes from the highest index down so the earlier recorded indices still point at
			// the right rows.
			for(int i=delIdxList.size()-1;i>=0;--i){
				historyAdapter.getItems().remove((int)delIdxList.get(i));
			}
			historyAdapter.notifyDataSetChanged();
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// A window feature must be requested before any content is added, so this call comes
		// before super.onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public void initData() {
		Intent intent = getIntent();
		if (intent != null) {
			titleColor = intent.getIntExtra("titleColor", getResources()
					.getColor(android.R.color.white));
			titleBgColor = intent.getIntExtra("titleBgColor",
					com.lu.recommendapp.R.color.top_bar_color);
			statusBarColor = intent.getIntExtra("statusBarColor", 0);
			showStatusBar = intent.getBooleanExtra("isShowStatusbar", true);
			backBtnResId = intent.getIntExtra("backBtnResId", backBtnResId);
			underlineColor = intent.getIntExtra("underlineColor", 0);
			mNightModeOn = intent.getBooleanExtra("is_open_night_mode", false);
			// A launch with from=calendar forces the red calendar style whatever statusBarColor
			// extra was passed.
			if (intent.hasExtra("from")
					&& intent.getStringExtra("from").equals("calendar")) {
				statusBarColor = 1;
			} else {
				statusBarColor = intent.getIntExtra("statusBarColor", 0);
			}
		}
		// Makes the first onResume load page 1.
		needReload = true;
	}

	@Override
	public void initListener() {
		editButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		tvCheckedAll.setOnClickListener(this);
		tvDelete.setOnClickListener(this);
		historyAdapter.setOnCheckListener(new CheckListener(){
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(!isChecked && !historyAdapter.hasCheckedItem()){
					updateCheckedViews(OnCheckedChangeStatus.AllUnchecked);
				}else{
					updateCheckedViews(OnCheckedChangeStatus.NormalChecked);
				}
			}
		});
		titleLeftIcon.setOnClickListener( new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	public void initView() {
		DisplayUtils.setLightStatusBar(this,false);
		statusBarView=(View)findView(R.id.ucViewStatusBar);
		titleLeftLayout = (LinearLayout)findViewById(R.id.titleLeft_lly);
		titleLeftIcon = (ImageView)findViewById(R.id.titleLeft_iv);
		titleLeftText = (TextView)findViewById(R.id.titleLeft_txt);
		titleLeftLayout.setVisibility(View.GONE);
		topTitleBar = (RelativeLayout) findViewById(R.id.rlTopTitleBar);
		titleView = (TextView) findViewById(R.id.tvTitle);
		titleView.setTextColor(titleColor);
		titleView.setText(R.string.label_read_history);
		backButton = (ImageButton) findViewById(R.id.imageButton_back);
		editButton = (TextView) findViewById(R.id.imageButton_edit);
		listView = (ZListView) findViewById(R.id.zlvCollection);
		llyBottomEdt = (LinearLayout)findViewById(R.id.llyBottomEdt);
		viewLine = findViewById(R.id.viewLine);
		tvCheckedAll = (TextView)findViewById(R.id.tvCheckedAll);
		tvDelete = (TextView)findViewById(R.id.tvDelete);

		topTitleBar.setBackgroundResource(titleBgColor);
		// The calendar variant replaces the centered title and back button with the left
		// icon-and-text title on a red bar.
		if (statusBarColor == 1) {
			topTitleBar.setBackgroundColor(Color.parseColor("#e84c3d"));
			backButton.setVisibility(View.GONE);
			titleLeftLayout.setVisibility(View.VISIBLE);
			titleView.setVisibility(View.GONE);
			titleLeftIcon.setImageResource(R.drawable.btn_sel_back_news);
			titleLeftText.setText(getResources().getString(R.string.label_read_history));
		} else {
			topTitleBar.setBackgroundResource(titleBgColor);
			backButton.setVisibility(View.VISIBLE);
			titleLeftLayout.setVisibility(View.GONE);
			backButton.setImageResource(backBtnResId);
			titleView.setVisibility(View.VISIBLE);
		}
		editButton.setTextColor(titleColor);
		viewLineTop = findViewById(R.id.viewLineTop);
		viewLineTop.setBackgroundResource(underlineColor);
		viewModeLayer = findViewById(R.id.viewModeLayer);
		ll_floating_head = (LinearLayout)findViewById(R.id.ll_floating_head);
		tvDate = (TextView)findViewById(R.id.tvDate);
		// The list and its adapter must exist before initListener (run by the base after initView)
		// registers the check listener, and before updateReadMode styles the list footer.
		initListView();
		updateReadMode();
		
		if (showStatusBar) {
			// Picks the status bar color using the three statusBarColor cases described on the
			// field.
			if (statusBarColor == 0){
				DisplayUtils.setStatusBarColor(this, this.getResources().getColor(titleBgColor));
			} else if(statusBarColor == 1) {
				DisplayUtils.setStatusBarColor(this, 0xffe84c3d);
			} else {
				DisplayUtils.setStatusBarColorAlpha(this, getResources().getColor(statusBarColor), 255);
			}
		}
		updateTextSizeViews();
		updateStatusBarView();
	}

	public void updateStatusBarView() {
		boolean hasKitkat = android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.KITKAT;
		// On KitKat and later, outside full screen, the placeholder view is sized to the status
		// bar height so content starts below the bar; otherwise it is hidden.
		if(!DisplayUtils.isFullScreen(this) && hasKitkat){
			LinearLayout.LayoutParams LP = (LinearLayout.LayoutParams)statusBarView.getLayoutParams();
			LP.height = DisplayUtils.getStatusBarHeight(getBaseContext());
			statusBarView.setLayoutParams(LP);
			statusBarView.setVisibility(View.VISIBLE);
		} else {
			statusBarView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// exitEditModeIfNeeded returns true only when edit mode was already off, so the first
		// press while editing just leaves edit mode.
		if (id == R.id.imageButton_back) {//编辑模式下返回键先退出编辑
			if(exitEditModeIfNeeded()){
				finish();
			}
		} else if (id == R.id.imageButton_edit) {
			setEditMode(editMode = !editMode);
			updateFloatingHead();
		} else if (id == R.id.tvCheckedAll) {
			// The button's current label decides the action: "select all" checks everything, and
			// any other label unchecks everything.
			if(TextUtils.equals(tvCheckedAll.getText().toString(),getString(R.string.label_select_all))){
				historyAdapter.setAllChecked(true);
				updateCheckedViews(OnCheckedChangeStatus.AllChecked);
			}else{
				historyAdapter.setAllChecked(false);
				updateCheckedViews(OnCheckedChangeStatus.AllUnchecked);
			}
		} else if (id == R.id.tvDelete) {
			historyAdapter.confirmDelete(new ValueCallback<Boolean>() {
				@Override
				public void onValueReceived(Boolean result) {
					// Edit mode is left after the confirm dialog completes. When every row is gone
					// the list is reloaded from the database; otherwise the total is set to the
					// remaining count so setEditMode's completeness check does not trigger a
					// needless full reload.
					exitEditModeIfNeeded();
					if (result) {
						if (historyAdapter.getCount() == 0) {
							needReload = true;
							refreshData();
						} else {
							pager.setTotal(historyAdapter.getCount());
						}
					}
				}
			});
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode==KeyEvent.KEYCODE_BACK){//返回键
			// Back is consumed when it only leaves edit mode, and passed on otherwise.
			if(exitEditModeIfNeeded()) {
				return super.onKeyDown(keyCode, event);
			}else{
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

		// Reloads after launch, after a revisited entry was re-dated, or after all rows were
		// deleted. The read mode is reapplied on every resume.
		if (needReload) {//重新刷新数据
			refreshData();
		}
		updateReadMode();
		historyAdapter.notifyDataSetChanged();
	}

	/**
	 * 更新选中/全选/状态
	 */
	public final void updateCheckedViews(OnCheckedChangeStatus status){
		switch(status){
			// Every branch colors the delete label: in the calendar style through red tints,
			// otherwise through the selected and unselected color resources.
			case AllUnchecked://全部取消
				if(statusBarColor == 1){
					tvDelete.setTextColor(Color.parseColor("#80e84c3d"));
				}else {
					tvDelete.setTextColor(getResources().getColor(R.color.color_text_delete_unsel));
				}
				tvDelete.setText(getResources().getString(R.string.label_delete));
				tvCheckedAll.setText(getString(R.string.label_select_all));
				break;
			case AllChecked://全部选中
				if(statusBarColor == 1){
					tvDelete.setTextColor(Color.parseColor("#e84c3d"));
				}else {
					tvDelete.setTextColor(getResources().getColor(R.color.color_text_delete_sel));
				}
				// Builds a combined label from the cancel and select-all strings, which onClick
				// then treats as "uncheck all".
				tvCheckedAll.setText(getString(R.string.cancel));
				tvCheckedAll.append(getString(R.string.label_select_all));
				tvDelete.setText(String.format(getResources().getString(R.string.label_delete_item),historyAdapter.getCount()));
				break;
			case NormalChecked://默认状态
				int checkedCount = historyAdapter.getCheckedCount();
				// When the manual checks cover every row, the AllChecked layout is used instead;
				// for example, 5 of 5 checked recurses once into AllChecked.
				if(checkedCount == historyAdapter.getCount()){
					updateCheckedViews(OnCheckedChangeStatus.AllChecked);
				}else{
					if(statusBarColor == 1){
						// Only the calendar style dims the delete label at zero checks; the other
						// style always uses the selected color here.
						if(checkedCount == 0){
							tvDelete.setTextColor(Color.parseColor("#80e84c3d"));
						}else {
							tvDelete.setTextColor(Color.parseColor("#e84c3d"));
						}
					}else {
						tvDelete.setTextColor(getResources().getColor(R.color.color_text_delete_sel));
					}
					tvDelete.setText(String.format(getResources().getString(R.string.label_delete_item),checkedCount));
					tvCheckedAll.setText(getString(R.string.label_select_all));
				}
				break;
		}
	}
	
	public void refreshData() {
		pager.isRefresh = true;
		// The total comes from a full database count and is compared with the loaded count in
		// setEditMode.
		pager.setTotal(historyManager.countWhere(null, null));
		pager.setPageNo(1);
		loadHistory(0, false);
	}
	
	/**
	 * Returns false when it switched edit mode off, telling callers the event has been handled.
	 */
	public final boolean exitEditModeIfNeeded() {
		if(editMode){
			setEditMode(editMode = !editMode);
			updateFloatingHead();
		}else{
			return true;
		}
		return false;
	}
	
	/**
	 * 设置是否可以编辑
	 * */
	public final void setEditMode(boolean bedit) {
		historyAdapter.setNotifyEnabled(false);
		historyAdapter.setEditMode(bedit);
		updateEditViews(bedit);
		if (bedit) {
			//数据不全时加载全部记录
			if(pager.getTotal() != historyAdapter.getCount()){
				needReload = true;
				loadHistory(0,true);
			}
			historyAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_news_collection;
	}

	/**
	 * 更新编辑/取消/全选/删除Bar的状态
	 */
	public final void updateEditViews(boolean bEdit){
		if(bEdit){
			editButton.setText(getString(R.string.cancel));
			llyBottomEdt.setVisibility(View.VISIBLE);
			viewLine.setVisibility(View.VISIBLE);
			tvCheckedAll.setText(getString(R.string.label_select_all));
			if(statusBarColor == 1){
				tvDelete.setTextColor(Color.parseColor("#80e84c3d"));
			}else {
				tvDelete.setTextColor(getResources().getColor(R.color.color_text_delete_unsel));
			}
			tvDelete.setText(getResources().getString(R.string.label_delete));
		}else{
			editButton.setText(getString(R.string.edit));
			llyBottomEdt.setVisibility(View.GONE);
			viewLine.setVisibility(View.GONE);
		}
	}

	@Override
	public void initAd() {
	}

	@Override
	public void updateReadMode(){

		final View rlAll = (View)findView(R.id.rlAll);
		View[] views = {rlAll,llyBottomEdt};
		switch (ReadModeManager.mode) {
			case NIGHT:
				// Night colors apply only when the launch extras enabled night mode; otherwise the
				// NIGHT case changes nothing.
				if (mNightModeOn) {
					ThemeColors.applyNightBackground(views);
					ThemeColors.applyBgNight40(topTitleBar);
					ThemeColors.applyTextNightE0(titleView, tvCheckedAll, editButton, listView.getFootHintView());
					ThemeColors.applyBgNight58(listView.getFootContentView());
					ThemeColors.applyLineNight(viewLine, viewLineTop, listView.getViewLine());
					ThemeColors.setBackNightIcon(backButton);
					viewModeLayer.setVisibility(View.VISIBLE);
					if (showStatusBar)
						DisplayUtils.setStatusBarColor(this, ThemeColors.getNightBackgroundColor(this));
				}
				break;
			default:
				ThemeColors.applyDayBackground(views);
				ThemeColors.applyDayBackground(topTitleBar, listView.getFootContentView());
				ThemeColors.applyLineEe(listView.getViewLine());
				ThemeColors.applyText50(tvCheckedAll);
				// Restores the same title bar and status bar colors that initView chose, undoing
				// any earlier night styling.
				if (statusBarColor == 1) {
					topTitleBar.setBackgroundColor(Color.parseColor("#e84c3d"));
				} else {
					topTitleBar.setBackgroundResource(titleBgColor);
				}
				backButton.setImageResource(backBtnResId);
				titleView.setTextColor(titleColor);
				editButton.setTextColor(titleColor);
				viewLine.setBackgroundResource(underlineColor);
				viewLineTop.setBackgroundResource(underlineColor);
				viewModeLayer.setVisibility(View.GONE);

				if(showStatusBar){
					if(statusBarColor == 0){
						DisplayUtils.setStatusBarColor(this, this.getResources().getColor(titleBgColor));
					}else if(statusBarColor == 1) {
						DisplayUtils.setStatusBarColor(this, 0xffe84c3d);
					}else {
						DisplayUtils.setStatusBarColorAlpha(this,getResources().getColor(statusBarColor), 255);
					}
				}
				break;
		}
		// When AdSwitch is enabled, the ReadModeTheme colors override whichever branch ran above,
		// including the status bar.
		if (AdSwitch.isEnabled()) {
			ReadModeViews.setBackgroundResources(ReadModeTheme.lineColor, views);
			viewModeLayer.setVisibility(View.VISIBLE);
			ReadModeViews.setBackgroundResources(ReadModeTheme.layerColor, viewModeLayer);
			DisplayUtils.setStatusBarColor(this, getResources().getColor(ReadModeTheme.statusBarColor));
			ReadModeViews.setBackgroundResources(ReadModeTheme.titleBarBackgroundColor, topTitleBar);
			ReadModeViews.setTextViewColors(ReadModeTheme.textColor, titleLeftText, titleView, editButton);
		}
	}

	public final void updateTextSizeViews() {
		switch (TextSizeManager.getTextSizeType(this)) {
			// SMALL and MIDDLE share one size set; the other two types step both groups of views
			// up one size.
			case SMALL:
			case MIDDLE:
				TextSizeHelper.applySmall(editButton);
				TextSizeHelper.applyMedium(tvCheckedAll,tvDelete);
				break;
			case LARGE:
				TextSizeHelper.applyMedium(editButton);
				TextSizeHelper.applyLarge(tvCheckedAll,tvDelete);
				break;
			case MAX:
				TextSizeHelper.applyLarge(editButton);
				TextSizeHelper.applyExtraLarge(tvCheckedAll,tvDelete);
				break;
		}
	}

	public final void setFloatingHeadShown(boolean show) {
		if (show) {
			ll_floating_head.setVisibility(View.VISIBLE);
			tvDate.setVisibility(View.VISIBLE);
			// Shows the section title recorded by the last scroll event, so the text may lag until
			// the list scrolls again.
			tvDate.setText(currentDate);
		}else{
			ll_floating_head.setVisibility(View.GONE);
			tvDate.setVisibility(View.GONE);
		}
	}

	/**
	 * Called after edit mode changes, because no scroll event fires then to update the header.
	 */
	public final void updateFloatingHead() {
		if(editMode){
			setFloatingHeadShown(false);
		}else{
			setFloatingHeadShown(true);
		}
	}

	@Override
	public String getPageName() {
		return "新闻阅读历史页面";
	}
}
