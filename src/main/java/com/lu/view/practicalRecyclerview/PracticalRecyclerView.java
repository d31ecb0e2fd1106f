package com.lu.view.practicalRecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lu.news.R;

import app.core.webtheme.list.BaseAdapter2;

/**
 * 带加载状态的列表：RecyclerView 加上首次加载的进度圈、下拉刷新（列表在顶部时向下拖动）、滑到底部自动加载更多，
 * 以及无网络提示（netInfoLayout，按钮 noNetButton）和无定位提示（locationInfoLayout，按钮 noLocationButton）；
 * 列表没有行时，显示 BaseAdapter2 的"暂无内容"或"加载失败"状态。
 */
public class PracticalRecyclerView extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /** 首次加载中 */
    public static final int STATE_LOADING = 0;
    /** 内容已显示 */
    public static final int STATE_CONTENT = 1;

    private final RecyclerView recyclerView;
    private final ProgressBar loadingView;
    private final LinearLayout noNetView;
    private final LinearLayout noLocationView;
    private final TextView stateView;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean clickNoNetToRefresh = true;
    private float downY;
    private final int pullThreshold;

    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            onDataArrived();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onDataArrived();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onDataArrived();
        }
    };

    public PracticalRecyclerView(Context context) {
        this(context, null);
    }

    public PracticalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pullThreshold = ViewConfiguration.get(context).getScaledTouchSlop() * 8;
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        loadingView = new ProgressBar(context);
        loadingView.setVisibility(GONE);
        addView(loadingView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        noNetView = new LinearLayout(context);
        noNetView.setId(R.id.netInfoLayout);
        noNetView.setOrientation(LinearLayout.VERTICAL);
        noNetView.setGravity(Gravity.CENTER);
        noNetView.setVisibility(GONE);
        TextView hint = new TextView(context);
        hint.setId(R.id.noNetWords);
        hint.setText(R.string.network_error);
        noNetView.addView(hint);
        Button button = new Button(context);
        button.setId(R.id.noNetButton);
        button.setText(R.string.network_setting);
        noNetView.addView(button);
        noNetView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickNoNetToRefresh) {
                    refresh();
                }
            }
        });
        addView(noNetView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        noLocationView = new LinearLayout(context);
        noLocationView.setId(R.id.locationInfoLayout);
        noLocationView.setOrientation(LinearLayout.VERTICAL);
        noLocationView.setGravity(Gravity.CENTER);
        noLocationView.setVisibility(GONE);
        TextView locationHint = new TextView(context);
        locationHint.setId(R.id.noLocationWords);
        locationHint.setText(R.string.permission_all_access_location_toast);
        noLocationView.addView(locationHint);
        Button locationButton = new Button(context);
        locationButton.setId(R.id.noLocationButton);
        noLocationView.addView(locationButton);
        addView(noLocationView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        stateView = new TextView(context);
        stateView.setGravity(Gravity.CENTER);
        stateView.setVisibility(GONE);
        addView(stateView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                if (dy <= 0 || loadingMore || refreshing || loadMoreListener == null) {
                    return;
                }
                RecyclerView.Adapter<?> adapter = rv.getAdapter();
                if (adapter == null || adapter.getItemCount() == 0) {
                    return;
                }
                if (!rv.canScrollVertically(1)) {
                    loadingMore = true;
                    loadMoreListener.onLoadMore();
                }
            }
        });
    }

    /** 内部的列表 */
    public RecyclerView get() {
        return recyclerView;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        RecyclerView.Adapter<?> old = recyclerView.getAdapter();
        if (old != null) {
            old.unregisterAdapterDataObserver(dataObserver);
        }
        recyclerView.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
        }
    }

    /** 设置适配器，并在数据到来前显示加载中 */
    public void setAdapterWithLoading(RecyclerView.Adapter<?> adapter) {
        setAdapter(adapter);
        setLoadingState(STATE_LOADING);
    }

    public void setLoadingState(int state) {
        loadingView.setVisibility(state == STATE_LOADING ? VISIBLE : GONE);
        if (state == STATE_LOADING) {
            noNetView.setVisibility(GONE);
        }
    }

    public void setRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    public void setLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    /** 无网络提示点击时是否刷新 */
    public void setEnableClickNoNetView(boolean enable) {
        this.clickNoNetToRefresh = enable;
    }

    /** 回到顶部并刷新 */
    public void refresh() {
        if (refreshing) {
            return;
        }
        refreshing = true;
        noNetView.setVisibility(GONE);
        noLocationView.setVisibility(GONE);
        recyclerView.scrollToPosition(0);
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (adapter == null || adapter.getItemCount() == 0) {
            loadingView.setVisibility(VISIBLE);
        }
        if (refreshListener != null) {
            refreshListener.onRefresh();
        } else {
            refreshing = false;
        }
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void stopRefreshing() {
        refreshing = false;
        loadingView.setVisibility(GONE);
    }

    /** 一次刷新或加载更多结束 */
    public void finishLoading() {
        stopRefreshing();
        loadingMore = false;
    }

    private void onDataArrived() {
        finishLoading();
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (adapter != null && adapter.getItemCount() > 0) {
            noNetView.setVisibility(GONE);
            noLocationView.setVisibility(GONE);
        }
        int state = adapter instanceof BaseAdapter2 && adapter.getItemCount() == 0 ? ((BaseAdapter2<?, ?>) adapter).getState() : BaseAdapter2.STATE_NONE;
        if (state == BaseAdapter2.STATE_EMPTY || state == BaseAdapter2.STATE_ERROR) {
            stateView.setText(state == BaseAdapter2.STATE_ERROR ? R.string.load_failed_retry : R.string.notice_no_data);
            stateView.setVisibility(VISIBLE);
        } else {
            stateView.setVisibility(GONE);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (refreshListener != null && !refreshing && !recyclerView.canScrollVertically(-1)
                        && ev.getY() - downY > pullThreshold) {
                    refresh();
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
