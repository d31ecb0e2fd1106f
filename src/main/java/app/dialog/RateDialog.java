/*
 * Sets up a message dialog for a yes/no review prompt, with its own window style and a smaller
 * title size than the parent uses.
 */
package app.dialog;

import android.content.Context;

import com.lu.autoupdate.R;
import com.lu.textsize.TextSizeManager;

import app.device.DensityUtils;
import app.textsize.TextSizeHelper;

/**
 * 评分弹窗
 */
public class RateDialog extends MessageDialog {

    public RateDialog(Context context) {
        super(context,R.style.give_five_star_dialog_style);
    }

    /**
     * An empty title with a 32dp height keeps the title as blank space at the top, and the empty
     * center text hides the center button. The height setters come first because setTexts applies
     * them.
     */
    public void setupReviewDialog(Context context) {
        String review = context.getResources().getString(R.string.review);
        setTitleHeight(DensityUtils.dpToPx(context,32.0F));
        setBottomHeight(DensityUtils.dpToPx(context,66.0F));
        setTexts("",review
                ,context.getResources().getString(R.string.no)
                ,""
                ,context.getResources().getString(R.string.yes));
    }


    @Override
    public void applyTextSize() {
        // Runs the parent's size mapping first, then overrides only the title, one step smaller at
        // each level.
        super.applyTextSize();
        switch (TextSizeManager.currentSize) {
            case SMALL:
                TextSizeHelper.applySmall(this.titleView);
                break;

            case MIDDLE:
            case LARGE:
                TextSizeHelper.applyMedium(this.titleView);
                break;

            case MAX:
                TextSizeHelper.applyExtraLarge(this.titleView);
                break;
        }
    }

}
