package com.lu.view.pullRefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Pull-to-refresh container: a header label above a refreshable view. Pulling the content down
 * from its top by more than the header height and letting go starts a refresh: the header shows
 * the refreshing label and the listener's onRefresh() runs until onRefreshComplete() is called.
 * Children added in XML or with addView go into the refreshable view.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        DISABLED, PULL_FROM_START
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> base);
    }

    /**
     * The header texts.
     */
    public static class LoadingLayoutProxy {
        public final TextView label;
        public CharSequence pullLabel = "";
        public CharSequence refreshingLabel = "…";

        LoadingLayoutProxy(TextView label) {
            this.label = label;
        }

        public void setPullLabel(CharSequence text) {
            pullLabel = text;
            label.setText(text);
        }

        public void setRefreshingLabel(CharSequence text) {
            refreshingLabel = text;
        }
    }

    public final T refreshableView;
    public final LoadingLayoutProxy loadingLayoutProxy;
    public Mode mode = Mode.PULL_FROM_START;
    public OnRefreshListener<T> refreshListener;
    public boolean refreshing;
    private final int headerHeight;
    private final int touchSlop;
    private float downY;
    private boolean pulling;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerHeight = (int) (48 * context.getResources().getDisplayMetrics().density);
        TextView header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setVisibility(GONE);
        super.addView(header, -1, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, headerHeight));
        loadingLayoutProxy = new LoadingLayoutProxy(header);
        refreshableView = createRefreshableView(context, attrs);
        super.addView(refreshableView, -1, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /**
     * True when the refreshable view shows its top, so a downward pull means refresh.
     */
    protected abstract boolean isReadyForPull();

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (refreshableView instanceof ViewGroup && child != refreshableView) {
            ((ViewGroup) refreshableView).addView(child, params);
        } else {
            super.addView(child, index, params);
        }
    }

    public T getRefreshableView() {
        return refreshableView;
    }

    public LoadingLayoutProxy getLoadingLayoutProxy() {
        return loadingLayoutProxy;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        this.refreshListener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * Shows the refreshing header and notifies the listener, as a pull does.
     */
    public void setRefreshing() {
        if (refreshing || mode == Mode.DISABLED) {
            return;
        }
        refreshing = true;
        loadingLayoutProxy.label.setText(loadingLayoutProxy.refreshingLabel);
        loadingLayoutProxy.label.setVisibility(VISIBLE);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    /**
     * Refresh finished: hides the header.
     */
    public void onRefreshComplete() {
        refreshing = false;
        loadingLayoutProxy.label.setText(loadingLayoutProxy.pullLabel);
        loadingLayoutProxy.label.setVisibility(GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (mode == Mode.DISABLED || refreshing) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (isReadyForPull() && event.getY() - downY > touchSlop) {
                    pulling = true;
                }
                break;
            default:
                break;
        }
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!pulling) {
            return super.onTouchEvent(event);
        }
        float distance = event.getY() - downY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                loadingLayoutProxy.label.setVisibility(distance > 0 ? VISIBLE : GONE);
                return true;
            case MotionEvent.ACTION_UP:
                pulling = false;
                if (distance > headerHeight) {
                    setRefreshing();
                } else {
                    loadingLayoutProxy.label.setVisibility(GONE);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                pulling = false;
                loadingLayoutProxy.label.setVisibility(GONE);
                return true;
            default:
                return true;
        }
    }
}
