/*
 * Renders a fixed row of seven day cells with hard-coded dates 5 to 11 and their lunar day labels.
 * The cell at position 3 gets the selected background and shows up to three festival-type color
 * indicators, taken from the static lunarDays array. Positions 5 and 6 draw the date in the main
 * color. lunarDays is static, so setLunarDays on any instance changes it for all instances. It
 * must hold at least three values before position 3 is bound.
 */
package app.calendar.more;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lu.calendar.R;

import app.device.ViewUtils;
import app.readmode3.ReadModeViews;
import calendar.settings.FestivalColors;

public class LunarDayAdapter extends RecyclerView.Adapter<LunarDayAdapter.ViewHolder> {

    public LayoutInflater inflater;
    /**
     * Static and set through an instance method, so every adapter reads the last array that was
     * set.
     */
    public static int[] lunarDays;

    public LunarDayAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_lunar_day, parent, false));
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // These defaults are applied first on every bind, because a recycled holder may still
        // carry position 3's selected background, visible indicators or main-color text.
        ReadModeViews.setBackgroundResources(R.color.color_app_main_20, holder.getRootLayout(holder));
        ReadModeViews.setTextViewColors(R.color.text_color_black_80, holder.primaryText);
        // INVISIBLE keeps the indicator row's space, so every cell keeps the same height whether
        // or not it shows indicators.
        ViewUtils.setViewVisibility(holder.getContainerLayout(holder), View.INVISIBLE);
        switch (position) {
            case 0:
                holder.primaryText.setText("5");
                holder.secondaryText.setText("初八");
                break;
            case 1:
                holder.primaryText.setText("6");
                holder.secondaryText.setText("初九");
                break;
            case 2:
                holder.primaryText.setText("7");
                holder.secondaryText.setText("初十");
                break;
            case 3:
                holder.primaryText.setText("8");
                holder.secondaryText.setText("十一");
                ReadModeViews.setBackgroundResources(R.drawable.shape_item_lunar_day_selected, holder.getRootLayout(holder));
                ViewUtils.setViewVisibility(holder.getContainerLayout(holder), View.VISIBLE);
                bindIndicators(holder);
                break;
            case 4:
                holder.primaryText.setText("9");
                holder.secondaryText.setText("十二");
                break;
            case 5:
                holder.primaryText.setText("10");
                holder.secondaryText.setText("十三");
                ReadModeViews.setTextViewColors(R.color.color_app_main, holder.primaryText);
                break;
            case 6:
                holder.primaryText.setText("11");
                holder.secondaryText.setText("十四");
                ReadModeViews.setTextViewColors(R.color.color_app_main, holder.primaryText);
                break;
            default:
                break;
        }
    }

    public void setLunarDays(int[] lunarDays) {
        this.lunarDays = lunarDays;
    }

    /**
     * Shows each distinct value once. The second indicator is hidden when it repeats the first,
     * and the third is hidden when it repeats either. Example: [2, 2, 5] shows indicator one for
     * 2, hides indicator two and shows indicator three for 5. [4, 7, 4] shows 4 and 7 and hides
     * the third. GONE rather than INVISIBLE lets the remaining indicators close up.
     */
    public final void bindIndicators(ViewHolder holder) {
        int lunarDay1 = lunarDays[0];
        ReadModeViews.setBackgroundResources(FestivalColors.getColorDrawable(lunarDay1), holder.getIndicatorOne(holder));
        int lunarDay2 = lunarDays[1];
        if (lunarDay2 == lunarDay1) {
            ViewUtils.setViewVisibility(holder.getIndicatorTwo(holder), View.GONE);
        } else {
            ViewUtils.setViewVisibility(holder.getIndicatorTwo(holder), View.VISIBLE);
            ReadModeViews.setBackgroundResources(FestivalColors.getColorDrawable(lunarDay2), holder.getIndicatorTwo(holder));
        }
        int lunarDay3 = lunarDays[2];
        if (lunarDay3 == lunarDay1 || lunarDay3 == lunarDay2) {
            ViewUtils.setViewVisibility(holder.getIndicatorThree(holder), View.GONE);
        } else {
            ViewUtils.setViewVisibility(holder.getIndicatorThree(holder), View.VISIBLE);
            ReadModeViews.setBackgroundResources(FestivalColors.getColorDrawable(lunarDay3), holder.getIndicatorThree(holder));
        }
    }

    @Override
    public int getItemCount() {
        // Fixed at seven to match switch cases 0 to 6.
        return 7;
    }

    @SuppressLint("NonConstantResourceId")
    public class ViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout rootLayout;
        public LinearLayout containerLayout;
        public TextView primaryText;
        public TextView secondaryText;
        public View indicatorOne;
        public View indicatorTwo;
        public View indicatorThree;

        public ViewHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.rl_lunar_calendar_day);
            containerLayout = itemView.findViewById(R.id.ll_lunar_festival_type);
            primaryText = itemView.findViewById(R.id.tv_day);
            secondaryText = itemView.findViewById(R.id.tv_lunar_day);
            indicatorOne = itemView.findViewById(R.id.view_festival_type_1);
            indicatorTwo = itemView.findViewById(R.id.view_festival_type_2);
            indicatorThree = itemView.findViewById(R.id.view_festival_type_3);
        }

        public RelativeLayout getRootLayout(ViewHolder holder) {
            return holder.rootLayout;
        }


        public LinearLayout getContainerLayout(ViewHolder holder) {
            return holder.containerLayout;
        }

        public View getIndicatorOne(ViewHolder holder) {
            return holder.indicatorOne;
        }

        public View getIndicatorTwo(ViewHolder holder) {
            return holder.indicatorTwo;
        }

        public View getIndicatorThree(ViewHolder holder) {
            return holder.indicatorThree;
        }

    }
}
