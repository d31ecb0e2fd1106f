/*
 * Small dialog for choosing the calendar display mode: each of its two mode buttons posts a
 * CalendarModeType (DAY or CALENDAR) under the "KAY_SWITCH_MODE" bus key and then closes the
 * dialog, and the close button only dismisses. The view is inflated once and reused, like the
 * other dialogs in this package.
 */
package com.valletix.calendar.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.valletix.baseframe.R;
import com.valletix.calendar.enums.CalendarModeType;

import app.device.LiveEventBus;
public class CalendarModeSwitchDialogFragment extends DialogFragment {

    public ViewGroup rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(DialogFragment.STYLE_NORMAL, R.style.calendar_mode_switch_dialog_fragment_style);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initViews runs only on the first inflation, so the click listeners are not bound twice.
        if (rootView == null) {
            rootView = (ViewGroup) inflater.inflate(R.layout.layout_calendar_mode_switch_dialog, container, false);
            initViews();
        }

        // Detaches the reused view from any earlier parent before it is returned again.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        return rootView;
    }

    public final void initViews() {
        rootView.findViewById(R.id.iv_mode_switch_day).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts before dismissing, so the mode change goes out even though the dialog then
                // closes.
                LiveEventBus.get("KAY_SWITCH_MODE").post(CalendarModeType.DAY);
                dismiss();
            }
        });

        rootView.findViewById(R.id.iv_mode_switch_calendar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LiveEventBus.get("KAY_SWITCH_MODE").post(CalendarModeType.CALENDAR);
                dismiss();
            }
        });

        // Closes without posting, so the current mode stays as it is.
        rootView.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
