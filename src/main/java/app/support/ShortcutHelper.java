/*
 * Adds and removes home-screen shortcuts to an activity and remembers whether they exist. Before
 * Android O it broadcasts the launcher's install and uninstall intents and checks for a shortcut
 * by querying the launcher's favorites content provider, whose URI is found once and cached in
 * favoritesUri. From Android O it asks ShortcutManager to pin the shortcut and relies only on a
 * per-shortcut SharedPreferences flag under prefKey. markShortcutCreated sets that flag, plus a
 * global has_create_short flag, right after the request is sent rather than after the launcher
 * confirms it.
 */
package app.support;

import android.annotation.TargetApi;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.database.Cursor;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.lu.receiver.CreateShotcutReceiver;

import java.util.Iterator;
import java.util.List;

import app.common.SpUtils;

public class ShortcutHelper {

    /**
     * Cached content URI of the launcher favorites table; filled on the first
     * hasShortcutInDatabase call and reused afterwards.
     */
    public static String favoritesUri;

    /**
     * 创建快捷方式.
     */
    public static void createShortcut(Context context, Class targetActivity, int iconRes, String shortTitle, String prefKey) {
        // Any exception in the steps below is swallowed, and the created flag is then left unset.
        try {
            // A shortcut already believed to exist makes this a no-op, so repeated calls do not
            // add duplicates.
            if (hasShortcut(context, shortTitle, prefKey)) {
                return;
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // createPinnedShortcut checks the flag again and does nothing when pinning is
                // unsupported.
                createPinnedShortcut(context, targetActivity, iconRes, shortTitle, prefKey);
                return;
            }

            Intent shortcutIntent = new Intent(Intent.ACTION_MAIN);
            shortcutIntent.setClass(context, targetActivity);

            Intent addIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
            // duplicate=false asks the launcher not to add a second shortcut with the same name.
            addIntent.putExtra("duplicate", false);

            addIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, shortTitle);
            addIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
            addIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
                    Intent.ShortcutIconResource.fromContext(context, iconRes));
            context.sendBroadcast(addIntent);
            // Reached only after the broadcast was sent without an exception.
            markShortcutCreated(context, prefKey);
        } catch (Exception e) {
        }
    }

    /**
     * 删除快捷方式.
     */
    public static void removeShortcut(Context context, Class targetActivity, String shortTitle, String prefKey) {
        try {
            // Nothing is sent unless a shortcut is believed to exist.
            if (!hasShortcut(context, shortTitle, prefKey)) {
                return;
            }

            Intent shortcutIntent = new Intent(Intent.ACTION_MAIN);
            shortcutIntent.setClass(context, targetActivity);

            // Name and target intent match those used at creation, which is how the launcher
            // identifies the shortcut to remove.
            Intent addIntent = new Intent("com.android.launcher.action.UNINSTALL_SHORTCUT");

            addIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, shortTitle);
            addIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
            context.sendBroadcast(addIntent);
            // Clears only the per-shortcut flag; has_create_short stays true.
            SpUtils.putBoolean(context, prefKey, false);
        } catch (Exception e) {
        }
    }

    /**
     * Tries three sources in order: a provider guarded by the stock launcher READ_SETTINGS
     * permission, then a provider of the default home app guarded by its own READ_SETTINGS
     * permission, then a fixed authority chosen by API level.
     */
    public static String getFavoritesUri(Context context) {
        String uriAuthority = findProviderAuthority("com.android.launcher.permission.READ_SETTINGS", context);

        if (null == uriAuthority || uriAuthority.trim().equals("")) {
            String packageName = getHomePackage(context);
            // Example: a home app com.foo.home leads to a search for
            // com.foo.home.permission.READ_SETTINGS among providers whose authority contains
            // .launcher.settings.
            uriAuthority = findSettingsAuthority(context, packageName + ".permission.READ_SETTINGS");
        }

        // Below Froyo the launcher authority is used, below KitKat launcher2, otherwise launcher3.
        if (TextUtils.isEmpty(uriAuthority)) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
                uriAuthority = "com.android.launcher.settings";
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                uriAuthority = "com.android.launcher2.settings";
            } else {
                uriAuthority = "com.android.launcher3.settings";
            }
        }

        // The result is never empty; whether such a provider exists only shows when it is queried.
        return "content://" + uriAuthority + "/favorites?notify=true";
    }

    /**
     * Returns the authority of the first provider, in installed-package order, whose read or write
     * permission equals permission; null when none matches, when permission is null or when the
     * lookup throws.
     */
    public static String findProviderAuthority(String permission, Context context) {
        if (permission == null) {
            return null;
        }

        try {
            PackageManager pm = context.getPackageManager();
            List<PackageInfo> packages = pm.getInstalledPackages(PackageManager.GET_PROVIDERS);

            if (packages != null) {
                Iterator it = packages.iterator();
                // The outer loop runs once: the inner loop exhausts the iterator and the break
                // then ends it.
                while (true) {
                    PackageInfo packageInfo = null;

                    while (it.hasNext()) {
                        packageInfo = (PackageInfo) it.next();
                        ProviderInfo[] providers = packageInfo.providers;

                        if (providers != null) {
                            for (ProviderInfo info : providers) {
                                if (permission.equals(info.readPermission)) {
                                    return info.authority;
                                }
                                if (permission.equals(info.writePermission)) {
                                    return info.authority;
                                }
                            }
                        }
                    }

                    break;
                }
            }
        } catch (Exception e) {
        }

        return null;
    }

    /**
     * Gets the package name of the default home app
     */
    public static String getHomePackage(Context context) {
        // An empty string means no default home app was found.
        String strReturn = "";

        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);

        final PackageManager pm = context.getPackageManager();

        ResolveInfo resolveinfo = pm.resolveActivity(intent, 0);

        if (null != resolveinfo && null != resolveinfo.activityInfo) {
            // A result in the android package is treated as no default home app.
            if (resolveinfo.activityInfo.packageName.equals("android")) {
                strReturn = "";
            } else {
                strReturn = resolveinfo.activityInfo.packageName;
            }
        }

        return strReturn;
    }

    /**
     * Unlike findProviderAuthority, it also requires the authority to contain .launcher.settings,
     * and it returns an empty string rather than null when nothing is found.
     */
    public static String findSettingsAuthority(Context context, String permission) {
        String strAuthority = "";

        if (TextUtils.isEmpty(permission)) {
            return strAuthority;
        }

        try {
            PackageManager pm = context.getPackageManager();

            List<PackageInfo> packages = pm.getInstalledPackages(PackageManager.GET_PROVIDERS);

            if (packages == null) {
                return strAuthority;
            }

            search:
            for (PackageInfo packageInfo : packages) {
                ProviderInfo[] providers = packageInfo.providers;
                if (providers == null) {
                    continue;
                }

                for (ProviderInfo info : providers) {
                    if (permission.equals(info.readPermission)
                            || permission.equals(info.writePermission)) {
                        if (!TextUtils.isEmpty(info.authority) && info.authority.contains(".launcher.settings")) {
                            strAuthority = info.authority;
                            // The labeled break leaves both loops at the first match.
                            break search;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return strAuthority;
    }

    public static boolean hasShortcut(Context context, String shortTitle, String prefKey) {
        // From Android O only the stored flag counts; pinned shortcuts are not looked up in the
        // launcher database here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return SpUtils.getBoolean(context, prefKey, false);
        }
        return hasShortcutInDatabase(context, shortTitle, prefKey);
    }

    /**
     * 是否已经创建快捷方式.
     */
    public static boolean hasShortcutInDatabase(Context context, String favoriteTitle, String prefKey) {
        // Stays false for a null context or an empty title, without reading the flag.
        boolean isHasShortCut = false;

        if (null != context && !TextUtils.isEmpty(favoriteTitle)) {
            if (TextUtils.isEmpty(favoritesUri)) {
                favoritesUri = getFavoritesUri(context);
            }
            ContentResolver cr = context.getContentResolver();

            if (!TextUtils.isEmpty(favoritesUri)) {
                Cursor cursor = null;

                try {
                    // Matches any favorites row whose title equals the trimmed title.
                    cursor = cr.query(Uri.parse(favoritesUri), null, "title=?", new String[]{favoriteTitle.trim()}, null);

                    if (null != cursor && 0 < cursor.getCount()) {
                        isHasShortCut = true;
                    } else {
                        // With no matching row it falls back to the stored flag, so a shortcut
                        // recorded earlier still counts.
                        isHasShortCut = SpUtils.getBoolean(context, prefKey, false);
                    }

                    // The cursor is closed only on this path; a failing query skips to the flag
                    // fallback below.
                    if (null != cursor && !cursor.isClosed()) {
                        cursor.close();
                    }
                } catch (Exception ex) {
                    // Fall back to the stored flag when the launcher provider can't be queried.
                    isHasShortCut = SpUtils.getBoolean(context, prefKey, false);
                }
            }
        }

        return isHasShortCut;
    }

    public static void markShortcutCreated(Context context, String prefKey) {
        // has_create_short is one marker shared by every shortcut, while prefKey tracks this
        // shortcut alone.
        SpUtils.putBoolean(context, "has_create_short", true);
        SpUtils.putBoolean(context, prefKey, true);
    }

    @TargetApi(Build.VERSION_CODES.O)
    public static void createPinnedShortcut(Context context, Class targetActivity, int iconRes, String shortTitle, String prefKey) {
        // A shortcut already recorded is not requested again.
        if (SpUtils.getBoolean(context, prefKey, false)) { //已经添加则不再重复添加
            return;
        }

        ShortcutManager shortcutManager = (ShortcutManager) context.getSystemService(Context.SHORTCUT_SERVICE);

        // When the launcher cannot pin shortcuts, nothing is requested and the flag stays false,
        // so a later call tries again.
        if (shortcutManager.isRequestPinShortcutSupported()) {
            Intent shortcutIntent = new Intent(context, targetActivity);
            shortcutIntent.setAction(Intent.ACTION_VIEW);
            // shortTitle doubles as the shortcut id, so two shortcuts with the same title share an
            // id.
            ShortcutInfo pinShortcutInfo =
                    new ShortcutInfo.Builder(context, shortTitle)
                            .setIcon(Icon.createWithResource(context, iconRes))
                            .setShortLabel(shortTitle)
                            .setIntent(shortcutIntent)
                            .build();
            // The system sends this intent to CreateShotcutReceiver, with SHORTCUT_FROM set to
            // prefKey, only once the shortcut is actually pinned.
            Intent pinnedShortcutCallbackIntent =
                    new Intent(context, CreateShotcutReceiver.class);
            pinnedShortcutCallbackIntent.putExtra("SHORTCUT_FROM", prefKey);

            PendingIntent successCallback;
            // From API 31 (S) a PendingIntent must state its mutability. The request code comes
            // from prefKey, so each shortcut gets its own PendingIntent carrying its own prefKey.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // String.valueOf turns a null prefKey into "null" for hashing instead of throwing.
                successCallback = PendingIntent.getBroadcast(context, /* request code */ String.valueOf(prefKey).hashCode(), pinnedShortcutCallbackIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            } else {
                successCallback = PendingIntent.getBroadcast(context, /* request code */ String.valueOf(prefKey).hashCode(), pinnedShortcutCallbackIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            shortcutManager.requestPinShortcut(pinShortcutInfo,
                    successCallback.getIntentSender());
            // The flag is set as soon as the request is made, before the user accepts or declines
            // the pin.
            markShortcutCreated(context, prefKey);
        }
    }
}
