/*
 * List adapter for the mini-video feed. onCreateViewHolder picks a holder class from the view
 * type, and onBindViewHolder passes the item and its position through bindItem. The activity,
 * channel id, tab index and from tag are used only here, to construct the recommend and ad
 * holders.
 */
package app.news.jalsavo;

import android.app.Activity;
import android.view.ViewGroup;

import com.lu.news.toutiao.bean.TouTiaoArticleBean;

import app.jalsavo.recommend.AdViewHolder;
import app.jalsavo.recommend.JalsaVoRecommendViewHolder;
import app.jalsavo.recommend.JalsaVoViewHolder;
import app.jalsavo.recommend.VideoViewHolder;
import app.core.webtheme.list.BaseAdapter2;

public class JalsaVoAdapter extends BaseAdapter2<TouTiaoArticleBean, JalsaVoViewHolder> {
    public Activity activity;
    public String channelId;
    public int tabIndex;
    public String from;

    public JalsaVoAdapter(Activity activity, String channelId, int tabIndex, String from) {
        this.activity = activity;
        this.channelId = channelId;
        this.tabIndex = tabIndex;
        this.from = from;
    }

    @Override
    public void onBindViewHolder(JalsaVoViewHolder holder, int position) {
        holder.bindItem(getItem(position), position);
    }

    @Override
    public JalsaVoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        JalsaVoViewHolder holder;
        // 100: mini video, 200: recommend, 300: ad; anything else falls back to mini video
        switch (viewType) {
            case TouTiaoArticleBean.JALSAVO_RECOMMEND_VIDEO_ITEM:
                // The recommend and ad holders receive the activity, channel, tab and from tag;
                // the ad holder uses from to choose its extra bottom spacing.
                holder = new JalsaVoRecommendViewHolder(parent, activity, channelId, tabIndex, from);
                break;
            case TouTiaoArticleBean.JALSAVO_RECOMMEND_VIDEO_ADD_ITEM:
                holder = new AdViewHolder(parent, activity, channelId, tabIndex, from);
                break;
            case TouTiaoArticleBean.JALSAVO_LIST_VIDEO_ITEM:
            default:
                holder = new VideoViewHolder(parent);
        }
        return holder;
    }
}
