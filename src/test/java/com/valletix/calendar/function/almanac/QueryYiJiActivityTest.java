package com.valletix.calendar.function.almanac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.lu.calendar.R;
import com.valletix.calendar.bean.AlmanacInformationBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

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
        queryActivity.openChooseDay(queryActivity.new YiJiPosition(0, 0));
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
        for (int i = list.getHeaderViewsCount(); i < list.getHeaderViewsCount() + days; i++) {
            assertTrue(((AlmanacInformationBean) list.getAdapter().getItem(i)).getYi().contains(item));
        }
    }
}
