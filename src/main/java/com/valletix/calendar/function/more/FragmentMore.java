package com.valletix.calendar.function.more;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valletix.calendar.R;
import com.valletix.calendar.base.MyApplication;
import com.valletix.calendar.base.fragment.BaseFragment;
import com.valletix.calendar.common.utils.FastClickUtil;
import com.valletix.calendar.common.view.BaseTitleBar;
import com.valletix.calendar.function.MainActivity;
import com.valletix.calendar.function.presenter.AdWallXmlAdPresenter;
import com.valletix.calendar.temp.CustomAccessService;
import com.lu.bean.WebActivityEntity;
import com.lu.downloadapp.entity.RecommendAppEntity;
import com.lu.figerflyads.bean.AdParameter;
import com.lu.figerflyads.bean.NativeAdsInfo;
import com.lu.figerflyads.bean.apprecommend.AppEntity;
import com.lu.figerflyads.bean.apprecommend.AppEntityDataUtils;
import com.lu.figerflyads.bean.apprecommend.FindModuleBean;
import com.lu.recommendapp.view.MyGridView;

import java.io.Serializable;
import java.util.List;

import app.config.ServerConfig;
import app.callback.ModuleCallback;
import core.calendar.app.data.helper.EventReporter;
import app.ads.config.RecommendManager;
import app.calendar.more.MoreAppAdapter;
import app.ad.AdDisplayHelper;
import app.ad.AppHelper;
import app.core.AppConfig;
import ad.params.AdFactory;
import ad.params.AdManager;
import ad.params.AdParamFactory;
import core.common.ads.manager.AdSettings;
import ad.params.UrlUtils;
import app.core.stats.event.EventTracker;
import app.common.SpUtils;
import app.device.LocaleUtils;
import app.device.DisplayUtils;
import app.core.net.state.NetworkUtils;
import app.share2.ShareHelper;
import ad.promo.AppDownloader;
import core.common.ui.dialog.AuxOpenDialog;
import app.news.helper.ThemeColors;

/**
 * The "more" tab holds the settings and share entries, plus a tools grid and a header ad that load
 * once a network connection is reported.
 */
public class FragmentMore extends BaseFragment implements View.OnClickListener {
    private RecommendAppEntity tempAppEntity;
    private BroadcastReceiver networkReceiver;
    private TextView settingsButton;
    private TextView referFriendButton;
    private TextView debugBadge;

    private FindModuleBean moduleBean;
    private List<String> installedAppNames;

    private View toolsContainer;
    private MyGridView toolsGrid;
    private TextView moreToolsButton;
    private MoreAppAdapter toolsAdapter;
    private View statusBarView;

    // ====== 广告 ========
    private AdParameter adParameter;

    private RelativeLayout headerAdContainer;

