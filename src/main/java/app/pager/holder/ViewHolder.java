/*
 * Holder base that implements Binder2. createView inflates getLayoutId() into the parent without
 * attaching it, keeps the view and adapter, and then calls initViews. bind stores the item and
 * then calls onDataBound, so subclasses read data there.
 */
package app.pager.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewHolder<E> implements Binder2<E> {
    public E data;
    public View itemView;
    public HolderListAdapter<E, ? extends Binder2<E>> adapter;

    public abstract int getLayoutId();

    public abstract void initViews();

    public abstract void onDataBound();

    @Override
    public void bind(E data) {
        this.data = data;
        onDataBound();
    }

    @Override
    public View createView(View parent, HolderListAdapter<E, ? extends Binder2<E>> adapter) {
        this.adapter = adapter;
        // The parent must be a ViewGroup because of the cast. Passing false leaves adding the row
        // to the list view that asked for it.
        itemView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), (ViewGroup) parent, false);
        initViews();
        return itemView;
    }

    public <T extends View> T findView(int id) {
        // Returns null until createView has inflated the row. The generic cast is unchecked, so
        // asking for the wrong view type fails where the caller assigns the result.
        if (itemView == null) {
            return null;
        }
        return (T) itemView.findViewById(id);
    }
}
