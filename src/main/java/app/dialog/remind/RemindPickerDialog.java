/*
 * Combines a group of preset reminder options with a RemindPicker wheel and reports the outcome
 * through a Callback. title, the confirm texts, dayLimit, dateType, startMinute and selectedIndex
 * are read when onCreate runs bindViews, so they must be set before the dialog is first shown.
 * bindViews wires the listeners, checks the initial option and then builds the picker. Wheel
 * changes pass through onTimeChanged to the optional PickerListener, while selectedIndex tracks
 * whether a preset option or the wheel holds the current choice.
 */
package app.dialog.remind;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.valletix.calendar.common.utils.FastClickUtil;
import com.valletix.calendar.function.notebook.view.tools.RemindPicker;
import com.valletix.widget.datepicker.bean.DateType;
import com.lu.calendar.R;

import app.picker.dialog.listener.Callback;
import app.picker.dialog.listener.PickerListener;

public class RemindPickerDialog extends Dialog implements PickerListener {
    public TextView titleView;
    public RadioGroup radioGroup;
    public FrameLayout pickerContainer;
    public TextView confirmButton;
    public TextView cancelButton;
    public RemindPicker picker;

    /**
     * Gets the final values when confirm or cancel is tapped, whereas pickerListener gets every
     * wheel change.
     */
    public Callback callback;
    public PickerListener pickerListener;

    public String title;
    public String confirmText;
    /**
     * Applied after confirmText, so when both are non-empty this one is shown.
     */
    public String confirmTextOverride;

    public DateType dateType = DateType.TYPE_DHM;
    /**
     * Public field passed to each new RemindPicker in initPicker.
     */
    public int dayLimit;
    public int startMinute;
    /**
     * 0 and 1 select the first two radio children; -1 means the wheel moved while option 0 was
     * selected; 2 is set when an option is tapped after that.
     */
    public int selectedIndex = 0;
    public Activity activity;

