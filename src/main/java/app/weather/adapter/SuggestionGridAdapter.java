/*
 * Shows suggestion entries as grid cells, each with an image, a title and a content line. The
 * caller fills the public suggestions list and may set clickListener. getView reuses recycled
 * cells through a holder kept in the view tag. It loads a remote image with the shared display
 * options when the entry has an image URL, and otherwise uses the entry's drawable id.
 */
package app.weather.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lu.weather.bean.SuggestionAdsInfo;
import com.lu.weatherlib.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

import app.image.ImageLoaderWrapper;

public class SuggestionGridAdapter extends BaseAdapter {

    public Context context;
    /**
     * Starts empty and is read directly by getCount and getView, so callers must call
     * notifyDataSetChanged after changing it for the grid to refresh.
     */
    public List<SuggestionAdsInfo> suggestions = new ArrayList<>();
    public DisplayImageOptions imageOptions;
    public OnSuggestionClickListener clickListener;

    public interface OnSuggestionClickListener {
        void onItemClick(int position, SuggestionAdsInfo suggestionAdsInfo);
    }

    /**
     * Builds the image options once, so every cell shares them: one small placeholder for loading,
     * empty URL and failure, memory and disk caching, and a 100 ms fade-in after a 100 ms delay.
     */
    public SuggestionGridAdapter(Context context) {
        this.context = context;
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.showImageOnLoading(R.drawable.loading_small_default);
        builder.showImageForEmptyUri(R.drawable.loading_small_default);
        builder.showImageOnFail(R.drawable.loading_small_default);
        builder.cacheInMemory(true);
        builder.cacheOnDisk(true);
        builder.considerExifParams(true);
        builder.imageScaleType(ImageScaleType.EXACTLY_STRETCHED);
        // RGB_565 uses 2 bytes per pixel instead of the 4 of ARGB_8888, which halves bitmap memory
        // but drops alpha.
        builder.bitmapConfig(Bitmap.Config.RGB_565);
        builder.considerExifParams(true);
        builder.delayBeforeLoading(100);
        // Clearing the view before loading keeps a recycled cell from briefly showing the previous
        // entry's image.
        builder.resetViewBeforeLoading(true);
        builder.displayer(new FadeInBitmapDisplayer(100));
        this.imageOptions = builder.build();
    }

    public class GridViewHolder {

        public ImageView imageView;
        public TextView titleView;
        public TextView contentView;

        public GridViewHolder(View view) {
            imageView = (ImageView) view.findViewById(R.id.suggestion_img);
            titleView = (TextView) view.findViewById(R.id.suggestion_title);
            contentView = (TextView) view.findViewById(R.id.suggestion_content);
        }
    }

    @Override
    public int getCount() {
        return suggestions.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        GridViewHolder gridViewHolder;
        // A null convertView means no recycled cell is available, so one is inflated and its
        // holder is stored as the tag. Reading the tag back in the else branch works only because
        // every cell is created here.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.suggetsion_item_gridview, null);
            gridViewHolder = new GridViewHolder(convertView);
            convertView.setTag(gridViewHolder);
        } else {
            gridViewHolder = (GridViewHolder) convertView.getTag();
        }

        final SuggestionAdsInfo info = suggestions.get(position);
        if (!TextUtils.isEmpty(info.getImg())) {
            ImageLoaderWrapper.getInstance().displayImage(info.getImg(),
                    gridViewHolder.imageView, imageOptions);
        } else {
            // With no image URL the entry must carry a valid drawable id, which replaces whatever
            // image the recycled cell showed.
            gridViewHolder.imageView.setImageResource(info.getImgId());
        }
        gridViewHolder.titleView.setText(info.getTitle());
        gridViewHolder.contentView.setText(info.getContent());
        // The listener is replaced on every bind, so the captured position and info belong to the
        // entry now shown and not to the one the recycled cell held before.
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onItemClick(position, info);
                }
            }
        });
        return convertView;
    }

}
