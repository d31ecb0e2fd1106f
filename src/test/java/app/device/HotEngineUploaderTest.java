package app.device;

import static org.junit.Assert.assertEquals;

import android.os.Build;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stub.server.HotEngine;
import stub.server.StubServer;

/** ActStart's device snapshot reaches the statistics server over https. */
@RunWith(RobolectricTestRunner.class)
public class HotEngineUploaderTest {

    @Test
    public void snapshotIsUploaded() throws Exception {
        StubServer server = StubServer.startForApp();
        try {
            HotEngineUploader.upload("YOUR_APP_KEY", DeviceSnapshot.build());
            List<JSONObject> uploads = HotEngine.uploadsOf("YOUR_APP_KEY");
            for (int i = 0; i < 200 && uploads.isEmpty(); i++) {
                Thread.sleep(20);
                uploads = HotEngine.uploadsOf("YOUR_APP_KEY");
            }
            assertEquals(1, uploads.size());
            assertEquals(Build.MODEL, uploads.get(0).getString("model"));
        } finally {
            server.stop();
        }
    }
}
