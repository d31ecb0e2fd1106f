/*
 * Shows a list of GarbBean entries, each with an icon, a title and an action button. A button tap
 * hands that row's entry to the GarbClickListener set through setListener. setItems replaces the
 * contents and notifies.
 */
package app.weather.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lu.weather.bean.GarbBean;
import com.lu.weatherlib.R;

import java.util.ArrayList;
import java.util.List;

public class GarbAdapter extends BaseAdapter {
    public Context context;
    public List<GarbBean> items = new ArrayList<>();
    public GarbClickListener listener;

    public GarbAdapter(Context context) {
        this.context = context;
    }

    public void setListener(GarbClickListener listener) {
        this.listener = listener;
    }

    public void setItems(List<GarbBean> newItems) {
        items.clear();
        // newItems must not be null: addAll throws on null after the old items are already
        // cleared.
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GarbHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_adapter_garb_item, parent, false);
            holder = new GarbHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GarbHolder) convertView.getTag();
        }
        GarbBean garb = items.get(position);
        //设置icon
        holder.icon.setImageResource(garb.getIconRes());
        holder.title.setText(garb.getTitle());
        // A new listener is attached on every getView and captures this row's entry, so a recycled
        // view reports the item it now shows.
        holder.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until setListener has been given a listener.
                if (listener != null) {
                    listener.onGarbClick(garb);
                }
            }
        });

        return convertView;
    }

    /**
     * Receives the GarbBean whose action button was tapped.
     */
    public interface GarbClickListener {
        void onGarbClick(GarbBean item);
    }

    public class GarbHolder {
        public ImageView icon;
        public TextView title;
        public TextView actionButton;
        public GarbHolder(View view) {
            icon = view.findViewById(R.id.icon_img);
            title = view.findViewById(R.id.tv_title);
            actionButton = view.findViewById(R.id.btn_match);
        }
    }
}
