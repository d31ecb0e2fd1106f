/*
 * Parses a string as a base-10 int after trimming it, so " 42 " gives 42; null, empty, non-numeric
 * and out-of-range input all give 0.
 */
package app.device;

import android.text.TextUtils;

public class IntParser {
    public static int toInt(String str) {
        try {
            if (!TextUtils.isEmpty(str)) {
                return Integer.parseInt(str.trim());
            }
            return 0;
        } catch (Exception unused) {
            return 0;
        }
    }
}
