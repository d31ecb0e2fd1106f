/*
 * An AppCompatEditText that moves the cursor to the end of its text whenever it gains focus, and
 * that can switch off the text-selection action menu. Every constructor installs the focus
 * listener. setCustomPaste toggles long-click and swaps in a callback whose onCreateActionMode
 * returns false, which stops the selection action mode from starting.
 */
package com.valletix.calendar.common.view.component.edittext;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

public class SuperEditText extends AppCompatEditText {

    public SuperEditText(Context context) {
        super(context);
        setupFocusListener();
    }

    public SuperEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupFocusListener();
    }

    public SuperEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupFocusListener();
    }

    /**
     * 监焦点改变焦点改变选择光标点
     */
    public final void setupFocusListener() {
        // Replaces any focus listener set earlier; a later outside call to
        // setOnFocusChangeListener would likewise drop this behavior.
        this.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Skipped for empty text, where the cursor already sits at 0.
                    if (!TextUtils.isEmpty(getText().toString())) {
                        // Places the cursor at the end of the text.
                        setSelection(getText().length());
                    }
                }
            }
        });
    }

    /**
     * Created on the first disable and reused by later calls.
     */
    public ActionMode.Callback customCallback = null;

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void setCustomPaste(boolean isDefaultPaste) {
        // Long-click follows the flag, so passing false disables long-press selection as well as
        // the menu.
        setLongClickable(isDefaultPaste);
        if (!isDefaultPaste) {

            // Checked at run time because setCustomSelectionActionModeCallback arrived with API
            // 11.
            if (android.os.Build.VERSION.SDK_INT > 10) {

                if (customCallback == null)
                    customCallback = new ActionMode.Callback() {
                        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                            return false;
                        }

                        @Override
                        public void onDestroyActionMode(ActionMode mode) {
                        }


                        @Override
                        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                            // Returning false cancels creation of the action mode, so no copy or
                            // paste menu appears.
                            return false;
                        }

                        @Override
                        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                            return false;
                        }
                    };
                setCustomSelectionActionModeCallback(customCallback);
            }
        } else {
            // Passing null restores the default selection menu.
            if (android.os.Build.VERSION.SDK_INT > 10)
                setCustomSelectionActionModeCallback(null);
        }
    }
}
