/*
 * Loads a sign's fortune for the next day on a background executor, shows it on the view if one is
 * attached, and keeps it as the tomorrow cache. A cached entry is reused only while its date
 * passes DateUtils.isTomorrow; otherwise buildBasicBean reads the database and the result
 * overwrites the cache. This saved entry is also what TodayZodiacFortunePresenter promotes to
 * today once its date has become today.
 */
package com.valletix.calendar.function.zodiac.presenter;

import com.valletix.calendar.function.zodiac.view.ITomorrowZodiacFortuneInfo;
import com.valletix.zodiac.ZodiacDataBean;
import com.lu.base.BaseApplication;
import com.lu.base.BasePresenter;

import androidx.lifecycle.LifecycleOwner;

import app.db.CalendarDatabase;
import app.zodiac.ui.ZodiacManager;
import app.device.DateUtils;
import app.calendar.TaskExecutor;

public class TomorrowZodiacFortunePresenter extends BasePresenter<ITomorrowZodiacFortuneInfo> {
    public TomorrowZodiacFortunePresenter(ITomorrowZodiacFortuneInfo iTomorrowZodiacFortuneInfo, LifecycleOwner lifecycle) {
        super(iTomorrowZodiacFortuneInfo, lifecycle);
    }

    public void loadTomorrowFortune(final ZodiacDataBean zodiac){
        TaskExecutor.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                ZodiacDataBean bean = ZodiacManager.getInstance().getTomorrowInfo(zodiac.getZodiacName());
                if(bean != null && DateUtils.isTomorrow(bean.getZodiacDate())){
                    //明天的缓存有效
                    ITomorrowZodiacFortuneInfo view = TomorrowZodiacFortunePresenter.this.view;
                    if (view != null) {
                        view.showTomorrowZodiacFortuneInfo(bean);
                    }
                }else{
                    ZodiacDataBean newBean = buildBasicBean(zodiac);
                    ITomorrowZodiacFortuneInfo view = TomorrowZodiacFortunePresenter.this.view;
                    if (view != null) {
                        view.showTomorrowZodiacFortuneInfo(newBean);
                    }
                    ZodiacManager.getInstance().saveTomorrowInfo(newBean);
                }
            }
        });
    }

    /**
     * Takes the database's tomorrow row for the sign of from and replaces its name, id and both
     * icons with those of from, so the shown identity matches the requested sign.
     */
    public final ZodiacDataBean buildBasicBean(ZodiacDataBean from){
        CalendarDatabase database = CalendarDatabase.getInstance(BaseApplication.getAppContext());
        ZodiacDataBean fortune = database.getTomorrowZodiac(from.getZodiacName());
        fortune.setZodiacName(from.getZodiacName());
        fortune.setZodiacId(from.getZodiacId());
        fortune.setZodiacIcon(from.getZodiacIcon());
        fortune.setZodiacIconBottom(from.getZodiacIconBottom());
        return fortune;
    }
}
