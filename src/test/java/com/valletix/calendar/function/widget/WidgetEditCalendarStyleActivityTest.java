package com.valletix.calendar.function.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lu.calendar.R;
import com.lu.weather.view.XSeekBar;
import com.valletix.calendar.common.receiver.AppWidgetProviderCalendar;
import com.valletix.calendar.common.utils.FastClickUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.ads.config.CalendarWidgetUpdater;
import app.ads.config.WallpaperShadow;
import app.ads.config.WidgetHostShadow;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "zh-rCN", shadows = {WidgetHostShadow.class, WallpaperShadow.class})
public class WidgetEditCalendarStyleActivityTest {

    @Test
    public void chosenTextColourAndBackgroundAlphaRedrawThePlacedWidget() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        WidgetHostShadow host = WidgetHostShadow.of(context);
        int widgetId = host.placeWidget(AppWidgetProviderCalendar.class);

        // The launcher opens the provider's configure activity for the new widget.
        Intent configure = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                .setComponent(AppWidgetManager.getInstance(context).getAppWidgetInfo(widgetId).configure)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        Activity activity = Robolectric.buildActivity(WidgetEditCalendarStyleActivity.class, configure).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The preview's rows fit the 225 dp it is given: each lunar day shows whole under its day.
        TextView lunar = activity.findViewById(CalendarWidgetUpdater.getLunarTextIds()[0]);
        assertTrue(lunar.getLayout().getHeight() <= lunar.getHeight());

        tap(activity, R.id.tv_edit_style_title);
        tap(activity, R.id.oval_color_viewaa);
        XSeekBar alpha = activity.findViewById(R.id.seek_bar_transparency);
        // Drag the thumb from the middle to a quarter of the track.
        alpha.onScroll(null, null, alpha.trackWidth / 4, 0);
        tap(activity, R.id.tv_save);
        tap(activity, R.id.tv_edit_back);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        View widget = host.getViewFor(widgetId);
        assertEquals(Color.parseColor("#d9ba41"), ((TextView) widget.findViewById(R.id.tv_year_month)).getCurrentTextColor());
        assertEquals(0x3f000000, ((ColorDrawable) widget.findViewById(R.id.ll_root).getBackground()).getColor());
    }

    private static void tap(Activity activity, int id) {
        // A user's taps are more than the half second apart that FastClickUtil drops.
        FastClickUtil.lastClickTime = 0;
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