    public RemindPickerDialog(final Activity activity) {
        super(activity, R.style.DialogTheme_hot);
        this.activity = activity;
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.view_remind_picker_dialog);
        bindViews();
        centerWindow();
    }

    @Override
    public void onTimeChanged(final long time) {
        // a picked time leaves the preset options unselected
        if (time > 0L && this.selectedIndex == 0) {
            this.selectedIndex = -1;
            // clearCheck fires the checked-change listener with id -1, which its checkedId > 0
            // guard ignores, so selectedIndex stays -1.
            this.radioGroup.clearCheck();
        }
        if (this.pickerListener != null) {
            this.pickerListener.onTimeChanged(time);
        }
    }

    /**
     * Creates a new RemindPicker each time and registers the dialog as its change listener, so
     * wheel moves reach onTimeChanged; reloadData runs after the start minute and day limit are
     * passed in.
     */
    public final void initPicker(final int startMinute) {
        (this.picker = new RemindPicker(this.activity, this.dateType)).setStartMinute(startMinute);
        this.picker.setDayLimit(this.dayLimit);
        this.picker.setOnChangeLisener(this);
        this.picker.reloadData();
    }

    public final void setupListeners() {
        this.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(final RadioGroup radioGroup, final int checkedId) {
                if (checkedId > 0) {
                    // each option button carries its index as a string tag
                    int option = -1;
                    try {
                        final Object tag = ((RadioButton)radioGroup.findViewById(checkedId)).getTag();
                        if (tag != null) {
                            // A tag that is not a String or not a number throws, is printed, and
                            // leaves the state unchanged; a null tag keeps option at -1.
                            option = Integer.parseInt((String)tag);
                        }
                    }
                    catch (Exception ex) {
                        ex.printStackTrace();
                        return;
                    }
                    // Re-checking the current option, such as the initial click from
                    // selectInitialOption when the tag matches, changes nothing.
                    if (option == RemindPickerDialog.this.selectedIndex) {
                        return;
                    }
                    // Example: after a wheel change sets selectedIndex to -1, tapping any option
                    // only moves it to 2 without a rebuild; tapping option 0 after that rebuilds
                    // the picker from minute 0 and sets 0.
                    if (RemindPickerDialog.this.selectedIndex == -1) {
                        RemindPickerDialog.this.selectedIndex = 2;
                        return;
                    }
                    if (option == 0) {
                        RemindPickerDialog.this.rebuildPicker(0);
                    }
                    RemindPickerDialog.this.selectedIndex = option;
                }
            }
        });
        // Runs after the listener is attached so the simulated click reaches it; the picker itself
        // is built afterwards by bindViews.
        this.selectInitialOption();
        this.confirmButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                if (FastClickUtil.isFastDoubleClick()) {
                    return;
                }
                // Confirm reports only the wheel's selected time, through onTimeChanged.
                RemindPickerDialog.this.dismiss();
                RemindPickerDialog.this.picker.clearFocus();
                if (RemindPickerDialog.this.callback != null) {
                    RemindPickerDialog.this.callback.onTimeChanged(RemindPickerDialog.this.picker.getSelectTime());
                }
            }
        });
        this.cancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                if (FastClickUtil.isFastDoubleClick()) {
                    return;
                }
                // Cancel still reports values: the current selectedIndex and the wheel's selected
                // time, each through its own callback method.
                RemindPickerDialog.this.dismiss();
                RemindPickerDialog.this.picker.clearFocus();
                if (RemindPickerDialog.this.callback != null) {
                    RemindPickerDialog.this.callback.onRemindTagChanged(RemindPickerDialog.this.selectedIndex);
                }
                if (RemindPickerDialog.this.callback != null) {
                    RemindPickerDialog.this.callback.onRemindMinuteChanged(RemindPickerDialog.this.picker.getSelectTime());
                }
            }
        });
    }

    public final void centerWindow() {
        final WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
        attributes.gravity = Gravity.CENTER;
        this.getWindow().setAttributes(attributes);
    }

    public final void bindViews() {
        this.titleView = (TextView)this.findViewById(R.id.title);
        this.radioGroup = (RadioGroup)this.findViewById(R.id.options);
        this.pickerContainer = (FrameLayout)this.findViewById(R.id.picker_root);
        this.cancelButton = (TextView)this.findViewById(R.id.cancel_button);
        this.confirmButton = (TextView)this.findViewById(R.id.confirm_button);
        this.confirmButton.setTextColor(this.getContext().getResources().getColor(R.color.theme_color));
        // The default label comes from a resource id; confirmText and then confirmTextOverride
        // replace it when non-empty.
        this.confirmButton.setText(2131821256);
        
        if (!TextUtils.isEmpty(this.title)) {
            this.titleView.setText(this.title);
        }
        if (!TextUtils.isEmpty(this.confirmText)) {
            this.confirmButton.setText(this.confirmText);
        }
        if (!TextUtils.isEmpty(this.confirmTextOverride)) {
            this.confirmButton.setText(this.confirmTextOverride);
        }
        
        this.setupListeners();
        this.rebuildPicker(this.startMinute);
    }

    public final void rebuildPicker(final int startMinute) {
        // Clearing first keeps a single picker in the container, since initPicker always makes a
        // new one.
        this.pickerContainer.removeAllViews();
        this.initPicker(startMinute);
        this.pickerContainer.addView(this.picker);
    }

    public void setCallback(final Callback callback) {
        this.callback = callback;
    }

    public void setPickerListener(final PickerListener pickerListener) {
        this.pickerListener = pickerListener;
    }

    public final void selectInitialOption() {
        // Only indexes 0 and 1 are clicked; -1, 2 or any other value leaves no option checked.
        if (this.selectedIndex >= 0 && this.selectedIndex < 2) {
            // performClick checks the RadioButton, which fires the checked-change listener set
            // just before.
            this.radioGroup.getChildAt(this.selectedIndex).performClick();
            return;
        }
        this.radioGroup.clearCheck();
    }
    
    /**
     * Read only by bindViews during onCreate.
     */
    public void setStartMinute(int startMinute) {
        this.startMinute = startMinute;
    }

    /**
     * Read by selectInitialOption during onCreate; later calls change the state the listeners
     * compare against but check no option.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
}
