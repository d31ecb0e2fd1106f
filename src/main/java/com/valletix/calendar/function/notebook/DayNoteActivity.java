/*
 * Shows the notes of one day as a list, opens the note editor for an existing note or a new note
 * on that day, and deletes notes either one at a time by swipe or several at once in an edit mode.
 * initView reads a DayNote from the "day_note" extra and loads its notes into the adapter sorted
 * by a ScheduleComparator. setEditMode switches the title bar controls and the adapter's selection
 * state together, and the editMode flag decides what the title bar, list-click and back-key
 * handlers do. Editor results are merged into the list, and each add, update or delete is re-sent
 * as an ADD_DATA, UPDATE_DATA or DELETE_DATA broadcast.
 */
package com.valletix.calendar.function.notebook;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valletix.calendar.R;
import com.valletix.calendar.base.MyApplication;
import com.valletix.calendar.common.utils.FastClickUtil;
import com.valletix.calendar.common.view.BaseTitleBar;
import com.valletix.calendar.common.view.component.zlist.widget.ZListView;
import com.valletix.calendar.common.view.component.zlist.widget.ZSwipeItem;
import com.valletix.frame.KActivity;
import com.valletix.module.calendar.model.bean.ScheduleBean;
import com.valletix.module.calendar_en.model.DayNote;

import app.ads.config.AppHelper;
import app.calendar.list.ScheduleAdapter;
import app.calendar.feature.schedule.data.sort.comparator.ScheduleComparator;

import java.util.Calendar;

public class DayNoteActivity extends KActivity {
    public BaseTitleBar titleBar;
    public ZListView listView;
    public LinearLayout emptyLayout;
    public TextView emptyText;
    public ScheduleAdapter noteAdapter;

    public DayNote dayNote;
    public ScheduleComparator noteHelper;
    /**
     * True while the list is in multi-select mode; title bar, item click, long click and back key
     * handlers all read it to choose between selecting and navigating.
     */
    public boolean editMode;

    public BaseTitleBar.BackClickListener titleBackListener = new BaseTitleBar.BackClickListener() {
        @Override
        public void onBack() {
            finish();
        }
    };

    public BaseTitleBar.LeftTxtClickListener titleLeftTxtListener = new BaseTitleBar.LeftTxtClickListener() {
        @Override
        public void onLeftTxtClick() {
            // In edit mode the left text reads Cancel; passing true asks the adapter to drop the
            // current selection as the mode ends. In normal mode the tap is ignored.
            if (editMode) {
                setEditMode(false, true);
            }
        }
    };

    public BaseTitleBar.RightTxtClickListener titleRightTxtListener = new BaseTitleBar.RightTxtClickListener() {
        @Override
        public void onRightTxtClick() {
            if (editMode) {
                // Works as a toggle: if every item is already checked all are unchecked, otherwise
                // all become checked.
                boolean checked = noteAdapter.isAllChecked();
                noteAdapter.setAllChecked(!checked);
            }
        }
    };

    public BaseTitleBar.RightImgClickListener titleRightImgListener = new BaseTitleBar.RightImgClickListener() {
        @Override
        public void onRightImgClick() {
            if (editMode) {
                // The checked ids come back as one comma-separated string, the format
                // deleteNotesByIds splits; an empty string means nothing is selected, so a toast
                // is shown instead of a dialog.
                String ids = noteAdapter.getCheckedIdsString();
                if (!TextUtils.isEmpty(ids)) {
                    noteAdapter.showConfirmDialog(ids, deleteCallback);
                } else {
                    MyApplication.getInstance().showToast(R.string.addnote_delete_none_select);
                }
            } else {
                // Outside edit mode the right image is the plus icon, so the tap creates a new
                // note for this day.
                AppHelper.trackEvent("notelist_new");
                openNoteForDay();
            }
        }
    };

    public ScheduleAdapter.OnResultListener deleteCallback = new ScheduleAdapter.OnResultListener() {
        @Override
        public void onResult(boolean success, String result) {
            if (success) {
                // Removes every confirmed id, then leaves edit mode with false as the second
                // argument, unlike the cancel paths, which pass true. When nothing is left, the
                // empty text is set so that tapping it opens a new note.
                deleteNotesByIds(result);
                setEditMode(false, false);
                if (noteAdapter.getCount() == 0) {
                    emptyText.setText(R.string.note);
                }
            }
        }
    };

    @Override
    public String getPageName() {
        return "DayNoteActivity";
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_note_daynote;
    }

