package app.calendar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.valletix.calendar.utils.Solar24TermsUtil;

import org.junit.Test;

public class LunarCalendarTest {

    @Test
    public void springFestival2024IsFirstDayOfJiaChen() {
        long[] lunar = LunarCalendar.INSTANCE.solarToLunar(2024, 2, 10);
        assertEquals(2024, lunar[0]);
        assertEquals(1, lunar[1]);
        assertEquals(1, lunar[2]);
        assertEquals(0, lunar[6]);
        assertEquals("甲辰", LunarCalendar.getGanZhi((int) lunar[3]));
        assertEquals("龙", LunarCalendar.INSTANCE.getZodiacName((int) lunar[0]));
        assertArrayEquals(new long[]{2024, 2, 10}, LunarCalendar.INSTANCE.lunarToSolar(2024, 1, 1, false));
    }

    @Test
    public void year2023HasLeapSecondMonth() {
        assertEquals(2, LunarCalendar.getLeapMonth(2023));
        // 闰二月初一是2023-03-22
        long[] lunar = LunarCalendar.INSTANCE.solarToLunar(2023, 3, 22);
        assertEquals(2, lunar[1]);
        assertEquals(1, lunar[2]);
        assertEquals(1, lunar[6]);
        assertArrayEquals(new long[]{2023, 3, 22}, LunarCalendar.INSTANCE.lunarToSolar(2023, 2, 1, true));
    }

    @Test
    public void winterSolstice2024IsDecember21() {
        assertEquals(21, Solar24TermsUtil.getTermDay(2024, Solar24TermsUtil.SolarTermsEnum.DONGZHI.name()));
        assertEquals("清明", Solar24TermsUtil.getTermNameOfDay(2024, 4, 4));
    }

    @Test
    public void butterLampFestival2023FallsTwoWeeksAfterTibetanNewYear() {
        assertEquals(HolidayCalendar.secondLabel, HolidayCalendar.getHolidayName(2023, 3, 7));
    }
}
