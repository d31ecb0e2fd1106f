/*
 * Builds and maintains a tab strip and pager of news channel fragments. init wires the channel
 * manager button and a ChannelDataLoader, then loads the selected channel list from storage (or
 * defaults), saves it back and creates one fragment per channel, keeping selectedChannels,
 * fragments and the tab layout index-aligned. Wifi, visibility and refresh events go to those
 * fragments, and applyChannelResult rebuilds the tabs from a returned list while reusing fragments
 * whose channel names survive. Subclasses customise behaviour through createSpecialFragment,
 * loadChannels, createManagerIntent and openChannelManager. setFromTag, setAppName and setAppLogo
 * must be called before init, because the loader, the storage choice and the fragment arguments
 * read them then.
 */
package app.news.channel;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.lu.enums.WifiConnStatus;
import com.lu.news.fragment.AbsFragment;
import com.lu.news.uc.activity.ChannelManagerActivity;
import com.lu.news.uc.bean.ChannelItemEntity;
import com.lu.news.uc.enums.BaiDuChannel;
import com.lu.news.uc.fragment.SimpleResponseFragment;
import com.lu.news.uc.fragment.SimpleVideoFragment;

import java.util.ArrayList;
import java.util.List;

import app.infoflow.webpage.ChannelDataLoader;
import app.infoflow.webpage.ChannelReadyCallback2;
import app.news.adapter.ChannelPagerAdapter;
import app.news.helper.ChannelStorage;
import app.core.news.helper.prefs.ChannelPrefs;
import ad.promo.ClickThrottle;
import app.core.stats.event.EventTracker;

/**
 * 基类
 */
