/*
 * Shows a content text above left and right buttons at a fixed width, with no theme or text-size
 * handling. Each button runs its optional listener and then dismisses, and setTexts hides any part
 * that is given no text.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lu.autoupdate.R;

import app.device.DensityUtils;

public class TwoButtonDialog2 extends Dialog {
    public TextView contentText;
    public TextView rightText;
    public TextView leftText;

    public LeftClickListener leftListener;
    public RightClickListener rightListener;

    public TwoButtonDialog2(Context context) {
        super(context, R.style.fourth_dialog_style);
        ViewGroup dialogView = (ViewGroup) View.inflate(context, R.layout.layout_dialog_seventh, null);
        setContentView(dialogView, new ViewGroup.LayoutParams(DensityUtils.dpToPx(context, 284.0F), ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout contentLayout = findViewById(R.id.ll_all);
        contentText = findViewById(R.id.tv_content);
        rightText = findViewById(R.id.tv_bottom_right);
        leftText = findViewById(R.id.tv_bottom_left);
        // Binding must come after the lookups because the handlers attach to leftText and
        // rightText.
        bindClicks();
    }

    public void setListeners(LeftClickListener leftListener, RightClickListener rightListener) {
        this.leftListener = leftListener;
        this.rightListener = rightListener;
    }

    /**
     * Listeners are looked up at tap time, so setListeners can be called after construction. With
     * a null listener the tap only dismisses.
     */
    public final void bindClicks() {
        leftText.setOnClickListener(v -> {
            if (leftListener != null) {
                leftListener.onClick(v);
            }
            dismiss();
        });
        rightText.setOnClickListener(v -> {
            if (rightListener != null) {
                rightListener.onClick(v);
            }
            dismiss();
        });
    }

    /**
     * The argument order is content, left, right. A null or empty value hides that view with GONE,
     * and a later non-empty call does not show it again.
     */
    public void setTexts(String content, String leftContent, String rightContent) {
        if (!TextUtils.isEmpty(content)) {
            contentText.setText(content);
        } else {
            contentText.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(leftContent)) {
            leftText.setText(leftContent);
        } else {
            leftText.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(rightContent)) {
            rightText.setText(rightContent);
        } else {
            rightText.setVisibility(View.GONE);
        }
    }

    public interface LeftClickListener {
        void onClick(View view);
    }

    public interface RightClickListener {
        void onClick(View view);
    }
}
