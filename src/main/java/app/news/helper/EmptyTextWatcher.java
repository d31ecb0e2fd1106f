/*
 * Implements two of TextWatcher's three callbacks as no-ops, so a subclass only has to write
 * onTextChanged.
 */
package app.news.helper;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Empty implementations to avoid boilerplate override methods.
 */
public abstract class EmptyTextWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
