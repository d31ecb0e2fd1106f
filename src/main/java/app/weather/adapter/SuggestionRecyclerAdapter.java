/*
 * Lays out suggestion entries in a RecyclerView grid of columnCount by rowCount cells, padded to
 * at least columnCount × rowCount cells so the first page is full. Each adapter position is
 * remapped by calcGridPosition to a data index before binding. That index is stored on the holder,
 * so the click listener created once in onCreateViewHolder reports the entry actually shown. bind
 * picks between the regular and the V2 image and texts, then sizes the cell from getItemWidth and
 * the current text size setting.
 */
package app.weather.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lu.base.BaseApplication;
import com.lu.textsize.TextSizeManager;
import com.lu.weather.bean.SuggestionAdsInfo;
import com.lu.weatherlib.R;

import java.util.ArrayList;
import java.util.List;

import ad.params.UrlUtils;
import app.device.DensityUtils;
import lib.core.image.ImageLoadHelper;
import app.readmode3.ReadModeTheme;
import app.readmode3.ReadModeViews;
import app.textsize.TextSizeHelper;

public class SuggestionRecyclerAdapter extends RecyclerView.Adapter<SuggestionRecyclerAdapter.SuggestionViewHolder> {
    public Context context;
    public List<SuggestionAdsInfo> suggestions;

    public SuggestionRecyclerClickListener clickListener;
    public LayoutInflater inflater;

    public int columnCount = 3;
    public int rowCount = 4;

    public int screenWidth;

    /**
     * With 12 or fewer entries each cell is screenWidth / rowCount wide, e.g. 1080 / 4 = 270 px.
     * With more entries the width is 2 × screenWidth / (2 × rowCount + 1), e.g. 2160 / 9 = 240 px,
     * so rowCount + 0.5 cells span the screen width.
     */
    public int getItemWidth() {
        if (this.suggestions == null) {
            return 0;
        }
        if (this.suggestions.size() <= this.columnCount * this.rowCount) {
            return this.screenWidth / this.rowCount;
        }
        return (this.screenWidth * 2) / ((this.rowCount * 2) + 1);
    }

    public interface SuggestionRecyclerClickListener {
        void onItemClick(int i, SuggestionAdsInfo suggestionAdsInfo);
    }

