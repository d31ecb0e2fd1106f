package app.core.webtheme.list;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter of the card lists: its items, and header cards (CardBindable) shown
 * above them. Subclasses make and bind the view holders. The view type of a row is its item's
 * itemType. The adapter also keeps the list's load state (empty, error, no network, load more,
 * load more failed); PracticalRecyclerView shows it while the list has no rows, and adapters
 * that draw a state row (ArticleFragmentConfig) read it too.
 */
public abstract class BaseAdapter2<T extends AdEntity2, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public static final int STATE_NONE = 0;
    public static final int STATE_EMPTY = 1;
    public static final int STATE_ERROR = 2;
    public static final int STATE_NO_NET = 3;
    /** More pages can be loaded. */
    public static final int STATE_LOAD_MORE = 4;
    public static final int STATE_LOAD_MORE_FAILED = 5;

    public List<T> items = new ArrayList<>();
    public List<CardBindable> headers = new ArrayList<>();
    public int state = STATE_NONE;

    public List<T> getItems() {
        return items;
    }

    public List<T> getData() {
        return items;
    }

    public List<T> getDataList() {
        return items;
    }

    public T getItem(int position) {
        return items.get(position);
    }

    /** The number of items, headers not counted. */
    public int getDataCount() {
        return items.size();
    }

    public List<CardBindable> getHeaders() {
        return headers;
    }

    public int getHeaderCount() {
        return headers.size();
    }

    public void addHeader(CardBindable header) {
        headers.add(header);
    }

    /** The one header card of the list. */
    public void setHeaderHolder(CardBindable header) {
        headers.clear();
        headers.add(header);
    }

    public void clearHeaders() {
        headers.clear();
    }

    public void addItem(T item, boolean notify) {
        items.add(item);
        if (notify) {
            notifyDataChanged();
        }
    }

    public void addData(T item, boolean notify) {
        addItem(item, notify);
    }

    public void addItems(List<? extends T> list, boolean notify) {
        items.addAll(list);
        if (notify) {
            notifyDataChanged();
        }
    }

    public void addData(List<? extends T> list) {
        addItems(list, true);
    }

    /** Inserts at position, clamped into the list. */
    public void insertItem(int position, T item, boolean notify) {
        items.add(Math.min(Math.max(position, 0), items.size()), item);
        if (notify) {
            notifyDataChanged();
        }
    }

    public void clearItems() {
        items.clear();
        state = STATE_NONE;
    }

    public void clear() {
        clearItems();
        notifyDataChanged();
    }

    public void clearData() {
        clear();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).itemType();
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
        notifyDataSetChanged();
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    /** A page of items finished loading: the list shows what it holds now. */
    public void notifyLoadFinished() {
        notifyDataSetChanged();
    }

    public void finishLoadMore() {
        setState(STATE_NONE);
    }

    public void onLoadComplete() {
        finishLoadMore();
    }

    public void showLoadMore() {
        setState(STATE_LOAD_MORE);
    }

    public void showLoadMoreFailed() {
        setState(STATE_LOAD_MORE_FAILED);
    }

    public void showLoadMoreError() {
        showLoadMoreFailed();
    }

    /** Empty state, shown only while there are no items. */
    public void showEmpty() {
        setState(items.isEmpty() ? STATE_EMPTY : STATE_NONE);
    }

    public void showEmptyView() {
        showEmpty();
    }

    public void hideEmptyView() {
        setState(STATE_NONE);
    }

    /** Error state, shown only while there are no items. */
    public void showError() {
        setState(items.isEmpty() ? STATE_ERROR : STATE_NONE);
    }

    public void showLoadError() {
        showError();
    }

    public void showErrorView() {
        showError();
    }

    /** The no-network tip itself is PracticalRecyclerView's; the adapter only records it. */
    public void showNoNet() {
        setState(STATE_NO_NET);
    }

    public void showNoNetwork() {
        showNoNet();
    }

    public void showNoNetView() {
        showNoNet();
    }

    /** The page goes away; subclasses free what their holders keep (players, ad views). */
    public void release() {
    }
}
