/*
 * Binds a birthday group's header row, which shows the group's year formatted through
 * `date_format_01a`. It also sets the container's left margin to 70dp when
 * `isSignBitSet(modeFlags)` is true and 16dp otherwise.
 */
package app.birthday.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valletix.calendar.R;
import com.valletix.calendar.function.notebook.adapter.bean.BirthdayBean;

import java.util.Calendar;

import app.calendar.list.DateUtil;
import app.device.DensityUtils;
import notebook.adapter.drag.EditableHolder;

/**
 * 每组生日（以年为分组）
 */
public class BirthdayDateHolder extends EditableHolder<BirthdayBean> {

    public ConstraintLayout container;
    public TextView dateText;
    public Context context;

    public BirthdayDateHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        container = itemView.findViewById(R.id.container);
        dateText = itemView.findViewById(R.id.item_note_date);
    }

    @Override
    public void bind(BirthdayBean bean, int modeFlags) {
        // The cast throws `ClassCastException` if the container's layout params are not
        // `RecyclerView.LayoutParams`. The margin must be set back through `setLayoutParams` to
        // take effect.
        ViewGroup.MarginLayoutParams pvl
                = (RecyclerView.LayoutParams) container.getLayoutParams();
        if (DateUtil.isSignBitSet(modeFlags)) {
            pvl.leftMargin = DensityUtils.dpToPx(70f);
        } else {
            pvl.leftMargin = DensityUtils.dpToPx(16f);
        }
        container.setLayoutParams(pvl);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(bean.startTime);
        String date = context.getString(R.string.date_format_01a);
        // `bean.date` is the year string written by `BirthdayAdapter`, not a full date.
        date = String.format(date, bean.date);
        dateText.setText(date);
    }
}