public class ChannelTabPresenter implements ChannelDataLoader.ChannelDataListener, ChannelPresenter {
    public FragmentActivity activity;
    public FragmentManager fragmentManager;
    public ChannelPagerAdapter pagerAdapter;
    public ChannelViewHolder viewHolder;
    public List<ChannelItemEntity> selectedChannels;
    public List<ChannelItemEntity> unselectedChannels;
    /**
     * Parallel to selectedChannels: the fragment at index i shows channel i, which
     * applyChannelResult relies on when it reuses fragments.
     */
    public List<AbsFragment> fragments = new ArrayList();
    public ChannelReadyCallback2 readyCallback;
    public ChannelDataLoader dataLoader;
    public String fromTag;
    public String appName;
    public int appLogo;
    /**
     * Page to show after applyChannelResult, read from the returned intent.
     */
    public int currentPageIndex;
    /**
     * Bound to the main looper; its pending callbacks are cleared in onDestroy.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    public ChannelTabPresenter(FragmentActivity activity, ChannelViewHolder viewHolder, FragmentManager fragmentManager) {
        this.activity = activity;
        this.viewHolder = viewHolder;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public boolean init() {
        // A non-empty fragment list means the tabs were already built, so a second call returns
        // false instead of adding duplicate tabs.
        if (fragments != null && fragments.size() > 0) {
            return false;
        }
        // The loader and the manager button are set up before channels are loaded; readyCallback
        // fires only at the end of initTabs.
        setupHeader();
        initTabs();
        return true;
    }

    @Override
    public void onWifiStatusChanged(WifiConnStatus status) {
        if (fragments != null && !fragments.isEmpty()) {
            for (AbsFragment fragment : fragments) {
                fragment.onWifiConnStatusChanged(status);
            }

        }

    }

    @Override
    public void onVisibilityChanged(boolean shown, boolean hidden) {
        if (fragments != null && !fragments.isEmpty()) {
            for (AbsFragment fragment : fragments) {
                fragment.onStatusChanged(shown, hidden);
            }

        }

    }

    @Override
    public void onLoginChanged(boolean isLogin) {

    }

    @Override
    public void setAppLogo(int appLogo) {
        this.appLogo = appLogo;
    }

    @Override
    public void applyChannelResult(Intent intent) {
        // Any exception, such as a missing SHOW_CHANNEL_DATA extra, is swallowed and ends the
        // method, leaving any tab edits made before it in place.
        try {
            this.currentPageIndex = intent.getIntExtra("CURRENT_PAGER_INDEX", 0);
            List<ChannelItemEntity> result = (List) intent.getSerializableExtra("SHOW_CHANNEL_DATA");
            List<AbsFragment> tempFragments = new ArrayList(0);
            int resultSize = result.size();
            int oldTabCount = this.viewHolder.getTabLayout().getTabCount();
            int index;
            // Surplus tabs are removed from the end so the remaining indices still line up with
            // result; oldTabCount then caps the rename step.
            if (oldTabCount > resultSize) {
                for (int i = oldTabCount - 1; i >= resultSize; --i) {
                    this.viewHolder.getTabLayout().removeTabAt(i);
                }
                oldTabCount = resultSize;
            }

            for (index = 0; index < resultSize; ++index) {
                ChannelItemEntity mo = result.get(index);
                String name = mo.getName();
                if (oldTabCount > index) {
                    this.viewHolder.getTabLayout().getTabAt(index).setText(name);
                } else {
                    this.viewHolder.getTabLayout().addTab(this.viewHolder.getTabLayout().newTab().setText(name));
                }

                // reuse the existing fragment of a channel that was already shown
                boolean contains = false;
                int selectedIndex = 0;
                // Linear search by name over the old list. The match index also indexes fragments
                // because the two lists are aligned, and a duplicate name reuses the first match.
                for (int size = this.selectedChannels.size(); selectedIndex < size; ++selectedIndex) {
                    if (name.equals(this.selectedChannels.get(selectedIndex).name)) {
                        contains = true;
                        break;
                    }
                }

                // Without a match the loop leaves selectedIndex equal to the list size, so it is
                // set to -1 to mean a new fragment is needed.
                if (!contains) {
                    selectedIndex = -1;
                }

                if (selectedIndex == -1) {
                    tempFragments.add(this.createFragment(result.get(index)));
                } else {
                    tempFragments.add(this.fragments.get(selectedIndex));
                }
            }

            // The lists are replaced only after every fragment is resolved, because the lookups
            // above read the old lists.
            this.selectedChannels.clear();
            this.selectedChannels.addAll(result);
            this.fragments.clear();
            this.fragments.addAll(tempFragments);
            this.pagerAdapter.setPages(this.fragments);
            // When the pager already sits on the target page, setCurrentItem would not switch
            // pages, so the fragment is marked visible directly.
            boolean samePage = this.viewHolder.getViewPager().getCurrentItem() == this.currentPageIndex;
            if (samePage) {
                this.fragments.get(this.currentPageIndex).setUserVisibleHint(true);
            } else {
                this.viewHolder.getViewPager().setCurrentItem(this.currentPageIndex);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void setReadyCallback(ChannelReadyCallback2 callback) {
        this.readyCallback = callback;
    }

    @Override
    public void setFromTag(String fromTag) {
        this.fromTag = fromTag;
    }

    @Override
    public void setAppName(String appName) {
        this.appName = appName;
    }

    public final AbsFragment createFragment(ChannelItemEntity entity) {
        // Subclass hook first; a null result falls back to the default fragment.
        AbsFragment fragment = this.createSpecialFragment(entity);
        if (fragment == null) {
            fragment = this.createDefaultFragment(entity);
        }
        return fragment;
    }

    /**
     * Returns true when the stored channels must be replaced by defaults: the given non-empty city
     * name differs from the first channel's name, the first channel's id is not a known
     * BaiDuChannel, or a Military channel appears in either list. A null or empty selection
     * returns false. At the call in loadChannels, unselectedChannels has just been replaced by an
     * empty list, so only the selected list is scanned there.
     */
    public final boolean needsReset(String cityName) {
        if (this.selectedChannels != null && this.selectedChannels.size() > 0) {
            ChannelItemEntity entity = this.selectedChannels.get(0);
            if (!TextUtils.isEmpty(cityName) && !cityName.equals(entity.name)) {
                return true;
            }
            if (BaiDuChannel.parse((int) entity.getId()) == null) {
                return true;
            }
            for (ChannelItemEntity item : this.selectedChannels) {
                if (BaiDuChannel.Military.getLabel().equals(item.name)) {
                    return true;
                }
            }

            for (ChannelItemEntity item : this.unselectedChannels) {
                if (BaiDuChannel.Military.getLabel().equals(item.name)) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public void refresh() {
        // The current pager item must be a valid index into fragments before the fragment is
        // fetched.
        if (this.viewHolder != null && this.viewHolder.getViewPager() != null && this.fragments != null && this.fragments.size() > this.viewHolder.getViewPager().getCurrentItem()) {
            AbsFragment fragment = this.fragments.get(this.viewHolder.getViewPager().getCurrentItem());
            if (fragment != null) {
                fragment.onRefresh();
            }

        }
    }

    @Override
    public void onDestroy() {
        // Fragment views are released before the list is cleared. selectedChannels is also set to
        // null, so loadChannels must run again before it is used.
        if (this.fragments != null) {
            for (AbsFragment fragment : this.fragments) {
                fragment.releaseViews();
            }

            this.fragments.clear();
        }

        if (this.selectedChannels != null) {
            this.selectedChannels.clear();
            this.selectedChannels = null;
        }

        this.viewHolder.getTabLayout().removeAllTabs();
        if (this.handler != null) {
            // A null token removes every pending callback and message on this handler.
            this.handler.removeCallbacksAndMessages(null);
        }

        this.releaseLoader();
    }

    @Override
    public void onChannelResult(Intent intent) {
    }

    public final void setupTabs() {
        if (this.selectedChannels != null) {
            for (int index = 0; index < this.selectedChannels.size(); ++index) {
                ChannelItemEntity entity = this.selectedChannels.get(index);
                //频道名称
                this.viewHolder.getTabLayout().addTab(this.viewHolder.getTabLayout().newTab().setText(entity.name));
                // The tab and its fragment are added at the same index, keeping the two aligned.
                this.fragments.add(this.createFragment(entity));
            }
        }

        this.pagerAdapter = new ChannelPagerAdapter(this.fragmentManager, this.viewHolder.getViewPager(), this.fragments, this.selectedChannels);
        this.viewHolder.getViewPager().setAdapter(this.pagerAdapter);
        // Keeps one page on each side of the current one alive in the pager.
        this.viewHolder.getViewPager().setOffscreenPageLimit(1);
        this.viewHolder.getTabLayout().setupWithViewPager(this.viewHolder.getViewPager());
        this.viewHolder.getTabLayout().setTabsFromPagerAdapter(this.pagerAdapter);
        // Ready is signalled only after the adapter and the tabs are bound.
        if (this.readyCallback != null) {
            this.readyCallback.onReady();
        }

    }

    /**
     * Hook that returns null here, so the default fragment is used; VideoChannelPresenter
     * overrides it.
     */
    public AbsFragment createSpecialFragment(ChannelItemEntity entity) {
        return null;
    }

    public void loadChannels() {
        // The weather tag switches both loading and saving to the weather lists.
        if ("from_table_weather".equals(this.fromTag)) {
            this.selectedChannels = ChannelStorage.loadBaiduWeatherList(ChannelItemEntity.class);
        } else {
            this.selectedChannels = ChannelStorage.loadBaiduChannelList(ChannelItemEntity.class);
        }
        this.unselectedChannels = new ArrayList();
        // Checks against the stored first channel name; on a reset the loaded list is emptied so
        // the defaults fill it below.
        boolean needsReset = this.needsReset(ChannelPrefs.getFirstChannelName());
        if (needsReset) {
            this.selectedChannels.clear();
        }

        // A non-empty selection derives the unselected list from it; an empty one gets both
        // default lists.
        if (this.selectedChannels.size() > 0) {
            ChannelPrefs.fillUnselected(this.selectedChannels, this.unselectedChannels);
        } else {
            ChannelPrefs.fillDefaultSelected(this.selectedChannels);
            ChannelPrefs.fillDefaultUnselected(this.unselectedChannels);
        }

        // Both lists are written back on every load, including after a reset.
        this.saveChannels();
        this.saveExtraChannels();
    }

    public final void initTabs() {
        loadChannels();
        this.setupTabs();
    }

    public final void setupHeader() {
        initLoader();
        this.viewHolder.getChannelManagerButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks that ClickThrottle reports as fast are ignored.
                if (!ClickThrottle.isFastClick()) {
                    ChannelTabPresenter.this.openChannelManager();
                }

            }
        });
    }

