package app.module.update.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.lu.autoupdate.entity.AppInfoEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UpdateCheckerTest {

    private static final String BODY = "[{\"packageName\":\"com.other\",\"versionCode\":9},"
            + "{\"packageName\":\"com.lu.calendar\",\"versionCode\":120,\"url\":\"http://d.example/a.apk\","
            + "\"isForcedUpdate\":true,\"forceVersionList\":[100,101]}]";

    @Test
    public void picksTheEntryOfThisPackage() throws Exception {
        AppInfoEntity info = UpdateChecker.parse(BODY, "com.lu.calendar");
        assertEquals(120, info.getVersionCode());
        assertEquals("http://d.example/a.apk", info.getUrl());
        assertTrue(info.isForcedUpdate() && info.getForceVersionList().contains(101));
    }

    @Test
    public void noEntryMeansNoUpdate() throws Exception {
        assertNull(UpdateChecker.parse(BODY, "com.absent"));
    }
}
