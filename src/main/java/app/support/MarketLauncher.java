package app.support;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.util.Locale;

import app.device.DensityUtils;
import app.core.device.PackageUtils;
import app.core.market.store.StoreInfo;

public class MarketLauncher {
    static {
        Locale.getDefault();
    }

    /**
     * 在华为应用市场打开本应用.
     */
    public static void openHuaweiAppMarket( Activity context, String packageName ) {
        // The store is reached through its own action plus its package, with the target app passed
        // as the APP_PACKAGENAME extra.
        String action = "com.huawei.appmarket.intent.action.AppDetail";
        String marketPackage = "com.huawei.appmarket";

        try {
            Intent intent = new Intent( action );

            intent.setPackage( marketPackage );

            intent.putExtra( "APP_PACKAGENAME", packageName );
            context.startActivity( intent );
        } catch( Exception ex ) {
            // Starting fails when no activity handles the intent, for example when this store is
            // absent, and Google Play is tried instead.
            openGooglePlay( context, packageName );
        }
    }

    /*
     * openMarketUri;
     * @throws Exception  if throw Exception, pls open google play.
     */
    public static void openMarketUri(Context context, String marketUrl, String failedMessage) throws Exception {
        // A null URL is ignored without an exception.
        if (null == marketUrl)
            return;

        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);

