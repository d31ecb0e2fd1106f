/*
 * Turns the message dialog into one whose body is scrollable text inflated from a stub, with the
 * plain content, the input and the center button hidden. After the first layout pass, the dialog's
 * content area is capped at a maximum height taken from resources, so long text scrolls instead of
 * growing the dialog.
 */
package app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lu.autoupdate.R;
import com.lu.textsize.TextSizeManager;

import app.readmode3.ReadModeTheme;
import app.readmode3.ReadModeViews;
import app.textsize.TextSizeHelper;

/**
 * 滚动内容弹窗
 */
public class ScrollDialog extends MessageDialog {

    public ViewStub scrollStub;
    public TextView scrollContentView;

    public ScrollDialog(Context context) {
        super(context);

        // 滚动弹窗下不显示内容
        contentView.setVisibility(View.GONE);
        inputEdit.setVisibility(View.GONE);
        centerButton.setVisibility(View.GONE);

        // The stub is inflated once, in the constructor, so scrollContentView exists before any
        // text is set.
        scrollStub = findViewById(R.id.vs_scrollView);
        View scrollContent = scrollStub.inflate();
        scrollContentView = scrollContent.findViewById(R.id.tv_scrollview_content);

        // Repeated here because the calls from the parent constructor ran before scrollContentView
        // existed.
        applyStyles();
        applyTextSize();

        contentLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so the height is measured and capped only once. For example, a
                // measured 600px with a 500px cap becomes 500px, while 300px stays 300px.
                contentLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int currentHeight = contentLayout.getHeight();
                int maxHeight = (int) (getContext().getResources().getDimension(R.dimen.dialog_max_height_486dp));
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) contentLayout.getLayoutParams();
                layoutParams.height = currentHeight > maxHeight ? maxHeight : currentHeight;
                contentLayout.setLayoutParams(layoutParams);
            }
        });
    }

    @Override
    public void applyTextSize() {
        super.applyTextSize();

        switch (TextSizeManager.currentSize) {
            case SMALL:
                TextSizeHelper.applySmall(scrollContentView);
                break;

            case MIDDLE:
            case LARGE:
                TextSizeHelper.applyMedium(scrollContentView);
                break;

            case MAX:
                TextSizeHelper.applyExtraLarge(scrollContentView);
                break;
        }
    }

    @Override
    public void applyStyles() {
        super.applyStyles();
        // Gives the scrolling text the same colour as the parent's plain content text.
        ReadModeViews.setTextViewColors(ReadModeTheme.textAlpha66, scrollContentView);
    }

    /**
     * Bypasses setTexts and updateViews. The title is set even when empty, only the left button
     * hides on empty text, and the right label is set unconditionally.
     */
    public void setScrollTexts(String title, String content, String leftText, String rightString) {
        titleView.setText(title);
        scrollContentView.setText(content);

        if (!TextUtils.isEmpty(leftText))
            leftButton.setText(leftText);
        else
            leftButton.setVisibility(View.GONE);

        rightButton.setText(rightString);
    }
}
