/*
 * Today tab of the fortune screen: loads the current zodiac's daily fortune through
 * TodayZodiacFortunePresenter and shows it with the base class's updateFortune. It loads once when
 * its view is built and again each time the activity posts a new zodiac under zodiacChangeAction.
 */
package com.valletix.calendar.function.zodiac;

import android.view.View;

import com.valletix.calendar.function.zodiac.presenter.TodayZodiacFortunePresenter;
import com.valletix.calendar.function.zodiac.view.ITodayZodiacFortuneInfo;
import com.valletix.zodiac.ZodiacDataBean;


import app.device.LiveEventBus;
import androidx.lifecycle.Observer;
public class ZodiacFortuneTodayFragment extends ZodiacFortuneBaseFragment implements ITodayZodiacFortuneInfo {

    public TodayZodiacFortunePresenter presenter;

    @Override
    public void initListener() {
        super.initListener();

        // The observer is bound to this fragment's lifecycle. Each zodiac posted by the activity
        // replaces zodiacData and triggers a fresh load.
        LiveEventBus.get(ZodiacFortuneMainActivity.zodiacChangeAction,
                ZodiacDataBean.class).observe(this, new Observer<ZodiacDataBean>() {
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

    public final void loadFortune() {

        // Skipped while no zodiac is known. The presenter is created on first use and then reused.
        if (zodiacData != null) {
            if (presenter == null) {
                presenter = new TodayZodiacFortunePresenter(this, getActivity());
            }
            presenter.loadTodayFortune(zodiacData);
        }
    }

    @Override
    public void showTodayZodiacFortuneInfo(ZodiacDataBean bean) {
        // The presenter's bean becomes the fragment's current zodiac before the views are filled.
        zodiacData = bean;
        updateFortune(bean);
    }

    @Override
    public String getPageName() {
        return "节日列表";
    }

}
