/*
 * Builds the channel tab pages for city news on top of ChannelTabController. createCustomFragment
 * turns each channel entry into a ResponseFragment whose arguments carry the entity, location, app
 * branding and the weather flag, and createManagerIntent opens the city channel manager. After
 * each pager update the read-mode colors are applied to the tab bar when AdSwitch is on. Login
 * changes only flip interceptWeather.
 */
package app.news.uc.channel.ad;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayout;
import com.lu.news.city.uc.CityChannelManagerActivity;
import com.lu.news.city.uc.ResponseFragment;
import com.lu.news.fragment.AbsFragment;
import com.lu.news.uc.bean.ChannelItemEntity;
import com.lu.news.uc.enums.UcChannel;

import app.config.mode.AdSwitch;
import app.news.channel.ChannelTabController;
import app.news.channel.ChannelViewHolder;
import app.readmode3.ReadModeTheme;
import app.readmode3.ReadModeViews;

public class UcChannelTabAdapter extends ChannelTabController {

    /**
     * Copied into each fragment's arguments when the fragment is built, so a later change does not
     * reach fragments already created.
     */
    public boolean interceptWeather = true;

    public UcChannelTabAdapter(FragmentActivity activity,
                               ChannelViewHolder viewHolder,
                               FragmentManager fragmentManager,
                               double latitude, double longitude, String city) {
        super(activity, viewHolder, fragmentManager, latitude, longitude, city);
    }

    @Override
    public AbsFragment createCustomFragment(ChannelItemEntity entity) {
        // The QuickPlay channel gets null here instead of a ResponseFragment.
        if (entity.getId() == (long) UcChannel.QuickPlay.getValue()) {
            return null;
        }

        ResponseFragment fragment = new ResponseFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("entity", entity);
        bundle.putDouble("location_latitude", latitude);
        bundle.putDouble("location_longitude", longitude);
        bundle.putString("location_city_name", cityName);
        bundle.putBoolean("IS_INTERCEPT_WEATHER", interceptWeather);
        bindLocalCallback(fragment, entity);
        bundle.putString("appName", appName);
        bundle.putInt("applogo", appLogo);
        bundle.putString("from_tag", fromTag);
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    public Intent createManagerIntent() {
        return new Intent(activity, CityChannelManagerActivity.class);
    }

    @Override
    public void updatePager() {
        super.updatePager();
        // Runs after the superclass update, so the colors land on the tab layout as it stands once
        // the pager has been rebuilt.
        if (AdSwitch.isEnabled()) {
            applyReadModeTheme();
        }
    }

    public void applyReadModeTheme() {
        ReadModeViews.setBackgroundResources(ReadModeTheme.addChannelIcon,
                viewHolder.getChannelManagerButton());
        ReadModeViews.setBackgroundResources(ReadModeTheme.backgroundColor, (View) viewHolder.getTabLayout().getParent());
        // 设置顶部Tab的颜色
        setTabColors(ReadModeTheme.textAlpha80, ReadModeTheme.textColor, viewHolder.getTabLayout());
    }

    /**
     * normal and self are color resource ids resolved through the tab layout's resources; self
     * colors both the selected tab text and the indicator, and a null tab layout is ignored.
     */
    public final void setTabColors(int normal, int self, TabLayout tabLayout) {
        if (tabLayout != null) {
            tabLayout.setTabTextColors(tabLayout.getContext().getResources().getColor(normal),
                    tabLayout.getContext().getResources().getColor(self));
            tabLayout.setSelectedTabIndicatorColor(tabLayout.getContext().getResources().getColor(self));
        }
    }

    @Override
    public void onLoginChanged(boolean isLogin) {
        this.interceptWeather = isLogin;
    }
}
