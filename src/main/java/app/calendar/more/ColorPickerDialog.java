/*
 * Shows a fixed-size dialog with nine color swatches plus confirm and reset buttons. Tapping a
 * swatch clears the selected state of all nine, marks the tapped one and stores its resolved color
 * resource in selectedColor. Confirm sends selectedColor with isReset false, reset sends 0 with
 * isReset true, and both then dismiss the dialog. selectColor preselects the swatch matching a
 * color int through getTabByColor. A listener must be set before confirm or reset is tapped,
 * because onClick calls it without a null check.
 */
package app.calendar.more;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valletix.calendar.common.utils.FastClickUtil;
import com.lu.calendar.R;

import app.device.DensityUtils;

public class ColorPickerDialog extends Dialog implements View.OnClickListener {
    /**
     * Each trailing number is the color int that getTabByColor maps to this tab.
     */
    public LinearLayout optionTab1;//-13421773
    public LinearLayout optionTab2;//-8355712
    public LinearLayout optionTab3;//-1553347
    public LinearLayout optionTab4;//-226550
    public LinearLayout optionTab5;//-1788156
    public LinearLayout optionTab6;//-14375857
    public LinearLayout optionTab7;//-13259009
    public LinearLayout optionTab8;//-16465439
    public LinearLayout optionTab9;//-8176914
    public TextView confirmButton;
    public TextView resetButton;

    public OnColorSelectedListener listener;
    /**
     * Stays null until a swatch is tapped, so confirming first sends null to the listener.
     */
    public Integer selectedColor;
    public Context context;

    public interface OnColorSelectedListener {
        void onColorSelected(Integer color, boolean isReset);
    }

    public ColorPickerDialog(Context context) {
        super(context, R.style.transparentFrameWindowStyle);
        this.context = context;
        View view = View.inflate(context, R.layout.dialog_color_picker, null);
        // The content view is fixed at 284 dp wide by 540 dp tall, converted to pixels for the
        // current density.
        int selectDialogHeight = DensityUtils.dpToPx(this.context, 540);
        int selectDialogWidth = DensityUtils.dpToPx(this.context, 284);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(selectDialogWidth, selectDialogHeight);
        //设置setContentView，并设置点击事件
        setContentView(view, lp);

        optionTab1 = findViewById(R.id.color_option_1);
        optionTab2 = findViewById(R.id.color_option_2);
        optionTab3 = findViewById(R.id.color_option_3);
        optionTab4 = findViewById(R.id.color_option_4);
        optionTab5 = findViewById(R.id.color_option_5);
        optionTab6 = findViewById(R.id.color_option_6);
        optionTab7 = findViewById(R.id.color_option_7);
        optionTab8 = findViewById(R.id.color_option_8);
        optionTab9 = findViewById(R.id.color_option_9);
        optionTab1.setOnClickListener(this);
        optionTab2.setOnClickListener(this);
        optionTab3.setOnClickListener(this);
        optionTab4.setOnClickListener(this);
        optionTab5.setOnClickListener(this);
        optionTab6.setOnClickListener(this);
        optionTab7.setOnClickListener(this);
        optionTab8.setOnClickListener(this);
        optionTab9.setOnClickListener(this);
        confirmButton = findViewById(R.id.color_confirm);
        confirmButton.setOnClickListener(this);
        resetButton = findViewById(R.id.color_reset);
        resetButton.setOnClickListener(this);
    }

    /**
     * Matches the exact int value. Any other value, for example 12345, falls to the default and
     * returns optionTab1.
     */
    public View getTabByColor(int color) {
        switch (color) {
            case -13421773:
                return optionTab1;
            case -8355712:
                return optionTab2;
            case -1553347:
                return optionTab3;
            case -226550:
                return optionTab4;
            case -1788156:
                return optionTab5;
            case -14375857:
                return optionTab6;
            case -13259009:
                return optionTab7;
            case -16465439:
                return optionTab8;
            case -8176914:
                return optionTab9;
            default:
                return optionTab1;
        }
    }

    /**
     * Clears all nine tabs first, so exactly one tab is selected afterwards, including when the
     * color is unknown.
     */
    public void selectColor(int color) {
        optionTab1.setSelected(false);
        optionTab2.setSelected(false);
        optionTab3.setSelected(false);
        optionTab4.setSelected(false);
        optionTab5.setSelected(false);
        optionTab6.setSelected(false);
        optionTab7.setSelected(false);
        optionTab8.setSelected(false);
        optionTab9.setSelected(false);

        View tabView = getTabByColor(color);
        tabView.setSelected(true);
    }

    public void setOnColorSelectedListener(OnColorSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        // A tap that FastClickUtil flags as too quick returns here, before any selection state or
        // selectedColor changes.
        if (FastClickUtil.isFastDoubleClick()) {
            return;
        }

        // This runs for every click, including confirm and reset, so those taps also clear every
        // swatch's selected state before dismissing.
        optionTab1.setSelected(false);
        optionTab2.setSelected(false);
        optionTab3.setSelected(false);
        optionTab4.setSelected(false);
        optionTab5.setSelected(false);
        optionTab6.setSelected(false);
        optionTab7.setSelected(false);
        optionTab8.setSelected(false);
        optionTab9.setSelected(false);
        switch (view.getId()) {
            case R.id.color_option_1:
                // Resources.getColor resolves the color resource to an ARGB int, and that int is
                // what the listener later receives.
                selectedColor = context.getResources().getColor(R.color.text_color_black_80);
                optionTab1.setSelected(true);
                break;
            case R.id.color_option_2:
                selectedColor = context.getResources().getColor(R.color.color_festival_chun_qi_jie);
                optionTab2.setSelected(true);
                break;
            case R.id.color_option_3:
                selectedColor = context.getResources().getColor(R.color.color_app_main);
                optionTab3.setSelected(true);
                break;
            case R.id.color_option_4:
                selectedColor = context.getResources().getColor(R.color.color_heading);
                optionTab4.setSelected(true);
                break;
            case R.id.color_option_5:
                selectedColor = context.getResources().getColor(R.color.text_color_red_E5);
                optionTab5.setSelected(true);
                break;
            case R.id.color_option_6:
                selectedColor = context.getResources().getColor(R.color.color_festival_item_holiday);
                optionTab6.setSelected(true);
                break;
            case R.id.color_option_7:
                selectedColor = context.getResources().getColor(R.color.color_festival_qi_xi);
                optionTab7.setSelected(true);
                break;
            case R.id.color_option_8:
                selectedColor = context.getResources().getColor(R.color.color_festival_chu_xi);
                optionTab8.setSelected(true);
                break;
            case R.id.color_option_9:
                selectedColor = context.getResources().getColor(R.color.color_festival_kong_bu_xue_rou);
                optionTab9.setSelected(true);
                break;
            case R.id.color_confirm:
                listener.onColorSelected(selectedColor, false);
                dismiss();
                break;
            case R.id.color_reset:
                // Reset always sends 0; the isReset flag, not the color value, tells the listener
                // to restore the default.
                listener.onColorSelected(0, true);
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void show() {
        // Any exception from super.show() is caught and dropped, so a failed show leaves the
        // dialog hidden without affecting the caller.
        try {
            super.show();
        } catch (Exception e) {

        }
    }
}
