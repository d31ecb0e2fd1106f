/*
 * Base for list adapters that keep rows in a BaseArrayList, with an optional filteredItems list.
 * While filteredItems is non-null, every add, remove and clear goes to it instead of items, but
 * getCount, getItem and indexOf read items in every case. Each change notifies observers unless
 * notification was switched off, and notifyDataSetChanged switches it back on.
 */
package app.pager.holder;

import android.widget.BaseAdapter;

import com.valletix.frame.utils.BaseArrayList;

import java.util.ArrayList;
import java.util.Collection;

public abstract class BaseListAdapter<T> extends BaseAdapter {
    /**
     * Turning this off lasts only until the next notifyDataSetChanged, which sets it back to true.
     */
    public boolean notifyEnabled = true;
    public BaseArrayList<T> items = new BaseArrayList<>();
    public BaseArrayList<T> filteredItems = null;

    public void add(T item) {
        if (filteredItems != null) {
            filteredItems.add(item);
        } else {
            items.add(item);
        }

        if (notifyEnabled) {
            this.notifyDataSetChanged();
        }
    }

    public void addAll(Collection<? extends T> item) {
        if (filteredItems != null) {
            filteredItems.addAll(item);
        } else {
            items.addAll(item);
        }

        if (notifyEnabled) {
            this.notifyDataSetChanged();
        }
    }

    public void clear() {
        if (filteredItems != null) {
            filteredItems.clear();
        } else {
            items.clear();
        }

        if (notifyEnabled) {
            this.notifyDataSetChanged();
        }
    }

    public ArrayList<T> getItems() {
        // Returns the underlying list of items, not filteredItems, even while a filter list is
        // set.
        return items.getBaseArrayList();
    }

    public int indexOf(T item) {
        // Searches items only, so the result is an index into items even while changes are going
        // to filteredItems.
        return items.indexOf(item);
    }


    /**
     * The position indexes whichever list is being changed: filteredItems when set, items
     * otherwise.
     */
    public void removeAt(int position) {
        if (filteredItems != null) {
            filteredItems.remove(position);
        } else {
            items.remove(position);
        }

        if (notifyEnabled) {
            this.notifyDataSetChanged();
        }
    }


    public void remove(T item) {
        if (filteredItems != null) {
            filteredItems.remove(item);
        } else {
            items.remove(item);
        }

        if (notifyEnabled) {
            this.notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    public void setNotifyEnabled(boolean enable) {
        notifyEnabled = enable;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // Example: setNotifyEnabled(false), then add(a) and add(b) notify nobody; an explicit
        // notifyDataSetChanged then refreshes once and re-enables notification for later calls.
        notifyEnabled = true;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the row position, so it changes whenever rows move.
        return position;
    }


}
