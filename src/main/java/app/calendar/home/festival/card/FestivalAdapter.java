/*
 * Shows festival cards as one flat RecyclerView list built from section groups. Each group is a
 * header row (view type 1) followed by its text sections (view type 2). Every row inflates the
 * same item_festival layout. Before binding, a row hides and clears all its sub-views, and then
 * shows only what that row type needs. A text section shows its first detail line, and when it has
 * more than one line it also shows a toggle that expands to all lines or collapses back to the
 * first.
 */
package app.calendar.home.festival.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valletix.calendar.R;
import com.valletix.calendar.common.utils.FastClickUtil;

import java.util.ArrayList;
import java.util.List;

import app.calendar.home.festival.card.model.Section;
import app.calendar.home.festival.card.model.SectionGroup;
import app.calendar.home.festival.card.model.TextSection;
import app.calendar.home.festival.card.render.ViewRenderer;
import app.calendar.home.festival.card.render.card.TextRenderer;
import app.calendar.home.festival.card.render.header.TitleRenderer;
import app.calendar.home.festival.card.render.header.TitleRendererBase;
import app.calendar.home.festival.card.render.title.MapRenderer;
import app.calendar.home.festival.card.render.title.StyledRenderer;
import app.device.DensityUtils;

/**
 * Festival header card 话题卡片
 * 1：话题group
 * 2：话题键值对
 */
public class FestivalAdapter extends RecyclerView.Adapter<FestivalAdapter.FestivalViewHolder> {

    /**
     * Flattened rows, each group followed by its sections. For example, group A with two sections
     * and group B with one give [A, a1, a2, B, b1] at positions 0 to 4.
     */
    public List<Section> items = new ArrayList<>();
    /**
     * inflater, context and the two labels are filled on the first onCreateViewHolder call, and
     * binding uses context to build the cards and the toggle.
     */
    public LayoutInflater inflater;
    public Context context;
    public TitleRendererBase headerRenderer;
    public StyledRenderer titleRenderer;
    public ViewRenderer cardRenderer;
    public String expandLabel = "";
    public String collapseLabel = "";

    /**
     * Flattens the groups in order, then creates the shared renderers that every holder uses.
     */
    public FestivalAdapter(List<SectionGroup> items) {
        for (SectionGroup group : items) {
            addGroup(group);
        }
        initRenderers();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return resolveViewType(items.get(position), position);
    }

    /**
     * A group with null items adds only its header row.
     */
    public final void addGroup(SectionGroup group) {
        this.items.add(group);
        if (group.items != null) {
            this.items.addAll(group.items);
        }
    }

    /**
     * Returns -1 for an out-of-range position or for any other Section type, and onBindViewHolder
     * binds nothing for such rows.
     */
    public final int resolveViewType(Section item, int position) {
        if (position < 0 || position >= this.items.size()) {
            return -1;
        }

        if (item instanceof SectionGroup) {
            return 1;
        } else if (item instanceof TextSection) {
            return 2;
        }
        return -1;
    }

    public final void initRenderers() {
        headerRenderer = new TitleRenderer();
        titleRenderer = new MapRenderer();
        cardRenderer = new TextRenderer();
    }

    @Override
    public void onBindViewHolder(FestivalViewHolder holder, int position) {
        // Uses the type stored on the holder when it was created, not a type re-resolved for this
        // position.
        switch (holder.getViewType()) {
            case 1:
                holder.bindGroup((SectionGroup) items.get(position));
                break;
            case 2:
                holder.bindSection((TextSection) items.get(position));
                break;
        }
    }

