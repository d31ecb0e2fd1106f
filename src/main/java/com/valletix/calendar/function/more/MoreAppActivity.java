package com.valletix.calendar.function.more;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.valletix.calendar.R;
import com.valletix.calendar.base.MyApplication;
import com.valletix.calendar.common.view.BaseTitleBar;
import com.valletix.calendar.temp.CustomAccessService;
import com.valletix.frame.KActivity;
import com.lu.bean.WebActivityEntity;
import com.lu.downloadapp.entity.RecommendAppEntity;
import com.lu.figerflyads.bean.apprecommend.AppEntity;

import java.util.ArrayList;
import java.util.List;

import app.calendar.more.MoreAppAdapter;
import app.ad.AppHelper;
import app.core.stats.event.EventTracker;
import ad.promo.AppDownloader;
import core.common.ui.dialog.AuxOpenDialog;

/**
 * Lists the recommended apps passed in the intent as a grid; tapping one downloads it, then may
 * ask for the accessibility service before starting it.
 */
public class MoreAppActivity extends KActivity {

    public static boolean auxOpened;
    public Intent intent;
    public String titleName;
    public static String EXTRA_TITLE_NAME = "TITLE_NAME";
    public static String EXTRA_KEY_LIST = "KEY_LIST";

    public BaseTitleBar titleBar;
    public GridView gridView;

    public List<AppEntity> appEntities;
    public RecommendAppEntity recommendEntity;
    public RecommendAppEntity selectedApp;
    public MoreAppAdapter adapter;
    public boolean waitingForAccess = false;

    public BaseTitleBar.BackClickListener backListener = new BaseTitleBar.BackClickListener() {
        @Override
        public void onBack() {
            finish();
        }
    };
    /**
     * One shared RecommendAppEntity is reused. Each call overwrites its fields, so selectedApp and
     * any earlier result are the same object. Null input returns null and leaves it untouched.
     */
    public final RecommendAppEntity toRecommendEntity(AppEntity appEntity) {
        if (appEntity == null) return null;
        if (recommendEntity == null) {
            recommendEntity = new RecommendAppEntity();
        }
        recommendEntity.setId(appEntity.getId());
        recommendEntity.setName(appEntity.getName(this));
        recommendEntity.setPackagename(appEntity.getPackagename());
        recommendEntity.setApkDownloadUrl(appEntity.getUrl());
        recommendEntity.setApkBakDownloadUrl(appEntity.getBackUrl());
        return recommendEntity;
    }
    /**
     * Requires selectedApp to be set. An empty primary URL (null or "") falls back to the backup
     * URL, which may itself be empty.
     */
    public final WebActivityEntity buildWebEntity() {
        String url = selectedApp.getApkDownloadUrl();
        if (TextUtils.isEmpty(url)) {
            url = selectedApp.getApkBakDownloadUrl();
        }
        String title = selectedApp.getName();
        WebActivityEntity entity = new WebActivityEntity(url, title, 0, 0, false, "", "", 0, "");
        entity.setTitleColor(getResources().getColor(R.color.color_333333));
        entity.setBackBtnResId(R.drawable.icon_back_black);
        entity.setHideAd(false);
        return entity;
    }

    @Override
    public void initData() {
        intent = getIntent();
        if (intent != null) {
            titleName = intent.getStringExtra(EXTRA_TITLE_NAME);
            List<AppEntity> temp = (List<AppEntity>) intent.getSerializableExtra(EXTRA_KEY_LIST);
            if (null != temp) {
                appEntities = new ArrayList<>();
                // The first 8 entries are skipped. For example, 12 entries show indices 8 to 11,
                // and 8 or fewer give an empty list. If the intent or the extra is missing,
                // appEntities stays null.
                for (int i = 8; i < temp.size(); i++) {
                    appEntities.add(temp.get(i));
                }
            }
        }
    }

    @Override
    public void initAd() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_more_app;
    }

    @Override
    public String getPageName() {
        return "MoreAppActivity";
    }

    @Override
    public void initListener() {

        titleBar.setOnBackClickListener(backListener);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AppDownloader.DownloadCallback downloadCallback = new AppDownloader.DownloadCallback() {
                    @Override
                    public void onComplete(RecommendAppEntity app) {
                        checkAccessibilityAndOpen();
                    }
                };
                AppEntity appEntity = appEntities.get(position);
                AppDownloader downloader = AppDownloader.getInstance();
                // selectedApp must be assigned before buildWebEntity() runs, because that method
                // reads it.
                selectedApp = toRecommendEntity(appEntity);
                downloader.download(MoreAppActivity.this, selectedApp, downloadCallback, buildWebEntity());
            }
        });
    }

    @Override
    public void initView() {
        titleBar = (BaseTitleBar) findView(R.id.title_bar);
        gridView = findViewById(R.id.gv_app);

        titleBar.setVisibleBack(View.VISIBLE);
        titleBar.setVisiableLine(true);
        titleBar.setTitleLeftText(titleName);

        if (adapter == null) {
            adapter = new MoreAppAdapter(this, appEntities);
        } else {
            adapter.notifyDataSetChanged();
        }
        gridView.setAdapter(adapter);

    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before starting, so one trip to settings triggers only one start.
        if (waitingForAccess) {
            waitingForAccess = false;
            AppDownloader.getInstance().start(MoreAppActivity.this, selectedApp);
        }
    }

    /**
     * Below API 18, or when CustomAccessService is already enabled, the download starts at once.
     * Otherwise the guide dialog decides when it starts.
     */
    public final void checkAccessibilityAndOpen() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2
                && !AppHelper.isAccessibilityServiceEnabled(MyApplication.getInstance(), CustomAccessService.class)) {
            AuxOpenDialog guideDialog = new AuxOpenDialog(this);
            guideDialog.setDismissCallback(new AuxOpenDialog.DismissCallback() {
                @Override
                public void onDismiss() {
                    // After the user has confirmed, the start is deferred to onResume, when the
                    // user comes back from accessibility settings.
                    if (!waitingForAccess) {
                        AppDownloader.getInstance().start(MoreAppActivity.this, selectedApp);
                    }
                }
            });
            guideDialog.setOpenCallback(new AuxOpenDialog.OpenCallback() {
                @Override
                public void onOpen() {
                    EventTracker.onEvent(MoreAppActivity.this, "m_Aux_opening");
                    AppHelper.openAccessibilitySettings(MyApplication.getInstance());
                    waitingForAccess = true;
                    // This is static and is never reset in this class, so it stays true for the
                    // process once the user has confirmed.
                    auxOpened = true;
                }
            });
            guideDialog.setCancelCallback(new AuxOpenDialog.CancelCallback() {
                @Override
                public void onCancel() {
                    EventTracker.onEvent(MoreAppActivity.this, "m_Aux_no");
                }
            });
            guideDialog.showDialog(getString(R.string.mtb_desc), getString(R.string.mtb_desc_hint), getString(R.string.mtb_desc_guide), R.drawable.image_mtb);
        } else {
            AppDownloader.getInstance().start(MoreAppActivity.this, selectedApp);
        }
    }
}
