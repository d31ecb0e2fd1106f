package com.valletix.calendar.function.dateCalculation;

import static org.junit.Assert.assertEquals;

import android.os.Looper;
import android.view.View;

import com.lu.calendar.R;
import com.valletix.calendar.bean.AlmanacInformationBean;
import com.valletix.calendar.common.utils.FastClickUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import common.app.calendar.AlmanacManager;

/** The interval tab counts the days between two dates; the counting tab finds the day N days on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class DateCalculationActivityTest {

    @Test
    public void queryShowsTheIntervalBetweenTwoDates() {
        DateCalculationActivity activity = Robolectric.buildActivity(DateCalculationActivity.class).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        DateIntervalFragment fragment = (DateIntervalFragment) activity.fragments.get(0);

        fragment.startDateText.setText("2024年02月10日");
        fragment.endDateText.setText("2025年03月12日");
        FastClickUtil.lastClickTime = 0;
        fragment.getView().findViewById(R.id.button_query).performClick();

        assertEquals(View.VISIBLE, fragment.resultLayout.getVisibility());
        assertEquals("间隔396天", fragment.firstResultText.getText().toString());
        assertEquals("或1年零30天", fragment.secondResultText.getText().toString());
    }

    /** The counting tab gives the day a number of days on, with that day's own 宜 and 忌. */
    @Test
    public void countingGivesTheDayWithItsYiAndJi() {
        DateCalculationActivity activity = Robolectric.buildActivity(DateCalculationActivity.class).setup().get();
        activity.tabLayout.getTabAt(1).view.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        DateCalculateFragment fragment = (DateCalculateFragment) activity.fragments.get(1);

        fragment.startDateText.setText("2025年06月28日");
        fragment.dayCountInput.setText("100");
        FastClickUtil.lastClickTime = 0;
        fragment.queryButton.performClick();

        assertEquals("6", fragment.dayText.getText().toString());
        AlmanacInformationBean day = AlmanacManager.getInstance().getAlmanacInfo(2025, 10, 6);
        assertEquals("宜 : " + day.getYi(), fragment.yiText.getText().toString());
        assertEquals("忌 : " + day.getJi(), fragment.jiText.getText().toString());
    }

    /** The first supported day, 1901-01-01, is given like any other day. */
    @Test
    public void countingBackToTheFirstSupportedDayGivesIt() {
        DateCalculationActivity activity = Robolectric.buildActivity(DateCalculationActivity.class).setup().get();
        activity.tabLayout.getTabAt(1).view.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        DateCalculateFragment fragment = (DateCalculateFragment) activity.fragments.get(1);

        fragment.startDateText.setText("1901年01月02日");
        fragment.dayCountInput.setText("1");
        fragment.isBefore = true;
        FastClickUtil.lastClickTime = 0;
        fragment.queryButton.performClick();

        assertEquals(View.VISIBLE, fragment.resultLayout.getVisibility());
        assertEquals("1", fragment.dayText.getText().toString());
    }
}
