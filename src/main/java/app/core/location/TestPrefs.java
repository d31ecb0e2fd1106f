package app.core.location;

import android.content.Context;
import android.content.SharedPreferences;

import com.lu.base.BaseApplication;

/**
 * 测试页的设置都存放在 sp "pref" 中，键以 TEST_ 开头。
 */
final class TestPrefs {

    static SharedPreferences get() {
        return BaseApplication.getAppContext().getSharedPreferences("pref", Context.MODE_PRIVATE);
    }
}
