/*
 * Drives a tabbed news pager. It reads the saved channel list, waits for NewsSourceManager to
 * report ready, then requests the channel list over the network. It merges that list into the
 * saved one and builds one tab and one fragment per channel. Callers set fromTag, app name, logo
 * and the ready callback before init, because init wires the manager button, reads storage and
 * starts the wait. channelEntities, fragments and the tab positions are kept index-aligned, and
 * every later edit rewrites all three together. The ready callback hears onReady once the pager
 * has pages, and onHide when there is nothing to show or the retry has also failed.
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
import com.lu.news.uc.bean.UcConfigEntity;
import com.lu.news.uc.enums.UcChannel;
import com.lu.news.uc.fragment.SimpleResponseFragment;
import com.lu.news.uc.fragment.SimpleVideoFragment;
import com.uc.application.infoflow.model.bean.channellist.ChannelItem;
import com.uc.application.infoflow.model.bean.channellist.ChannelList;

import java.util.ArrayList;
import java.util.List;

import app.infoflow.webpage.ChannelDataLoader;
import app.infoflow.webpage.ChannelListCallback;
import app.infoflow.webpage.ChannelReadyCallback;
import app.infoflow.webpage.ChannelReadyCallback2;
import app.infoflow.webpage.ChannelTitleCallback;
import app.news.adapter.ChannelPagerAdapter2;
import app.news.data.uc.ChannelNetworkClient;
import app.news.helper.ChannelStorage;
import app.news.helper.NewsSourceManager;
import app.news.helper.util.ChannelListUtils;
import ad.promo.ClickThrottle;
import app.core.stats.event.EventTracker;
import app.common.SpUtils;

public class ChannelTabController implements
        ChannelDataLoader.ChannelDataListener,
        ChannelPresenter {
    public FragmentActivity activity;
    public FragmentManager fragmentManager;
    public ChannelViewHolder viewHolder;
    /**
     * Channels in tab order: entry i is tab i and fragments.get(i). It is null until
     * loadChannelData reads storage, and onDestroy sets it to null again, after which loadCallback
     * returns early.
     */
    public List<ChannelItemEntity> channelEntities;
    /**
     * Recommended channels, loaded and saved only when a manager result reports a location change.
     */
    public List<ChannelItemEntity> localChannels;
    /**
     * City list read from storage inside onChannelResult. removeHiddenChannel needs it loaded
     * first.
     */
    public List<ChannelItemEntity> hiddenChannels;
    /**
     * One fragment per tab, in the same order as channelEntities.
     */
    public List<AbsFragment> fragments = new ArrayList<>();
    public ChannelPagerAdapter2 pagerAdapter;
    /**
     * Position taken from the last manager result and reused by the later steps of that same
     * result.
     */
    public int currentIndex;
    public double latitude;
    public double longitude;
    /**
     * Stays true until the first retry through initChannelLoader, so onChannelListFailed retries
     * once and then reports onHide.
     */
    public boolean firstLoad = true;
    /**
     * Replaces the 本地 name as tab text. The local channel's fragment can update it later through
     * bindLocalCallback.
     */
    public String cityName;
    public ChannelReadyCallback2 callback;
    /**
     * Network client. initChannelLoader replaces it with one built from the updated config.
     */
    public ChannelNetworkClient channelLoader;
    public ChannelDataLoader channelSource;
    /**
     * The value "from_table_weather" switches every storage read and write to the weather lists.
     */
    public String fromTag;
    public String appName;
    public int appLogo;
    /**
     * Created in loadChannelData. initChannelLoader writes into it, so it must run after
     * loadChannelData.
     */
    public UcConfigEntity configEntity;
    /**
     * Bound to the main looper, so runnables posted by onChannelResult touch views on the UI
     * thread. onDestroy drops any that are still pending.
     */
    public Handler handler;
    /**
     * Set by onDestroy so a late ready signal from NewsSourceManager starts no request.
     */
    public boolean destroyed;
    /**
     * Only a non-empty response changes channelEntities. populateTabs runs either way, so an empty
     * response with nothing saved ends in callback.onHide.
     */
    public ChannelListCallback loadCallback = new ChannelListCallback() {
        @Override
        public void onChannelListLoaded(ChannelList list) {
            // Once onDestroy has nulled channelEntities, a late network reply builds nothing.
            if (ChannelTabController.this.fragments == null || ChannelTabController.this.channelEntities == null) {
                return;
            }
            boolean isFirst = false;
            // Only a list with at least one channel changes or saves anything.
            if (list != null && list.getChannelList() != null && list.getChannelList().size() > 0) {
                // A stale saved list is emptied, so the isFirst check below takes the fill path
                // and rebuilds it from the server list.
                if (needsResetChannels(ChannelListUtils.getLocalCityName())) {
                    ChannelTabController.this.channelEntities.clear();
                }

                // Taken after the possible clear. An empty saved list is filled from the server
                // list, and a non-empty one is merged with it.
                isFirst = ChannelTabController.this.channelEntities.isEmpty();

                List<ChannelItemEntity> newLists = new ArrayList<ChannelItemEntity>();
                // Runs before fill or merge, so the stored names already carry the Home label
                // instead of 家居.
                translateHomeName(list);
                if (isFirst) {

                    ChannelListUtils.fillChannels(ChannelTabController.this.channelEntities, newLists, list.getChannelList());
                } else {
                    ChannelListUtils.mergeChannels(ChannelTabController.this.channelEntities, newLists, list.getChannelList());
                }


                // Writes channelEntities as the user's list and newLists as the recommended list.
                saveChannelsToStorage(newLists);
            }

            ChannelTabController.this.populateTabs();
        }

        // Returns false for an empty saved list. Otherwise it returns true in three cases: a local
        // city name is known and differs from the first entry's name; the first entry's id does
        // not parse as a UcChannel; or any entry is named with the Military label or 家居. For
        // example, local city "A" with first entry "B" gives true.
        public final boolean needsResetChannels(String localCityName) {
            List<ChannelItemEntity> channelLists = ChannelTabController.this.channelEntities;
            if (channelLists == null || channelLists.size() <= 0) {
                return false;
            }
            ChannelItemEntity first = ChannelTabController.this.channelEntities.get(0);
            if (!TextUtils.isEmpty(localCityName) && !localCityName.equals(first.getName())) {
                return true;
            }
            if (UcChannel.parse(first.getId()) == null) {
                return true;
            }
            for (ChannelItemEntity entity : channelLists) {
                if (UcChannel.Military.getLabel().equals(entity.getName())) {
                    return true;
                }
                if ("家居".equals(entity.getName())) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public void onChannelListFailed() {
            if (ChannelTabController.this.fragments == null) {
                return;
            }
            // The first failure retries once through initChannelLoader, which clears firstLoad. A
            // second failure reports onHide.
            if (ChannelTabController.this.firstLoad) {
                ChannelTabController.this.initChannelLoader();
            } else {
                if (ChannelTabController.this.callback != null) {
                    ChannelTabController.this.callback.onHide();
                }
            }
        }

        // Renames only the first channel named 家居, then stops.
        public final void translateHomeName(ChannelList list) {
            for (ChannelItem item : list.getChannelList()) {
                if ("家居".equals(item.getName())) {
                    item.setName(UcChannel.Home.getLabel());
                    break;
                }
            }
        }

        // fromTag picks the weather keys or the default keys. Both lists are written under the
        // same choice.
        public final void saveChannelsToStorage(List<ChannelItemEntity> newLists) {
            if ("from_table_weather".equals(ChannelTabController.this.fromTag)) {
                ChannelStorage.saveWeatherMyList(ChannelTabController.this.activity, ChannelTabController.this.channelEntities);
            } else {
                ChannelStorage.saveMyChannelList(ChannelTabController.this.activity, ChannelTabController.this.channelEntities);
            }
            if ("from_table_weather".equals(ChannelTabController.this.fromTag)) {
                ChannelStorage.saveWeatherRecommendList(ChannelTabController.this.activity, newLists);
            } else {
                ChannelStorage.saveRecommendChannelList(ChannelTabController.this.activity, newLists);
            }
        }
    };

    /**
     * Only stores its arguments and makes the handler. No view or storage work happens until init.
     */
    public ChannelTabController(FragmentActivity activity, ChannelViewHolder viewHolder, FragmentManager fm, double latitude, double longitude, String cityName) {
        this.handler = new Handler(Looper.getMainLooper());
        this.activity = activity;
        this.viewHolder = viewHolder;
        this.fragmentManager = fm;
        this.latitude = latitude;
        this.longitude = longitude;
        this.cityName = cityName;
    }

    /**
     * Later fragments shift one place right. Callers remove the old fragment first, so the list
     * keeps its size.
     */
    public final void insertFragment(ChannelItemEntity entity, int currentIndex) {
        fragments.add(currentIndex, createFragment(entity));
    }

    /**
     * Only the exact name 本地 with a non-empty cityName is replaced. As a side effect it also
     * writes the shared SpUtils.localCityName.
     */
    public final String resolveLocalName(String name) {
        if ("本地".equals(name) && !TextUtils.isEmpty(cityName)) {
            name = cityName;
            SpUtils.localCityName = name;
        }
        return name;
    }

    /**
     * Creates the data source before wiring the button. ClickThrottle drops rapid repeat taps so
     * the manager screen is not opened twice.
     */
    public final void initViews() {
        initDataSource();
        viewHolder.getChannelManagerButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                startChannelManager();
            }
        });
    }

    /**
     * Adds one tab and one fragment per entity, in list order. A null or empty list reports
     * onHide and builds no pager.
     */
    public final void populateTabs() {
        if (this.channelEntities == null || this.channelEntities.isEmpty()) {
            if (this.callback != null) {
                this.callback.onHide();
            }
            return;
        }
        // Each entity adds one tab and one fragment at the same position, keeping the index
        // alignment.
        for (ChannelItemEntity entity : this.channelEntities) {
            // Same rule as resolveLocalName, but SpUtils.localCityName is left unchanged here.
            if ("本地".equals(entity.getName()) && !TextUtils.isEmpty(cityName)) {
                viewHolder.getTabLayout().addTab(
                        viewHolder.getTabLayout().newTab().setText(cityName)
                );
            } else {
                viewHolder.getTabLayout().addTab(
                        viewHolder.getTabLayout().newTab().setText(entity.getName())
                );
            }

            fragments.add(createFragment(entity));
        }
        updatePager();

    }

    /**
     * The first call creates the adapter, attaches it to the pager and links the tab strip. Later
     * calls only swap the pages. onReady fires on both paths.
     */
    public void updatePager() {
        if (pagerAdapter == null) {

            pagerAdapter = new ChannelPagerAdapter2(this.fragmentManager, this.fragments, channelEntities, viewHolder.getViewPager(), cityName);
            viewHolder.getViewPager().setAdapter(pagerAdapter);
            // Keeps one page on each side of the current one alive.
            viewHolder.getViewPager().setOffscreenPageLimit(1);
            viewHolder.getTabLayout().setupWithViewPager(viewHolder.getViewPager());
            viewHolder.getTabLayout().setTabsFromPagerAdapter(pagerAdapter);
        } else {
            pagerAdapter.setPages(this.fragments);
        }
        if (this.callback != null) {
            this.callback.onReady();
        }
    }

    /**
     * Storage may hold no list. In that case channelEntities stays null or empty until the network
     * result arrives.
     */
    public final void loadChannelData() {
        if ("from_table_weather".equals(fromTag)) {
            this.channelEntities = ChannelStorage.loadWeatherMyList(this.activity, ChannelItemEntity.class);
        } else {
            this.channelEntities = ChannelStorage.loadMyChannelList(this.activity, ChannelItemEntity.class);
        }
        this.configEntity = new UcConfigEntity();
        this.configEntity.setLatitude(latitude);
        this.configEntity.setLongitude(longitude);

        this.channelLoader = new ChannelNetworkClient(this.activity, this.configEntity);
        // The network request is held back until NewsSourceManager reports ready.
        waitForReady();
    }

    /**
     * Clears firstLoad before requesting, so a second failure reports onHide instead of retrying
     * again. It needs the configEntity made by loadChannelData.
     */
    public final void initChannelLoader() {
        this.firstLoad = false;
        this.configEntity.setLatitude(latitude);
        this.configEntity.setLongitude(longitude);
        this.configEntity.setRegisterName("YOUR_REGISTER_NAME");
        this.channelLoader = new ChannelNetworkClient(this.activity, this.configEntity);
        this.channelLoader.requestChannels(null, this.loadCallback);
    }

    public final void requestChannels() {
        this.channelLoader.requestChannels(null, this.loadCallback);
    }

    /**
     * createCustomFragment is tried first, and buildFragment is used whenever it returns null.
     */
    public final AbsFragment createFragment(ChannelItemEntity entity) {
        AbsFragment result = createCustomFragment(entity);
        if (result == null) {
            result = buildFragment(entity);
        }
        return result;
    }

    /**
     * Returns null here, so buildFragment decides unless a subclass overrides this.
     */
    public AbsFragment createCustomFragment(ChannelItemEntity entity) {
        return null;
    }

    /**
     * The QuickPlay channel gets a video fragment with a fixed tag and name. Every other channel
     * gets a SimpleResponseFragment carrying the entity and the location. appName, logo and
     * fromTag are added to both kinds.
     */
    public AbsFragment buildFragment(ChannelItemEntity entity) {
        AbsFragment fragment;
        Bundle args = new Bundle();
        if (entity.getId() == ((Long) UcChannel.QuickPlay.getValue())) {
            fragment = new SimpleVideoFragment();
            args.putLong("ChannelId", entity.getId());
            args.putString("ChannelTag", "video");
            args.putString("ChannelName", "视频");
        } else {
            fragment = new SimpleResponseFragment();
            args.putSerializable("entity", entity);
            args.putDouble("location_latitude", this.latitude);
            args.putDouble("location_longitude", this.longitude);
            args.putString("location_city_name", this.cityName);
            // bindLocalCallback attaches a listener only when the entity is the Local channel.
            bindLocalCallback((SimpleResponseFragment) fragment, entity);
        }
        args.putString("appName", this.appName);
        args.putInt("applogo", this.appLogo);
        args.putString("from_tag", this.fromTag);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * When the local fragment reports a non-empty city name, the first entry with the Local id
     * takes that name. The name is stored in cityName and SpUtils, and it becomes that tab's text.
     */
    public void bindLocalCallback(SimpleResponseFragment fragment, ChannelItemEntity entity) {
        if (entity.getId() == ((Long) UcChannel.Local.getValue()) && fragment != null) {
            fragment.setCallback(new ChannelTitleCallback() {
                @Override
                public void onTitleChanged(String cityName) {
                    if (!TextUtils.isEmpty(cityName) && ChannelTabController.this.channelEntities != null) {
                        for (int i = 0; i < ChannelTabController.this.channelEntities.size(); i++) {
                            if (ChannelTabController.this.channelEntities.get(i).getId() == ((Long) UcChannel.Local.getValue())) {
                                ChannelTabController.this.cityName = cityName;
                                SpUtils.localCityName = cityName;
                                ChannelTabController.this.viewHolder.getTabLayout().getTabAt(i).setText(ChannelTabController.this.cityName);
                                return;
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Created once. Data events come back to this controller as its ChannelDataListener.
     */
    public void initDataSource() {
        if (this.channelSource == null) {
            this.channelSource = new ChannelDataLoader(this.activity, this.fromTag);
            this.channelSource.setListener(this);
        }
    }

    /**
     * Matches by name. If no entry has the name, the entity is put at index 0: [B, C] plus A gives
     * [A, B, C], while [A, B] plus A stays unchanged.
     */
    public final void insertEntityIfAbsent(List<ChannelItemEntity> list, ChannelItemEntity entity) {
        for (int i = 0; i < list.size(); i++) {
            if (entity.getName().equals(list.get(i).getName())) {
                return;
            }
        }
        list.add(0, entity);
    }

    /**
     * Removes only the first entry with the given name. A name that is not present changes
     * nothing.
     */
    public final void removeHiddenChannel(String name) {
        for (int i = 0; i < this.hiddenChannels.size(); i++) {
            if (name.equals(this.hiddenChannels.get(i).getName())) {
                this.hiddenChannels.remove(i);
                return;
            }
        }
    }

    /**
     * A ready signal that arrives after onDestroy is ignored.
     */
    public final void waitForReady() {
        NewsSourceManager.getInstance().loadUcNews(new ChannelReadyCallback() {
            @Override
            public void onReady() {
                if (!ChannelTabController.this.destroyed) {
                    ChannelTabController.this.requestChannels();
                }
            }
        });
    }

    /**
     * A subclass may supply its own intent through createManagerIntent. The current page index
     * goes along, and the screen is started with request code 1.
     */
    public final void startChannelManager() {
        Intent intent = createManagerIntent();
        if (intent == null) {
            intent = new Intent(this.activity, ChannelManagerActivity.class);
        }
        intent.putExtra("from_tag", this.fromTag);
        intent.putExtra("CURRENT_PAGER_INDEX", this.viewHolder.getViewPager().getCurrentItem());
        intent.putExtra("SOURCE_TYPE", 2);
        EventTracker.onEvent(this.activity, "ChannelManagement_click");
        this.activity.startActivityForResult(intent, 1);
    }

    public Intent createManagerIntent() {
        return null;
    }

    public void releaseDataSource() {
        if (this.channelSource != null) {
            this.channelSource.release();
            this.channelSource = null;
        }
    }

    @Override
    public boolean init() {
        if (this.fragments != null && this.fragments.size() > 0) {
            return false;
        }
        initViews();
        loadChannelData();
        return true;
    }

    @Override
    public void onWifiStatusChanged(WifiConnStatus wifiConnStatus) {
        if (this.fragments != null && !this.fragments.isEmpty()) {
            for (AbsFragment fragment : this.fragments) {
                fragment.onWifiConnStatusChanged(wifiConnStatus);
            }
        }
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, boolean isFirstResume) {
        if (this.fragments != null && !this.fragments.isEmpty()) {
            for (AbsFragment fragment : this.fragments) {
                fragment.onStatusChanged(isVisible, isFirstResume);
            }
        }
    }

    @Override
    public void onChannelResult(final Intent intent) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                try {
                    ChannelItemEntity channelItemEntity = (ChannelItemEntity) intent.getSerializableExtra("entity");
                    // Position falls back to -1 when the extra is missing.
                    ChannelTabController.this.currentIndex = intent.getIntExtra("Position", -1);
                    boolean isLocation = intent.getBooleanExtra("isLocation", false);
                    boolean isAddHotCity = intent.getBooleanExtra("isAddHotCity", false);
                    boolean isRemoveHotCity = intent.getBooleanExtra("isRemoveHotCity", false);
                    List<ChannelItemEntity> loaded;
                    if ("from_table_weather".equals(ChannelTabController.this.fromTag)) {
                        loaded = ChannelStorage.loadWeatherMyList(ChannelTabController.this.activity, ChannelItemEntity.class);
                    } else {
                        loaded = ChannelStorage.loadMyChannelList(ChannelTabController.this.activity, ChannelItemEntity.class);
                    }
                    // When a list already exists, it is refilled in place instead of being
                    // replaced by a new object.
                    if (ChannelTabController.this.channelEntities == null) {
                        ChannelTabController.this.channelEntities = loaded;
                    } else {
                        ChannelTabController.this.channelEntities.clear();
                        ChannelTabController.this.channelEntities.addAll(loaded);
                    }
                    // currentIndex must lie inside the reloaded list and inside fragments.
                    ChannelItemEntity entity = ChannelTabController.this.channelEntities.get(ChannelTabController.this.currentIndex);


                    ChannelTabController.this.viewHolder.getTabLayout().getTabAt(ChannelTabController.this.currentIndex).setText(ChannelTabController.this.resolveLocalName(entity.getName()));
                    // Replace the page of the changed channel with a fresh fragment
                    AbsFragment fragment = ChannelTabController.this.fragments.get(ChannelTabController.this.currentIndex);
                    // The old fragment is removed and a new one is inserted at the same index, so
                    // the channel's page restarts with the updated entity.
                    if (fragment != null) {
                        ChannelTabController.this.fragments.remove(fragment);
                    }
                    ChannelTabController.this.insertFragment(ChannelTabController.this.channelEntities.get(ChannelTabController.this.currentIndex), ChannelTabController.this.currentIndex);
                    ChannelTabController.this.pagerAdapter.setPages(ChannelTabController.this.fragments);
                    ChannelTabController.this.viewHolder.getViewPager().setCurrentItem(ChannelTabController.this.currentIndex);
                    // The returned entity is put at the front of the city list if no entry has its
                    // name. If isAddHotCity is also set, the entry named like the channel at
                    // currentIndex is removed. The city list is then saved.
                    if (isRemoveHotCity) {

                        ChannelTabController.this.hiddenChannels = ChannelStorage.loadCityList(ChannelTabController.this.activity, ChannelItemEntity.class);
                        ChannelTabController.this.insertEntityIfAbsent(ChannelTabController.this.hiddenChannels, channelItemEntity);
                        if (isAddHotCity) {
                            ChannelTabController.this.removeHiddenChannel(ChannelTabController.this.channelEntities.get(ChannelTabController.this.currentIndex).getName());
                        }
                        ChannelStorage.saveCityList(ChannelTabController.this.activity, ChannelTabController.this.hiddenChannels);
                    } else {
                        // A 本地 entity with id 200 is put at the front of the recommended list if
                        // no entry has that name. The shared city name is cleared.
                        if (isLocation) {
                            if ("from_table_weather".equals(ChannelTabController.this.fromTag)) {
                                ChannelTabController.this.localChannels = ChannelStorage.loadWeatherRecommendList(ChannelTabController.this.activity, ChannelItemEntity.class);
                            } else {
                                ChannelTabController.this.localChannels = ChannelStorage.loadRecommendChannelList(ChannelTabController.this.activity, ChannelItemEntity.class);
                            }
                            ChannelItemEntity item_local = new ChannelItemEntity();
                            item_local.setId(Long.valueOf("200"));
                            item_local.setName("本地");
                            SpUtils.localCityName = null;
                            ChannelTabController.this.insertEntityIfAbsent(ChannelTabController.this.localChannels, item_local);
                            if ("from_table_weather".equals(ChannelTabController.this.fromTag)) {
                                ChannelStorage.saveWeatherRecommendList(ChannelTabController.this.activity, ChannelTabController.this.localChannels);
                            } else {
                                ChannelStorage.saveRecommendChannelList(ChannelTabController.this.activity, ChannelTabController.this.localChannels);
                            }
                        }
                        // Removes the entry named like the channel at currentIndex from the saved
                        // city list.
                        if (isAddHotCity) {

                            ChannelTabController.this.hiddenChannels = ChannelStorage.loadCityList(ChannelTabController.this.activity, ChannelItemEntity.class);
                            ChannelTabController.this.removeHiddenChannel(ChannelTabController.this.channelEntities.get(ChannelTabController.this.currentIndex).getName());
                            ChannelStorage.saveCityList(ChannelTabController.this.activity, ChannelTabController.this.hiddenChannels);
                        }
                    }
                } catch (Exception e) {
                }
            }
        };
        handler.post(r);
    }

    @Override
    public void setAppLogo(int applogo) {
        this.appLogo = applogo;
    }

    @Override
    public void applyChannelResult(Intent data) {
        try {
            this.currentIndex = data.getIntExtra("CURRENT_PAGER_INDEX", 0);
            List<ChannelItemEntity> managerEntities = (List) data.getSerializableExtra("SHOW_CHANNEL_DATA");
            List<AbsFragment> newFragments = new ArrayList(0);
            int mSize = managerEntities.size();

            int mTabSize = this.viewHolder.getTabLayout().getTabCount();
            if (mTabSize > mSize) {
                // Removes from the end so the positions still to be removed stay valid.
                for (int n = mTabSize - 1; n >= mSize; n--) {
                    this.viewHolder.getTabLayout().removeTabAt(n);
                }
                mTabSize = mSize;
            }

            for (int i = 0; i < mSize; i++) {
                String txtResId = managerEntities.get(i).getName();
                if (mTabSize > i) {
                    this.viewHolder.getTabLayout().getTabAt(i).setText(resolveLocalName(txtResId));
                } else {
                    this.viewHolder.getTabLayout().addTab(this.viewHolder.getTabLayout().newTab().setText(resolveLocalName(txtResId)));
                }
                // Reuse the fragment of a channel that was already shown
                int index = -1;
                // A channel already shown, matched by name, keeps its fragment. This relies on
                // fragments being aligned with the old channelEntities.
                for (int j = 0; j < this.channelEntities.size(); j++) {
                    if (txtResId.equals(this.channelEntities.get(j).getName())) {
                        index = j;
                        break;
                    }
                }
                if (index == -1) {
                    newFragments.add(createFragment(managerEntities.get(i)));
                } else {
                    newFragments.add(this.fragments.get(index));
                }
            }
            // The old lists are replaced only after the loop, because the loop still reads them.
            this.channelEntities.clear();
            this.channelEntities.addAll(managerEntities);
            this.fragments.clear();
            this.fragments.addAll(newFragments);
            this.pagerAdapter.setPages(this.fragments);
            // setCurrentItem on the page already shown would not change the page, so that fragment
            // is marked visible directly.
            if (this.viewHolder.getViewPager().getCurrentItem() == this.currentIndex) {
                this.fragments.get(this.currentIndex).setUserVisibleHint(true);
            } else {
                this.viewHolder.getViewPager().setCurrentItem(this.currentIndex);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onLoginChanged(boolean isLogined) {
    }

    @Override
    public void setReadyCallback(ChannelReadyCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public void setFromTag(String fromTag) {
        this.fromTag = fromTag;
    }

    @Override
    public void setAppName(String appName) {
        this.appName = appName;
    }

    @Override
    public void refresh() {
        if (this.viewHolder == null || this.viewHolder.getViewPager() == null) {
            return;
        }
        int current = this.viewHolder.getViewPager().getCurrentItem();
        if (this.fragments == null || this.fragments.size() <= current) {
            return;
        }
        AbsFragment fragment = this.fragments.get(current);
        if (fragment != null) {
            fragment.onRefresh();
        }
    }

    @Override
    public void onDestroy() {
        this.destroyed = true;
        int i;
        if (this.fragments != null) {
            for (i = 0; i < this.fragments.size(); i++) {
                this.fragments.get(i).releaseViews();
            }
            this.fragments.clear();
        }
        if (this.channelEntities != null) {
            this.channelEntities.clear();
            this.channelEntities = null;
        }
        this.viewHolder.getTabLayout().removeAllTabs();
        if (this.handler != null) {
            this.handler.removeCallbacksAndMessages(null);
        }
        if (this.channelLoader != null) {
            this.channelLoader.cancelCallbacks();
        }
        releaseDataSource();
    }
}
