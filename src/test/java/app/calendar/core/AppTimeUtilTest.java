package app.calendar.core;

import static org.junit.Assert.assertEquals;

import com.lu.base.BaseApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import calendar.settings.FirstDaySetting;

@RunWith(RobolectricTestRunner.class)
public class AppTimeUtilTest {

    @Before
    public void setUp() {
        BaseApplication.appContext = RuntimeEnvironment.getApplication();
    }

    @Test
    public void monthPositionsCountFromJanuaryOfTheFirstYear() {
        assertEquals(0, AppTimeUtil.getMonthPosition(AppTimeUtil.START_YEAR, Calendar.JANUARY));
        assertEquals(1, AppTimeUtil.getMonthPosition(2024, Calendar.JANUARY)
                - AppTimeUtil.getMonthPosition(2023, Calendar.DECEMBER));
        assertEquals(AppTimeUtil.getMonthCount() - 1,
                AppTimeUtil.getMonthPosition(AppTimeUtil.END_YEAR - 1, Calendar.DECEMBER));
    }

    @Test
    public void weekRowFollowsTheFirstDayOfWeek() {
        // 1 September 2024 is a Sunday.
        FirstDaySetting.getInstance().setFirstDayOfWeek(Calendar.SUNDAY);
        assertEquals(0, AppTimeUtil.getWeekRowIndex(2024, Calendar.SEPTEMBER, 7));
        assertEquals(1, AppTimeUtil.getWeekRowIndex(2024, Calendar.SEPTEMBER, 8));
        FirstDaySetting.getInstance().setFirstDayOfWeek(Calendar.MONDAY);
        assertEquals(0, AppTimeUtil.getWeekRowIndex(2024, Calendar.SEPTEMBER, 1));
        assertEquals(1, AppTimeUtil.getWeekRowIndex(2024, Calendar.SEPTEMBER, 2));
    }

    @Test
    public void weekRowCountOfSundayFirstGrid() {
        // February 2015 starts on a Sunday and has 28 days: exactly four rows.
        assertEquals(4, AppTimeUtil.getWeekRowCount(2015, Calendar.FEBRUARY));
        // March 2024 starts on a Friday with 31 days: six rows.
        assertEquals(6, AppTimeUtil.getWeekRowCount(2024, Calendar.MARCH));
    }
}
