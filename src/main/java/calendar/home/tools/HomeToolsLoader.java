package calendar.home.tools;

import com.valletix.calendar.function.tools.bean.ToolsBean;
import com.valletix.calendar.module.data.ScheduleBean;
import com.lu.base.BaseApplication;

import java.util.ArrayList;
import java.util.List;

import app.calendar.core.AppTimeUtil;
import app.schedule.TodoOrder;
import app.schedule.repository.BirthdayRepository;
import app.schedule.repository.EventRepository;
import app.schedule.repository.ScheduleListener;
import app.schedule.repository.ScheduleRepository;
import app.schedule.repository.TodoRepository;
import app.callback.ToolsCallback;

public class HomeToolsLoader {
    /**
     * Receives the finished list through onToolsLoaded once all three sections are in.
     */
    public ToolsCallback presenter;
    /**
     * One list instance is reused across loads: loadItems clears the same object that an earlier
     * onToolsLoaded call handed to the presenter.
     */
    public List<ToolsBean> items = new ArrayList<>();
    /**
     * Counts the callbacks accepted for the current generation and is reset to 0 by loadItems;
     * reaching 3 triggers the hand-off.
     */
    public int loadedSections;
    /**
     * Incremented by each loadItems call; each listener keeps the value current at its creation so
     * that stale callbacks can be told apart.
     */
    private int loadGeneration;

    public HomeToolsLoader(ToolsCallback presenter) {
        this.presenter = presenter;
    }

    /**
     * The type argument is the section number 1–3, stored in the BottomBean so the footer is tied
     * to its section; the item itself is built with code 400.
     */
    public final ToolsBean newBottomItem(int type, String text, int textColor, int imageId) {
        ToolsBean item = new ToolsBean(400);
        item.setBottomBean(new ToolsBean.BottomBean(text, textColor, imageId, type));
        return item;
    }

    /**
     * The empty-state item for a section with nothing to show, built with code 700; the type is
     * again the section number.
     */
    public final ToolsBean newEmptyItem(int type, int imageResId, String line1, String line2, int titleColor, int imageId) {
        ToolsBean item = new ToolsBean(700);
        item.setEmptyBean(new ToolsBean.EmptyBean(imageResId, line1, line2, titleColor, imageId, type));
        return item;
    }

    public final ToolsBean newSpacerItem() {
        return new ToolsBean(100);
    }

    public final ToolsBean newTitleItem(String title, int titleColor, int imageId) {
        ToolsBean item = new ToolsBean(200);
        item.setTitleBean(new ToolsBean.TitleBean(title, titleColor, imageId));
        return item;
    }

