/*
 * Helpers that decode a bitmap file and open a promoted app from an ad click, either by URL or by
 * package name in the store.
 */
package app.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.HashMap;

import app.core.stats.event.EventTracker;
import app.support.MarketLauncher;
import app.core.sdk.UserSession;
import app.device.DensityUtils;

public class AppHelper {
    
    /**
     * 解码bitmap
     */
    public static Bitmap decodeBitmap(String pathName){
        // BitmapFactory returns null when the file is missing or cannot be decoded.
        return BitmapFactory.decodeFile(pathName, new BitmapFactory.Options());
    }

    /**
     * 打开应用
     * @return 1 启动或下载成功 , 0 打开url, -1 启动或下载失败 
     */
    public static int launchOrInstall(Activity activity,String packageName,String url,String backupUrl) {
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("包名", packageName);
        // The click event name depends on the session flow state: Start_ClickAd after
        // Start_InstallSuccess, and Exit_ClickAd otherwise.
        String key = UserSession.flowState;
        if("Start_InstallSuccess".equals(key)){
            EventTracker.onEvent(activity, "Start_ClickAd", hashMap);
        }else{
            EventTracker.onEvent(activity, "Exit_ClickAd", hashMap);
        }
        
        //优先url方式
        if(url != null && url.length() > 0){
           DensityUtils.openLinkWithFallback(activity,url, backupUrl);
           return 0;
        }
        return MarketLauncher.openSamsungApps(activity, packageName)?1:-1;
    }
}
