/*
 * Specialises ChannelTabPresenter for a fixed set of seven video channels. loadChannels uses a
 * hard-coded list instead of storage. Because createSpecialFragment never returns null,
 * createFragment turns each channel into a SimpleVideoFragment that carries its channel id.
 * Channel lists passed to applyChannelResult are ignored, and the manager opens with source type
 * 5.
 */
package app.news.channel;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.lu.news.fragment.AbsFragment;
import com.lu.news.uc.activity.ChannelManagerActivity;
import com.lu.news.uc.bean.ChannelItemEntity;
import com.lu.news.uc.enums.BaiDuChannel;
import com.lu.news.uc.fragment.SimpleVideoFragment;

import java.util.ArrayList;

import app.core.stats.event.EventTracker;

/**
 * 视频频道presenter
 */
public class VideoChannelPresenter extends ChannelTabPresenter {
    public VideoChannelPresenter(FragmentActivity activity, ChannelViewHolder viewHolder, FragmentManager fragmentManager) {
        super(activity, viewHolder, fragmentManager);
    }

    @Override
    public AbsFragment createSpecialFragment(ChannelItemEntity entity) {
        // Always returns a fragment, so the parent's createDefaultFragment is never reached; the
        // channel id is narrowed to int for BaiDuChannelId.
        Bundle bundle = new Bundle();
        SimpleVideoFragment fragment = new SimpleVideoFragment();
        bundle.putString("ChannelTag", "video");
        bundle.putString("ChannelName", "视频");
        bundle.putInt("BaiDuChannelId", (int) entity.id);
        bundle.putString("appName", this.appName);
        bundle.putInt("applogo", this.appLogo);
        bundle.putString("from_tag", this.fromTag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void loadChannels() {
        // Nothing is read from or saved to storage, unselectedChannels stays unassigned and
        // needsReset is not consulted.
        this.selectedChannels = new ArrayList();
        // Tab order follows the order of these add calls.
        this.selectedChannels.add(new ChannelItemEntity((int) BaiDuChannel.XiaoPinVideo.getValue(), BaiDuChannel.XiaoPinVideo.getLabel()));
        this.selectedChannels.add(new ChannelItemEntity((int) BaiDuChannel.MoviesVideo.getValue(), BaiDuChannel.MoviesVideo.getLabel()));
        this.selectedChannels.add(new ChannelItemEntity((int) BaiDuChannel.EntertainmentVideo.getValue(), BaiDuChannel.EntertainmentVideo.getLabel()));
        this.selectedChannels.add(new ChannelItemEntity((int) BaiDuChannel.AFunnyGuyVideo.getValue(), BaiDuChannel.AFunnyGuyVideo.getLabel()));
        this.selectedChannels.add(new ChannelItemEntity((int) BaiDuChannel.MusicVideo.getValue(), BaiDuChannel.MusicVideo.getLabel()));
        this.selectedChannels.add(new ChannelItemEntity((int) BaiDuChannel.GameVideo.getValue(), BaiDuChannel.GameVideo.getLabel()));
        this.selectedChannels.add(new ChannelItemEntity((int) BaiDuChannel.AdorableVideo.getValue(), BaiDuChannel.AdorableVideo.getLabel()));
    }

    @Override
    public void openChannelManager() {
        Intent intent = this.createManagerIntent();
        if (intent == null) {
            intent = new Intent(this.activity, ChannelManagerActivity.class);
        }

        intent.putExtra("from_tag", this.fromTag);
        intent.putExtra("CURRENT_PAGER_INDEX", this.viewHolder.getViewPager().getCurrentItem());
        // Same flow as the parent except for SOURCE_TYPE 5.
        intent.putExtra("SOURCE_TYPE", 5);
        EventTracker.onEvent(this.activity, "ChannelManagement_click");
        this.activity.startActivityForResult(intent, 1);
    }

    @Override
    public void applyChannelResult(Intent intent) {
    }
}