    private View rootView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_more;
    }

    @Override
    public void initView(View view) {
        rootView = view;
        statusBarView = findView(view, R.id.statusBarView);
        BaseTitleBar baseTitleBar = findView(view, R.id.more_title_bar);
        baseTitleBar.setVisibleBack(View.GONE);
        baseTitleBar.setTitleLeftText(R.string.more_center);

        settingsButton = findView(view, R.id.btn_more_settings);
        settingsButton.setFocusable(true);
        settingsButton.setFocusableInTouchMode(true);
        settingsButton.requestFocus();

        debugBadge = findView(view, R.id.tv_debug_badge);
        updateDebugBadge();

        referFriendButton = findView(view, R.id.btn_refer_friend);
        TextView feedbackButton = findView(view, R.id.btn_feedback);

        updateStatusBarPadding();
    }

    /**
     * 是否已经打开了辅助功能服务
     */
    private boolean accessOpened;

    private RecommendAppEntity selectedApp;

    @Override
    public void initListener() {
        settingsButton.setOnClickListener(this);
        referFriendButton.setOnClickListener(this);
        registerNetworkReceiver();
    }

    @Override
    public void loadData() {
    }

    /**********************下面是工具推荐应用的操作 ******************************/

    private void showAuxDialog() {
        // 未开启辅助服务时先弹出开启提示,否则直接下载
        if (!AppHelper.isAccessibilityServiceEnabled(MyApplication.getAppContext(), CustomAccessService.class)) {
            // Without the accessibility service enabled, the user is asked to turn it on first.
            // The download starts only when the dialog is dismissed without choosing to open.
            final AuxOpenDialog dialog = new AuxOpenDialog(getActivity());
            dialog.setDismissCallback(new AuxOpenDialog.DismissCallback() {
                @Override
                public void onDismiss() {
                    //如果不是点击了自动开通
                    if (!accessOpened) {
                        // accessOpened is set only in onOpen and is never cleared in this
                        // fragment. After one open choice, later dismissals here skip the
                        // download.
                        AppDownloader.getInstance().start(FragmentMore.this.getActivity(), selectedApp);
                    }

                }
            });
            dialog.setOpenCallback(new AuxOpenDialog.OpenCallback() {
                @Override
                public void onOpen() {
                    EventTracker.onEvent(getActivity(), "m_Aux_opening");
                    //点击打开后,1.打开设置界面
                    AppHelper.openAccessibilitySettings(MyApplication.getAppContext());
                    //2.保存sp键值对
                    SpUtils.putBoolean(MyApplication.getAppContext(), CustomAccessService.backActionKey, true);
                    accessOpened = true;
                }
            });
            dialog.setCancelCallback(new AuxOpenDialog.CancelCallback() {
                @Override
                public void onCancel() {
                    EventTracker.onEvent(getActivity(), "m_Aux_no");
                }
            });
            dialog.showDialog(getString(R.string.auxOpen), getString(R.string.auxOpenTips), getString(R.string.open), R.drawable.img_auximg);
        } else {
            // The service is already enabled, so the download starts straight away.
            AppDownloader.getInstance().start(getActivity(), selectedApp);
        }
    }

    /**
     * Always returns the same tempAppEntity with its fields overwritten, so any earlier returned
     * reference, selectedApp included, sees the new app. A null entry returns null.
     */
    private RecommendAppEntity toRecommendEntity(AppEntity appEntity, String type) {
        if (appEntity == null) {
            return null;
        }
        if (tempAppEntity == null) {
            tempAppEntity = new RecommendAppEntity();
        }
        tempAppEntity.setId(appEntity.getId());
        tempAppEntity.setName(appEntity.getName(getContext()));
        tempAppEntity.setPackagename(appEntity.getPackagename());
        tempAppEntity.setApkDownloadUrl(appEntity.getUrl());
        tempAppEntity.setApkBakDownloadUrl(appEntity.getBackUrl());
        return tempAppEntity;
    }

    private WebActivityEntity buildWebEntity(String deeplink) {
        // Falls back to the backup download URL when the primary one is empty.
        String url = selectedApp.getApkDownloadUrl();
        if (TextUtils.isEmpty(url)) {
            url = selectedApp.getApkBakDownloadUrl();
        }
        String name = selectedApp.getName();
        WebActivityEntity webActivityEntity = new WebActivityEntity(url, name, 0, 0, false, "", "", 0, ServerConfig.primaryToken);
        webActivityEntity.setTitleColor(getContext().getResources().getColor(R.color.explore_tab_text_color_lightsalmon));
        webActivityEntity.setBackBtnResId(R.drawable.logo_actionbar_float);
        webActivityEntity.setHideAd(AdSettings.getInstance().isHideAd());
        webActivityEntity.setShowClose(true);
        // deeplink may be empty, because onToolClick passes urlV2 only when it carries a deeplink.
        webActivityEntity.setDeeplink(deeplink);
        return webActivityEntity;
    }

    private AdapterView.OnItemClickListener toolItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            EventTracker.onEvent(MyApplication.getAppContext(), "Tool_Click_Auxopen");
            onToolClick(parent,position);
        }
    };

    private void setToolsListeners() {
        toolsGrid.setOnItemClickListener(toolItemClickListener);
        moreToolsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 防反复点击
                if (FastClickUtil.isFastDoubleClick()) {
                    return;
                }
                // The full list opens only past 8 tools, the same threshold setToolsVisibility
                // uses to show this button.
                if (hasTools() && moduleBean.getTools().size() > 8) {
                    Intent i = new Intent(getActivity(), MoreAppActivity.class);
                    i.putExtra(MoreAppActivity.EXTRA_TITLE_NAME, getResources().getString(R.string.more_tools_title));
                    i.putExtra(MoreAppActivity.EXTRA_KEY_LIST, (Serializable) moduleBean.getTools());
                    startActivity(i);
                }
            }
        });
    }

    private void initToolsView() {
        // Runs on every connectivity broadcast, so views are looked up and listeners set again
        // each time. loadToolsIfNeeded stops the refetch once modules are loaded.
        if (UrlUtils.isToolsDisabled()) {
            return;
        }
        toolsContainer = rootView.findViewById(R.id.to_tools_container);
        toolsGrid = (MyGridView) toolsContainer.findViewById(R.id.grid);
        moreToolsButton = (TextView) toolsContainer.findViewById(R.id.tv_more);
        setToolsListeners();
        loadToolsIfNeeded();
    }

    private void onToolClick(AdapterView<?> parent, int p) {
        AppDownloader.DownloadCallback callback = new AppDownloader.DownloadCallback() {
            @Override
            public void onComplete(RecommendAppEntity reAppEntity) {
                showAuxDialog();
            }
        };
        AppDownloader d = AppDownloader.getInstance();
        String url = "";
        AppEntity appEntity = null;
        String type = "";
        // Only the tools grid is handled, and position indexes moduleBean.getTools(), the list the
        // adapter was built from.
        if (parent == toolsGrid) {
            type = getResources().getString(R.string.tools);
            appEntity = moduleBean.getTools().get(p);
        }
        selectedApp = toRecommendEntity(appEntity, type);
        boolean hasDeep = UrlUtils.hasDeeplink(appEntity.getUrlV2());
        // Deeplinks in the new SDK format open through the open-screen ad. Anything else goes
        // through the download flow, with urlV2 passed as the deeplink only when it has one.
        if (hasDeep && UrlUtils.isNewSdkLink(appEntity.getUrlV2())) {
            String deeplink = UrlUtils.parseDeeplink(appEntity.getUrlV2());
            AdDisplayHelper.showOpenScreenAd(getActivity(), deeplink);
        } else {
            if (hasDeep) {
                url = appEntity.getUrlV2();
            }
            d.download(getActivity(), selectedApp, callback, buildWebEntity(url));
        }
    }

    private boolean hasTools() {
        return moduleBean != null && moduleBean.getTools() != null;
    }

    /*************** 广告 ***********************/
    /**
     * 加载广告
     */
    private void loadHeaderAd(RelativeLayout container) {
        // Skips when no ad is needed for the current parameter or the container already shows one.
        if (!UrlUtils.needLoadAd(adParameter) || UrlUtils.isAdShowing(container)) {
            return;
        }
        // The host must be MainActivity for this cast. A null activity means the fragment is
        // detached, so the container is hidden instead.
        MainActivity activity = (MainActivity) getActivity();
        if (activity != null) {
            adParameter = AdParamFactory.settingCenterBannerParam();
            AdDisplayHelper adDisplayHelper = new AdDisplayHelper();
            NativeAdsInfo adsInfo = AdFactory.createNativeAdsInfo(activity, "设置中心头条广告位模块");
            ThemeColors.setCloseDayIcon((ImageView) adsInfo.getDelteView());
            ThemeColors.applyUcTitleWeatherDayText(adsInfo.getDescriptionView());
            ThemeColors.applyUcDescWeatherDayText(adsInfo.getTitleView());
            adsInfo.getTitleView().setAlpha(0.8F);
            adDisplayHelper.showNativeAd(getActivity(), adsInfo,
                    container,
                    true, adParameter, "设置中心头条广告位模块");
        } else {
            container.setVisibility(View.GONE);
        }
    }

    private void initHeaderAd() {
        if (headerAdContainer == null) {
            headerAdContainer = (RelativeLayout) rootView.findViewById(R.id.rl_header_ad_container);
        }
        loadHeaderAd(headerAdContainer);
    }

    private boolean isLoadingModules;

    private void loadToolsIfNeeded() {
        // Tools are requested only while moduleBean is still null, only for a Chinese locale, and
        // only when tools are enabled.
        if (moduleBean == null && LocaleUtils.isChinese() && !UrlUtils.isToolsDisabled()) {
            requestModules();
        }
    }

    private void loadAdWall() {
        AdWallXmlAdPresenter presenter = new AdWallXmlAdPresenter(new ModuleCallback() {
            @Override
            public void onModuleLoaded(FindModuleBean moduleBean) {
                onModulesLoaded(moduleBean);
            }
        }, this);
        presenter.loadAd();
    }

    private void registerNetworkReceiver() {
        if (networkReceiver == null) {
            networkReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (NetworkUtils.isConnected(context)) {
                        initToolsView();
                        if (LocaleUtils.isChinese() && !AdManager.getInstance().isAdFree()) {
                            initHeaderAd();
                        }
                    }
                }
            };
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            // Registered on the application context, so it must be unregistered in onDestroy.
            // CONNECTIVITY_ACTION is a sticky broadcast, so onReceive runs right after
            // registration with the current state.
            MyApplication.getAppContext().registerReceiver(networkReceiver, intentFilter);
        }
    }

    private void requestModules() {
        // isLoadingModules drops repeat requests while one is pending and clears when the tags
        // arrive. An empty tag list leaves moduleBean null, so the next connectivity broadcast
        // tries again.
        if (!isLoadingModules) {
            isLoadingModules = true;
            RecommendManager recommendManager = RecommendManager.getInstance();
            recommendManager.addListener(new RecommendManager.TagsListener() {
                @Override
                public void onTagsChanged(List<String> packageNames) {
                    isLoadingModules = false;
                    if (packageNames != null && packageNames.size() > 0) {
                        installedAppNames = packageNames;
                        loadAdWall();
                    }
                }
            });
            recommendManager.load();
        }
    }

    public void onModulesLoaded(FindModuleBean moduleBean) {
        if (moduleBean != null) {
            // moduleBean is stored before filtering, and list.size() is read only after both
            // filters have run on that list.
            this.moduleBean = moduleBean;
            List<AppEntity> list = moduleBean.getTools();
            AppEntityDataUtils.filterDataWithAppName(list, installedAppNames);
            AppEntityDataUtils.filterData(list);
            if (list.size() > 0) {
                // The adapter is created once, and later loads keep the first one. isAdded guards
                // getResources, which throws while the fragment is detached.
                if (toolsAdapter == null && isAdded()) {
                    toolsAdapter = new MoreAppAdapter(context, moduleBean.getTools());
                    String filterText = getResources().getString(R.string.tools);
                    toolsAdapter.setFilterText(filterText);
                    toolsGrid.setAdapter(toolsAdapter);
                }
                setToolsTitle();
                setToolsVisibility(View.VISIBLE);
                return;
            }
        }
        setToolsVisibility(View.GONE);
    }

    private void setToolsVisibility(int visibility) {
        toolsContainer.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            // A container just made visible is hidden again when the adapter ends up empty.
            if (toolsAdapter.getCount() == 0) {
                toolsContainer.setVisibility(View.GONE);
            } else {
                if (hasTools() && moduleBean.getTools().size() > 8) {
                    moreToolsButton.setVisibility(View.VISIBLE);
                } else {
                    moreToolsButton.setVisibility(View.GONE);
                }
            }

        }
    }

    private void setToolsTitle() {
        TextView tvItemTitle = (TextView) toolsContainer.findViewById(R.id.tv_module_name);
        tvItemTitle.setText(getResources().getString(R.string.tools));
    }

    public void updateStatusBarPadding() {
        boolean miuiHide = DisplayUtils.isStatusBarHidden(getActivity());
        // Reserve the status bar's height only on KitKat and later, and only when the bar is not
        // hidden. statusBarView's parent must be a LinearLayout for the cast below.
        boolean isPadding = miuiHide == false && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        if (isPadding) {
            Context ctx = getContext();
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) statusBarView.getLayoutParams();
            params.height = DisplayUtils.getStatusBarHeight(ctx);
            statusBarView.setLayoutParams(params);
            statusBarView.setVisibility(View.VISIBLE);
        } else {
            statusBarView.setVisibility(View.GONE);
        }
    }

    private void updateDebugBadge() {
        if (debugBadge != null) {
            if (AppConfig.debugMode) {
                debugBadge.setVisibility(View.VISIBLE);
            } else {
                debugBadge.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // 防反复点击
        if (FastClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_more_settings:
                startActivity(new Intent(getActivity(), SetActivity.class));
                break;
            case R.id.btn_refer_friend:
                // 推荐给朋友
                ShareHelper shareHelper = new ShareHelper(getActivity(), AppHelper.getAppName(), AppHelper.getAppIconResId());
                shareHelper.shareWithText("http://calendar-share.example/backgrounds/appurl_calendar.html", getString(R.string.share_title),getString(R.string.share_center_content), 2);
                EventReporter.report("More_ReferFriend");
                break;
            default:
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering a receiver that is not registered throws, hence the null check and the
        // reset to null.
        if (networkReceiver != null) {
            MyApplication.getAppContext().unregisterReceiver(networkReceiver);
            networkReceiver = null;
        }
    }

    /**
     * Starts true so the first onResume skips the ad reload; the first load comes from the network
     * receiver.
     */
    private boolean resumed = true;
    private boolean hidden = false;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding or showing a fragment does not call onResume, so visibility is tracked here for
        // onResume to check.
        this.hidden = hidden;
        updateDebugBadge();
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reload the header ad only when coming back from a pause while visible and not ad-free.
        if (!resumed && !hidden && !AdManager.getInstance().isAdFree()) {
            initHeaderAd();
            updateDebugBadge();
        }
        resumed = true;
    }

    @Override
    public String getPageName() {
        return context.getString(R.string.more_center);
    }

}