    public void loadItems() {
        items.clear();
        // 顶部间隔
        items.add(newSpacerItem());
        loadedSections = 0;
        // Captured as a final local so the anonymous listener can compare it with the field when a
        // result arrives.
        final int generation = ++loadGeneration;
        ScheduleListener listener = new ScheduleListener() {
            @Override
            public void onQueried(int type, List<ScheduleBean> datas) {
                // Runs the superclass handler first, before the generation check.
                super.onQueried(type, datas);
                // Results from an earlier load are ignored once a newer load has started.
                if (generation != loadGeneration) {
                    return;
                }
                // Counted before the switch, so a callback whose type is not 1–3 still counts
                // toward the three, even though it adds no rows.
                loadedSections ++;
                switch (type) {
                    case 1: {
                        items.add(newTitleItem(BaseApplication.getAppContext().getResources().getString(2131821542), 2131099944, 1));
                        // 至多添加2条
                        if (datas != null && datas.size() > 0) {
                            // A list of 5 gives 2 rows, a list of 1 gives 1 row; the outer check
                            // guarantees at least one entry.
                            int maxItems = datas.size() >= 2 ? 2 : 1;
                            for (int i = 0; i < maxItems; i++) {
                                ToolsBean evt = new ToolsBean(300);
                                evt.setScheduleBean(datas.get(i));
                                items.add(evt);
                            }

                            // The footer is added only after at least one row, so a section gets
                            // either a footer or an empty item, never both.
                            items.add(newBottomItem(1,
                                    BaseApplication.getAppContext().getResources().getString(2131821515),
                                    2131099845,
                                    2131232276));
                        } else {
                            items.add(newEmptyItem(1,
                                    2131231829,
                                    BaseApplication.getAppContext().getResources().getString(2131821543),
                                    BaseApplication.getAppContext().getResources().getString(2131821546),
                                    2131099845,
                                    2131232276));
                        }
                        break;
                    }
                    case 2: {
                        items.add(newTitleItem(BaseApplication.getAppContext().getResources().getString(2131820794), 2131099806, 2));
                        // 至多添加2条
                        if (datas != null && datas.size() > 0) {
                            // Same cap as section 1: two rows at most, built with code 500 instead
                            // of 300.
                            int maxItems = datas.size() >= 2 ? 2 : 1;
                            for (int i = 0; i < maxItems; i++) {
                                ToolsBean evt = new ToolsBean(500);
                                evt.setScheduleBean(datas.get(i));
                                items.add(evt);
                            }
                            items.add(newBottomItem(2,
                                    BaseApplication.getAppContext().getResources().getString(2131821514),
                                    2131099806,
                                    2131232266));
                        } else {
                            items.add(newEmptyItem(2,
                                    2131231815,
                                    BaseApplication.getAppContext().getResources().getString(2131820797),
                                    BaseApplication.getAppContext().getResources().getString(2131821547),
                                    2131099806,
                                    2131232266));
                        }
                        break;
                    }
                    case 3: {
                        items.add(newTitleItem(BaseApplication.getAppContext().getResources().getString(2131820782), 2131099770, 3));
                        if (datas != null && datas.size() > 0) {
                            List<ScheduleBean> todos = filterSchedules(datas);
                            int count = 0;
                            // The loop stops after two added rows or at the end of the list,
                            // whichever comes first; count tracks rows actually added.
                            for (int i = 0; count < 2 && i < todos.size(); i++) {
                                if (todos.get(i).getStatus() == 1) {
                                    continue;
                                }
                                ToolsBean evt = new ToolsBean(600);
                                evt.setScheduleBean(todos.get(i));
                                items.add(evt);
                                count++;
                            }

                            if (count > 0) {
                                items.add(newBottomItem(3,
                                        BaseApplication.getAppContext().getResources().getString(2131821546),
                                        2131099770, 2131232245));
                            } else {
                                items.add(newEmptyItem(3,
                                        2131231813,
                                        BaseApplication.getAppContext().getResources().getString(2131820783),
                                        BaseApplication.getAppContext().getResources().getString(2131821547),
                                        2131099770, 2131232245));
                            }
                        } else {
                            items.add(newEmptyItem(3,
                                    2131231813,
                                    BaseApplication.getAppContext().getResources().getString(2131820783),
                                    BaseApplication.getAppContext().getResources().getString(2131821547),
                                    2131099770, 2131232245));
                        }
                        break;
                    }
                }

                // Only the third accepted callback of this generation notifies the presenter; if a
                // query never calls back, no notification happens.
                if (loadedSections == 3) {
                    // 加载完毕刷新页面
                    presenter.onToolsLoaded(items);
                }
            }
        };
        ScheduleRepository scheduleRepository = new EventRepository(BaseApplication.getAppContext());
        scheduleRepository.setListener(listener);
        scheduleRepository.queryRangeAsync(AppTimeUtil.getRangeStart(), AppTimeUtil.getRangeEnd());

        scheduleRepository = new BirthdayRepository(BaseApplication.getAppContext());
        scheduleRepository.setListener(listener);
        scheduleRepository.queryRangeAsync(AppTimeUtil.getRangeStart(), AppTimeUtil.getRangeEnd());

        scheduleRepository = new TodoRepository(BaseApplication.getAppContext());
        scheduleRepository.setListener(listener);
        scheduleRepository.queryRangeAsync(0, 0);
    }

    /**
     * filter the done work and sort the rest by the saved todo order
     */
    public final List<ScheduleBean> filterSchedules(List<ScheduleBean> datas) {
        List<ScheduleBean> unfinished = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            // 跳过已完成待办
            if (datas.get(i).getStatus() == 1) {
                continue;
            }
            unfinished.add(datas.get(i));
        }
        List<Long> order = TodoOrder.getInstance(BaseApplication.getAppContext()).getOrder();

        List<Long> reorderedIds = new ArrayList<>();
        List<ScheduleBean> reordered = new ArrayList<>();
        int len = order.size();
        ScheduleBean[] sorts = new ScheduleBean[len];

        for (int i = 0; i < unfinished.size(); i++) {
            int index = order.indexOf(unfinished.get(i).getId());
            if (index == -1) {
                // 未记录顺序的新事项排在前面
                reordered.add(unfinished.get(i));
                reorderedIds.add(unfinished.get(i).getId());
            } else {
                sorts[index] = unfinished.get(i);
            }
        }

        // 按总排序恢复顺序
        for (int i = 0; i < len; i++) {
            if (sorts[i] != null) {
                reordered.add(sorts[i]);
                reorderedIds.add(sorts[i].getId());
            }
        }

        // For a stored order [7, 3, 9] and unfinished ids [3, 12, 7] the saved order becomes
        // [12, 7, 3]: 9 is gone and 12 now has a place.
        TodoOrder.getInstance(BaseApplication.getAppContext()).saveOrder(reorderedIds);
        // Calling this method also rewrites the stored order, so it has a side effect even when
        // its result is only read.
        return reordered;
    }
}
