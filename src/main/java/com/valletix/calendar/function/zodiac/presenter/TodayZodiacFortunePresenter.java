/*
 * Loads a sign's daily fortune on a background executor, hands it to the attached view and saves
 * it as today's cache. Each load tries a cached today entry first, then a cached tomorrow entry
 * whose date has become today, and only then the database. queryFortuneBean builds the full entry
 * from the database row, while buildFortuneBean sets only the sign's identity and a random
 * comprehensive text. The view may be null when a result arrives, so each hand-off checks it
 * first.
 */
package com.valletix.calendar.function.zodiac.presenter;

import android.text.TextUtils;

import com.valletix.calendar.function.zodiac.view.ITodayZodiacFortuneInfo;
import com.valletix.zodiac.ZodiacDataBean;
import com.lu.base.BaseApplication;
import com.lu.base.BasePresenter;

import androidx.lifecycle.LifecycleOwner;

import app.db.CalendarDatabase;
import app.zodiac.ui.ZodiacManager;
import app.device.DateUtils;
import app.calendar.TaskExecutor;

public class TodayZodiacFortunePresenter extends BasePresenter<ITodayZodiacFortuneInfo> {
    public TodayZodiacFortunePresenter(ITodayZodiacFortuneInfo iTodayZodiacFortuneInfo, LifecycleOwner lifecycle) {
        super(iTodayZodiacFortuneInfo, lifecycle);
    }

    /**
     * Only name, id, both icons and a comprehensive text from getRandomFortune are set on the new
     * bean; refreshTodayFortune uses it when no cache applies.
     */
    public final ZodiacDataBean buildFortuneBean(ZodiacDataBean data){
        ZodiacDataBean bean = new ZodiacDataBean();
        CalendarDatabase database = CalendarDatabase.getInstance(BaseApplication.getAppContext());
        bean.setZodiacName(data.getZodiacName());
        bean.setZodiacId(data.getZodiacId());
        bean.setZodiacIcon(data.getZodiacIcon());
        bean.setZodiacIconBottom(data.getZodiacIconBottom());
        bean.setComprehensiveFortune(database.getRandomFortune(data.getZodiacName()));
        return bean;
    }

    /**
     * A today entry with yi text is shown unchanged and not saved again. A today entry without yi
     * text is completed by queryFortuneBean. A tomorrow entry dated today is promoted, and
     * otherwise a fresh database entry is used. Every branch except the first saves its result as
     * today's entry.
     */
    public void loadTodayFortune(final ZodiacDataBean zodiac){
        TaskExecutor.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                ZodiacDataBean bean = ZodiacManager.getInstance().getTodayInfo(zodiac.getZodiacName());
                if(bean != null && DateUtils.isToday(bean.getZodiacDate())){
                    //今天的缓存有效
                    if(!TextUtils.isEmpty(bean.getYi())){
                        ITodayZodiacFortuneInfo view = TodayZodiacFortunePresenter.this.view;
                        if (view != null) {
                            view.showTodayZodiacFortuneInfo(bean);
                        }
                    }else{
                        // Passing false keeps the cached comprehensive text instead of taking the
                        // new row's.
                        ZodiacDataBean newBean = queryFortuneBean(bean,false);
                        ITodayZodiacFortuneInfo view = TodayZodiacFortunePresenter.this.view;
                        if (view != null) {
                            view.showTodayZodiacFortuneInfo(newBean);
                        }
                        ZodiacManager.getInstance().saveTodayInfo(newBean);
                    }
                }else{
                    //尝试查询明天是否有数据
                    ZodiacDataBean tomorrowBean = ZodiacManager.getInstance().getTomorrowInfo(zodiac.getZodiacName());
                    if(tomorrowBean != null && DateUtils.isToday(tomorrowBean.getZodiacDate())){
                        //之前保存的明天数据日期为今天，有效
                        ITodayZodiacFortuneInfo view = TodayZodiacFortunePresenter.this.view;
                        if (view != null) {
                            view.showTodayZodiacFortuneInfo(tomorrowBean);
                        }
                        // Saved as today's entry, so the next load takes the today-cache branch
                        // without reading tomorrow's cache again.
                        ZodiacManager.getInstance().saveTodayInfo(tomorrowBean);
                    }else{
                        //查新数据
                        ZodiacDataBean todayFortune = queryFortuneBean(zodiac,true);
                        ITodayZodiacFortuneInfo view = TodayZodiacFortunePresenter.this.view;
                        if (view != null) {
                            view.showTodayZodiacFortuneInfo(todayFortune);
                        }
                        ZodiacManager.getInstance().saveTodayInfo(todayFortune);
                    }
                }
            }
        });
    }

    /**
     * Overwrites the row's name, id and both icons with those of from. With loadsuccess false the
     * comprehensive text is copied from from too, so a re-queried cache entry keeps its earlier
     * text; with true the row's own text stays.
     */
    public final ZodiacDataBean queryFortuneBean(ZodiacDataBean from, boolean loadsuccess){
        CalendarDatabase database = CalendarDatabase.getInstance(BaseApplication.getAppContext());
        ZodiacDataBean fortune = database.getTodayZodiac(from.getZodiacName(),loadsuccess);
        fortune.setZodiacName(from.getZodiacName());
        fortune.setZodiacId(from.getZodiacId());
        fortune.setZodiacIcon(from.getZodiacIcon());
        fortune.setZodiacIconBottom(from.getZodiacIconBottom());
        if(!loadsuccess){
            fortune.setComprehensiveFortune(from.getComprehensiveFortune());
        }
        return fortune;
    }

    /**
     * Works like loadTodayFortune, except that a valid today entry is shown even without yi text,
     * and the last fallback is buildFortuneBean instead of queryFortuneBean.
     */
    public void refreshTodayFortune(final ZodiacDataBean zodiac){
        TaskExecutor.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                ZodiacDataBean bean = ZodiacManager.getInstance().getTodayInfo(zodiac.getZodiacName());
                if(bean != null && DateUtils.isToday(bean.getZodiacDate())){
                    //今天的缓存有效
                    ITodayZodiacFortuneInfo view = TodayZodiacFortunePresenter.this.view;
                    if (view != null) {
                        view.showTodayZodiacFortuneInfo(bean);
                    }
                }else{
                    //tomorrow data
                    ZodiacDataBean tomorrowBean = ZodiacManager.getInstance().getTomorrowInfo(zodiac.getZodiacName());
                    if(tomorrowBean != null && DateUtils.isToday(tomorrowBean.getZodiacDate())){
                        //之前保存的明天数据日期为今天，有效
                        ITodayZodiacFortuneInfo view = TodayZodiacFortunePresenter.this.view;
                        if (view != null) {
                            view.showTodayZodiacFortuneInfo(tomorrowBean);
                        }
                        ZodiacManager.getInstance().saveTodayInfo(tomorrowBean);
                    }else{
                        // Saved as today's entry; if its yi text is empty, a later
                        // loadTodayFortune completes it through queryFortuneBean while keeping
                        // this random comprehensive text.
                        ZodiacDataBean newBean = buildFortuneBean(zodiac);
                        ITodayZodiacFortuneInfo view = TodayZodiacFortunePresenter.this.view;
                        if (view != null) {
                            view.showTodayZodiacFortuneInfo(newBean);
                        }
                        ZodiacManager.getInstance().saveTodayInfo(newBean);
                    }
                }
            }
        });
    }
}