    @Override
    public FestivalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Runs only once, because later calls find the inflater already set.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
            context = parent.getContext();
            expandLabel = context.getResources().getString(R.string.festival_expand);
            collapseLabel = context.getResources().getString(R.string.festival_collapse);
        }
        View v = inflater.inflate(R.layout.item_festival, parent, false);
        return new FestivalViewHolder(v, viewType);
    }

    public class FestivalViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout tagsContainer;
        public LinearLayout detailContainer;
        public TextView titleView;
        public TextView expandButton;
        public View container;
        public View toggleArea;
        public int viewType;

        public FestivalViewHolder(View itemView, int viewType) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            titleView = itemView.findViewById(R.id.title);
            tagsContainer = itemView.findViewById(R.id.tags_container);
            detailContainer = itemView.findViewById(R.id.details_container);
            expandButton = itemView.findViewById(R.id.expand_button);
            toggleArea = itemView.findViewById(R.id.toggle_area);
            // Clears the texts so that a freshly inflated row shows none before it is bound.
            expandButton.setText("");
            titleView.setText("");
            this.viewType = viewType;
        }

        public int getViewType() {
            return this.viewType;
        }

        public void bindGroup(SectionGroup data) {
            resetViews();
            // Group headers use title size 24 and tag sizes 14; sections use 18 and 16.
            headerRenderer.setTextSize(24);
            headerRenderer.bind(titleView, data.title);
            titleRenderer.setTitleSize(14);
            titleRenderer.setValueSize(14);
            titleRenderer.bind(tagsContainer, data.entries);
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) container.getLayoutParams();
            // The first row gets an 8 dp top margin and later group headers get 16 dp.
            lp.topMargin = DensityUtils.dpToPx(getAdapterPosition() == 0 ? 8f : 16f);
            container.setLayoutParams(lp);
        }

        public void bindSection(final TextSection data) {
            resetViews();
            // Reading the row at position minus one relies on a section never being first;
            // addGroup always places a group's header ahead of its sections.
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) container.getLayoutParams();
            // a section directly under its group header needs no top gap
            if (items.get(getAdapterPosition() - 1) instanceof SectionGroup) {
                lp.topMargin = 0;
            } else {
                lp.topMargin = DensityUtils.dpToPx(8f);
            }
            container.setLayoutParams(lp);
            headerRenderer.setTextSize(18);
            headerRenderer.bind(titleView, data.title);
            titleRenderer.setTitleSize(16);
            titleRenderer.setValueSize(16);
            titleRenderer.bind(tagsContainer, data.entries);

            // With null detail items, only the title and tags are shown, and the detail area and
            // toggle stay hidden from resetViews.
            if (data.items == null) return;

            if (data.items.size() > 0) {
                // The collapsed state shows only the first detail line.
                View card = cardRenderer.createView(context, data.items.get(0));
                detailContainer.addView(card);
                detailContainer.setVisibility(View.VISIBLE);
            }

            // The toggle appears only when there is more than one line to reveal.
            if (data.items.size() > 1) {
                expandButton.setText(expandLabel);
                expandButton.setTextColor(context.getResources().getColor(R.color.color_black_40));
                expandButton.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.shape_action_down), null);
                toggleArea.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (FastClickUtil.isFastDoubleClick()) return;
                        // The number of detail children tells the current state: one child means
                        // collapsed, so expand; more means expanded, so collapse. For example,
                        // with 3 lines a first tap goes from 1 child to 3, and the next tap sees 3
                        // and collapses back to 1.
                        if (detailContainer.getChildCount() <= 1) {
                            expandCard(data);
                        } else {
                            collapseCard(data);
                        }
                    }
                });
                expandButton.setVisibility(View.VISIBLE);
                toggleArea.setVisibility(View.VISIBLE);
            }
        }

        public final void expandCard(TextSection data) {
            if (data.items.size() <= 1) return;
            // The container is rebuilt from scratch, so the first line is added again rather than
            // kept.
            detailContainer.removeAllViews();
            for (String item : data.items) {
                View card = cardRenderer.createView(context, item);
                // setPadding takes pixels, so each card gets a 4-pixel bottom gap.
                card.setPadding(0, 0, 0, 4);
                detailContainer.addView(card);
            }
            detailContainer.setVisibility(View.VISIBLE);
            expandButton.setText(collapseLabel);
            expandButton.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.shape_action), null);
        }

        public final void collapseCard(TextSection data) {
            // Reached from the toggle only when there are more than one line, like expandCard.
            if (data.items.size() <= 1) return;
            detailContainer.removeAllViews();
            View card = cardRenderer.createView(context, data.items.get(0));
            detailContainer.addView(card);
            detailContainer.setVisibility(View.VISIBLE);
            expandButton.setText(expandLabel);
            expandButton.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.shape_action_down), null);
        }

        // 遇到一个新的流程item时先隐藏不用的子view
        public final void hideAllViews() {
            titleView.setVisibility(View.GONE);
            tagsContainer.setVisibility(View.GONE);
            detailContainer.setVisibility(View.GONE);
            expandButton.setVisibility(View.GONE);
            toggleArea.setVisibility(View.GONE);
        }

        // 可重用子view重置
        public final void clearContainers() {
            tagsContainer.removeAllViews();
            detailContainer.removeAllViews();
        }

        /**
         * Holders are recycled across both row types, so without this a row would keep the
         * previous row's visibility and child views.
         */
        public final void resetViews() {
            hideAllViews();
            clearContainers();
        }
    }
}
