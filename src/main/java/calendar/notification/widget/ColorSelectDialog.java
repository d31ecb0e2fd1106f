/*
 * Shows a fixed-size dialog of eight color swatches plus a confirm label, and reports the chosen
 * color to a ColorSelectListener. The constructor inflates the layout, finds the views and sends
 * every swatch and the confirm label to onClick. onClick highlights only the tapped swatch and
 * stores that swatch's resource color in selectedColor. Tapping confirm hands selectedColor to the
 * listener and then dismisses. selectColor lets a caller preselect a highlight from a color value
 * through getColorView, and applyTextSize scales the labels to the app-wide text size setting.
 */
package calendar.notification.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valletix.calendar.R;
import com.valletix.calendar.common.utils.FastClickUtil;
import com.lu.textsize.TextSizeManager;

import app.device.DensityUtils;
import app.textsize.TextSizeHelper;

public class ColorSelectDialog extends Dialog implements View.OnClickListener {
    public Context context;
    public View contentView;
    public TextView titleText;
    public LinearLayout colorLayout1;
    public LinearLayout colorLayout2;
    public LinearLayout colorLayout3;
    public LinearLayout colorLayout4;
    public LinearLayout colorLayout5;
    public LinearLayout colorLayout6;
    public LinearLayout colorLayout7;
    public LinearLayout colorLayout8;
    public TextView colorLabel1;
    public TextView colorLabel2;
    public TextView colorLabel3;
    public TextView colorLabel4;
    public TextView colorLabel5;
    public TextView colorLabel6;
    public TextView colorLabel7;
    public TextView colorLabel8;
    public TextView confirmLabel;

    /**
     * Null until a swatch is tapped in onClick. selectColor does not set it, so confirming before
     * any swatch tap passes null to the listener.
     */
    public Integer selectedColor;
    /**
     * Must be set through setListener before confirm is tapped, because onClick calls it without a
     * null check.
     */
    public ColorSelectListener listener;

    public ColorSelectDialog(Context context) {
        super(context, R.style.FullTransparentDialog);
        this.context = context;
        View view = View.inflate(context, R.layout.dlg_select_color, null);
        // Fixes the content to 284 by 508 dp, converted to pixels for the screen density, so the
        // window size comes from here rather than from the inflated layout.
        setContentView(view, new ViewGroup.LayoutParams(DensityUtils.dpToPx(this.context, 284), DensityUtils.dpToPx(this.context, 508)));
        LinearLayout rootLayout = (LinearLayout) findViewById(R.id.root);
        contentView = findViewById(R.id.content);
        titleText = (TextView) findViewById(R.id.textViewTitle);
        colorLayout1 = (LinearLayout) findViewById(R.id.layoutColor1);
        // Every swatch layout and the confirm label use this dialog as their click listener, so
        // onClick must handle all nine view ids.
        colorLayout1.setOnClickListener(this);
        colorLabel1 = (TextView) findViewById(R.id.labelColor1);
        final ImageView imageViewColor1 = (ImageView) findViewById(R.id.imageViewColor1);
        colorLayout2 = (LinearLayout) findViewById(R.id.layoutColor2);
        colorLayout2.setOnClickListener(this);
        colorLabel2 = (TextView) findViewById(R.id.labelColor2);
        final ImageView imageViewColor2 = (ImageView) findViewById(R.id.imageViewColor2);
        colorLayout3 = (LinearLayout) findViewById(R.id.layoutColor3);
        colorLayout3.setOnClickListener(this);
        colorLabel3 = (TextView) findViewById(R.id.labelColor3);
        final ImageView imageViewColor3 = (ImageView) findViewById(R.id.imageViewColor3);
        colorLayout4 = (LinearLayout) findViewById(R.id.layoutColor4);
        colorLayout4.setOnClickListener(this);
        colorLabel4 = (TextView) findViewById(R.id.labelColor4);
        final ImageView imageViewColor4 = (ImageView) findViewById(R.id.imageViewColor4);
        colorLayout5 = (LinearLayout) findViewById(R.id.layoutColor5);
        colorLayout5.setOnClickListener(this);
        colorLabel5 = (TextView) findViewById(R.id.labelColor5);
        final ImageView imageViewColor5 = (ImageView) findViewById(R.id.imageViewColor5);
        colorLayout6 = (LinearLayout) findViewById(R.id.layoutColor6);
        colorLayout6.setOnClickListener(this);
        colorLabel6 = (TextView) findViewById(R.id.labelColor6);
        final ImageView imageViewColor6 = (ImageView) findViewById(R.id.imageViewColor6);
        colorLayout7 = (LinearLayout) findViewById(R.id.layoutColor7);
        colorLayout7.setOnClickListener(this);
        colorLabel7 = (TextView) findViewById(R.id.labelColor7);
        final ImageView imageViewColor7 = (ImageView) findViewById(R.id.imageViewColor7);
        colorLayout8 = (LinearLayout) findViewById(R.id.layoutColor8);
        colorLayout8.setOnClickListener(this);
        colorLabel8 = (TextView) findViewById(R.id.labelColor8);
        final ImageView imageViewColor8 = (ImageView) findViewById(R.id.imageViewColor8);
        confirmLabel = (TextView) findViewById(R.id.labelConfirm);
        confirmLabel.setOnClickListener(this);
        // Runs last because it reads the title, swatch labels and confirm label found above;
        // called earlier, those fields would still be null.
        applyTextSize();
    }

