package com.valletix.calendar.function.notebook;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.valletix.calendar.R;
import com.valletix.calendar.common.view.BaseTitleBar;
import com.valletix.calendar.function.notebook.fragment.BirthdayFragment;
import com.valletix.calendar.function.notebook.fragment.NotebookFragment;
import com.valletix.calendar.function.notebook.fragment.TodoFragment;
import com.valletix.frame.KActivity;
import com.google.android.material.tabs.TabLayout;
import com.lu.base.BaseApplication;

import app.dialog.TwoButtonDialog2;
import app.core.stats.event.EventTracker;
import app.device.DisplayUtils;
import app.dialog.remind.viewmodel.RemindViewModel;
import app.tabs.pager.TabPagerAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.device.LiveEventBus;
/**
 * 用来整合记事本、生日、todo
 */
public class ToolsThreeInOneActivity extends KActivity {

    public BaseTitleBar    titleBar;
    public TabLayout       tabLayout; //内容：记事本、生日、待办
    public ViewPager       viewPager;
    public List<Fragment>  fragments;
    public TextView        saveTextView;

    public RemindViewModel viewModel;
    /**
     * Set only by the view-model observers in initData; a non-empty value marks that page as
     * having unsaved input in showUnsavedDialog.
     */
    public String          notebookInfo;
    public String          birthdayInfo;
    public String          todoInfo;

