/*
 * Contract between HolderListAdapter and its row holders: createView builds a row view once, and
 * bind refreshes it with an item.
 */
package app.pager.holder;

import android.view.View;

public interface Binder2<E> {
    void bind(E data);

    View createView(View parent, HolderListAdapter<E, ? extends Binder2<E>> adapter);
}
