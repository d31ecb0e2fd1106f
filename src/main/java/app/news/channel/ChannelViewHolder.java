/*
 * Holds the channel screen's manager button, tab strip and pager. bindViews looks them up by id in
 * a container view, or the setters can supply them instead. The controller reaches them only
 * through the getters.
 */
package app.news.channel;

import android.view.View;
import android.widget.ImageButton;

import androidx.viewpager.widget.ViewPager;

import com.lu.base.BaseApplication;
import com.lu.news.R;
import com.lu.news.view.tab.MyTabLayout;

import app.device.DensityUtils;

/**
 * 视图容器的辅助类.
 */
public class ChannelViewHolder{
    public ImageButton channelManagerButton;
    public MyTabLayout tabLayout;
    public ViewPager viewPager;

    public ChannelViewHolder() {
        DensityUtils.init(BaseApplication.getAppContext());
        DensityUtils.dpToPx(50.0F);
        DensityUtils.init(BaseApplication.getAppContext());
        DensityUtils.dpToPx(50.0F);
    }


    public ImageButton getChannelManagerButton() {
        return channelManagerButton;
    }

    public MyTabLayout getTabLayout() {
        return tabLayout;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    /**
     * 绑定上控件.
     */
    public ChannelViewHolder bindViews(View container) {
        // The fields stay null until this or the setters run. Returning this lets construction and
        // binding be chained.
        channelManagerButton = 	container.findViewById(R.id.btnChannelManager);
        tabLayout = container
                .findViewById(R.id.tabsNews);
        tabLayout.isInEditMode();

        viewPager = (ViewPager) container
                .findViewById(R.id.viewPagerNews);
        return this;
    }

    public void setChannelManagerButton(ImageButton channelManagerButton) {
        this.channelManagerButton = channelManagerButton;
    }

    public void setTabLayout(MyTabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }
}
