package com.valletix.calendar.function.zodiac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.valletix.calendar.common.utils.FastClickUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import app.zodiac.ui.ZodiacListAdapter;
import app.zodiac.ui.ZodiacManager;
import common.app.calendar.AlmanacManager;
import start.MainLooper;

/** The fortune page shows the chosen sign's fortune; picking another sign re-loads it (bus ZODIAC_CHANGE); the week tab tells the week's. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class ZodiacFortuneMainActivityTest {

    private static String waitForYi(ZodiacFortuneTodayFragment fragment, String old) throws Exception {
        for (int i = 0; i < 100; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            String yi = fragment.yiView.getText().toString();
            if (!yi.isEmpty() && !yi.equals(old)) return yi;
            Thread.sleep(50);
        }
        return "";
    }

    @Test
    public void showsFortuneAndPickerChangesSign() throws Exception {
        AlmanacManager.getInstance(); // the app's start copies calendar.db out of the assets
        ZodiacManager.getInstance().saveSelectedIndex(0);
        ZodiacFortuneMainActivity activity = Robolectric.buildActivity(ZodiacFortuneMainActivity.class).setup().get();
        String firstYi = waitForYi(activity.todayFragment, "");
        assertFalse(firstYi.isEmpty());

        activity.showZodiacPopup();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = activity.selectorPopup.recyclerView;
        grid.measure(0, 0);
        grid.layout(0, 0, 800, 1600);
        FastClickUtil.lastClickTime = 0;
        ((ZodiacListAdapter.ListViewHolder) grid.findViewHolderForAdapterPosition(6)).container.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        String name = ZodiacManager.getInstance().getAllZodiacs().get(6).getZodiacName();
        assertEquals(name, activity.zodiacNameView.getText().toString());
        assertEquals(6, ZodiacManager.getInstance().getSelectedIndex());
        waitForYi(activity.todayFragment, firstYi);
        assertEquals(name, activity.todayFragment.zodiacData.getZodiacName());

        // the week tab tells the week's fortune
        activity.tabLayout.getTabAt(2).view.performClick();
        MainLooper.waitFor(() -> activity.weekFragment.scriptView.getText().length() > 0);
        assertTrue(activity.weekFragment.scriptView.getText().toString(), activity.weekFragment.scriptView.getText().toString().contains("本周"));
    }

    @Test
    public void withNoSignChosenThePageCloses() {
        ZodiacManager.getInstance().saveSelectedIndex(-1);
        ZodiacFortuneMainActivity activity = Robolectric.buildActivity(ZodiacFortuneMainActivity.class).setup().get();
        assertTrue(activity.isFinishing());
    }
}
