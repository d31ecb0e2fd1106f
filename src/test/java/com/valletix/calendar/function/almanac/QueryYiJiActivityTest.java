package com.valletix.calendar.function.almanac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.lu.calendar.R;
import com.valletix.calendar.bean.AlmanacInformationBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.List;

import app.db.CalendarDatabase;
import common.app.calendar.AlmanacManager;

/** Picking a 宜 item on the query page opens the list of days in the range whose 宜 holds it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class QueryYiJiActivityTest {

    @Test
    public void anItemOpensTheDaysThatSuitIt() throws Exception {
        Intent query = new Intent(RuntimeEnvironment.getApplication(), QueryYiJiActivity.class);
        query.putExtra("year", 2024);
        query.putExtra("month", 2);
        query.putExtra("date", 10);
        QueryYiJiActivity queryActivity = Robolectric.buildActivity(QueryYiJiActivity.class, query).setup().get();
        queryActivity.openChooseDay(queryActivity.new YiJiPosition(0, 4)); // 求嗣
        Intent choose = Shadows.shadowOf(queryActivity).getNextStartedActivity();
        assertEquals(ChooseDayActivity.class.getName(), choose.getComponent().getClassName());
        assertTrue(choose.getBooleanExtra("isYi", false));

        ChooseDayActivity activity = Robolectric.buildActivity(ChooseDayActivity.class, choose).setup().get();
        ListView list = activity.findViewById(R.id.guide_data_listview);
        for (int i = 0; i < 100 && (list.getAdapter() == null || list.getAdapter().getCount() <= list.getHeaderViewsCount()); i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        int days = list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
        assertTrue(days > 0);
        String item = choose.getStringExtra("selectedYiji");
        assertEquals("求嗣：祈求子嗣、添丁", ((TextView) activity.findViewById(R.id.header_title_text)).getText().toString());
        for (int i = list.getHeaderViewsCount(); i < list.getHeaderViewsCount() + days; i++) {
            assertTrue(((AlmanacInformationBean) list.getAdapter().getItem(i)).getYi().contains(item));
        }
    }

    /** Every item of the grid has its plain explanation and is 宜 on some day of a half year. */
    @Test
    public void everyGridItemHasDaysAndAnExplanation() {
        StringBuilder yi = new StringBuilder(" ");
        for (AlmanacInformationBean day : AlmanacManager.getInstance().getAlmanacList(2025, 1, 1, 2025, 6, 30)) {
            yi.append(day.getYi()).append(' ');
        }
        Resources res = RuntimeEnvironment.getApplication().getResources();
        for (int array : new int[]{R.array.yi_jirensheng, R.array.yi_jiranqi, R.array.yi_jishangxue, R.array.yi_jilijia, R.array.yi_qiqiu, R.array.yi_other}) {
            for (String item : res.getStringArray(array)) {
                assertTrue(item, yi.indexOf(" " + item + " ") >= 0);
                assertFalse(item, CalendarDatabase.getInstance(RuntimeEnvironment.getApplication()).getBaihua(item).isEmpty());
            }
        }
    }

    /** A range gives each of its days once: within one month, and over three months. */
    @Test
    public void aRangeGivesJustItsDays() {
        List<AlmanacInformationBean> days = AlmanacManager.getInstance().getAlmanacList(2025, 3, 5, 2025, 3, 20);
        assertEquals(16, days.size());
        assertEquals(20, days.get(15).day);
        days = AlmanacManager.getInstance().getAlmanacList(2025, 1, 1, 2025, 3, 31);
        assertEquals(90, days.size());
        assertEquals(3, days.get(89).month);
    }
}
