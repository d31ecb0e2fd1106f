package app.news.ui.card;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lu.news.R;
import com.lu.news.braterio.bean.VideoInfoEntity;
import com.lu.news.uc.bean.ChannelItemEntity;

import java.util.ArrayList;
import java.util.List;

import app.ad.loader.AdLoaderFactory;
import app.ad.nativeview.BigPicNewsAd;
import app.ad.nativeview.SmallPicNewsAd;
import app.ad.nativeview.ThreePicNewsAd;
import app.braterio.holder.BrateRioStyle27Holder;
import app.core.webtheme.list.AdEntity2;
import app.core.webtheme.list.BaseAdapter2;
import app.core.webtheme.list.CardBindable;
import app.news.adapter.ChannelViewHolder;
import lib.common.adapter.entity.ItemTypeProvider;

/**
 * 资讯列表的适配器：顶部若干头部卡片（CardBindable），然后是文章与广告行；行的类型取自条目的样式
 * （ItemTypeProvider.itemType），由 createCardHolder 决定用哪种卡片。列表为空时显示一行"暂无内容"或
 * "加载失败"的状态行。
 */
public class ArticleFragmentConfig extends BaseAdapter2<AdEntity2, RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER_BASE = -1000;
    private static final int TYPE_STATE = -1;

    /** 视频模块（BrateRioFragmentConfig）的视频卡片 */
    public BrateRioStyle27Holder holder;
    /** 插在资讯里的视频卡片（样式 1000） */
    public BrateRioStyle27Holder brateRioHolder;
    public long channelId;
    public List<VideoInfoEntity> videoList = new ArrayList<>();
    public ChannelItemEntity channel;
    public ChannelItemEntity channelItem;
    public Activity activity;
    public Context context;
    public String appName;
    public int logoRes;
    public int appLogo;
    public String fromTag;
    public String adSource;
    public AdLoaderFactory loader;
    public int channelStyle;

    public void setActivity(Activity activity) {
        this.activity = activity;
        this.context = activity;
    }

    public void setContext(Context context) {
        this.context = context;
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppLogo(int appLogo) {
        this.appLogo = appLogo;
        this.logoRes = appLogo;
    }

    public void setLogoResId(int logoRes) {
        setAppLogo(logoRes);
    }

    public void setFromTag(String fromTag) {
        this.fromTag = fromTag;
    }

    public void setChannel(ChannelItemEntity channel) {
        this.channel = channel;
        this.channelItem = channel;
        if (channel != null) {
            this.channelId = channel.getId();
        }
    }

    public void setChannelStyle(int channelStyle) {
        this.channelStyle = channelStyle;
    }

    /** A card made by the caller, shown above the rows. */
    public void setItemFactory(CardBindable itemFactory) {
        if (itemFactory != null && !getHeaders().contains(itemFactory)) {
            addHeader(itemFactory);
        }
    }

    public void insertAdItem(int position, AdEntity2 item, boolean notify) {
        insertItem(position, item, notify);
    }

    /** 一页数据加到列表后刷新 */
    public void refreshItems() {
        state = STATE_NONE;
        notifyDataSetChanged();
    }

    /** 一次加载结束（不论有无新数据） */
    public void finishLoading() {
        notifyLoadFinished();
    }

    /** 无网络/无定位时由列表外层的提示视图显示，没有状态行 */
    public void showNoLocationView() {
        showNoNetView();
    }

    public void release() {
        if (brateRioHolder != null) {
            brateRioHolder.release();
            brateRioHolder = null;
        }
        if (holder != null) {
            holder.release();
            holder = null;
        }
    }

    @Override
    public int getItemCount() {
        return getHeaderCount() + items.size() + (hasStateRow() ? 1 : 0);
    }

    /** 列表为空且处于"暂无内容"或"加载失败"时多出一行状态行 */
    private boolean hasStateRow() {
        return items.isEmpty() && (state == STATE_EMPTY || state == STATE_ERROR);
    }

    @Override
    public AdEntity2 getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderCount()) {
            return TYPE_HEADER_BASE - position;
        }
        int index = position - getHeaderCount();
        if (index >= items.size()) {
            return TYPE_STATE;
        }
        AdEntity2 item = items.get(index);
        if (item instanceof ItemTypeProvider) {
            return ((ItemTypeProvider) item).itemType();
        }
        return 4;
    }

    /**
     * The card for one row type: 5 three pictures, 6 one big picture, 1 title with a small
     * picture, 2 small picture with title, 3 title over a big picture, 10 gallery, 27 topic,
     * 111-113 the list ads, 1000 the quick video card; anything else a text card.
     */
    public ChannelViewHolder createCardHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                return new TextHolder(parent, this, true);
            case 2:
                return new ListHolder(parent, this, true);
            case 3:
                return new GridHolder(parent, this, true);
            case 5:
                return new ThreeImageNewsHolder(parent, this, true);
            case 6:
                return new SingleImageNewsHolder(parent, this, true);
            case 10:
                return new ImageHolder(parent, this, true);
            case 27:
                return new TopicHolder(parent, this);
            case 111:
                return new ThreePicNewsAd(parent, this, activity, fromTag);
            case 112:
                return new SmallPicNewsAd(parent, this, activity, fromTag);
            case 113:
                return new BigPicNewsAd(parent, this, activity, fromTag);
            case 1000:
                if (brateRioHolder != null) {
                    brateRioHolder.release();
                }
                brateRioHolder = new BrateRioStyle27Holder(parent, viewType, channelId, videoList, channelItem, appName, appLogo, fromTag);
                return brateRioHolder;
            default:
                return new FooterHolder(parent, this);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_STATE) {
            TextView stateView = new TextView(parent.getContext());
            stateView.setGravity(Gravity.CENTER);
            int padding = (int) (48 * parent.getResources().getDisplayMetrics().density);
            stateView.setPadding(padding, padding, padding, padding);
            stateView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(stateView) {
            };
        }
        if (viewType <= TYPE_HEADER_BASE) {
            CardBindable header = getHeaders().get(TYPE_HEADER_BASE - viewType);
            FrameLayout frame = new FrameLayout(parent.getContext());
            frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            View view = header.createView(frame);
            if (view != null && view.getParent() == null) {
                frame.addView(view);
            }
            return new RecyclerView.ViewHolder(frame) {
            };
        }
        ChannelViewHolder viewHolder = createCardHolder(parent, viewType);
        if (viewHolder == null) {
            viewHolder = new FooterHolder(parent, this);
        }
        viewHolder.setPageTag(fromTag);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (position < getHeaderCount()) {
            getHeaders().get(position).refresh();
            return;
        }
        int index = position - getHeaderCount();
        if (index >= items.size()) {
            ((TextView) viewHolder.itemView).setText(state == STATE_ERROR ? R.string.load_failed_retry : R.string.notice_no_data);
            return;
        }
        if (viewHolder instanceof ChannelViewHolder) {
            ChannelViewHolder holder = (ChannelViewHolder) viewHolder;
            holder.position = index;
            holder.bind(items.get(index));
        }
    }
}
