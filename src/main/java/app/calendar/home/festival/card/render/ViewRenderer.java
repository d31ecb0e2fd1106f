/*
 * Renderer contract: create a view for data, or bind data into one.
 */
package app.calendar.home.festival.card.render;

import android.content.Context;
import android.view.View;

public interface ViewRenderer<V extends View, Data> {

    void bind(V view, Data data);
    View createView(Context context, Data data);
}
