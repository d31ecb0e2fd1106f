/*
 * Supplies titles for a ViewPager of channel fragments, taking each page's title from the channel
 * list entry at the same position. One named channel can show a caller-given title instead, and
 * the adapter saves no pager state.
 */
package app.news.adapter;

import android.os.Parcelable;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.lu.news.fragment.AbsFragment;
import com.lu.news.uc.bean.ChannelItemEntity;

import java.util.List;

public class ChannelPagerAdapter2 extends FragmentTabAdapter2 {

    public List<ChannelItemEntity> channelItems;
    public String localTitle;

    public ChannelPagerAdapter2(
            FragmentManager fm, List<AbsFragment> fragments, List<ChannelItemEntity> channelItems, ViewPager mViewPager, String localTitle) {
        super(fm, mViewPager, fragments);
        mViewPager.setOffscreenPageLimit(1);

        this.channelItems = channelItems;
        this.localTitle = localTitle;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // localTitle replaces the channel name only when it is non-empty and the name equals this
        // literal exactly. channelItems must have an entry at every position the pager requests.
        if (!TextUtils.isEmpty(localTitle) && "本地".equals(channelItems.get(position).getName())) {
            return localTitle;
        }
        return channelItems.get(position).getName();
    }

    @Override
    public Parcelable saveState() {
        // Null gives ViewPager no adapter state to store, so nothing is handed back on restore.
        return null;
    }

}
