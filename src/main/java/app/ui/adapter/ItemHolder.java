/*
 * Base row holder that owns one inflated view and its current item. createView inflates the
 * layout, keeps the view and calls onViewCreated, where findView can look up children. bind stores
 * the item and calls onDataChanged to refresh them.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public abstract class ItemHolder<E> implements ItemBinder<E> {
    public E data;

    public View view;

    public abstract int getLayoutId();

    public abstract void onViewCreated();

    public abstract void onDataChanged();

    @Override
    public void bind(E data) {
        this.data = data;
        onDataChanged();
    }

    @Override
    public View createView(View parent, HolderAdapter<E, ? extends ItemBinder<E>> adapter) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // without adding it to the parent.
        view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), (ViewGroup) parent, false);
        onViewCreated();
        return view;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {

        if (view == null) {
            return null;
        }

        return (T) view.findViewById(id);
    }

    public void setTextIfNotNull(TextView textView, CharSequence text) {
        // Only the TextView is checked for null; a null text is still set and the view is still
        // made visible.
        if (textView != null) {
            textView.setText(text);
            textView.setVisibility(View.VISIBLE);
        }
    }
}
