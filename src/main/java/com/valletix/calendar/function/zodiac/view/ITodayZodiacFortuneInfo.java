/*
 * Callback through which TodayZodiacFortunePresenter hands over the chosen daily fortune.
 */
package com.valletix.calendar.function.zodiac.view;

import com.valletix.zodiac.ZodiacDataBean;

public interface ITodayZodiacFortuneInfo {
    void showTodayZodiacFortuneInfo(ZodiacDataBean bean);
}
