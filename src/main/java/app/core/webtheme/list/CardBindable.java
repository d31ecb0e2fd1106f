package app.core.webtheme.list;

import android.view.View;
import android.view.ViewGroup;

/**
 * A card that makes its own view, e.g. a list header (news header, no-network tip, life index
 * card), and fills it again on refresh.
 */
public interface CardBindable {
    View createView(ViewGroup parent);

    void refresh();
}
