/*
 * Loads a sign's weekly fortune on a background executor, passes it to the view when one is
 * attached, and keeps it as the week cache. The entry cached through ZodiacManager is preferred.
 * buildBasicBean reads the database only when that entry is missing or its date fails the week
 * check, and its result replaces the cache so that later loads can reuse it. As with the other
 * presenters, the view may be null when the task finishes, so each hand-off checks it.
 */
package com.valletix.calendar.function.zodiac.presenter;

import com.valletix.calendar.function.zodiac.view.IWeekZodiacFortuneInfo;
import com.valletix.zodiac.ZodiacDataBean;
import com.lu.base.BaseApplication;
import com.lu.base.BasePresenter;

import androidx.lifecycle.LifecycleOwner;

import app.db.CalendarDatabase;
import app.zodiac.ui.ZodiacManager;
import app.device.DateUtils;
import app.calendar.TaskExecutor;

public class WeekZodiacFortunePresenter extends BasePresenter<IWeekZodiacFortuneInfo> {
    public WeekZodiacFortunePresenter(IWeekZodiacFortuneInfo weekZodiacFortuneInfo, LifecycleOwner lifecycle) {
        super(weekZodiacFortuneInfo, lifecycle);
    }

    public void loadWeekFortune(final ZodiacDataBean zodiac){
        TaskExecutor.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                ZodiacDataBean bean = ZodiacManager.getInstance().getWeekInfo(zodiac.getZodiacName());
                // The weekly cache is reused while its date passes isInThisWeek. Otherwise it is
                // rebuilt from local data and saved over the old one.
                if(bean != null && DateUtils.isInThisWeek(bean.getZodiacDate())){
                    //本周的缓存有效
                    IWeekZodiacFortuneInfo view = WeekZodiacFortunePresenter.this.view;
                    if (view != null) {
                        view.showWeekZodiacFortuneInfo(bean);
                    }
                }else{
                    //加载本地数据
                    ZodiacDataBean newBean = buildBasicBean(zodiac);
                    IWeekZodiacFortuneInfo view = WeekZodiacFortunePresenter.this.view;
                    if (view != null) {
                        view.showWeekZodiacFortuneInfo(newBean);
                    }
                    ZodiacManager.getInstance().saveWeekInfo(newBean);
                }
            }
        });
    }

    /**
     * Reads the database's weekly row for the sign of from and overwrites its name, id and both
     * icons with those of from; the row's other fields are returned as the database supplied them.
     */
    public final ZodiacDataBean buildBasicBean(ZodiacDataBean from){
        CalendarDatabase database = CalendarDatabase.getInstance(BaseApplication.getAppContext());
        ZodiacDataBean fortune = database.getWeekZodiacBean(from.getZodiacName());
        fortune.setZodiacName(from.getZodiacName());
        fortune.setZodiacId(from.getZodiacId());
        fortune.setZodiacIcon(from.getZodiacIcon());
        fortune.setZodiacIconBottom(from.getZodiacIconBottom());
        return fortune;
    }
}
