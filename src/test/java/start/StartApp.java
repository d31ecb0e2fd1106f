package start;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import stub.server.StubServer;

/**
 * The app's start (README): starts the stub server, lets Robolectric create the Application named
 * in the manifest, launches the launcher activity, follows the activities the app's own flow starts
 * for a while (granting the permissions it asks for and agreeing to the privacy agreement, as the
 * person at the device would), in the app's home locale zh-CN, then prints the visible texts of the screen it reached and writes a screenshot to
 * target/start.png. Run it with the command README gives; it is not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "zh-rCN-w360dp-h720dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.startForApp();
        try {
            Application app = RuntimeEnvironment.getApplication();
            System.out.println("Application: " + app.getClass().getName());
            // the person at the device allows what the app asks for
            Shadows.shadowOf(app).grantPermissions(app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity current = launch(launch);
            long seconds = Long.getLong("start.seconds", 12);
            Dialog answered = null;
            for (int s = 0; s < seconds; s++) {
                ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
                Thread.sleep(50);
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog.isShowing() && dialog != answered) {
                    answered = dialog;
                    StringBuilder texts = new StringBuilder();
                    collectTexts(dialog.getWindow().getDecorView(), texts);
                    System.out.println("Dialog:" + texts);
                    // on a first start the privacy agreement shows: the person agrees
                    View agree = findButton(dialog.getWindow().getDecorView(), "同意");
                    if (agree != null) {
                        System.out.println("Tapping " + ((TextView) agree).getText());
                        agree.performClick();
                    }
                }
                Intent next = Shadows.shadowOf(current).getNextStartedActivity();
                if (next == null) next = Shadows.shadowOf(app).getNextStartedActivity();
                if (next != null && next.getComponent() != null) {
                    current = launch(next);
                }
            }
            ShadowLooper.idleMainLooper();
            System.out.println("Screen: " + current.getClass().getName());
            View root = current.getWindow().getDecorView();
            StringBuilder texts = new StringBuilder();
            collectTexts(root, texts);
            System.out.println("Visible texts:" + texts);
            screenshot(root, new File("target/start.png"));
        } finally {
            server.stop();
        }
    }

    private static Activity launch(Intent intent) throws Exception {
        System.out.println("Starting " + intent.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
        controller.setup().visible();
        return controller.get();
    }

    /** The visible button whose text holds the word and does not refuse it. */
    private static View findButton(View view, String word) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && view.isClickable()) {
            String text = String.valueOf(((TextView) view).getText());
            if (text.contains(word) && !text.contains("不")) return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findButton(group.getChildAt(i), word);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void collectTexts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) out.append(out.length() == 0 ? " " : " | ").append(text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), out);
        }
    }

    private static void screenshot(View root, File file) throws Exception {
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getPath() + " (" + w + "x" + h + ")");
    }
}
