package com.valletix.calendar.function.almanac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.lu.calendar.R;
import com.valletix.calendar.bean.AlmanacContentBean;
import com.valletix.calendar.common.utils.FastClickUtil;
import com.valletix.calendar.function.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import almanac.picker.AlmanacContentView;
import app.picker.dialog.DoubleDatePickerDialog;
import start.MainLooper;
import stub.server.StubServer;

/**
 * The almanac tab shows the picked day's 星宿 and 冲煞; its 冲煞 row opens the 白话 page, whose
 * sections follow the page's tags (干支, 黄帝, 宜忌, 冲煞 … 星宿) and which opens at 冲煞.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class AlmanacActivityTest {

    @Test
    public void pickedDayShowsItsStarAndClashAndTheirPlainText() throws Exception {
        StubServer server = StubServer.startForApp();
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            ShadowLooper.idleMainLooper();
            FastClickUtil.lastClickTime = 0;
            main.almanacRadio.performClick();
            ShadowLooper.idleMainLooper();
            FragmentAlmanac almanac = (FragmentAlmanac) main.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof FragmentAlmanac).findFirst().get();

            // 2025-10-06 (戊申日, a Monday) through the date picker
            FastClickUtil.lastClickTime = 0;
            almanac.rootView.findViewById(R.id.rl_date_picker).performClick();
            DoubleDatePickerDialog dialog = (DoubleDatePickerDialog) ShadowDialog.getLatestDialog();
            dialog.picker.year.setCurrentItem(Arrays.asList(dialog.picker.yearIts).indexOf(2025));
            dialog.picker.month.setCurrentItem(Arrays.asList(dialog.picker.monthIts).indexOf(10));
            dialog.picker.day.setCurrentItem(Arrays.asList(dialog.picker.dayIts).indexOf(6));
            dialog.sureView.performClick();
            MainLooper.waitFor(() -> almanac.tvXingSu.getText().toString().equals("毕月乌"));
            assertEquals("毕月乌", almanac.tvXingSu.getText().toString());
            assertTrue(almanac.tvChongSha.getText().toString(), almanac.tvChongSha.getText().toString().contains("冲虎(壬寅)"));

            FastClickUtil.lastClickTime = 0;
            almanac.tvChongSha.performClick();
            Intent started = Shadows.shadowOf(main).getNextStartedActivity();
            AlmanacModernChineseActivity modern = Robolectric.buildActivity(AlmanacModernChineseActivity.class, started).setup().get();
            MainLooper.waitFor(() -> modern.itemOffsets != null);
            assertEquals(modern.labels.size(), modern.almanacList.size());
            for (int i = 0; i < modern.labels.size(); i++) {
                assertTrue(modern.almanacList.get(i).title, modern.almanacList.get(i).title.contains(modern.labels.get(i)));
            }
            assertEquals("冲煞", modern.almanacList.get(modern.jumpIndex).title);
            assertEquals("毕月乌", modern.almanacList.get(11).almanacContentBeanArrayList.get(0).contentList.get(0));
        } finally {
            server.stop();
        }
    }

    @Test
    public void reboundContentViewTakesTheNewTypesBadge() {
        AlmanacContentView view = new AlmanacContentView(Robolectric.buildActivity(Activity.class).setup().get());
        AlmanacContentBean bean = new AlmanacContentBean();
        bean.type = 1;
        bean.titleList.add("宜");
        bean.contentList.add("祭祀");
        view.bindContent(bean);
        bean.type = 2;
        view.bindContent(bean);
        assertEquals("忌", view.badgeView.getText().toString());
        assertEquals(R.drawable.almanac_badge_ji, Shadows.shadowOf(view.badgeView.getBackground()).getCreatedFromResId());
    }
}
