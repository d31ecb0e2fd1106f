/*
 * Creates a TextView that shows a string in monospace with 1.2 line spacing and dark gray text.
 */
package app.calendar.home.festival.card.render.card;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import app.calendar.home.festival.card.render.ViewRenderer;

public class TextRenderer implements ViewRenderer<View, String> {

    @Override
    public void bind(View view, String content) {
    }

    @Override
    public View createView(Context context, String content) {
        TextView textView = new TextView(context);
        textView.setLineSpacing(0, 1.2f);
        textView.setTypeface(Typeface.MONOSPACE);
        textView.setText(content);
        // Opaque dark gray in ARGB form.
        textView.setTextColor(0xff333333);
        // setTextSize(float) uses scaled pixels, so the user's font scale applies.
        textView.setTextSize(16);
        return textView;
    }
}
