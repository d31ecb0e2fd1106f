/*
 * List adapter that creates or reuses rows through Binder2 holders stored in each row view's tag,
 * and keeps weak references to the row views it recently returned.
 */
package app.pager.holder;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class HolderListAdapter<T, H extends Binder2<T>> extends BaseListAdapter<T> {
    public Activity activity;
    public List<WeakReference<View>> weakViews = new ArrayList<>();


    public abstract H createHolder();

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        T item = getItem(position);
        H holder = null;
        int n = 0;
        if (convertView == null) {
            holder = createHolder();
            // The adapter is passed in so the holder can reach it later.
            convertView = holder.createView(parent, this);
            // Storing the holder in the tag lets a recycled row reuse it instead of building a new
            // one.
            convertView.setTag(holder);
        } else {
            holder = (H) convertView.getTag();
        }
        // The holder can be null when a recycled view's tag was cleared, and then the row is
        // returned without being bound.
        if (holder != null) {
            holder.bind(item);
        }

        // A recycled view is added again each time it is returned, so the list can hold the same
        // view more than once.
        weakViews.add(new WeakReference<View>(convertView));

        // keep no more tracked views than there are items
        if (weakViews.size() > this.getCount()) {
            // Drops the oldest entries first. Example: with 5 items and 7 tracked views, n = 2 and
            // the first two are removed; with 0 items the list is emptied.
            n = weakViews.size() - this.getCount();
            for (int i = 0; i < n; i++) {
                weakViews.remove(0);

            }

        }
        return convertView;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

}
