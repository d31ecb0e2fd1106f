/*
 * Decides when to ask the user to rate the app, and sends them to a store. shouldPromptRating
 * combines a start counter kept in the "pref" SharedPreferences file with a JSON record of past
 * prompts (day and number) stored through SpUtils, allowing at most two prompts on different days.
 * A start count of -2 means prompting is over, and setStartCount refuses to change it once it is
 * set. showRatingDialog's right button locks the counter at -2 and calls requestRating, which
 * picks a store by installed market and manufacturer and delegates to MarketLauncher.
 */
package app.support;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.lu.base.BaseApplication;
import com.lu.bean.Give5startEntity;

import app.device.DensityUtils;
import app.core.device.PackageUtils;
import app.common.SpUtils;
import app.dialog.MessageDialog;
import app.dialog.RateDialog;
import app.core.market.store.StoreInfo;

public class RatingHelper {
    /**
     * Checks run in order, so Google Play wins whenever it is installed; the oppo, honor and
     * huawei branches cast context to Activity and need one.
     */
    public static void requestRating(Context context) {
        if (DensityUtils.isMarketInstalled(context, "googleplay")) {
            MarketLauncher.openGooglePlay(context, context.getPackageName());
        } else if (DensityUtils.isManufacturer("vivo") && 5020 <= PackageUtils.getPackageVersionCode(context, "com.bbk.appstore")) {
            MarketLauncher.openVivoAppStore(context, context.getPackageName());
        } else if (DensityUtils.isManufacturer("oppo")) {
            MarketLauncher.openOppoMarket((Activity) context, context.getPackageName());
        } else if (DensityUtils.isManufacturer("honor") && StoreInfo.isHonorMarketInstalled(context)) {
            // An honor device without the Honor store skips this branch and uses the Huawei store
            // in the next one.
            MarketLauncher.openHonorAppMarket((Activity) context, context.getPackageName());
        } else if (DensityUtils.isManufacturer("huawei") || DensityUtils.isManufacturer("honor")) {
            MarketLauncher.openHuaweiAppMarket((Activity) context, context.getPackageName());
        } else {
            // Any other device goes to Samsung Apps, which falls back to Google Play on failure.
            MarketLauncher.openSamsungApps(context, context.getPackageName());
        }
    }

    public static int getStartCount(Context context) {
        SharedPreferences pref = context.getSharedPreferences(
                "pref", Context.MODE_PRIVATE);
        // Defaults to 1 when nothing is stored; -2 is the stop value.
        return pref.getInt("startCount", 1);
    }

    public static Give5startEntity getGive5StarEntity() {
        Give5startEntity entity = null;
        String json = SpUtils.getString(BaseApplication.getAppContext(), "new_save_give_5_star", "");
        if (!TextUtils.isEmpty(json)) {
            // The method returns null when nothing is stored or the stored string is empty.
            entity = new Gson().fromJson(json, Give5startEntity.class);
        }
        return entity;
    }

    /**
     * Example: count 6 on day A with no record saves (A, 1) and returns true; count 12 later on
     * day A returns false, while on day B it saves (B, 2) and returns true; the next call with
     * count 10 or more sees number 2 and stores -2, after which every call returns false.
     */
    public static boolean shouldPromptRating(int count, String dayCurrent) {
        int startCount = getStartCount(BaseApplication.getAppContext());
        // Also false when the start count is above 20 or when count is below 5.
        if (startCount != -2) {
            if (startCount <= 20) {
                if (count >= 10) {
                    Give5startEntity entity = getGive5StarEntity();
                    if (entity == null) {
                        entity = new Give5startEntity(dayCurrent, 2);
                        saveGive5StarEntity(entity);
                        return true;
                    } else if (entity.getNumber() > 1) {
                        setStartCount(BaseApplication.getAppContext(), -2); //超过两次停止
                    } else {
                        // A second prompt needs a day different from the first one's and a record
                        // still at number 1.
                        if (!dayCurrent.equals(entity.getDay()) && 1 == entity.getNumber()) {
                            entity.setDay(dayCurrent);
                            entity.setNumber(2); //弹框第二次
                            saveGive5StarEntity(entity);
                            return true;
                        }
                    }
                } else if (count >= 5 && count < 10) {
                    // Between 5 and 9, only the very first prompt can happen; any existing record
                    // blocks it.
                    Give5startEntity entity = getGive5StarEntity();
                    if (entity == null) {
                        entity = new Give5startEntity(dayCurrent, 1); //弹框第一次
                        saveGive5StarEntity(entity);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static void saveGive5StarEntity(Give5startEntity entity) {
        // Overwrites the whole record under the same key.
        SpUtils.putString(BaseApplication.getAppContext(), "new_save_give_5_star", new Gson().toJson(entity));
    }

    public static void setStartCount(Context context, int count) {
        SharedPreferences pref = context.getSharedPreferences(
                "pref", Context.MODE_PRIVATE);
        // -2 is sticky: once stored, later calls leave it unchanged.
        if (pref.getInt("startCount", 1) == -2) {
            return;
        }
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("startCount", count);
        // commit writes synchronously, so the stop value is saved before requestRating runs.
        editor.commit();
    }

    public static void showRatingDialog(final Activity activity) {
        // Any exception while building or showing the dialog is swallowed, and no dialog appears.
        try {
            final RateDialog dialog = new RateDialog(activity);
            dialog.setupReviewDialog(activity);
            dialog.setClickListeners(null, null, new MessageDialog.OnRightInputListener() {
                @Override
                public void onInput(View v, String s) {

                }

                @Override
                public void onClick(View v) {
                    // Stopping future prompts before opening the store means a user who accepts is
                    // not asked again.
                    RatingHelper.setStartCount(activity, -2);
                    RatingHelper.requestRating(activity);
                }
            });
            dialog.show();
        } catch (Exception ex) {
            // just ignore
        }
    }
}
