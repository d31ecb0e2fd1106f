/*
 * Tomorrow tab of the fortune screen. It loads the current zodiac's next-day fortune through
 * TomorrowZodiacFortunePresenter and fills the base class's views with updateFortune. It loads
 * once after initView binds the views, and again whenever the activity broadcasts a different
 * zodiac.
 */
package com.valletix.calendar.function.zodiac;

import android.view.View;

import com.valletix.calendar.function.zodiac.presenter.TomorrowZodiacFortunePresenter;
import com.valletix.calendar.function.zodiac.view.ITomorrowZodiacFortuneInfo;
import com.valletix.zodiac.ZodiacDataBean;


import app.device.LiveEventBus;
import androidx.lifecycle.Observer;
public class ZodiacFortuneTomorrowFragment extends ZodiacFortuneBaseFragment implements
        ITomorrowZodiacFortuneInfo {

    public TomorrowZodiacFortunePresenter presenter;

    @Override
    public void initListener() {
        super.initListener();

        // Tied to this fragment's lifecycle. Each zodiac the activity posts is stored in
        // zodiacData and reloads tomorrow's fortune for it.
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

    public final void loadFortune() {

        // Does nothing until a zodiac is known. The presenter is built lazily with this view and
        // the host activity, and the same instance serves later reloads.
        if (zodiacData != null) {
            if (presenter == null) {
                presenter = new TomorrowZodiacFortunePresenter(this, getActivity());
            }
            presenter.loadTomorrowFortune(zodiacData);
        }
    }

    @Override
    public void showTomorrowZodiacFortuneInfo(ZodiacDataBean bean) {
        // Keeps the returned bean as the current zodiac, then shows its fields.
        zodiacData = bean;
        updateFortune(bean);
    }

    @Override
    public String getPageName() {
        return "节日列表";
    }
}
