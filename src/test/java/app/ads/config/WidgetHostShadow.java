package app.ads.config;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.os.Looper;
import android.widget.RemoteViews;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * Test host: like a launcher, applies an update sent for a provider to each placed instance of it
 * (Robolectric's own shadow only applies updates sent by widget id), and places widgets from the
 * manifest's appwidget-provider XML.
 */
@Implements(AppWidgetManager.class)
public class WidgetHostShadow extends ShadowAppWidgetManager {

    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    private static int lastId = 100;

    public static WidgetHostShadow of(Context context) {
        return Shadow.extract(AppWidgetManager.getInstance(context));
    }

    @Implementation
    protected void updateAppWidget(ComponentName provider, RemoteViews views) {
        updateAppWidget(getAppWidgetIds(provider), views);
    }

    /**
     * Places one instance as the system does: binds it with the receiver's provider XML (initial
     * layout, configure activity), then broadcasts enable (first instance) and update to the
     * provider.
     */
    public int placeWidget(Class<? extends AppWidgetProvider> provider) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = new ComponentName(context, provider);
        ActivityInfo receiver = context.getPackageManager().getReceiverInfo(info.provider, PackageManager.GET_META_DATA);
        XmlResourceParser xml = context.getResources().getXml(receiver.metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER));
        while (xml.next() != XmlResourceParser.START_TAG) {
        }
        info.initialLayout = xml.getAttributeResourceValue(ANDROID, "initialLayout", 0);
        String configure = xml.getAttributeValue(ANDROID, "configure");
        if (configure != null) {
            info.configure = new ComponentName(context, configure);
        }
        boolean first = getAppWidgetIds(info.provider).length == 0;
        int id = ++lastId;
        addBoundWidget(id, info);
        if (first) {
            context.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED).setComponent(info.provider));
        }
        context.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(info.provider)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{id}));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return id;
    }
}