    public final AbsFragment createDefaultFragment(ChannelItemEntity entity) {
        Bundle bundle = new Bundle();
        AbsFragment fragment;
        // Channel id 1057 gets a video fragment with a fixed tag and name; every other channel
        // gets a response fragment that carries the entity itself.
        if (entity.id == 1057L) {
            fragment = new SimpleVideoFragment();
            bundle.putString("ChannelTag", "video");
            bundle.putString("ChannelName", "视频");
        } else {
            fragment = new SimpleResponseFragment();
            bundle.putSerializable("BAIDU_CHANNEL", entity);
            bundle.putString("from_tag", this.fromTag);
        }

        // Arguments shared by both fragment kinds.
        bundle.putString("appName", this.appName);
        bundle.putInt("applogo", this.appLogo);
        bundle.putString("from_tag", this.fromTag);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void initLoader() {
        // Created once; releaseLoader sets it to null so a later call builds a new loader.
        if (this.dataLoader == null) {
            this.dataLoader = new ChannelDataLoader(this.activity, this.fromTag);
            this.dataLoader.setListener(this);
        }

    }

    public final void saveChannels() {
        if ("from_table_weather".equals(this.fromTag)) {
            ChannelStorage.saveBaiduWeatherList(this.selectedChannels);
        } else {
            ChannelStorage.saveBaiduChannelList(this.selectedChannels);
        }

    }

    public final void saveExtraChannels() {
        if ("from_table_weather".equals(this.fromTag)) {
            ChannelStorage.saveBaiduWeatherRecommendList(this.unselectedChannels);
        } else {
            ChannelStorage.saveBaiduRecommendList(this.unselectedChannels);
        }

    }

    public Intent createManagerIntent() {
        return null;
    }

    public void openChannelManager() {
        Intent intent = this.createManagerIntent();
        // createManagerIntent is a hook; a null result falls back to ChannelManagerActivity.
        if (intent == null) {
            intent = new Intent(this.activity, ChannelManagerActivity.class);
        }

        intent.putExtra("from_tag", this.fromTag);
        intent.putExtra("CURRENT_PAGER_INDEX", this.viewHolder.getViewPager().getCurrentItem());
        // SOURCE_TYPE 4 is the same number ChannelPresenterProxy uses to create this class, and
        // the result of the launched activity comes back under request code 1.
        intent.putExtra("SOURCE_TYPE", 4);
        EventTracker.onEvent(this.activity, "ChannelManagement_click");
        this.activity.startActivityForResult(intent, 1);
    }

    public void releaseLoader() {
        if (this.dataLoader != null) {
            this.dataLoader.release();
            this.dataLoader = null;
        }

    }
}
