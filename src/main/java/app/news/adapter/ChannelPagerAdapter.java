package app.news.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.lu.news.fragment.AbsFragment;
import com.lu.news.uc.bean.ChannelItemEntity;

import java.util.List;

/**
 * Supplies tab titles for a fragment pager from a parallel channel list, using the channel name at
 * the page's index.
 */
public class ChannelPagerAdapter extends FragmentTabAdapter2 {

    public List<ChannelItemEntity> channels;

    public ChannelPagerAdapter(FragmentManager fm, ViewPager pager, List<AbsFragment> fragments, List<ChannelItemEntity> channels) {
        super(fm, pager, fragments);
        this.channels = channels;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Falls back to a fixed title when the list is null or shorter than the page count, so
        // extra pages still get a label.
        if (channels != null && channels.size() > position) {
            return channels.get(position).name;
        }
        return "综合";
    }
}
