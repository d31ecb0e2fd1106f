/*
 * Full-screen short-video list opened from a single article. initData reads the article and its
 * extras into fields, including the inherited newsId and newsType. initView then builds a
 * JalsaVoListManager, adds the article as the first item and loads more. Pause, resume and destroy
 * are passed on to that manager, and a cover view tints the screen to match the read mode.
 */
package com.lu.news.toutiao;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.lu.news.BaseActivity;
import com.lu.news.R;
import com.lu.news.toutiao.bean.TouTiaoArticleBean;
import com.lu.readmode.ReadModeManager;
import com.lu.view.practicalRecyclerview.PracticalRecyclerView;

import app.feed.video.JalsaVoListManager;
import lib.common.ui.ColorHelper;

public class JalsaVoActivity extends BaseActivity implements View.OnClickListener {

    public PracticalRecyclerView recyclerView;
    public JalsaVoListManager presenter;
    public TouTiaoArticleBean article;
    public ImageView coverView;
    public String from;

    /**
     * The int mark travels under "applogo" and the serializable article under "DATA". initData
     * reads them back using the same keys.
     */
    public static void start(Context context, TouTiaoArticleBean article, String appName, int mark, String FROM) {
        Intent intent = new Intent(context, JalsaVoActivity.class);
        intent.putExtra("appName", appName);
        intent.putExtra("applogo", mark);
        intent.putExtra("from", FROM);
        intent.putExtra("DATA", article);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_jalsavo_activity;
    }

    @Override
    public void initView() {
        coverView = (ImageView) findView(R.id.fl_cover);
        recyclerView = (PracticalRecyclerView) findView(R.id.recyclerView);
        // newsId and newsType are inherited fields that initData fills from "appName" and
        // "applogo". They must be set before this line runs.
        presenter = new JalsaVoListManager(recyclerView, this, newsId, newsType, from);
        // Requires that the intent carried a "DATA" article. It is tagged as a recommend-video
        // item, added first, and then loadMore(false) fetches the items that follow it.
        article.setItemType(TouTiaoArticleBean.JALSAVO_RECOMMEND_VIDEO_ITEM);
        presenter.appendArticle(article);
        presenter.loadMore(false);
        applyReadMode();
    }

    /**
     * With a null mode the overlay is left as it is. DAY hides it, while NIGHT and PRODUCT show it
     * with their own background colour.
     */
    public final void applyReadMode() {
        if (ReadModeManager.mode == null) {
            return;
        }
        switch (ReadModeManager.mode) {
            case DAY:
                coverView.setVisibility(View.GONE);
                break;
            case NIGHT:
                ColorHelper.setBackgroundColor(R.color.color_80000000, coverView);
                coverView.setVisibility(View.VISIBLE);
                break;
            case PRODUCT:
                ColorHelper.setBackgroundColor(R.color.color_0d5d8900, coverView);
                coverView.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            article = (TouTiaoArticleBean) getIntent().getSerializableExtra("DATA");
            Bundle bundle = getIntent().getExtras();
            // If there are no extras, newsId, newsType and from keep whatever values they already
            // had.
            if (bundle != null) {
                newsId = bundle.getString("appName");
                newsType = bundle.getInt("applogo");
                from = bundle.getString("from");
            }
        }
    }

    @Override
    public void initListener() {
        findViewById(R.id.backBtn).setOnClickListener(this);
    }

    @Override
    public void initAd() {

    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.backBtn) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter is null when initView never got as far as creating it, so the guard avoids
        // calling release on nothing.
        if (presenter != null) {
            presenter.release();
        }
        // This only asks the runtime to collect garbage; the collector may ignore the request.
        System.gc();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.pauseCurrent();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.resumeCurrent();
        }
    }


    @Override
    public void updateReadMode() {
        super.updateReadMode();
        applyReadMode();
    }

    @Override
    public String getPageName() {
        return "小视频界面";
    }
}
