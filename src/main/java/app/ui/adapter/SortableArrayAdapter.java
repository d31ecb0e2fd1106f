package app.ui.adapter;

import android.widget.BaseAdapter;

import com.valletix.frame.utils.BaseArrayList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;

/**
 * While pendingItems is non-null, every change goes there instead of to items, so getCount and the
 * shown rows stay unchanged.
 */
public abstract class SortableArrayAdapter<T> extends BaseAdapter {

    public BaseArrayList<T> items = new BaseArrayList<T>();

    /**
     * Control whether methods that change the list ({@link #addAll(Collection)},
     * {@link #addAllSorted}, {@link #removeAt}, {@link #clear},
     * {@link #sort(Comparator)}) call {@link #notifyDataSetChanged} to notify observers.
     */
    public boolean notifyOnChange = true;

    public BaseArrayList<T> pendingItems = null;

    public void add(T object, Comparator<? super T> comparator) {
        if (object != null) {
            if (pendingItems != null) {
                pendingItems.add(object);
            }
            else {
                items.add(object);
            }
            // sort only notifies when the comparator is non-null, so an add with a null comparator
            // is not announced.
            sort(comparator);
        }
    }

    public void addAll(Collection<? extends T> collection) {
        if (pendingItems != null) {
            pendingItems.addAll(collection);
        }
        else {
            items.addAll(collection);
        }
        if (notifyOnChange) notifyDataSetChanged();
    }

    /**
     * 如果有<code>comparator</code>会强制调用<code>sort</code>方法, 并且在方法中会检查是否有<code>pendingItems</code>
     * 
     * @see #addAll(Collection)
     * @see #sort(Comparator)
     * @param collection the data set
     * @param comparator
     */
    public void addAllSorted(Collection<? extends T> collection, Comparator<? super T> comparator) {
        if (pendingItems != null) {
            pendingItems.addAll(collection);
        }
        else {
            items.addAll(collection);
        }
        // With a comparator, sort notifies, so skipping here avoids a second notify.
        if (notifyOnChange && comparator == null) notifyDataSetChanged();
        sort(comparator);
    }

    public void clear() {
        if (pendingItems != null) {
            pendingItems.clear();
        }
        else {
            items.clear();
        }

        if (notifyOnChange) notifyDataSetChanged();
    }

    public ArrayList<T> getItems() {
        return items.getBaseArrayList();
    }

    /**
     * The item at position is removed first, then the object is added and sorted. A null object
     * is dropped by add, leaving a removal with no notify.
     */
    public void replace(T object, int position, Comparator<? super T> comparator) {
        if (pendingItems != null) {
            pendingItems.remove(position);
        }
        else {
            items.remove(position);
        }
        add(object, comparator);
    }

    public void removeAt(int position) {
        if (pendingItems != null) {
            pendingItems.remove(position);
        }
        else {
            items.remove(position);
        }
        if (notifyOnChange) notifyDataSetChanged();
    }

    @Override
    public int getCount() {

        // Only items are counted, never pendingItems.
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    /**
     * Control whether methods that change the list ({@link #addAll(Collection)},
     * {@link #addAllSorted}, {@link #removeAt}, {@link #clear},
     * {@link #sort(Comparator)}) automatically
     * call {@link #notifyDataSetChanged} . If set to false, caller must manually
     * call notifyDataSetChanged() to have the changes reflected in the attached
     * view.
     * 
     * 默认值为true
     * 
     * @param notifyOnChange if true, modifications to the list will
     *            automatically call {@link #notifyDataSetChanged}
     */
    public void setNotifyOnChange(boolean notifyOnChange) {
        this.notifyOnChange = notifyOnChange;
    }

    public void sort(Comparator<? super T> comparator) {
        if (comparator != null) {
            final BaseArrayList<T> currentItems = pendingItems != null ? pendingItems : items;
            currentItems.sort(comparator);
            if (notifyOnChange) notifyDataSetChanged();
        }
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // Any notify, even a manual one, turns notifyOnChange back on, so setNotifyOnChange(false)
        // only holds until the next notify.
        notifyOnChange = true;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change whenever items are sorted or removed.
        return position;
    }
}
