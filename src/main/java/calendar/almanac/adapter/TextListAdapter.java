/*
 * A plain `ListView` adapter that shows each string of an array in a single text row, recycling
 * row views through a `TextHolder` kept in the view's tag.
 */
package calendar.almanac.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class TextListAdapter extends BaseAdapter {

    public Context context;
    public String[] items;

    public TextListAdapter(Context ctx, String[] rv) {
        context = ctx;
        items = rv;
    }

    @Override
    public int getCount() {
        // `items` must be non-null here; the null check in `getView` does not protect this call.
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextHolder holder = null;
        // A row is inflated only when no recycled view is offered, and its text lookup is cached
        // in the holder.
        if (convertView == null) {
            holder = new TextHolder();
            convertView = View.inflate(context, 2131493620, null);
            holder.text = (TextView) convertView.findViewById(2131299886);
            convertView.setTag(holder);
        } else {
            holder = (TextHolder) convertView.getTag();
        }

        // `position` comes from `getCount`, so it always falls within the array when this runs.
        if (items != null && items.length > 0) {
            holder.text.setText(items[position]);
        }

        return convertView;
    }

    public class TextHolder {
        public TextView text;
    }
}
