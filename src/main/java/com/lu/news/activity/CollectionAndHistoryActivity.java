/*
 * Hosts two swipeable tabs, a collection list and a history list, under a title bar whose colours,
 * back icon and status bar come from extras on the launching intent. initListener attaches to
 * views and fields that initView looks up, so it depends on initView having run first. The editing
 * flag and currentTab together drive an Edit/Cancel toggle. The toggle forwards edit mode to the
 * fragment of the current tab and turns swiping off while editing. A page change or the Back key
 * leaves edit mode first, and updateReadMode repaints the page on every resume.
 */
package com.lu.news.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lu.news.BaseActivity;
import com.lu.news.R;
import com.lu.news.fragment.CollectionFragment;
import com.lu.news.fragment.HistoryFragment;
import com.lu.news.view.ViewPagerSlide;

import java.util.ArrayList;
import java.util.List;

import app.device.DensityUtils;
import app.config.mode.AdSwitch;
import app.readmode.ThemeColors;
import app.news.adapter.FragmentTabAdapter;
import lib.core.news.helper.TabLayoutHelper;
import app.readmode3.ReadModeTheme;
import app.readmode3.ReadModeViews;
import app.device.DisplayUtils;

/*
 * 新闻收藏夹+浏览历史页面
 */
public class CollectionAndHistoryActivity extends BaseActivity implements
        View.OnClickListener {

    public RelativeLayout titleBar;
    public TextView titleText;
    public TextView editButton;
    public View topLine, line;

    public ViewPagerSlide viewPager;
    public TabLayout tabLayout;

    public CollectionFragment collectionFragment;
    public HistoryFragment historyFragment;
    public FragmentTabAdapter pagerAdapter;

    public ImageButton backButton;
    public List<Fragment> fragments;
    public List<String> tabTitles;

    /**
     * Holds a colour value, not a resource id, because it is passed to setTextColor. It defaults
     * to white.
     */
    public int titleColor;
    /**
     * Holds a colour resource id, not a colour value, because it is passed to
     * setBackgroundResource and getColor.
     */
    public int titleBgColor;
    /**
     * Works as a three-way switch in updateReadMode: 0 follows titleBgColor, 1 marks calendar
     * style, and any other value is read as a colour resource id.
     */
    public int statusBarColor;
    public boolean showStatusBar;
    public int backIconResId = R.drawable.pic_btn_back;

    /**
     * True while the current tab's list is in edit mode. The edit button toggles it, and page
     * changes and Back clear it.
     */
    public boolean editing = false;
    /**
     * Index into fragments, where 0 is the collection tab and 1 is history. It changes only when
     * the pager reports a different page.
     */
    public int currentTab = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this call comes before
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_collection_and_history;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repaints on every resume, so the colours follow the current ReadModeTheme values each
        // time the page comes back.
        updateReadMode();
    }

    /**
     * 初始化大背景数据
     */
    @Override
    public void initData() {
        Intent intent = getIntent();
        if (null != intent) {
            titleColor = intent.getIntExtra("titleColor", getResources()
                    .getColor(android.R.color.white));
            // The default is a colour resource id from another module's R, which matches
            // titleBgColor holding a resource id.
            titleBgColor = intent.getIntExtra("titleBgColor",
                    com.lu.recommendapp.R.color.top_bar_color);
            statusBarColor = intent.getIntExtra("statusBarColor", 0x00000000);
            showStatusBar = intent.getBooleanExtra("isShowStatusbar", true);
            backIconResId = intent.getIntExtra("backBtnResId", backIconResId);
            intent.getIntExtra("underlineColor", 0x00000000);
            intent.getBooleanExtra("is_open_night_mode", false);

            // 从日历进入时使用值1表示日历样式
            if (intent.hasExtra("from")
                    && intent.getStringExtra("from").equals("calendar")) {
                statusBarColor = 0x00000001;
            } else {
                statusBarColor = intent.getIntExtra("statusBarColor", 0x00000000);
            }

        }

    }

    /**
     * 监听事件
     */
    @Override
    public void initListener() {
        backButton.setOnClickListener(this);
        editButton.setOnClickListener(this);
        // On a real page change, edit mode ends while currentTab still names the old tab, so
        // setEditMode(false) reaches the fragment that was editing. Only after that does
        // currentTab move and the edit button get re-enabled for the new tab's data.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                if (position != currentTab) {
                    editing = false;
                    setEditMode(false);
                    currentTab = position;
                    updateEditButtonState();
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });

    }

    @Override
    public void initAd() {
    }

    /**
     * 初始化组件
     */
    @Override
    public void initView() {
        backButton = (ImageButton) findViewById(R.id.imageButton_back);
        // When AdSwitch is on, the back button is resized to a 32dp square with a 6dp left and 4dp
        // right margin. dp2px converts these values for the screen density.
        if (AdSwitch.isEnabled()) {
            RelativeLayout.LayoutParams layoutParams_back = (RelativeLayout.LayoutParams) backButton
                    .getLayoutParams();
            layoutParams_back.width = DensityUtils.dp2px(this, 32f);
            layoutParams_back.height = DensityUtils.dp2px(this, 32f);
            layoutParams_back.setMargins(DensityUtils.dp2px(this, 6f), 0,
                    DensityUtils.dp2px(this, 4f), 0);
            backButton.setLayoutParams(layoutParams_back);
        }

        editButton = (TextView) findViewById(R.id.imageButton_edit);
        topLine = findViewById(R.id.viewLineTop);
        line = findViewById(R.id.lineView);
        viewPager = (ViewPagerSlide) findViewById(R.id.viewPager_Collection_History);
        // Swiping starts enabled, and setEditMode turns it off while editing.
        viewPager.setSlide(true);

        tabLayout = (TabLayout) findViewById(R.id.tabLayout_Collection_History);

        collectionFragment = new CollectionFragment();
        historyFragment = new HistoryFragment();
        // fragments and tabTitles are parallel lists. Index 0 pairs the collection fragment with
        // its title and index 1 the history one, and these indices are the values currentTab
        // takes.
        fragments = new ArrayList<Fragment>();
        tabTitles = new ArrayList<String>();
        fragments.add(collectionFragment);
        fragments.add(historyFragment);
        tabTitles.add(getResources().getString(R.string.label_collect_history_collect));
        tabTitles.add(getResources().getString(R.string.label_collect_history_history));

        TabLayoutHelper.applyStyle(tabLayout);

        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(),
                this, fragments, tabTitles);
        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager builds the tabs from the pager's adapter, so it must follow
        // setAdapter.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.imageButton_back) {
            finish();

        } else if (i == R.id.imageButton_edit) {
            // Only the fragment of the current tab receives the new state. The other fragment is
            // left as it is.
            editing = !editing;
            setEditMode(editing);
        }

    }

    /**
     * Passes the inverse of the flag to setSlide, so swiping stays off while editing, and swaps
     * the button label. The flag goes only to the fragment at currentTab, and any index other than
     * 0 or 1 reaches no fragment.
     */
    public void setEditMode(boolean isEditMode) {
        viewPager.setSlide(!isEditMode);
        if (isEditMode) {
            editButton.setText(getString(R.string.cancel));
        } else {
            editButton.setText(getString(R.string.edit));
        }
        switch (currentTab) {
            case 0:
                collectionFragment.setEditMode(isEditMode);
                break;
            case 1:
                historyFragment.setEditMode(isEditMode);
                break;
        }
    }

    @Override
    public void updateReadMode() {
        // titleBar and titleText are looked up here, not in initView, so they are only set once
        // updateReadMode has run.
        titleBar = (RelativeLayout) findViewById(R.id.rlTopTitle);
        titleBar.setBackgroundResource(titleBgColor);
        titleText = (TextView) findViewById(R.id.tvTitle);
        titleText.setTextColor(titleColor);

        // Marker 1 from initData gives the calendar style: a fixed background, with the back
        // button and title hidden. Any other value restores both views and the configured back
        // icon.
        if (statusBarColor == 0x00000001) {// 日历
            titleBar.setBackgroundColor(Color.parseColor("#e84c3d"));
            backButton.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
        } else {
            titleBar.setBackgroundResource(titleBgColor);
            backButton.setVisibility(View.VISIBLE);
            backButton.setImageResource(backIconResId);
            titleText.setVisibility(View.VISIBLE);
        }

        editButton.setTextColor(titleColor);
        // For the status bar, 0 reuses the title background resource and 1 uses the calendar
        // colour. Anything else is treated as a colour resource id and drawn fully opaque (alpha
        // 255).
        if (showStatusBar) {
            if (statusBarColor == 0x00000000) {
                DisplayUtils.setStatusBarColor(this,
                        getResources().getColor(titleBgColor));
            } else if (statusBarColor == 0x00000001) {

                DisplayUtils.setStatusBarColor(this,
                        Color.parseColor("#e84c3d"));
            } else {
                DisplayUtils.setStatusBarColorAlpha(this,
                        getResources().getColor(statusBarColor), 255);
            }
        }

        // This block runs after the intent colours above, so it overwrites the title bar
        // background and the title and edit text colours with ReadModeTheme values. It also sets
        // the status bar again at alpha 51.
        View modeLayer = (View) findView(R.id.viewModeLayer);
        modeLayer.setVisibility(View.VISIBLE);
        ReadModeViews.applyBackground(ReadModeTheme.layerColor, modeLayer);
        ReadModeViews.applyBackground(ReadModeTheme.backgroundColor, titleBar, tabLayout);
        ReadModeViews.applyTextColor(ReadModeTheme.textColor, titleText, editButton);
        // Unselected tabs use the textAlpha99 colour and the selected tab uses the full textColor.
        tabLayout.setTabTextColors(getResources().getColor(ReadModeTheme.textAlpha99), getResources().getColor(ReadModeTheme.textColor));
        ReadModeViews.applyBackground(ThemeColors.dividerColor, topLine, line);
        DisplayUtils.setStatusBarColorAlpha(this, Color.parseColor("#333333"), 51);

        // The icon choice follows the same AdSwitch flag that resized the back button in initView.
        if (AdSwitch.isEnabled()) {
            ReadModeViews.applyImage(backButton, ReadModeTheme.topBarBackIcon);
        } else {
            ReadModeViews.applyImage(backButton, ReadModeTheme.backButtonIcon);
        }
    }

    /**
     * Returns false when it handled the press by leaving edit mode. Returns true when the caller
     * should go on with normal Back handling.
     */
    public final boolean handleBackInEditMode() {
        if (editing) {
            editing = !editing;
            setEditMode(editing);
            return false;
        }
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true swallows Back, so the page stays open and only edit mode ends.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 收藏列表编辑状态处理返回键
            if (!handleBackInEditMode()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public String getPageName() {
        return "CollectionAndHistoryActivity";
    }

    /**
     * Enables the edit button only when the current tab reports data. Any other tab index leaves
     * it enabled.
     */
    public void updateEditButtonState() {
        boolean enabled = true;
        switch (currentTab) {
            case 0:
                enabled = collectionFragment.hasData;
                break;
            case 1:
                enabled = HistoryFragment.hasData;
                break;
            default:
                break;
        }
        setEditButtonEnabled(enabled);
    }

    /**
     * A disabled button is dimmed to 0.3 alpha, and enabling it restores full opacity.
     */
    public void setEditButtonEnabled(boolean enabled) {
        editButton.setEnabled(enabled);
        if (enabled) {
            editButton.setAlpha(1f);
        } else {
            editButton.setAlpha(0.3f);
        }
    }
}
