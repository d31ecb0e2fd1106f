/*
 * Shared base for calendar fragments: it takes the page name from the title_calendar string and
 * offers handleMotionEvent as an empty hook that subclasses may override.
 */
package com.valletix.calendar.function.calendar;

import android.view.MotionEvent;

import com.valletix.calendar.base.fragment.BaseFragment;
import com.lu.calendar.R;

public abstract class FragmentCalendarBase extends BaseFragment {

    @Override
    public String getPageName() {
        return context.getString(R.string.title_calendar);
    }

    public void handleMotionEvent(MotionEvent event) {
    }
}