    @Override
    public void initListener() {
        titleBar.setOnBackClickListener(titleBackListener);
        titleBar.setOnClickLeftTxtListener(titleLeftTxtListener);
        titleBar.setOnClickRightTxtListener(titleRightTxtListener);
        titleBar.setOnClickRightImgListener(titleRightImgListener);

        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(false);
        listView.setOnItemClickListener(itemClickListener);
        listView.setOnItemLongClickListener(itemLongClickListener);

        emptyLayout.setOnClickListener(emptyClickListener);
    }

    public View.OnClickListener emptyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Rapid repeat taps are dropped so the editor is not started twice.
            if (FastClickUtil.isFastDoubleClick())
                return;
            String text = emptyText.getText().toString().trim();
            if (!TextUtils.isEmpty(text)) {
                // Only opens the editor when the empty text holds the note string, which initView
                // and the delete paths set once the list has no notes.
                if (text.contains(getResources().getString(R.string.note))) {
                    openNoteForDay();
                }
            }
        }
    };

    public final void openNoteForDay() {
        Calendar cal = Calendar.getInstance();
        // Calendar.getInstance starts at the current time and set replaces only year, month and
        // day, so the time of day stays the current one.
        cal.set(dayNote.getYear(), dayNote.getMonth(), dayNote.getDay());
        startActivityWithExtra(ActNoteBook.class, 1, "time", cal);
    }

    public AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            ZSwipeItem swipeItem = getSwipeItem(position);
            // An open swipe row is closed by the first tap instead of being opened or toggled.
            if (swipeItem != null && swipeItem.getOpenStatus() == ZSwipeItem.Status.Open) {
                swipeItem.close();
                return;
            }

            // list positions are offset by one from adapter indexes
            int index = position - 1;
            if (editMode) {
                // In edit mode a tap on list position 3 toggles adapter item 2.
                noteAdapter.toggleCheck(index);
            } else {
                // Request code 256; onActivityResult treats result code 256 as an edited note and
                // re-sorts it into the list.
                startActivityWithExtra(ActNoteBook.class, 256, "entity", noteAdapter.getItem(index));
            }
        }
    };

    /**
     * Takes a list position, not an adapter index, and returns null when that row is not on screen
     * or its tag is not a ScheduleViewHolder. Callers holding an adapter index add one, as
     * deleteItemListener does.
     */
    public final ZSwipeItem getSwipeItem(int position) {
        ZSwipeItem swipeItem = null;
        View itemView = listView.getChildAtPosition(position);
        if (itemView != null) {
            Object tag = itemView.getTag();
            if (tag instanceof ScheduleAdapter.ScheduleViewHolder) {
                ScheduleAdapter.ScheduleViewHolder holder = (ScheduleAdapter.ScheduleViewHolder) tag;
                swipeItem = holder.swipeItem;
            }
        }
        return swipeItem;
    }

    public AdapterView.OnItemLongClickListener itemLongClickListener = new AdapterView.OnItemLongClickListener() {
        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            // A long press enters edit mode and checks the pressed row at once. Returning true
            // consumes the event, so no item click follows; in edit mode the long press does
            // nothing else.
            if (!editMode) {
                setEditMode(true, false);
                noteAdapter.toggleCheck(position - 1);
            }
            return true;
        }
    };

    @Override
    public void initView() {
        titleBar = (BaseTitleBar) findView(R.id.title_bar);
        emptyLayout = (LinearLayout) findView(R.id.empty_layout);
        emptyText = (TextView) findView(R.id.empty_text);
        listView = (ZListView) findView(R.id.list_view);
        listView.setVerticalScrollBarEnabled(false);
        // The list shows emptyLayout whenever the adapter has no items.
        listView.setEmptyView(emptyLayout);

        noteAdapter = new ScheduleAdapter(this);
        noteAdapter.setItemClickListener(deleteItemListener);
        noteHelper = new ScheduleComparator();

        // If the extra is missing, the list starts empty and the empty text keeps its value from
        // the layout.
        dayNote = (DayNote) getIntent().getSerializableExtra("day_note");
        if (dayNote != null) {
            if (dayNote.getNotes() == null || dayNote.getNotes().size() <= 0) {
                emptyText.setText(R.string.note);
            } else {
                noteAdapter.addAllSorted(dayNote.getNotes(), noteHelper);
            }
        }

        listView.setAdapter(noteAdapter);
        // Starts in normal mode, which also sets the plus icon and back button; it must come after
        // the adapter is created because setEditMode calls into it.
        setEditMode(false, true);
    }

    public ScheduleAdapter.OnItemClickListener deleteItemListener = new ScheduleAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(final int position) {
            // Here position is an adapter index, which is why the swipe row is looked up at
            // position + 1.
            ScheduleBean item = noteAdapter.getItem(position);
            String id = String.valueOf(item.get_id());
            noteAdapter.showConfirmDialog(id, new ScheduleAdapter.OnResultListener() {
                @Override
                public void onResult(boolean success, String result) {
                    ZSwipeItem swipeItem = getSwipeItem(position + 1);
                    if (swipeItem != null && swipeItem.getOpenStatus() == ZSwipeItem.Status.Open) {
                        swipeItem.close();
                    }

                    // The confirm dialog's result is parsed as the numeric id of the deleted note.
                    int nid = Integer.parseInt(result);
                    deleteNote(nid);
                    if (position == 0) {
                        emptyText.setText(R.string.note);
                    }
                }
            });
        }
    };

    /**
     * Finds the adapter index for the id and does nothing when it returns -1, so an id already
     * removed is skipped. The bean is read before removal so the broadcast can carry it.
     */
    public final void deleteNote(int nid) {
        int index = noteAdapter.findPositionById(nid);
        if (index > -1) {
            ScheduleBean note = noteAdapter.getItem(index);
            noteAdapter.removeAt(index);
            broadcastDeleteData(nid, note);
        }
    }

    public final void deleteNotesByIds(String ids) {
        if (TextUtils.isEmpty(ids))
            return;
        try {
            String[] strIds = ids.split(",");
            if (strIds != null) {
                // Per-removal notifications are turned off so the list redraws only once, after
                // all ids are handled. For "12,,7", notes 12 and 7 are removed and the empty piece
                // is skipped; ids of zero or less are ignored. A non-numeric piece throws and is
                // caught below, which stops the loop before notifyDataSetChanged runs.
                noteAdapter.setNotifyOnChange(false);
                for (int i = 0; i < strIds.length; i++) {
                    String strId = strIds[i];
                    if (!TextUtils.isEmpty(strId)) {
                        int nid = Integer.parseInt(strId);
                        if (nid > 0) {
                            deleteNote(nid);
                        }
                    }
                }
                noteAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 means a new note and 256 an edited one; any other code, or a result
        // without an "entity" extra, leaves the list unchanged.
        if (data != null) {
            ScheduleBean note = (ScheduleBean) data.getSerializableExtra("entity");
            if (note != null) {
                if (resultCode == 1) {
                    noteAdapter.add(note, noteHelper);
                    broadcastAddData(data);
                } else if (resultCode == 256) {
                    noteAdapter.addSorted(note, noteHelper);
                    broadcastUpdateData(data);
                }
            }
        }
    }

    public final void broadcastAddData(Intent data) {
        // Re-sends the editor's own result intent with a new action, so every extra the editor set
        // travels with the broadcast.
        data.setAction("ADD_DATA");
        sendBroadcast(data);
    }

    public final void broadcastUpdateData(Intent data) {
        data.setAction("UPDATE_DATA");
        sendBroadcast(data);
    }

    public final void broadcastDeleteData(int nid, ScheduleBean note) {
        Intent data = new Intent("DELETE_DATA");
        // Only a single id is sent per broadcast; a bulk delete sends one broadcast for each
        // removed note.
        data.putExtra("IDS", nid);
        // The calendar tab reloads the note's day from it, as for an added or edited note.
        data.putExtra("entity", note);
        sendBroadcast(data);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initAd() {

    }

    /**
     * Edit mode hides the back button and the title line, shows Cancel on the left, the select-all
     * drawable on the right text and the delete icon; normal mode restores back, line, the
     * add-note label and the plus icon. allCancle is passed straight to the adapter's
     * setSelectMode.
     */
    public void setEditMode(boolean mode, boolean allCancle) {
        editMode = mode;
        noteAdapter.setSelectMode(mode, allCancle);
        if (mode) {
            titleBar.setVisibleBack(View.GONE);
            titleBar.setVisiableLine(false);
            titleBar.setTitleLeftText(R.string.public_cancel);
            Drawable drawRight = getResources().getDrawable(R.drawable.tb_select_all);
            // A Drawable has empty bounds until they are set, so its intrinsic size is applied
            // before the title bar draws it.
            drawRight.setBounds(0, 0, drawRight.getIntrinsicWidth(), drawRight.getIntrinsicHeight());
            titleBar.setRightTxtDrawImage(drawRight);
            titleBar.setRightImage(R.drawable.tb_delete);
        } else {
            titleBar.setVisibleBack(View.VISIBLE);
            titleBar.setVisiableLine(true);
            titleBar.setTitleLeftText(R.string.mcalendar_mcalendar_addnote);
            titleBar.setRightTxtDrawImage(null);
            titleBar.setRightImage(R.drawable.tb_plus);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In edit mode Back only leaves edit mode and clears the selection; the activity is not
        // finished.
        if (keyCode == KeyEvent.KEYCODE_BACK && editMode) {
            setEditMode(false, true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
