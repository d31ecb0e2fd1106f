package lib.app.main.util;

import android.text.TextUtils;

import com.google.gson.JsonParser;

public class JsonCheckUtils {

    /**
     * True when {@code text} is a JSON object, e.g. {"a":1}; false for plain text, arrays and
     * malformed JSON.
     */
    public static boolean isJsonObjectString(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        try {
            return JsonParser.parseString(text).isJsonObject();
        } catch (Exception e) {
            return false;
        }
    }
}