    public void setClickListener(SuggestionRecyclerClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public SuggestionRecyclerAdapter(Context context) {
        this.suggestions = new ArrayList(0);
        this.context = context;
        this.inflater = LayoutInflater.from(context.getApplicationContext());
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        this.screenWidth = dm.widthPixels;
        DensityUtils.getScreenWidth(BaseApplication.getAppContext());
        DensityUtils.dip2px(BaseApplication.getAppContext(), 50.0f);
    }

    /**
     * Copies the given entries into the adapter's own list after clearing it, so later changes to
     * the caller's list don't show until the next call. Passing null throws at addAll, and passing
     * the adapter's own suggestions list leaves it empty.
     */
    public void updateSuggestions(List<SuggestionAdsInfo> suggestions) {
        this.suggestions.clear();
        this.suggestions.addAll(suggestions);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(SuggestionViewHolder holder, int position) {

        holder.itemLayout.setVisibility(View.VISIBLE);
        // The holder records the mapped data index rather than the adapter position, because the
        // click listener uses it to pick the entry.
        int index = calcGridPosition(position, this.columnCount, this.rowCount);

        holder.position = index;
        // Padding cells past the end of the data are blanked rather than bound.
        if (index < this.suggestions.size()) {
            holder.bind(this.suggestions.get(index));
        } else {
            holder.clear();
        }
    }

    @Override
    public int getItemCount() {
        // Fewer than 12 entries still yield 12 cells, so the grid shape stays fixed. From 12
        // entries on, the count equals the data size.
        if (this.suggestions.size() < this.columnCount * this.rowCount) {
            return this.columnCount * this.rowCount;
        }
        return this.suggestions.size();
    }

    // Maps a row-major adapter position to column-major order within the first page
    public final int calcGridPosition(int position, int width, int height) {
        // With width 3 and height 4, position 5 gives (5 % 3) × 4 + 5 / 3 = 9 and position 1 gives
        // 4. Positions 12 and above pass through unchanged.
        if (position < width * height) {
            return ((position % width) * height) + (position / width);
        }
        return position;
    }

    @Override
    public SuggestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = this.inflater.inflate(R.layout.suggetsion_new_item_gridview, parent, false);
        final SuggestionViewHolder holder = new SuggestionViewHolder(view);
        view.setTag(holder);
        // There is one listener per holder, and it reads holder.position at click time, so a
        // recycled holder reports the entry it was last bound to. Taps on padding cells fail the
        // size check and do nothing.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.position < suggestions.size()) {
                    SuggestionAdsInfo info = suggestions.get(holder.position);
                    if (clickListener != null) {
                        clickListener.onItemClick(holder.position, info);
                    }
                }
            }
        });
        return holder;
    }

    public class SuggestionViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout itemLayout;
        public TextView contentView;
        public ImageView itemImage;
        /**
         * Data index set in onBindViewHolder. It can be at or past the list size for padding
         * cells.
         */
        public int position;
        public TextView titleView;

        public SuggestionViewHolder(View view) {
            super(view);
            this.itemLayout = (RelativeLayout) view.findViewById(R.id.rl_item);
            this.itemImage = (ImageView) view.findViewById(R.id.suggestion_img);
            this.titleView = (TextView) view.findViewById(R.id.suggestion_title);
            this.contentView = (TextView) view.findViewById(R.id.suggestion_content);
        }

        public void bind(SuggestionAdsInfo info) {
            ReadModeViews.setBackgroundResources(ReadModeTheme.backgroundColor, this.itemLayout);
            getAdapterPosition();
            // The V2 image, title and content are used only when the V2 URL has a deeplink. Each
            // falls back to its regular field on its own when its V2 value is empty.
            boolean useV2 = UrlUtils.hasDeeplink(info.getUrlV2());
            if (useV2 && !TextUtils.isEmpty(info.getImgV2())) {
                ImageLoadHelper.getInstance().displayImage(info.getImgV2(), this.itemImage, R.drawable.loading_small_default, R.drawable.loading_small_default);
            } else if (TextUtils.isEmpty(info.getImg())) {
                this.itemImage.setImageResource(info.getImgId());
            } else {
                ImageLoadHelper.getInstance().displayImage(info.getImg(), this.itemImage, R.drawable.loading_small_default, R.drawable.loading_small_default);
            }
            if (useV2 && !TextUtils.isEmpty(info.getTitleV2())) {
                this.titleView.setText(info.getTitleV2());
            } else {
                this.titleView.setText(info.getTitle());
            }
            if (useV2 && !TextUtils.isEmpty(info.getContentV2())) {
                this.contentView.setText(info.getContentV2());
            } else {
                this.contentView.setText(info.getContent());
            }
            // 90dp is the height for SMALL, MIDDLE and any size the switch doesn't list. LARGE and
            // MAX grow the cell to 100dp and 106dp and enlarge the text.
            int height = (int) context.getResources().getDimension(R.dimen.weather_suggestion_height_90dp);
            switch (TextSizeManager.currentSize) {
                case MIDDLE:
                case SMALL:
                    height = (int) context.getResources().getDimension(R.dimen.weather_suggestion_height_90dp);
                    TextSizeHelper.applyMedium(this.contentView);
                    TextSizeHelper.applySmall(this.titleView);
                    break;
                case LARGE:
                    height = (int) context.getResources().getDimension(R.dimen.weather_suggestion_height_100dp);
                    TextSizeHelper.applyLarge(this.contentView);
                    TextSizeHelper.applyLarge(this.titleView);
                    break;
                case MAX:
                    height = (int) context.getResources().getDimension(R.dimen.weather_suggestion_height_106dp);
                    TextSizeHelper.applyHuge(this.contentView);
                    TextSizeHelper.applyLarge(this.titleView);
                    break;
                default:
                    break;
            }
            ViewGroup.LayoutParams layoutParams = this.itemLayout.getLayoutParams();
            // Width is taken from getItemWidth at bind time, so it follows the entry count at that
            // moment.
            layoutParams.width = getItemWidth();
            layoutParams.height = height;
            this.itemLayout.setLayoutParams(layoutParams);
            this.itemLayout.setBackgroundColor(0);
        }

        /**
         * Blanks the image and texts but leaves the layout params untouched. A padding cell
         * therefore keeps the size from its last bind, or the layout's own size if it was never
         * bound.
         */
        public void clear() {
            this.itemLayout.setBackgroundColor(0);
            this.itemImage.setImageResource(R.color.transparent);
            this.titleView.setText("");
            this.contentView.setText("");
        }
    }
}
