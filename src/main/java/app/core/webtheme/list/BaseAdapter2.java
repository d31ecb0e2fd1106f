package app.core.webtheme.list;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter of the card lists: its items, and header cards (CardBindable) shown
 * above them. Subclasses make and bind the view holders.
 */
public abstract class BaseAdapter2<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public List<T> items = new ArrayList<>();
    public List<CardBindable> headers = new ArrayList<>();

    public List<T> getItems() {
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

    public void addItem(T item, boolean notify) {
        items.add(item);
        if (notify) {
            notifyDataChanged();
        }
    }

    public void clearItems() {
        items.clear();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    /** A page of items finished loading: the list shows what it holds now. */
    public void notifyLoadFinished() {
        notifyDataSetChanged();
    }
}
