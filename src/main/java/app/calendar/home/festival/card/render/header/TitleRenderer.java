/*
 * Styles an existing TextView as a bold, visible title, taking its size and color from
 * TitleRendererBase.
 */
package app.calendar.home.festival.card.render.header;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

public class TitleRenderer extends TitleRendererBase<TextView, String> {

    @Override
    public View createView(Context context, String data) {
        return null;
    }

    @Override
    public void bind(TextView view, String data) {
        view.setText(data);
        // Defaults to 24 scaled pixels unless setTextSize was called before bind.
        view.setTextSize(titleSize);
        view.setTextColor(titleColor);
        view.setTypeface(Typeface.DEFAULT_BOLD);
        view.setVisibility(View.VISIBLE);
    }
}
