package app.weather.util;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

/**
 * Share board of the weather pages: hands the text to the system share chooser.
 */
public class ShareHelper {

    public Activity activity;

    public ShareHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * type 1 = text share (the only kind these pages send).
     */
    public void showTextShareBoard(String text, int type) {
        share(text, type);
    }

    public void share(String text, int type) {
        if (activity == null || TextUtils.isEmpty(text)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, null));
    }

    /**
     * Title and content go out as one text; the icon is for boards that show a thumbnail.
     */
    public void showShareBoard(String title, String content, int iconRes) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, TextUtils.isEmpty(title) ? content : title + " " + content);
        activity.startActivity(Intent.createChooser(intent, title));
    }
}
