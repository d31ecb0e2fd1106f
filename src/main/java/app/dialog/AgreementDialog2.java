/*
 * Shows an agreement prompt at a fixed width with two tappable texts, and forwards each tap to an
 * optional AgreementListener. The constructor inflates the layout, looks up the views and wires
 * the clicks. Because the handlers read the listener only when tapped, setListener can be called
 * at any time before a tap.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.lu.autoupdate.R;

import app.device.DensityUtils;

public class AgreementDialog2 extends Dialog {
    public AgreementListener listener;
    public TextView basicFunctionText;
    public TextView agreeText;
    public TextView contentText;

    public AgreementDialog2(Context context) {
        super(context, R.style.first_dialog_style);
        View dialogView = View.inflate(context, R.layout.layout_dialog_sixth, null);
        setContentView(dialogView, new ViewGroup.LayoutParams(DensityUtils.dpToPx(context, 284.0F), ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.NoAnimationDialog);
        }

        basicFunctionText = findViewById(R.id.tv_basic_function);
        agreeText = findViewById(R.id.tv_agree);
        contentText = findViewById(R.id.tv_content_dialog_sixth);
        // Runs after the lookups because the handlers are attached to those fields.
        bindClicks();
    }

    public TextView getContentText() {
        return contentText;
    }

    /**
     * Unlike the other dialogs here, neither tap dismisses the dialog, so closing it is left to
     * the listener or the caller.
     */
    public final void bindClicks() {
        basicFunctionText.setOnClickListener(v -> {
            if (listener != null) {
               listener.onBasicFunctionClick();
            }
        });
        agreeText.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAgreeClick();
            }
        });
    }

    public void setListener(AgreementListener listener) {
        this.listener = listener;
    }

    public interface AgreementListener {
        void onBasicFunctionClick();
        void onAgreeClick();
    }
}
