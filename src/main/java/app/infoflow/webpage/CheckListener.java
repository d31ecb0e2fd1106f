package app.infoflow.webpage;

import android.widget.CompoundButton;

/**
 * Told when a row's check box in an editable list (collections, history, downloads) changes.
 */
public interface CheckListener {
    void onCheckedChanged(CompoundButton button, boolean isChecked);
}
