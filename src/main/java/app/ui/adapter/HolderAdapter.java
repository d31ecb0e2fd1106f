/*
 * Implements the list adapter's row recycling: a new row gets a holder from createHolder, whose
 * view is tagged with that holder, and a recycled row gets its holder back from the tag. Either
 * way, the item at the position is bound to the holder. Each returned view is also remembered
 * weakly in viewRefs.
 */
package app.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class HolderAdapter<T, H extends ItemBinder<T>> extends SortableArrayAdapter<T> {

    public List<WeakReference<View>> viewRefs = new ArrayList<>();

    public abstract H createHolder();

    @SuppressWarnings("unchecked")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final T item = getItem(position);
        H holder = null;
        View view = null;

        if (convertView == null) {
            holder = createHolder();
            view = holder.createView(parent, this);
            view.setTag(holder);
        } else {
            view = convertView;
            // This cast assumes convertView came from this adapter with its holder tag; if the tag
            // is null, binding is skipped.
            holder = (H) view.getTag();
        }

        if (holder != null) {
            holder.bind(item);
        }

        // 记录视图弱引用，数量不超过 getCount()
        viewRefs.add(new WeakReference<View>(view));
        // Drops the oldest entries first: with 3 items and 5 references, the first 2 are removed,
        // leaving 3.
        if (viewRefs.size() > getCount()) {
            int size = viewRefs.size() - getCount();
            for (int i = 0; i < size; i++) {
                viewRefs.remove(0);
            }
        }
        return view;
    }

}
