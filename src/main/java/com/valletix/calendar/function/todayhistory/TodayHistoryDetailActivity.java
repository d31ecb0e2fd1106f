/*
 * Shows the date and the HTML body of one historical event, chosen by the id in the "EVENT_ID"
 * extra. initData reads the id and gets the view model, initView sets up the views and asks the
 * view model to load the event, and the resultLiveData observer fills in the text and hides the
 * loading GIF. initData must come before initView, and initView must come before initListener,
 * which uses the title bar set up there.
 */
package com.valletix.calendar.function.todayhistory;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.valletix.calendar.R;
import com.valletix.calendar.common.view.BaseTitleBar;
import com.valletix.frame.KActivity;

import androidx.lifecycle.ViewModelProvider;

import app.today.viewmodel.HistoryEvent;
import app.today.viewmodel.HistoryEventViewModel;

import app.device.DisplayUtils;

public class TodayHistoryDetailActivity extends KActivity {
    private int eventId;

    private BaseTitleBar titleBar;
    private HistoryEventViewModel viewModel;
    private TextView contentText;
    private TextView titleText;
    private ImageView loadingImage;

    @Override
    public int getLayoutId() {
        return R.layout.activity_today_history_detail;
    }

    @Override
    public void initAd() {

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // If the extra is missing the id is 0, and that 0 is still passed to loadEvent.
        eventId = intent.getIntExtra("EVENT_ID", 0);
        viewModel = new ViewModelProvider(this).get(HistoryEventViewModel.class);
    }

    @Override
    public void initListener() {
        // Every result that is posted, including later ones, is shown through showEvent.
        viewModel.resultLiveData.observe(this, event -> showEvent(event));
        titleBar.setOnBackClickListener(this::goBack);
    }

    @Override
    public void initView() {
        initTitleBar();
        contentText = findViewById(R.id.history_content);
        titleText = findViewById(R.id.history_title);
        ConstraintLayout content = findViewById(R.id.content_view);

        loadingImage = findViewById(R.id.loading_image);
        Glide.with(this).asGif().load("file:///android_asset/loading.gif").into(loadingImage);

        //load
        viewModel.loadEvent(eventId);
    }

    public final void initTitleBar() {
        customStatusBar = true;
        DisplayUtils.setStatusBarColor(this, getResources().getColor(R.color.color_bg), 1);
        titleBar = findView(R.id.detail_title_bar);
    }

    private void goBack() {
        finish();
    }

    private void showEvent(HistoryEvent event) {
        loadingImage.setVisibility(View.GONE);
        // The title view receives the event's happen time, not a title string.
        titleText.setText(event.getHappenTime());
        // The content is HTML, so tags are turned into styled text rather than shown literally.
        Spanned content = Html.fromHtml(event.getContent());
        contentText.setText(content);
    }

    public static void launch(Context context, int eventId) {
        Intent intent = new Intent(context, TodayHistoryDetailActivity.class);
        // The value is stored as an int so that getIntExtra in initData can read it back.
        intent.putExtra("EVENT_ID", eventId);
        context.startActivity(intent);
    }

    @Override
    public String getPageName() {
        return "历史上的今天详情页面";
    }
}
