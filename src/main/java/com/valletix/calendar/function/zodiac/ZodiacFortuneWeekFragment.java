/*
 * Week tab of the fortune screen. It asks WeekZodiacFortunePresenter for the current zodiac's
 * weekly fortune and displays it through the base class's updateFortune. It loads when its view is
 * built and again after each zodiac change posted by the activity.
 */
package com.valletix.calendar.function.zodiac;

import android.view.View;

import com.valletix.calendar.function.zodiac.presenter.WeekZodiacFortunePresenter;
import com.valletix.calendar.function.zodiac.view.IWeekZodiacFortuneInfo;
import com.valletix.zodiac.ZodiacDataBean;


import app.device.LiveEventBus;
import androidx.lifecycle.Observer;
public class ZodiacFortuneWeekFragment extends ZodiacFortuneBaseFragment implements IWeekZodiacFortuneInfo {

    public WeekZodiacFortunePresenter presenter;

    @Override
    public void initListener() {
        super.initListener();

        // The lifecycle-bound observer stores each zodiac the activity posts and reloads the
        // weekly fortune for it.
        LiveEventBus.get(ZodiacFortuneMainActivity.zodiacChangeAction, ZodiacDataBean.class).observe(this, new Observer<ZodiacDataBean>() {
            @Override
            public void onChanged(ZodiacDataBean zodiacDataBean) {
                zodiacData = zodiacDataBean;
                loadFortune();
            }
        });

    }

    @Override
    public void initView(View view) {
        super.initView(view);

        loadFortune();
    }

    public void loadFortune() {

        // The presenter is created once and reused. Unlike the today and tomorrow tabs, there is
        // no null check, so the presenter receives zodiacData as it stands.
        if (presenter == null) {
            presenter = new WeekZodiacFortunePresenter(this, getActivity());
        }
        presenter.loadWeekFortune(zodiacData);
    }

    @Override
    public void showWeekZodiacFortuneInfo(ZodiacDataBean bean) {
        // The returned bean replaces zodiacData before updateFortune shows it.
        zodiacData = bean;
        updateFortune(bean);
    }

    @Override
    public String getPageName() {
        return "节日列表";
    }
}
