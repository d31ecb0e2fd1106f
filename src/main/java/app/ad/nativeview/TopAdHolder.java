/*
 * Holds a horizontal row of simple top ads, each an image and a title that opens a web page, above
 * an optional update-city bar. Subclasses call setWhiteTheme and then bindAds with a list. bindAds
 * filters that list by calendar flag, show time window and image, then calls addAdItem for each
 * item left, which inflates the item, themes it, wires its click and calls onAdShow. onAdClick and
 * onAdShow are left to subclasses for event reporting.
 */
package app.ad.nativeview;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lu.bean.BottomTableAdEntity;
import com.lu.news.R;
import com.lu.textsize.TextSizeManager;

import java.util.Date;
import java.util.List;

import app.config.mode.AdSwitch;
import app.textsize.TextSizeHelper;
import lib.core.image.ImageLoadHelper;
import app.news.adapter.ChannelViewHolder;
import app.news.helper.WebLauncher;
import app.readmode3.ReadModeTheme;
import app.readmode3.ReadModeViews;

public abstract class TopAdHolder extends ChannelViewHolder {

    public LinearLayout rootLayout;//外层

    public RelativeLayout updateCityLayout;//刷新当前城市栏
    public TextView changeCityView;//刷新当前城市TextView刷新图标。

    /**
     * Read in addAdItem to choose white text and the weather background over read-mode theme
     * colors, so it must be set before bindAds.
     */
    public boolean whiteTheme;

    public TopAdHolder(ViewGroup parent) {
        super(parent, R.layout.ad_news_list_top);

        rootLayout = (LinearLayout) findView(R.id.ll_root);


        updateCityLayout = (RelativeLayout) findView(R.id.rl_update_city);
        changeCityView = (TextView) findView(R.id.tv_change_city);


    }

    public final void addAdItem(final BottomTableAdEntity adItem) {
        // Inflated with no parent, so the item gets no layout params from the row; they are set
        // just below.
        View itemLayout = LayoutInflater.from(rootLayout.getContext()).inflate(R.layout.ad_news_list_top_item, null);

        // Width 0 with weight 1 makes all items share the row equally, so three items each take a
        // third.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        params.weight = 1;
        params.gravity = Gravity.CENTER;
        itemLayout.setLayoutParams(params);

        TextView textView = (TextView) itemLayout.findViewById(R.id.tv_ad_title);

        // The city bar colors are set again for every item added. After bindAds resets them to the
        // read-mode theme, the first item switches them to match whiteTheme.
        if (whiteTheme) {
            ReadModeViews.setTextViewColors(R.color.white, textView, changeCityView);

            ReadModeViews.setBackgroundResources(R.drawable.bg_update_city_weather, updateCityLayout);
            ReadModeViews.setLeftDrawables(R.drawable.uc_change_city_location_wite, changeCityView);
        } else {
            ReadModeViews.setTextViewColors(ReadModeTheme.textColor, textView, changeCityView);

            ReadModeViews.setBackgroundResources(app.readmode2.ReadModeTheme.updateCityBg, updateCityLayout);
            ReadModeViews.setLeftDrawables(app.readmode2.ReadModeTheme.changeCityLocationIcon, changeCityView);
        }


        ImageView imageView = (ImageView) itemLayout.findViewById(R.id.iv_ad);
        textView.setText(adItem.getTitle());

        // Without a small image URL no load starts, and the image view keeps what the layout gives
        // it.
        if (adItem.getImageEntity() != null && !TextUtils.isEmpty(adItem.getImageEntity().getImgSmall())) {

            ImageLoadHelper.getInstance().loadImage(adItem.getImageEntity().getImgSmall(),
                    imageView, R.drawable.uc_local_default_pic, R.drawable.uc_local_default_pic);

        }
        // The click listener reads the entity back from this tag instead of capturing it.
        itemLayout.setTag(adItem);

        setItemClick(itemLayout);

        if (AdSwitch.isTextSizeEnabled()) {
            // SMALL and MIDDLE both get the medium size. With the setting off, the layout's own
            // sizes stay.
            switch (TextSizeManager.currentSize) {

                case SMALL:
                case MIDDLE:
                    TextSizeHelper.applyMedium(textView, changeCityView);
                    break;
                case LARGE:
                    TextSizeHelper.applyLarge(textView, changeCityView);
                    break;
                case MAX:
                    TextSizeHelper.applyExtraLarge(textView, changeCityView);
                    break;
                default:

                    break;
            }
        }

        rootLayout.addView(itemLayout);

        // Called once per item, so each added ad counts as one show.
        onAdShow();
    }

    public final void setItemClick(final View itemLayout) {

        itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BottomTableAdEntity entity = (BottomTableAdEntity) v.getTag();
                WebLauncher.openWeb(itemView.getContext(), entity.getUrl(), entity.getTitle(), "");

                onAdClick();
            }
        });

    }

    public abstract void onAdClick();

    public abstract void onAdShow();


    public void setUpdateCityVisible(boolean visible) {
        if (visible) {
            updateCityLayout.setVisibility(View.VISIBLE);

        } else {
            // GONE removes the bar's space as well as hiding it.
            updateCityLayout.setVisibility(View.GONE);
        }
    }


    public void setWhiteTheme(boolean theme) {
        this.whiteTheme = theme;
    }

    public void bindAds(List<BottomTableAdEntity> list, boolean isCalendar) {

        // Resets the city bar to read-mode theme colors; addAdItem then overrides them per
        // whiteTheme for each item it adds.
        ReadModeViews.setTextViewColors(ReadModeTheme.textColor, changeCityView);
        ReadModeViews.setBackgroundResources(app.readmode2.ReadModeTheme.updateCityBg, updateCityLayout);
        ReadModeViews.setLeftDrawables(app.readmode2.ReadModeTheme.changeCityLocationIcon, changeCityView);

        // Old items are removed only for a non-empty list. A null or empty list keeps them and
        // hides rootLayout instead, and a later non-empty list shows it again.
        if (list != null && list.size() > 0) {

            //clear
            rootLayout.removeAllViews();
            // Shown again in case an earlier null or empty list hid it. If every item is filtered
            // out below, the row stays visible with no items.
            rootLayout.setVisibility(View.VISIBLE);
            //endclear
            Date date = new Date();

            for (BottomTableAdEntity item : list) {
                // With isCalendar, items flagged isAdv are skipped.
                if (isCalendar && item.isAdv()) {
                    continue;
                }

                // Items without both a start and an end show date are skipped.
                if (item.getStartShowDate() == null || item.getEndShowDate() == null) {
                    continue;
                }

                // Keeps only items whose window includes the current time, both ends included:
                // with start at noon and end at six, an item is added at noon or at six but
                // skipped at 11:59 or 6:01.
                if (date.compareTo(item.getStartShowDate()) < 0 || date.compareTo(item.getEndShowDate()) > 0) {
                    continue;
                }

                BottomTableAdEntity.ImageEntity imageEntity = item.getImageEntity();
                // An item with no image entity is kept, but one with an image entity and an empty
                // small URL is skipped.
                if (imageEntity != null) {

                    if (TextUtils.isEmpty(imageEntity.getImgSmall())) {
                        continue;
                    }

                }
                addAdItem(item);
            }
        } else {
            rootLayout.setVisibility(View.GONE);
        }

    }
}
