/*
 * Lists every weather alarm, with ad entries mixed in. setAlarms replaces the items and notifies
 * once. getItemViewType turns each item into a row type, and onCreateViewHolder builds a
 * BigPicAdView for type 2 and an AlarmsHolder for anything else. Each AlarmsHolder fills its icon,
 * title, content and prevention guide through AlarmUtils, using one guide-icon map that the
 * adapter builds and shares with all its holders.
 */
package app.weather.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lu.textsize.TextSizeManager;
import com.lu.weather.bean.heweather.AlarmsInfo;
import com.lu.weatherlib.R;

import java.util.HashMap;
import java.util.List;

import app.news.adapter.ChannelViewHolder;
import app.readmode3.ReadModeTheme;
import app.readmode3.ReadModeViews;
import app.weather.ad.BigPicAdView;
import app.weather.util.AlarmUtils;
import app.core.webtheme.list.AdEntity2;
import app.core.webtheme.list.BaseAdapter2;

/**
 * 全部预警
 */
public class AlarmsAdapter extends BaseAdapter2<AdEntity2, ChannelViewHolder> {

    public Activity activity;
    /**
     * Built once per adapter and passed by reference into each AlarmsHolder, so every holder reads
     * the same map.
     */
    public HashMap<Integer, Integer> guideIconMap = AlarmUtils.buildGuideIconMap();

    public AlarmsAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setAlarms(List<AlarmsInfo> alarms) {
        // Old items are removed first, so the result holds only the new alarms, each added with
        // false, followed by a single notifyDataChanged. A null list throws at the for-each after
        // the clear.
        clearItems();
        for (AlarmsInfo alarm : alarms) {
            addItem(alarm, false);
        }
        notifyDataChanged();
    }

    /**
     * The row type is the item's alarm type: 2 is the ad row.
     */
    @Override
    public int getItemViewType(int position) {
        AdEntity2 item = getItem(position);
        // An item that is not an AlarmsInfo gets type 0, so onCreateViewHolder gives it an
        // AlarmsHolder.
        return item instanceof AlarmsInfo ? ((AlarmsInfo) item).itemType() : 0;
    }

    @Override
    public void onBindViewHolder(ChannelViewHolder holder, int position) {
        try {
            holder.bind(getItem(position));

            // Holders are recycled, so the background is set on every bind. Only the first row
            // gets the top-rounded drawable; every other row is reset to plain white.
            if (position == 0) {
                ReadModeViews.setBackgroundResources(R.drawable.bg_top_corner_16dp_day, holder.itemView);
            } else {
                ReadModeViews.setBackgroundResources(R.color.color_ffffff, holder.itemView);
            }
        } catch (Exception e) {
            // An exception from bind or from the background is only printed, and the row keeps
            // whatever it showed before.
            e.printStackTrace();
        }
    }

    @Override
    public ChannelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 2) {
            return new BigPicAdView(parent, activity);
        }
        // Any viewType other than 2, including 0, gets the alarm row layout.
        return new AlarmsHolder(parent, R.layout.alarms_layout_item, guideIconMap);
    }

    public static class AlarmsHolder extends ChannelViewHolder {
        /**
         * Field initializers run after super(parent, resource) returns, so these lookups happen
         * after the parent constructor has run.
         */
        public ImageView icon = (ImageView) findView(R.id.iv_alarms_item_icon);
        public TextView title = (TextView) findView(R.id.tv_alarms_title);
        public TextView content = (TextView) findView(R.id.tv_alarms_item_content);
        public View root = (View) findView(R.id.ll_prevention_root);
        public HashMap<Integer, Integer> guideIconMap;

        public AlarmsHolder(ViewGroup parent, int resource, HashMap<Integer, Integer> guideIconMap) {
            super(parent, resource);
            this.guideIconMap = guideIconMap;
            TextSizeManager.applyContentSize(content);
            TextSizeManager.applyTitleSize(this.title);
            ReadModeViews.setTextViewColors(ReadModeTheme.textColor, title, content);
        }

        @Override
        public void bind(AdEntity2 adEntity2) {
            // The cast assumes an AlarmsInfo. Any other item throws here, and onBindViewHolder
            // catches it.
            bindInfo((AlarmsInfo) adEntity2);
        }

        public final void bindInfo(AlarmsInfo info) {
            AlarmUtils.setAlarmBackground(icon, info);
            // Title and content come from the same info. The third argument selects which text
            // goes into which view.
            AlarmUtils.setAlarmText(title, info, 1);
            AlarmUtils.setAlarmText(content, info, 2);
            AlarmUtils.bindPreventionGuide(root, info, guideIconMap);
        }
    }
}
