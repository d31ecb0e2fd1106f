/*
 * Callback through which TomorrowZodiacFortunePresenter hands over next day's fortune.
 */
package com.valletix.calendar.function.zodiac.view;

import com.valletix.zodiac.ZodiacDataBean;

public interface ITomorrowZodiacFortuneInfo {
    void showTomorrowZodiacFortuneInfo(ZodiacDataBean bean);
}