            // Only URLs starting with samsungapps or market are handled; anything else reaches the
            // throw below and comes back to the caller as failedMessage.
            if (marketUrl.startsWith("samsungapps")) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            } else if (marketUrl.startsWith("market")) {
                //Only Vivo is different from other brands
                if (isVivoMarketAvailable(context, marketUrl) && openVivoMarketDetail(context, extractPackageName(marketUrl)))
                    return;
                if (DensityUtils.getManufacturer().toLowerCase().contains("samsung")) {
                    marketUrl = "samsungapps://ProductDetail/" + marketUrl.split("=")[1];
                }
                // A URL without '=' fails at the split above and, like every failure in this
                // block, is rethrown with failedMessage.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else {
                throw new Exception(marketUrl);
            }

            // A non-empty preferred store package pins the intent to that store; otherwise Android
            // picks the handler.
            String marketPackage = StoreInfo.getPreferredStorePackage(context);
            if (null != marketPackage && 0 < marketPackage.length()) {
                intent.setPackage(marketPackage);
            }

            intent.setData(Uri.parse(marketUrl));
            context.startActivity(intent);
        } catch (Exception ex) {
            // The original exception is dropped, so the caller only sees failedMessage.
            throw new Exception(failedMessage);
        }
    }

    public static void openVivoAppStore(Context context, String packageName) {
        try {
            // Uses the market scheme but pins the intent to the vivo store package.
            Uri uri = Uri.parse("market://details?id=" + packageName + "&th_name=need_comment");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setPackage("com.bbk.appstore");
            context.startActivity(intent);
        } catch (Exception exception) {
            openGooglePlay(context, packageName);
        }
    }


    /**
     * Same pattern as the Huawei opener, using the Honor store's own action and package, with
     * Google Play as the fallback.
     */
    public static void openHonorAppMarket( Activity context, String packageName ) {
        String action = "com.hihonor.appmarket.intent.action.AppDetail";
        String marketPackage = "com.hihonor.appmarket";

        try {
            Intent intent = new Intent( action );
            intent.setPackage( marketPackage );
            intent.putExtra( "APP_PACKAGENAME", packageName );
            context.startActivity( intent );
        } catch( Exception ex ) {
            openGooglePlay( context, packageName );
        }
    }

    public static void openOppoMarket( Activity context, String packageName ) {
        try {
            final String market = "oaps://mk/developer/comment?pkg=";
            String uri = market + packageName;
            Intent intent = new Intent();
            intent.setAction( Intent.ACTION_VIEW );
            intent.addCategory( Intent.CATEGORY_DEFAULT );
            intent.setData( Uri.parse( uri ) );
            // Only heytap or oppo market builds at version code 84000 or higher are targeted, with
            // heytap checked first; if neither qualifies, Google Play opens and the method
            // returns.
            if (PackageUtils.getPackageVersionCode(context, "com.heytap.market") >= 84000) {
                intent.setPackage("com.heytap.market");
            } else if (PackageUtils.getPackageVersionCode(context, "com.oppo.market") >= 84000) {
                intent.setPackage("com.oppo.market");
            } else {
                openGooglePlay(context, packageName);
                return;
            }

            // Needs an Activity for startActivityForResult; the request code is 100.
            context.startActivityForResult( intent, 100 );
        } catch( Exception ex ) {
            openGooglePlay( context, packageName );
        }
    }

    /**
     * Always returns true, including when the Samsung Apps intent fails and Google Play is opened
     * instead.
     */
    public static boolean openSamsungApps(Context context, String packageName) {
        try {
            String appsPackage = StoreInfo.getPreferredStorePackage(context);

            Intent intent = new Intent();
            String marketUrl = "samsungapps://ProductDetail/" + packageName;

            intent.setData(Uri.parse(marketUrl));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

            if (null != appsPackage && 0 < appsPackage.length()) {
                intent.setPackage(appsPackage);
            }

            // From an Activity it starts for result with request code 10; other contexts start it
            // directly.
            if (context instanceof Activity) {
                Activity act = (Activity) context;
                act.startActivityForResult(intent, 10);
            } else {
                context.startActivity(intent);
            }
        } catch (Exception ex) {
            openGooglePlay(context, packageName);
        }
        return true;
    }


    /**
     * Catches nothing: a failure to start the intent propagates, and openGooglePlay relies on that
     * to try its second URL.
     */
    public static void startViewIntent(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);

        intent.setData(uri);
        // NEW_TASK is what lets a non-Activity context start the activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Both openGooglePlay attempts pass through here, so they are also pinned to the preferred
        // store package when one is set.
        String marketPackage = StoreInfo.getPreferredStorePackage(context);
        if (null != marketPackage && 0 < marketPackage.length()) {
            intent.setPackage(marketPackage);
        }

        if (context instanceof Activity) {
            Activity act = (Activity) context;
            act.startActivityForResult(intent, 10);
        } else {
            context.startActivity(intent);
        }
    }

    public static void openGooglePlay(Context context, String packageName) {
        try {
            // The first try uses buildMarketUrl, which on Samsung devices gives a samsungapps URI
            // rather than a market URI.
            startViewIntent(context, Uri.parse(buildMarketUrl(packageName)));
        } catch (Exception ex) {
            try {
                // The web URL is the last resort; if it also fails, nothing opens and no error is
                // reported.
                startViewIntent(context, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName));
            } catch (Exception ex2) {
            }
        }
    }

    public static String buildMarketUrl(String packageName) {
        String marketUrl;
        if (DensityUtils.getManufacturer().toLowerCase().contains("samsung")) {
            marketUrl = "samsungapps://ProductDetail/" + packageName;
        } else {
            marketUrl = "market://details?id=" + packageName;
        }
        return marketUrl;
    }

    public static String extractPackageName(String marketUrl) {
        return marketUrl.split("=")[1];
    }

    public static boolean isVivoMarketAvailable(Context context, String marketUrl) {
        // Checks the vivo brand and a store version code of 3100 or more, and requires an '=' so
        // that extractPackageName can succeed afterwards.
        return DensityUtils.isBrand("vivo") && 3100 <= PackageUtils.getPackageVersionCode(context, "com.bbk.appstore")
                && !TextUtils.isEmpty(marketUrl)
                && marketUrl.contains("=");
    }

    /**
     * Returns false instead of throwing, so openMarketUri can go on with its generic intent.
     */
    public static boolean openVivoMarketDetail(Context context, String packageName) {
        try {
            Intent intent = new Intent();
            Uri uri = Uri.parse("vivomarket://details?id=" + packageName + "&th_name=self_update");
            intent.setData(uri);
            intent.setPackage("com.bbk.appstore");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
            return true;
        } catch (Exception exception) {
            return false;
        }
    }


}
