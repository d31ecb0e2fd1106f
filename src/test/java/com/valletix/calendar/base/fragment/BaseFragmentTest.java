package com.valletix.calendar.base.fragment;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseFragmentTest {

    public static class CountingFragment extends BaseFragment {
        int lazyLoads;
        int shown;
        int left;

        @Override
        public int getLayoutId() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public String getPageName() {
            return "test";
        }

        @Override
        public void onLazyLoad() {
            lazyLoads++;
        }

        @Override
        public void onFragmentResume() {
            shown++;
        }

        @Override
        public void onFragmentPause() {
            left++;
        }
    }

    @Test
    public void lazyLoadRunsOnceWhileShowAndHideAreReportedEachTime() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CountingFragment fragment = new CountingFragment();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();

        activity.getSupportFragmentManager().beginTransaction().hide(fragment).commitNow();
        activity.getSupportFragmentManager().beginTransaction().show(fragment).commitNow();

        assertEquals(1, fragment.lazyLoads);
        assertEquals(2, fragment.shown);
        assertEquals(1, fragment.left);
    }
}
