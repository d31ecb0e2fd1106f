/*
 * Renders a list of history events in a RecyclerView, mixing plain event rows with inserted native
 * ad slots, chosen by each item's type. setItems replaces the list and redraws every row.
 * getItemViewType passes the item type to onCreateViewHolder, which builds an AdViewHolder for
 * type 2 and an EventViewHolder for any other value. Ad state for each item lives in adBeanCache,
 * keyed by the event object, so a slot the user closed stays closed when its row is bound again.
 * Event rows report clicks through the listener set with setListener.
 */
package app.today.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valletix.calendar.R;
import com.valletix.calendar.common.utils.FastClickUtil;
import com.valletix.calendar.function.todayhistory.viewModel.InsertAdBean;
import com.lu.figerflyads.bean.AdParameter;
import com.lu.figerflyads.bean.NativeAdsInfo;
import com.lu.figerflyads.bean.ReforceAdBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ad.AdDisplayHelper;
import app.callback2.ItemCallback;
import app.device.HttpParams;
import app.today.viewmodel.HistoryEvent;
import app.weather.util.WeatherStore;
import ad.params.AdFactory;
import ad.params.AdManager;
import ad.params.AdParamFactory;
import ad.params.AdSettings2;

public class TodayHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<HistoryEvent> items = new ArrayList<>();
    public Activity activity;
    /**
     * HistoryEvent does not override equals or hashCode, so entries match by object identity: a
     * new list of fresh event objects starts with fresh ad state, and nothing here ever removes
     * old entries.
     */
    public HashMap<HistoryEvent, InsertAdBean> adBeanCache = HttpParams.newHashMap(2);

    public TodayHistoryAdapter(Activity context) {
        this.activity = context;
    }

    /**
     * Returns the ad state for an event, creating and storing an empty InsertAdBean on first use,
     * so callers never get null and repeated binds of one event share one bean.
     */
    @NonNull
    public final InsertAdBean getAdBean(HistoryEvent event) {
        InsertAdBean insertAdBean = adBeanCache.get(event);
        if (insertAdBean == null){
            insertAdBean = new InsertAdBean();
            adBeanCache.put(event, insertAdBean);
        }
        return insertAdBean;
    }

    /**
     * Copies the given list into items rather than keeping the caller's list, then redraws every
     * row, since no finer change notice is sent.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setItems(List<HistoryEvent> data) {
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    public void setListener(ItemCallback<HistoryEvent> listener) {
        this.listener = listener;
    }

    public ItemCallback<HistoryEvent> listener;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The item's own type is the view type; onCreateViewHolder treats 2 as an ad slot and any
        // other value as an event row.
        HistoryEvent item = items.get(position);
        return item.getType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Ad rows get the cached state for their item, so the closed flag and the ad bean outlive
        // recycling of the holder; event rows get the item itself.
        if (holder instanceof AdViewHolder) {
            AdViewHolder adViewHolder = (AdViewHolder) holder;
            adViewHolder.bindAd(getAdBean(items.get(position)));
        } else if (holder instanceof EventViewHolder) {
            EventViewHolder eventViewHolder = (EventViewHolder) holder;
            eventViewHolder.bind(items.get(position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // view type 2 is an inserted ad slot
        if (2 == viewType) {
            View v = inflater.inflate(R.layout.item_insert_ad, parent, false);
            return new AdViewHolder(v, activity);
        } else {
            View v = inflater.inflate(R.layout.item_today_history, parent, false);
            return new EventViewHolder(v);
        }
    }

    /**
     * Holds one ad container; adInfo and adParameter are built on the first bind and reused when
     * the holder is recycled for another ad item.
     */
    public class AdViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout adContainer;

        public Activity activity;
        public NativeAdsInfo adInfo;
        public AdParameter adParameter;

        public AdViewHolder(View view, Activity activity) {
            super(view);
            this.activity = activity;
            adContainer = view.findViewById(R.id.banner_ads_container);
        }

        public void bindAd(InsertAdBean insertAdBean) {
            // A closed slot, or ads switched off globally, hides the ad view if one was already
            // built and skips loading; the container itself keeps its visibility.
            if (insertAdBean.isClickClose() || AdManager.getInstance().isAdDisabled() || AdSettings2.getInstance().isAdHidden()) {
                if (adInfo != null) {
                    adInfo.getRootViewRelativeLayout().setVisibility(View.GONE);
                }
                return;
            }
            adContainer.setBackgroundResource(R.drawable.empty);
            if (activity != null) {
                AdDisplayHelper adDisplayHelper = new AdDisplayHelper();
                // Built once per holder; later binds reuse the same ad view object.
                if (adInfo == null) {
                    adInfo = AdFactory.createNativeAdsInfo(activity, "首页新闻广告位模块");
                }

                GestureDetector.SimpleOnGestureListener simpleOnGestureListener = new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onSingleTapConfirmed(MotionEvent event) {
                        return super.onSingleTapConfirmed(event);
                    }
                };
                gestureDetector = new GestureDetector(adContainer.getContext(), simpleOnGestureListener);
                // touching the close view marks this ad slot as closed
                adInfo.getDelteView().setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent e) {
                        // Any touch on the close view sets the flag, and it takes effect the next
                        // time this item is bound.
                        insertAdBean.setClickClose(true);
                        return gestureDetector.onTouchEvent(e);
                    }
                });
                if (adParameter == null) {
                    adParameter = AdParamFactory.todayHistoryFeedParam(WeatherStore.getAppName());
                }
                // The ReforceAdBean lives on the item's InsertAdBean rather than on the holder, so
                // it follows the item across holders; the holder's shared adParameter is pointed
                // at it before each show.
                if (insertAdBean.getReforceAdBean() == null) {
                    insertAdBean.setReforceAdBean(new ReforceAdBean());
                }
                ReforceAdBean reforceAdBean = insertAdBean.getReforceAdBean();
                adParameter.reforceAdBean = reforceAdBean;
                adDisplayHelper.showNativeAd(this.activity, adInfo, adContainer, true, adParameter, "历史上的今天");
            } else {
                // Without an activity no ad can be shown, so the whole container is hidden.
                adContainer.setVisibility(View.GONE);
            }
        }

        public GestureDetector gestureDetector;
    }

    public class EventViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView dateView;
        public final TextView prefixView;
        public final View divider;

        public EventViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title);
            dateView = itemView.findViewById(R.id.date);
            prefixView = itemView.findViewById(R.id.prefix);
            divider = itemView.findViewById(R.id.divider);
            // A click is ignored when FastClickUtil reports a quick repeat, or when the holder has
            // no adapter position, as while its item is being removed; otherwise the listener gets
            // the current item and its position.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (FastClickUtil.isFastDoubleClick()) {
                        return;
                    }
                    if (listener != null) {
                        int adapterPosition = getAdapterPosition();
                        if (adapterPosition == RecyclerView.NO_POSITION) {
                            return;
                        }
                        listener.onItem(items.get(adapterPosition), adapterPosition);
                    }
                }
            });

            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();

            ConstraintLayout.LayoutParams dividerParams = (ConstraintLayout.LayoutParams) divider.getLayoutParams();
            itemView.setLayoutParams(layoutParams);
        }

        public void bind(HistoryEvent event) {
            titleView.setText(event.getTitle());
            // a leading "-" marks a year before the common era
            if (event.getHappenTime().startsWith("-")) {
                prefixView.setVisibility(View.VISIBLE);
                // Splitting a value that starts with "-" yields an empty first element, so for
                // "-221" split[1] is "221" and the date shows 221 with the year suffix, next to
                // the visible prefix view.
                String[] split = event.getHappenTime().split("-");
                if (split.length > 1) {
                    dateView.setText(split[1] + "年");
                }
            } else {
                prefixView.setVisibility(View.GONE);
                dateView.setText(event.getHappenTime() + "年");
            }

            // Rows alternate backgrounds by adapter position: even positions (0, 2, …) get the
            // dark shape and odd ones the light shape. Ad rows count toward the position too.
            if (getAdapterPosition() % 2 == 0) {
                itemView.setBackgroundResource(R.drawable.shape_event_bg_dark);
            } else {
                itemView.setBackgroundResource(R.drawable.shape_event_bg_light);
            }
        }
    }
}
