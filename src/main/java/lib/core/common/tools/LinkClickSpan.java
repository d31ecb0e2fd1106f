package lib.core.common.tools;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.lu.calendar.R;

/**
 * A tappable stretch of text drawn in the theme colour without underline; a tap goes to the given
 * listener.
 */
public class LinkClickSpan extends ClickableSpan {
    public Context context;
    public View.OnClickListener listener;

    public LinkClickSpan(Context context, View.OnClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onClick(View widget) {
        if (listener != null) {
            listener.onClick(widget);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(context.getResources().getColor(R.color.theme_color));
        ds.setUnderlineText(false);
    }
}
