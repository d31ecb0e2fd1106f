/*
 * Binds schedule entries to list rows that show a colored tag icon, an optional time and the
 * title. createHolder makes a ViewHolder, which finds its three views once in onViewCreated and
 * fills them in onDataChanged. There the calendar id picks the icon color and the rule for showing
 * the time.
 */
package app.calendar.schedule.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valletix.baseframe.R;
import com.valletix.module.calendar.model.bean.ScheduleBean;

import app.ui.adapter.HolderAdapter;
import app.ui.adapter.ItemBinder;
import app.ui.adapter.ItemHolder;

import app.readmode3.ReadModeViews;

import calendar.settings.FestivalColors;

public class ScheduleAdapter extends HolderAdapter<ScheduleBean, ItemBinder<ScheduleBean>> {


    @Override
    public ItemBinder<ScheduleBean> createHolder() {
        return new ViewHolder();
    }

    public class ViewHolder extends ItemHolder<ScheduleBean> {
        public TextView timeView, descriptionView;
        public ImageView iconView;

        @Override
        public void onViewCreated() {
            iconView = (ImageView) findView(R.id.iv_tag);
            timeView = (TextView) findView(R.id.tvTime);
            descriptionView = (TextView) findView(R.id.tvScheduleDescr);
        }

        @Override
        public void onDataChanged() {
            // Visibility and text are reset first, because an earlier bind of this holder may have
            // hidden the time view in case 3 or left text behind.
            timeView.setVisibility(View.VISIBLE);
            timeView.setText("");
            descriptionView.setText("");
            // Calendar ids 1, 2 and 3 use the notepad, birthday and to-do colors; any other id
            // leaves the icon unchanged and only fills in the time.
            switch ((int)data.getCalendar_id()) {
                case 1:
                    ReadModeViews.setImageResources(FestivalColors.getColorDrawable(FestivalColors.notePadColor), iconView);
                    // An empty time string is not written, so the view stays blank.
                    if (!TextUtils.isEmpty(data.getTimeHM())) {
                        setTextIfNotNull(timeView, data.getTimeHM());
                    }
                    break;
                case 2:
                    ReadModeViews.setImageResources(FestivalColors.getColorDrawable(FestivalColors.birthdayColor), iconView);
                    if (!TextUtils.isEmpty(data.getTimeHM())) {
                        setTextIfNotNull(timeView, data.getTimeHM());
                    }
                    break;
                case 3:
                    // Here the time is written only when hasAlarm is 1, and without the empty
                    // check that the other cases use.
                    if (data.getHasAlarm() == 1) {
                        setTextIfNotNull(timeView, data.getTimeHM());
                    } else {
                        // Only this branch hides the time view.
                        timeView.setVisibility(View.GONE);
                    }
                    ReadModeViews.setImageResources(FestivalColors.getColorDrawable(FestivalColors.todoColor), iconView);

                    break;
                default:
                    if (!TextUtils.isEmpty(data.getTimeHM())) {
                        setTextIfNotNull(timeView, data.getTimeHM());
                    }
            }

            // An empty title is not written, so the view stays blank.
            if (!TextUtils.isEmpty(data.getTitle())) {
                setTextIfNotNull(descriptionView, data.getTitle());
            }
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_calendar_schedule;
        }
    }

}
