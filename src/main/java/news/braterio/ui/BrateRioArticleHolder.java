/*
 * Card holder that behaves like the style-27 holder except when it fills a launch intent. After
 * the parent has filled the intent, it adds three boolean extras, all set to false.
 */
package news.braterio.ui;

import android.content.Intent;
import android.view.ViewGroup;

import com.lu.news.braterio.bean.VideoInfoEntity;
import com.lu.news.uc.bean.ChannelItemEntity;

import java.util.List;

import app.braterio.holder.BrateRioStyle27Holder;

public class BrateRioArticleHolder extends BrateRioStyle27Holder {
    public BrateRioArticleHolder(ViewGroup parent, int viewType, long channelId,
                                   List<VideoInfoEntity> infoEntityList,
                                   ChannelItemEntity infoBean,
                                   String appName,
                                   int applogo) {
        super(parent, viewType, channelId, infoEntityList, infoBean, appName, applogo);
    }


    @Override
    public void prepareIntent(Intent intent) {
        // The parent runs first, so these puts replace any values it stored under the same keys. A
        // null intent gets nothing extra.
        super.prepareIntent(intent);

        if (null != intent) {
            intent.putExtra("is_vis_title", false);
            intent.putExtra("is_Show_Collection", false);
            intent.putExtra("is_Show_day_night_fontsize", false);
        }
    }


}
