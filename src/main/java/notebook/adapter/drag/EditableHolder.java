/*
 * Base holder for the adapter's rows: subclasses fill views in bind, and EditableAdapter calls
 * onCreated once after setting the view's tag.
 */
package notebook.adapter.drag;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valletix.calendar.function.notebook.adapter.basic.EditableGroupBean;

public abstract class EditableHolder<T extends EditableGroupBean> extends RecyclerView.ViewHolder {

    public EditableHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(T data, int checkMode);

    public void onCreated() {}
}
