package com.valletix.calendar.function.more;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.lu.figerflyads.bean.apprecommend.AppEntity;
import com.valletix.calendar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/** The full tools list (opened from the more tab's "more"): the tools past the grid's 8, a tap goes to the app's store page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class MoreAppActivityTest {

    @Test
    public void listsToolsPastTheGridAndTapOpensTheStore() {
        ArrayList<AppEntity> tools = new ArrayList<>();
        for (int i = 1; i <= 10; i++) {
            AppEntity tool = new AppEntity();
            tool.setId(String.valueOf(i));
            tool.setName("工具" + i);
            tool.setPackagename("com.lu.tool" + i);
            tool.setUrl("market://details?id=com.lu.tool" + i);
            tools.add(tool);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoreAppActivity.class);
        intent.putExtra(MoreAppActivity.EXTRA_TITLE_NAME, "实用工具");
        intent.putExtra(MoreAppActivity.EXTRA_KEY_LIST, tools);
        MoreAppActivity screen = Robolectric.buildActivity(MoreAppActivity.class, intent).setup().visible().get();

        GridView grid = screen.findViewById(R.id.gv_app);
        assertEquals(2, grid.getAdapter().getCount());
        // Four to a row, as in the more tab's grid.
        assertEquals(4, grid.getNumColumns());
        TextView name = grid.getAdapter().getView(1, null, grid).findViewById(R.id.item_app_name);
        assertEquals("工具10", name.getText().toString());

        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        Intent store = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.lu.tool10", store.getDataString());
    }
}
