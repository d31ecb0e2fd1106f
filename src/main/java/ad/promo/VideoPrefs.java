/*
 * Reads and writes four video feature settings in the private SharedPreferences file named pref:
 * three on/off flags that default to false and a click count that defaults to 0. Each setter
 * writes with commit, which saves synchronously before it returns. Each getter shares its key with
 * the matching setter, so isJalsaVoOpen and setJalsaVoOpen both use IS_OPEN_VIDEO_MINI.
 */
package ad.promo;

import android.content.Context;
import android.content.SharedPreferences;

public class VideoPrefs {

	public static boolean isJalsaVoOpen(Context context) {
		SharedPreferences sp = context.getSharedPreferences("pref", Context.MODE_PRIVATE);
		return sp.getBoolean("IS_OPEN_VIDEO_MINI", false);
	}
	public static boolean isVideoV3Open(Context context) {
		SharedPreferences sp = context.getSharedPreferences("pref", Context.MODE_PRIVATE);
		return sp.getBoolean("IS_OPEN_VIDEO_V3", false);
	}
	public static boolean isVideoV2Open(Context context) {
		SharedPreferences sp = context.getSharedPreferences("pref", Context.MODE_PRIVATE);
		return sp.getBoolean("IS_OPEN_VIDEO_V2", false);
	}

	public static int getVideoClickCount(Context context) {
		SharedPreferences sp = context.getSharedPreferences("pref", Context.MODE_PRIVATE);
		// This key holds an int, so reading it with getBoolean would throw ClassCastException.
		return sp.getInt("IS_OPEN_VIDEO_CLICK_COUNT", 0);
	}

	public static void setJalsaVoOpen(Context context, boolean isOpen) {
		SharedPreferences.Editor editor = context.getSharedPreferences("pref", Context.MODE_PRIVATE).edit();
		editor.putBoolean("IS_OPEN_VIDEO_MINI", isOpen);
		editor.commit();
	}
	public static void setVideoV3Open(Context context, boolean isOpen) {
		SharedPreferences.Editor editor = context.getSharedPreferences("pref", Context.MODE_PRIVATE).edit();
		editor.putBoolean("IS_OPEN_VIDEO_V3", isOpen);
		editor.commit();
	}
	public static void setVideoV2Open(Context context, boolean isOpen) {
		SharedPreferences.Editor editor = context.getSharedPreferences("pref", Context.MODE_PRIVATE).edit();
		editor.putBoolean("IS_OPEN_VIDEO_V2", isOpen);
		editor.commit();
	}

	public static void setVideoClickCount(Context context, int clickCount) {
		SharedPreferences.Editor editor = context.getSharedPreferences("pref", Context.MODE_PRIVATE).edit();
		editor.putInt("IS_OPEN_VIDEO_CLICK_COUNT", clickCount);
		editor.commit();
	}

}