    /**
     * Picks sizes from TextSizeManager.currentSize. The swatch labels get the smallest step, the
     * confirm label the next and the title the largest, and all three step up together from SMALL
     * to MAX.
     */
    public final void applyTextSize() {
        TextView[] ts = new TextView[]{colorLabel1, colorLabel2, colorLabel3, colorLabel4, colorLabel5, colorLabel6, colorLabel7, colorLabel8};
        switch (TextSizeManager.currentSize) {
            case SMALL:
                TextSizeHelper.applyExtraSmall(ts);
                TextSizeHelper.applyLarge(titleText);
                TextSizeHelper.applySmall(confirmLabel);
                break;
            // LARGE and MIDDLE share one set of sizes. Any setting not listed here leaves the
            // sizes from the layout untouched.
            case LARGE:
            case MIDDLE:
                TextSizeHelper.applySmall(ts);
                TextSizeHelper.applyExtraLarge(titleText);
                TextSizeHelper.applyMedium(confirmLabel);
                break;
            case MAX:
                TextSizeHelper.applyMedium(ts);
                TextSizeHelper.applyHuge(titleText);
                TextSizeHelper.applyLarge(confirmLabel);
                break;
        }
    }

    /**
     * Clears all eight highlights first so that only the view returned by getColorView stays
     * selected. getColorView never returns null, so an unmatched color highlights the first
     * swatch. selectedColor is left unchanged.
     */
    public void selectColor(int color) {
        colorLayout1.setSelected(false);
        colorLayout2.setSelected(false);
        colorLayout3.setSelected(false);
        colorLayout4.setSelected(false);
        colorLayout5.setSelected(false);
        colorLayout6.setSelected(false);
        colorLayout7.setSelected(false);
        colorLayout8.setSelected(false);
        View colorView = getColorView(color);
        colorView.setSelected(true);
    }

    /**
     * Matches a color value against seven fixed values, one for each of swatches two to eight; any
     * other value falls to the default and maps to colorLayout1. For example, -46236 returns
     * colorLayout6 and 0 returns colorLayout1.
     */
    public View getColorView(int color) {
        switch (color) {
            case -2508223:
                return colorLayout2;
            case -11743233:
                return colorLayout3;
            case -12078506:
                return colorLayout4;
            case -1946372:
                return colorLayout5;
            case -46236:
                return colorLayout6;
            case -6710887:
                return colorLayout7;
            case -14540254:
                return colorLayout8;
            default:
                return colorLayout1;
        }
    }

    public void setListener(ColorSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // A tap that FastClickUtil treats as a rapid repeat is dropped before any highlight or
        // selection changes.
        if (FastClickUtil.isFastDoubleClick()) return;

        // Highlights are cleared on every click, including confirm, so after a swatch tap only
        // that swatch ends up selected.
        colorLayout1.setSelected(false);
        colorLayout2.setSelected(false);
        colorLayout3.setSelected(false);
        colorLayout4.setSelected(false);
        colorLayout5.setSelected(false);
        colorLayout6.setSelected(false);
        colorLayout7.setSelected(false);
        colorLayout8.setSelected(false);
        switch (view.getId()) {
            case R.id.layoutColor1:
                // Stores the color resolved from the resource through the dialog's context, not
                // the swatch's position.
                selectedColor = this.context.getResources().getColor(R.color.content_prompt_color1);
                colorLayout1.setSelected(true);
                break;
            case R.id.layoutColor2:
                selectedColor = this.context.getResources().getColor(R.color.content_prompt_color2);
                colorLayout2.setSelected(true);
                break;
            case R.id.layoutColor3:
                selectedColor = this.context.getResources().getColor(R.color.content_prompt_color3);
                colorLayout3.setSelected(true);
                break;
            case R.id.layoutColor4:
                selectedColor = this.context.getResources().getColor(R.color.content_prompt_color4);
                colorLayout4.setSelected(true);
                break;
            case R.id.layoutColor5:
                selectedColor = this.context.getResources().getColor(R.color.content_prompt_color5);
                colorLayout5.setSelected(true);
                break;
            case R.id.layoutColor6:
                selectedColor = this.context.getResources().getColor(R.color.content_prompt_color6);
                colorLayout6.setSelected(true);
                break;
            case R.id.layoutColor7:
                selectedColor = this.context.getResources().getColor(R.color.content_prompt_color7);
                colorLayout7.setSelected(true);
                break;
            case R.id.layoutColor8:
                selectedColor = this.context.getResources().getColor(R.color.content_prompt_color8);
                colorLayout8.setSelected(true);
                break;
            // Confirm reports the last stored swatch color, or null if none was tapped, and only
            // then dismisses, so the listener runs before the dialog closes.
            case R.id.labelConfirm:
                listener.onColorSelected(selectedColor);
                dismiss();
                break;
        }
    }

    @Override
    public void show() {
        // Any exception from showing the window is swallowed; the dialog then does not appear and
        // the caller gets no error.
        try {
            super.show();
        } catch (Exception ignored) {
            // a failure to show the dialog is ignored
        }
    }

    /**
     * Receives the value of selectedColor at confirm time, which may be null.
     */
    public interface ColorSelectListener {
        void onColorSelected(Integer color);
    }
}
