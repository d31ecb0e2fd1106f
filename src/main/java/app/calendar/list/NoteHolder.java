/*
 * Row holder for note items. The constructor looks up an icon, a title and an action label once,
 * and bind chooses the icon, title text, action text and action background from the bean's type
 * and applies them together. Types 2 and 3 use fixed numeric resource ids, and every other type
 * gets the default set.
 */
package app.calendar.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valletix.calendar.R;
import com.valletix.calendar.function.notebook.adapter.bean.NoteBean;

import notebook.adapter.drag.EditableHolder;

public class NoteHolder extends EditableHolder<NoteBean> {
    public ImageView iconView;
    public TextView titleView;
    public TextView actionView;

    public NoteHolder(View itemView, int type) {
        super(itemView);

        iconView = (ImageView) itemView.findViewById(R.id.content_img);
        titleView = (TextView) itemView.findViewById(R.id.resource);
        actionView = (TextView) itemView.findViewById(R.id.month);
    }

    @Override
    public void bind(NoteBean bean, int position) {
        // Defaults are set here and again in the default branch, so each variable is assigned on
        // every path.
        int icon = R.drawable.all_right, title = R.string.sync_empty, action = R.string.message_reply, bg = R.drawable.status_upload;
        switch (bean.type) {
            case 2:
                icon = 2131231264;
                title = 2131821544;
                action = 2131821547;
                bg = 2131231109;
                break;
            case 3:
                icon = 2131232400;
                title = 2131821545;
                action = 2131821547;
                bg = 2131231107;
                break;
            default:
                icon = R.drawable.all_right;
                title = R.string.sync_empty;
                action = R.string.message_reply;
                bg = R.drawable.status_upload;
                break;
        }
        // All four values are applied on each bind, so a reused holder never keeps a previous
        // row's resources.
        iconView.setImageResource(icon);
        titleView.setText(title);
        actionView.setText(action);
        actionView.setBackgroundResource(bg);
    }
}
