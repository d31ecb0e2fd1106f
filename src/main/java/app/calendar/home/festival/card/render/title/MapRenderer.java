/*
 * Fills a LinearLayout with one horizontal row per map entry, each with a label and value styled
 * by StyledRenderer's title and value settings.
 */
package app.calendar.home.festival.card.render.title;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Map;

public class MapRenderer extends StyledRenderer<LinearLayout, Map<String, String>> {

    @Override
    public View createView(Context context, Map<String, String> data) {
        return null;
    }

    @Override
    public void bind(LinearLayout view, Map<String, String> data) {
        // A null or empty map leaves the view untouched, including its visibility.
        if (data == null || data.size() <= 0) return;
        // Rows follow the map's iteration order and are appended to existing children, which are
        // not cleared first.
        for (Map.Entry<String, String> entry : data.entrySet()) {
            Context context = view.getContext();
            LinearLayout ll = new LinearLayout(context);
            ll.setOrientation(LinearLayout.HORIZONTAL);
            // A blank key or value is skipped, e.g. a key of spaces gives a row with the value
            // only. A null key or value throws at trim.
            if (!entry.getKey().trim().isEmpty()) {
                TextView label = new TextView(context);
                label.setText(entry.getKey() + "：");
                label.setTextSize(titleSize);
                label.setTextColor(titleColor);
                ll.addView(label);
            }
            if (!entry.getValue().trim().isEmpty()) {
                TextView value = new TextView(context);
                value.setText(entry.getValue());
                value.setTextSize(valueSize);
                value.setTextColor(valueColor);
                ll.addView(value);
            }
            view.addView(ll);
            view.setVisibility(View.VISIBLE);
        }
    }
}
