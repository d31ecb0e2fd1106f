/*
 * Callback through which WeekZodiacFortunePresenter hands over the weekly fortune.
 */
package com.valletix.calendar.function.zodiac.view;

import com.valletix.zodiac.ZodiacDataBean;

public interface IWeekZodiacFortuneInfo {
    void showWeekZodiacFortuneInfo(ZodiacDataBean bean);
}
