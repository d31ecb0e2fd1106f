package com.valletix.calendar.function.notebook.adapter.bean;

/**
 * 待办实体
 */
public class ToDoBean extends NoteBean {

    private boolean isFinished;
    private boolean isEdit; // 编辑状态

    public boolean isEdit() {
        return isEdit;
    }

    public boolean isFinished() {
        return isFinished;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public void setFinished(boolean finished) {
        isFinished = finished;
    }
}
