/*
 * Supplies icon-and-name cells for a list of recommended apps in an AdapterView. MoreAppActivity
 * shows every entry, while any other host shows at most eight. A cell uses the V2 icon and name
 * instead of the defaults when the entry's V2 URL passes the deeplink check and that value is
 * non-empty. Views are reused through a tag-held holder.
 */
package app.calendar.more;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valletix.calendar.function.more.MoreAppActivity;
import com.lu.base.BaseApplication;
import com.lu.figerflyads.bean.apprecommend.AppEntity;
import com.lu.calendar.R;

import java.util.List;

import ad.params.UrlUtils;
import app.device.DensityUtils;
import lib.core.image.ImageLoader;

public class MoreAppAdapter extends BaseAdapter {
    public Context context;
    public List<AppEntity> apps;

    public MoreAppAdapter(Context c, List<AppEntity> apps) {
        this.context = c;
        this.apps = apps;
        // Initializes DensityUtils with the application context before any dp conversion.
        DensityUtils.init(BaseApplication.getAppContext());
        DensityUtils.dpToPx(BaseApplication.getAppContext(), 50);
    }

    public void setFilterText(String searchText) {
    }

    public int getCount() {
        if (apps == null) {
            return 0;
        }
        // Only a MoreAppActivity context gets the full list. Elsewhere the count is capped, so 12
        // apps give 8 and 5 apps give 5.
        if (context instanceof MoreAppActivity) {
            return apps.size();
        }
        return Math.min(Math.max(apps.size(), 0), 8);
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AppViewHolder appViewHolder;
        // A new row is inflated only when no recycled view is offered; a recycled view brings its
        // holder back through the tag.
        if (convertView == null) {
            appViewHolder = new AppViewHolder();
            convertView = View.inflate(context, R.layout.item_app, null);
            appViewHolder.iconView = convertView.findViewById(R.id.item_app_icon);
            appViewHolder.nameView = convertView.findViewById(R.id.item_app_name);
            convertView.setTag(appViewHolder);
        } else {
            appViewHolder = (AppViewHolder) convertView.getTag();
        }

        // Rows are filled only when the list has entries; getCount is 0 for a null list, so this
        // guard matters only for an empty one.
        if (apps != null && apps.size() > 0) {
            AppEntity appEntity = apps.get(position);
            String imageUrl = appEntity.getIconUrl();
            String name = appEntity.getName(context);
            // The V2 icon and name replace the defaults only when the V2 URL passes
            // UrlUtils.isValidDeeplink. Each one is used only if it is non-empty.
            if (UrlUtils.isValidDeeplink(appEntity.getUrlV2())) {
                if (!TextUtils.isEmpty(appEntity.getIconUrlV2())) {
                    imageUrl = appEntity.getIconUrlV2();
                }
                if (!TextUtils.isEmpty(appEntity.getNameV2())) {
                    name = appEntity.getNameV2();
                }
            }
            appViewHolder.nameView.setText(name);
            ImageLoader.getInstance().display(imageUrl, appViewHolder.iconView, R.drawable.img_failed);
        }


        return convertView;
    }

    public class AppViewHolder {
        public ImageView iconView;
        public TextView nameView;
    }
}
