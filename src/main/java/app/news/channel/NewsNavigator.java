/*
 * Static helpers for the news list. One builds the intent that opens an article in
 * UcNewsDetailActivity, three report fixed analytics events, and one starts an activity in a new
 * task.
 */
package app.news.channel;

import android.content.Context;
import android.content.Intent;

import com.lu.news.R;
import com.lu.news.uc.activity.UcNewsDetailActivity;
import com.uc.application.infoflow.model.bean.dataitem.carditem.ArticleItem;

import app.core.stats.event.EventTracker;

public class NewsNavigator {

    /**
     * Copies the article's id, URLs, title, comment count, source, type and recommendation fields
     * into extras under fixed keys. entity must not be null.
     */
    public static Intent buildArticleIntent(Context context, ArticleItem entity) {
        Intent tempIntent = new Intent(context, UcNewsDetailActivity.class);
        tempIntent.putExtra("articleId", entity.id);
        tempIntent.putExtra("url", entity.url);
        tempIntent.putExtra("discussUrl", entity.cmt_url);
        tempIntent.putExtra("title", entity.title);
        tempIntent.putExtra("cmt_cnt", entity.cmt_cnt);
        tempIntent.putExtra("source_name", entity.source_name);
        tempIntent.putExtra("item_type", entity.item_type);
        tempIntent.putExtra("recoid", entity.recoid);
        tempIntent.putExtra("special_id", entity.special_id);
        return tempIntent;
    }

    public static void reportChannelClick(Context context, String channel) {
        //UC_NewsChannel_Details
        EventTracker.onEvent(context, "UC_NewsChannel_Details", "channel", channel);
    }

    public static void reportChannelDetails(Context context, String channel) {
        EventTracker.onEvent(context, "Baidu_NewsChannel_Details", "channel", channel);
    }

    public static void reportNewsClick(Context context) {
        EventTracker.onEvent(context, "UCnews_click", "类别", "新闻资讯");
    }

    /**
     * Does nothing when either argument is null. setFlags replaces any flags already on the
     * intent, and FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity start the screen.
     */
    public static void startActivityInNewTask(Context context, Intent intent) {
        if (context == null || intent == null) {
            return;
        }
        intent.putExtra("is_vis_title", false);
        intent.putExtra("appName", context.getResources().getString(R.string.type_ashion_weather));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
