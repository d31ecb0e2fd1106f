package com.valletix.calendar.function.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lu.weather.view.SwitchButton;
import com.valletix.calendar.R;
import com.valletix.calendar.common.utils.FastClickUtil;
import com.valletix.calendar.function.notebook.NoteBookTest;
import com.valletix.calendar.module.data.ScheduleBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.device.DeviceInfoCache;
import app.dialog.PermissionDialog;
import app.schedule.repository.EventRepository;
import lib.common.ad.setting.PersonalizedAdSetting;

/** The settings menu's rows: ad personalisation, device permissions, collected information, rating. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class SetActivityTest {

    /** Taps a row of the settings menu and returns what it starts. */
    private static Intent tapRow(int rowId) {
        SetActivity menu = Robolectric.buildActivity(SetActivity.class).setup().get();
        tap(menu, rowId);
        return Shadows.shadowOf(menu).getNextStartedActivity();
    }

    private static void tap(Activity screen, int viewId) {
        FastClickUtil.lastClickTime = 0;
        screen.findViewById(viewId).performClick();
    }

    @Test
    public void personalisedAdsSwitchIsStoredAndShownAgain() {
        Intent intent = tapRow(R.id.adSetText);
        AdSetActivity screen = Robolectric.buildActivity(AdSetActivity.class, intent).setup().get();
        SwitchButton button = screen.findViewById(R.id.push_switch);
        assertTrue(button.isSelected());
        button.performClick();
        assertFalse(PersonalizedAdSetting.isPersonalizedEnabled());
        AdSetActivity again = Robolectric.buildActivity(AdSetActivity.class, intent).setup().get();
        assertFalse(((SwitchButton) again.findViewById(R.id.push_switch)).isSelected());
    }

    @Test
    public void permissionsListShowsGrantedRowsAndOpensSettings() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        PrivacySetActivity screen = Robolectric.buildActivity(PrivacySetActivity.class,
                tapRow(R.id.deviceInfoText)).setup().get();
        assertEquals("已开启", screen.calendarItem.getTv_right().getText().toString());
        assertEquals("去设置", screen.locationItem.getTv_right().getText().toString());
        screen.calendarItem.getTv_right().performClick();
        Intent settings = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());

        // A row not granted first explains why, with the partners link.
        screen.locationItem.getTv_right().performClick();
        PermissionDialog dialog = (PermissionDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(dialog.getPermissionListView().getText().toString().contains("《第三方合作伙伴》"));
    }

    @Test
    public void grantedStorageRowShowsGrantedAndOpensSettings() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PrivacySetActivity screen = Robolectric.buildActivity(PrivacySetActivity.class,
                tapRow(R.id.deviceInfoText)).setup().get();
        assertEquals("已开启", screen.storageItem.getTv_right().getText().toString());
        screen.storageItem.getTv_right().performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Shadows.shadowOf(screen).getNextStartedActivity().getAction());
    }

    @Test
    public void collectedInformationListsTheDeviceAndWhatTheUserSaved() throws Exception {
        ScheduleBean note = new ScheduleBean();
        note.setTitle("买菜");
        note.setStartMillis(System.currentTimeMillis() - 60000);
        note.setEndMillis(note.getStartMillis());
        new EventRepository(RuntimeEnvironment.getApplication()).insertAsync(note);
        NoteBookTest.drain();
        AppCollectionInfoActivity list = Robolectric.buildActivity(AppCollectionInfoActivity.class,
                tapRow(R.id.appCollectionText)).setup().get();

        tap(list, R.id.third_collect_info);
        RecyclerView device = Robolectric.buildActivity(CollectionInfoDetailActivity.class,
                Shadows.shadowOf(list).getNextStartedActivity()).setup().get().findViewById(R.id.recycler_view);
        assertEquals(5, device.getAdapter().getItemCount());
        assertEquals("Android", ((TextView) bind(device, 2).findViewById(R.id.tv_info_content)).getText().toString());

        // Usage: the note saved this week counts as collected, the empty to-do list does not.
        tap(list, R.id.personal_info_setting);
        CollectionInfoDetailActivity usage = Robolectric.buildActivity(CollectionInfoDetailActivity.class,
                Shadows.shadowOf(list).getNextStartedActivity()).setup().visible().get();
        NoteBookTest.drain();
        RecyclerView rows = usage.findViewById(R.id.recycler_view);
        assertEquals("已收集", status(rows, "记事本"));
        assertEquals("未收集", status(rows, "待办"));
        ShadowLooper.idleMainLooper();
        assertTrue(rows.getChildCount() > 0);

        // The title bar's range opens the overlay; a pick becomes the range and closes it.
        usage.rightTextView.performClick();
        assertEquals(View.VISIBLE, usage.overlay.getVisibility());
        usage.last30DaysView.performClick();
        assertEquals("最近30天", usage.rightTextView.getText().toString());
        assertEquals(View.GONE, usage.overlay.getVisibility());
    }

    @Test
    public void deviceInformationShowsTheSystemVersionAndModel() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CollectionInfoDetailActivity.class)
                .putExtra(CollectionInfoDetailActivity.EXTRA_TYPE, CollectionInfoDetailActivity.TYPE_DEVICE);
        // the IMEI row shows the IMEI, which Android 10+ withholds, not the MAC address
        DeviceInfoCache.getInstance().macAddress = "02:00:00:00:00:01";
        RecyclerView device = Robolectric.buildActivity(CollectionInfoDetailActivity.class, intent)
                .setup().get().findViewById(R.id.recycler_view);
        DeviceInfoCache.getInstance().macAddress = null;
        assertEquals("未收集", ((TextView) bind(device, 0).findViewById(R.id.tv_info_content)).getText().toString());
        assertEquals(Build.VERSION.RELEASE, ((TextView) bind(device, 3).findViewById(R.id.tv_info_content)).getText().toString());
        assertEquals(Build.MODEL, ((TextView) bind(device, 4).findViewById(R.id.tv_info_content)).getText().toString());
    }

    /** The status shown in the row with the given title. */
    private static String status(RecyclerView list, String title) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = bind(list, i);
            if (title.equals(((TextView) row.findViewById(R.id.tv_info_type)).getText().toString())) {
                return ((TextView) row.findViewById(R.id.tv_collection_status)).getText().toString();
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static View bind(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    @Test
    public void rateRowOpensThisAppInTheStore() {
        // With Google Play installed the app's page opens there.
        PackageInfo play = new PackageInfo();
        play.packageName = "com.android.vending";
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(play);
        Intent store = tapRow(R.id.aboutText);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.lu.calendar", store.getDataString());

        // A Huawei phone without it goes to the Huawei market.
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removePackage("com.android.vending");
        ShadowBuild.setManufacturer("HUAWEI");
        Intent market = tapRow(R.id.aboutText);
        assertEquals("com.huawei.appmarket", market.getPackage());
        assertEquals("com.lu.calendar", market.getStringExtra("APP_PACKAGENAME"));
    }
}
