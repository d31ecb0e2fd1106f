/*
 * A `ListView` adapter for rows built from `AlmanacTimeBean` entries, each row showing lunar time,
 * a 吉 or 凶 status, time, chongSha, zhuShen, yi and ji text. `getView` inflates a row only when no
 * recycled view is offered. It caches the child lookups in an `ItemHolder` stored as the view's
 * tag. The row whose position equals `selectedIndex` gets a distinct background and colors, and
 * the row at position 11 shows a divider.
 */
package calendar.almanac.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valletix.calendar.bean.AlmanacTimeBean;

import java.util.ArrayList;

public class AlmanacTimeAdapter extends BaseAdapter {

    /**
     * `setItems` copies the entries into this list, so the caller's list can change later without
     * affecting the adapter.
     */
    public ArrayList<AlmanacTimeBean> items = new ArrayList<>();

    /**
     * Observers are not notified here; a caller changing items after the list is shown must call
     * `notifyDataSetChanged` for the rows to refresh.
     */
    public void setItems(ArrayList<AlmanacTimeBean> value) {
        items.clear();
        items.addAll(value);
    }

    public Activity activity;

    /**
     * Compared directly with row positions, so any value outside 0 to `getCount() - 1` leaves
     * every row unhighlighted.
     */
    public int selectedIndex;

    public AlmanacTimeAdapter(Activity activity, int selectedIndex) {
        this.activity = activity;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public AlmanacTimeBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder holder = null;
        // Inflating and looking up children happens once per row view; recycled views get their
        // holder back from the tag.
        if (convertView == null) {
            holder = new ItemHolder();
            convertView = View.inflate(activity, 2131493399, null);
            holder.container = (LinearLayout) convertView.findViewById(2131298016);
            holder.lunarText = (TextView) convertView.findViewById(2131300049);
            holder.statusIcon = (ImageView) convertView.findViewById(2131297854);
            holder.statusText = (TextView) convertView.findViewById(2131299793);
            holder.timeText = (TextView) convertView.findViewById(2131300044);
            holder.chongShaText = (TextView) convertView.findViewById(2131299607);
            holder.zhuShenText = (TextView) convertView.findViewById(2131300248);
            holder.yiText = (TextView) convertView.findViewById(2131300253);
            holder.jiText = (TextView) convertView.findViewById(2131300252);
            holder.divider = convertView.findViewById(2131300351);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }

        AlmanacTimeBean time = getItem(position);
        holder.lunarText.setText(time.nongTime);
        // Type 1 shows 吉 and any other value shows 凶, each with its own background.
        if (time.type == 1) {
            holder.statusText.setText("吉");
            holder.statusText.setBackgroundResource(2131230896);
        } else {
            holder.statusText.setText("凶");
            holder.statusText.setBackgroundResource(2131230897);
        }
        holder.timeText.setText(time.time);
        holder.chongShaText.setText(time.chongSha);
        holder.zhuShenText.setText(time.zhuShen);
        holder.yiText.setText(time.yi);
        holder.jiText.setText(time.ji);

        // Both branches set the background and the same text colors, so a recycled view never
        // keeps the look of a row it showed before.
        if (selectedIndex == position) {
            holder.lunarText.setTextColor(activity.getResources().getColor(2131100025));
            holder.timeText.setTextColor(activity.getResources().getColor(2131100025));
            holder.chongShaText.setTextColor(activity.getResources().getColor(2131100025));
            holder.container.setBackgroundResource(2131231075);
            holder.lunarText.setTextColor(activity.getResources().getColor(2131099858));
            holder.timeText.setTextColor(activity.getResources().getColor(2131099858));
            holder.chongShaText.setTextColor(activity.getResources().getColor(2131099858));
            holder.statusIcon.setBackgroundColor(activity.getResources().getColor(2131099858));
        } else {
            holder.container.setBackgroundResource(2131231076);
            holder.lunarText.setTextColor(activity.getResources().getColor(2131099934));
            holder.timeText.setTextColor(activity.getResources().getColor(2131099934));
            holder.chongShaText.setTextColor(activity.getResources().getColor(2131099934));
            holder.statusIcon.setBackgroundColor(activity.getResources().getColor(2131099910));
        }

        // Only the twelfth row shows the divider
        if (position == 11) {
            holder.divider.setVisibility(View.VISIBLE);
        } else {
            // The divider is hidden explicitly because a recycled view may come from the twelfth
            // row.
            holder.divider.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Inner, non-static holder for one row's child views, attached to the row with `setTag` so
     * lookups are done once.
     */
    public class ItemHolder {
        public LinearLayout container;
        public TextView lunarText;
        public ImageView statusIcon;
        public TextView statusText;
        public TextView timeText;
        public TextView chongShaText;
        public TextView zhuShenText;
        public TextView yiText;
        public TextView jiText;
        public View divider;
    }
}
