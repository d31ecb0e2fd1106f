/*
 * Fixed-size dialog that shows the twelve zodiac entries in a three-column grid through
 * ZodiacListAdapter and reports a tapped entry to an OnZodiacSelectListener. The constructor
 * inflates the layout at 280 by 488 dp. It also wires the adapter's click to call the listener, if
 * one is set, and then dismiss the dialog. Because the listener is read at tap time, setListener
 * can be called after construction.
 */
package app.zodiac.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valletix.calendar.R;
import com.valletix.zodiac.ZodiacDataBean;

import app.device.DensityUtils;

public class ZodiacPickerDialog extends Dialog {

    public Context context;
    public RecyclerView recyclerView;
    public ZodiacListAdapter adapter;
    public OnZodiacSelectListener listener;

    public ZodiacPickerDialog(Context context) {
        super(context, R.style.FullyCustomerDialog);

        this.context = context;
        View dialogView = View.inflate(context, R.layout.dialog_zodiac_picker, null);
        setContentView(dialogView, new ViewGroup.LayoutParams(DensityUtils.dip2px(context, 280.0F), DensityUtils.dip2px(context, 488.0F)));
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter = new ZodiacListAdapter(getContext());
        recyclerView.setAdapter(adapter);

        adapter.setItemClickListener((view, item, index) -> {
            // When no listener is set, a tap still dismisses the dialog with no selection
            // reported.
            if (getListener(this) != null) {
                getListener(this).onZodiacSelected(item, index);
            }
            dismiss();
        });

    }

    public static OnZodiacSelectListener getListener(ZodiacPickerDialog dialog) {
        return dialog.listener;
    }

    public void setListener(OnZodiacSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        // Any exception from super.show() is caught and ignored, so a failed show leaves the
        // dialog hidden without reaching the caller.
        try {
            super.show();
        } catch (Exception e) {

        }
    }

    public interface OnZodiacSelectListener {
        void onZodiacSelected(ZodiacDataBean bean, int index);
    }
}