    @Override
    public void initView() {
        customStatusBar = true;
        DisplayUtils.setStatusBarColor(this, getResources().getColor(R.color.white), 1);
        titleBar = findView(R.id.titlebar);
        titleBar.setVisiableLine(true);
        titleBar.setTitleLeftText(R.string.cancel);
        titleBar.setTitleLeftSize(20);
        saveTextView = titleBar.getTitleRightTextView();
        saveTextView.setText("保存");
        saveTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        saveTextView.setTextColor(getResources().getColor(R.color.colorPrimary));
        saveTextView.setBackground(ContextCompat.getDrawable(getBaseContext(), R.drawable.selector_button_gradient_yellow_round_stroke16));

        tabLayout = findViewById(R.id.tab);
        viewPager = findViewById(R.id.vp);
        // A limit of 3 covers all three pages, so each page's fragment stays alive while the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(3);
        List<String> titleList = new ArrayList<>();
        titleList.add(getResources().getString(R.string.notebook_title));
        titleList.add(getResources().getString(R.string.title_birthday));
        titleList.add(getResources().getString(R.string.tab_todo));
        // Reads the fragments field, which is null until initData runs; the titles are added in
        // the same order as the fragments list.
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, titleList);
        viewPager.setAdapter(adapter);
        // setupWithViewPager rebuilds the tabs from the adapter's titles, so initTabs must come
        // after it to find tabs to style.
        tabLayout.setupWithViewPager(viewPager);
        initTabs();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        // updateTabView skips a tab without a custom view, so the indicator layout
                        // is inflated first.
                        if (tab.getCustomView() == null) {
                            tab.setCustomView(R.layout.tab_indicator);
                        }
                        // A selected tab gets the primary color and a visible underline, which
                        // also fires the tracking event; an unselected tab gets dark text and a
                        // hidden underline.
                        updateTabStyle(ToolsThreeInOneActivity.this, tab,
                                R.color.colorPrimary, View.VISIBLE);
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                        if (tab.getCustomView() == null) {
                            tab.setCustomView(R.layout.tab_indicator);
                        }
                        updateTabStyle(ToolsThreeInOneActivity.this,
                                tab, R.color.text_dark_3c3c3c, View.GONE);
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {
                    }
                }
        );

        // initListener installs a different back listener on the same title bar; whichever runs
        // last decides whether back finishes at once or checks for unsaved data.
        titleBar.setOnBackClickListener(this::finishActivity);
    }

    private void finishActivity() {
        finish();
    }

    public static void updateTabStyle(ToolsThreeInOneActivity at, TabLayout.Tab tab, int textColor, int visibility) {
        at.updateTabView(tab, textColor, visibility);
    }

    /**
     * Copies the tab's text into the custom title view, colors it from the given color resource
     * id, and shows or hides the underline. Only a visible underline, meaning a selected tab, logs
     * the "Home_Add_Option" event with the tab title, so the first tab is logged once during
     * initTabs too.
     */
    public final void updateTabView(TabLayout.Tab tab, int textColor, int visibility) {
        if (tab.getCustomView() != null) {
            TextView titleTextView = tab.getCustomView().findViewById(R.id.mTitle);
            titleTextView.setText(tab.getText());
            titleTextView.setTextColor(getResources().getColor(textColor));
            tab.getCustomView().findViewById(R.id.line).setVisibility(visibility);
            if (visibility == View.VISIBLE) {
                EventTracker.onEvent(BaseApplication.getAppContext(), "Home_Add_Option",
                        "Option", titleTextView.getText().toString());
            }
        }
    }

    /**
     * Styles tab 0 as selected and the rest as plain, matching the pager's first page, because the
     * selection listener is added after this call and does not fire for the initial tab.
     */
    public final void initTabs() {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab.getCustomView() == null) {
                tab.setCustomView(R.layout.tab_indicator);
            }
            if (i == 0) {
                updateTabView(tab, R.color.colorPrimary, View.VISIBLE);
            } else {
                updateTabView(tab, R.color.text_dark_3c3c3c, View.GONE);
            }
        }
    }

    /**
     * Observer target for the view model's LiveData; like the two setters below, it only stores
     * the latest value.
     */
    private void setNotebookInfo(String s) {
        notebookInfo = s;
    }

    private void setBirthdayInfo(String s) {
        birthdayInfo = s;
    }

    private void setTodoInfo(String s) {
        todoInfo = s;
    }

    @Override
    public void initData() {
        // getSerializableExtra gives null when the "time" extra is absent, and that null is put
        // into the bundle.
        Calendar calendar = (Calendar) getIntent().getSerializableExtra("time");
        fragments = new ArrayList<>();
        Bundle bundle = new Bundle();
        bundle.putSerializable("time", calendar);
        Fragment notebook = new NotebookFragment();
        notebook.setArguments(bundle);
        Fragment birthday = new BirthdayFragment();
        birthday.setArguments(bundle);
        TodoFragment todoFragment = new TodoFragment();
        fragments.add(notebook);
        fragments.add(birthday);
        fragments.add(todoFragment);

        // Scoped to this activity, so any fragment that requests RemindViewModel with the activity
        // as owner shares this instance.
        viewModel = ViewModelProviders.of(this).get(RemindViewModel.class);
        viewModel.title.observe(this, this::setNotebookInfo);
        viewModel.subtitle.observe(this, this::setBirthdayInfo);
        viewModel.buttonText.observe(this, this::setTodoInfo);
    }

    @Override
    public void initListener() {
        // The activity saves nothing itself; it only posts true on the "TOOLS_SAVE" channel for
        // its subscribers.
        saveTextView.setOnClickListener(v -> LiveEventBus.get("TOOLS_SAVE").post(true));
        titleBar.setOnBackClickListener(new BaseTitleBar.BackClickListener() {
            @Override
            public void onBack() {
                onBackWithCheck(ToolsThreeInOneActivity.this);
            }
        });
    }

    public static void onBackWithCheck(ToolsThreeInOneActivity at) {
        at.showUnsavedDialog();
    }

    public final void showUnsavedDialog() {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(notebookInfo)) {
            sb.append("记事本、");
        }
        if (!TextUtils.isEmpty(birthdayInfo)) {
            sb.append("生日、");
        }
        if (!TextUtils.isEmpty(todoInfo)) {
            sb.append("待办、");
        }

        if (TextUtils.isEmpty(sb.toString())) {
            // All three strings empty means there is nothing to lose, so the page closes without a
            // dialog.
            finish();
        } else {
            String info = sb.toString();
            info = info.substring(0, info.length() - 1);
            TwoButtonDialog2 dialog = new TwoButtonDialog2(this);
            dialog.setTexts("您" + info +"还有未保存的信息",
                    getResources().getString(R.string.discard), getResources().getString(R.string.save));
            // Discard finishes the activity; save only posts on the "TOOLS_SAVE" channel and
            // leaves the activity open.
            dialog.setListeners(this::onDiscardClick, v -> LiveEventBus.get("TOOLS_SAVE").post(true));
            dialog.show();
        }
    }

    private void onDiscardClick(View view) {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the default back handling does not close the
        // page before the unsaved check.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showUnsavedDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.tools_activity_three_in_one;
    }

    @Override
    public void initAd() {

    }

    @Override
    public String getPageName() {
        return "工具三合一界面";
    }
}
