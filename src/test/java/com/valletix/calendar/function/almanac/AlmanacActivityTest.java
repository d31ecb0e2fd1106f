package com.valletix.calendar.function.almanac;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** The almanac page of a day shows that day's 宜 and 忌 from the bundled calendar.db. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class AlmanacActivityTest {

    @Test
    public void showsYiAndJiOfTheDay() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlmanacActivity.class);
        intent.putExtra("year", 2024);
        intent.putExtra("month", 1);
        intent.putExtra("date", 10);
        AlmanacActivity activity = Robolectric.buildActivity(AlmanacActivity.class, intent).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        FragmentAlmanac fragment = activity.almanacFragment;
        assertTrue(fragment.tvDate.getText().toString(), fragment.tvDate.getText().toString().contains("2024"));
        assertFalse(fragment.tvYi.getText().toString().isEmpty());
        assertFalse(fragment.tvJi.getText().toString().isEmpty());
    }
}
