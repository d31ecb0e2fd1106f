package com.valletix.calendar.function.more;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.lu.news.activity.MyCollectionActivity;
import com.lu.news.activity.MyHistoryActivity;
import com.valletix.calendar.R;
import com.valletix.calendar.common.utils.FastClickUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** The news settings screen, started by its intent, opens the news collections and the reading history. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class NewsSetActivityTest {

    @Test
    public void opensCollectionsAndHistory() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsSetActivity.class);
        assertEquals(NewsSetActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        NewsSetActivity screen = Robolectric.buildActivity(NewsSetActivity.class, intent).setup().get();

        FastClickUtil.lastClickTime = 0;
        screen.findViewById(R.id.tv_collection).performClick();
        assertEquals(MyCollectionActivity.class.getName(),
                Shadows.shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        FastClickUtil.lastClickTime = 0;
        screen.findViewById(R.id.tv_history).performClick();
        assertEquals(MyHistoryActivity.class.getName(),
                Shadows.shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
