/*
 * The contract HolderAdapter uses to build a row view once and rebind data to it.
 */
package app.ui.adapter;

import android.view.View;

public interface ItemBinder<E> {
    void bind(E data);

    View createView(View parent, HolderAdapter<E, ? extends ItemBinder<E>> adapter);
}
