package app.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import io.reactivex.observers.TestObserver;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PermissionRequesterTest {

    @Test
    public void heldPermissionIsGrantedAtOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);

        List<Permission> results = new PermissionRequester(activity)
                .requestEach(Manifest.permission.ACCESS_COARSE_LOCATION).toList().blockingGet();

        assertEquals(1, results.size());
        assertTrue(results.get(0).granted);
    }

    @Test
    public void missingPermissionWaitsForTheUsersAnswer() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TestObserver<Permission> observer = new PermissionRequester(activity)
                .requestEach(Manifest.permission.READ_CALENDAR).test();
        shadowOf(Looper.getMainLooper()).idle();
        observer.assertNoValues();

        Fragment fragment = activity.getFragmentManager().findFragmentByTag("PermissionRequester");
        assertNotNull(fragment);
        fragment.onRequestPermissionsResult(42, new String[]{Manifest.permission.READ_CALENDAR},
                new int[]{PackageManager.PERMISSION_DENIED});

        observer.assertComplete();
        assertFalse(observer.values().get(0).granted);
    }
}
