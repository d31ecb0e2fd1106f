/*
 * Shows a one-time notice when the calendar provider's insert statistic equals three, and records
 * in preferences that it was shown.
 */
package app.dialog.remind;

import android.content.Context;

import com.lu.calendar.R;

import app.calendar.provider.CalendarContentResolver;
import app.common.SpUtils;
import app.ui.dialog.MessageDialog;

public class InsertInfoWarning {

    public static void show(Context context) {
        CalendarContentResolver.init(context);
        Long statisticalInsertCount = CalendarContentResolver.getInstance().getStatisticalInsertCount();
        // Only a read taken while the count is exactly 3 can trigger the notice; counts of 2 or 4
        // show nothing, and the flag written below stops any repeat.
        if (statisticalInsertCount == 3) {
            if(!SpUtils.getBoolean(context, "INSERT_INFO_WARNING_DIALOG_SHOWED", false)) {
                MessageDialog dialog = new MessageDialog(context);
                dialog.setRightTextColor(0xffe84c3d);
                dialog.showMixed(R.string.notbook_free, "", context.getString(R.string.notbook_free_has_been_added));
                SpUtils.putBoolean(context, "INSERT_INFO_WARNING_DIALOG_SHOWED", true);
            }
        }
    }
}
