package com.valletix.calendar.function.notebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.valletix.calendar.R;
import com.valletix.calendar.common.view.BaseTitleBar;
import com.valletix.calendar.module.data.ScheduleBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.List;

import ad.promo.ClickThrottle;
import app.calendar.LunarUtils;
import app.schedule.repository.BirthdayRepository;

@RunWith(RobolectricTestRunner.class)
public class BirthdayBookTest {

    /** Adds a birthday born 1990-05-20 with picker position 0 (solar) or 2 (lunar). */
    static void addBirthday(Context context, String name, int position) throws Exception {
        Intent intent = new Intent(context, ActBirthdayBook.class).putExtra("EDIT_MODE", 1);
        ActBirthdayBook screen = Robolectric.buildActivity(ActBirthdayBook.class, intent).setup().get();
        ((EditText) screen.findViewById(R.id.et_event_name)).setText(name);
        // What the date picker reports: its position, then the date confirmed.
        Field f = ActBirthdayBook.class.getDeclaredField("datePickerListener");
        f.setAccessible(true);
        app.picker.dialog.DateType2PickerDialog.DateTypeListener picker =
                (app.picker.dialog.DateType2PickerDialog.DateTypeListener) f.get(screen);
        picker.getDateType(position);
        Calendar birth = Calendar.getInstance();
        birth.set(1990, Calendar.MAY, 20, 8, 0, 0);
        picker.onDateConfirmed(position, birth.getTime());
        ClickThrottle.lastClickTime = 0;
        com.valletix.calendar.common.utils.FastClickUtil.lastClickTime = 0;
        ((BaseTitleBar) screen.findViewById(R.id.base_title)).getTitleRightTextView().performClick();
        NoteBookTest.drain();
    }

    static LunarUtils.LunarDate lunar(Calendar c) {
        return LunarUtils.toLunarDate(new LunarUtils.DateInput(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)));
    }

    @Test
    public void solarAndLunarBirthdaysAreListedOnTheirNextOccurrence() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        addBirthday(context, "lunar", 2);
        addBirthday(context, "solar", 0);
        List<ScheduleBean> listed = new BirthdayRepository(context).queryRange(0, 0);
        assertEquals(2, listed.size());
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        Calendar birth = Calendar.getInstance();
        birth.set(1990, Calendar.MAY, 20);
        for (ScheduleBean bean : listed) {
            Calendar next = Calendar.getInstance();
            next.setTimeInMillis(bean.getStartMillis());
            // Not passed, and within a year from today.
            assertTrue(bean.getTitle(), !next.before(today) && next.get(Calendar.YEAR) <= today.get(Calendar.YEAR) + 1);
            if ("solar".equals(bean.getTitle())) {
                assertEquals(Calendar.MAY, next.get(Calendar.MONTH));
                assertEquals(20, next.get(Calendar.DAY_OF_MONTH));
            } else {
                assertEquals(lunar(birth).month, lunar(next).month);
                assertEquals(lunar(birth).day, lunar(next).day);
            }
        }
    }
}
