/*
 * Holds the note list's footer row; `bind` ignores both bean and flags, so the row shows only its
 * inflated layout.
 */
package app.note.adapter;

import android.view.View;

import com.valletix.calendar.function.notebook.adapter.basic.EditableGroupBean;

import notebook.adapter.drag.EditableHolder;

/**
 * 笔记列表底部
 */
public class NoteHeaderHolder extends EditableHolder {

    public NoteHeaderHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(EditableGroupBean bean, int modeFlags) {
    }
}
