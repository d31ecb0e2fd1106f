/*
 * Shows a channel manager screen with two grids: the user's own channels, which can be dragged
 * into a new order and trimmed in edit mode, and recommended channels, which join the user's list
 * with a tap. initData reads the launch intent and loads both lists from ChannelStorage by source
 * tag and source type. initView hands those same lists to the adapters, and the handlers edit the
 * lists and then notify the adapters. Two flags record what changed. Leaving through back, the
 * title buttons or a channel tap broadcasts the new order and selected index in-process and then
 * writes the lists back. Title styling, read-mode colors and text sizes are applied at the end of
 * initView.
 */
package com.lu.news.uc.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.config.mode.AdSwitch;
import app.device.DensityUtils;
import app.readmode.ThemeColors;
import app.news.adapter.ChannelAdapter;
import app.news.helper.ChannelStorage;
import app.core.news.touch.ChannelItemTouchCallback;
import base.app.news.callback.RecyclerItemClickListener;
import app.readmode3.ReadModeTheme;
import app.readmode3.ReadModeViews;
import app.textsize.TextSizeHelper;
import app.device.DisplayUtils;

import com.lu.news.BaseActivity;
import com.lu.news.R;
import com.lu.news.uc.bean.ChannelItemEntity;
import com.lu.news.view.recyclerview.MyGridLayoutManager;
import com.lu.readmode.ReadModeManager;
import com.lu.textsize.TextSizeManager;

import java.io.Serializable;
import java.util.List;

public class ChannelManagerActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Drawable for the back button; an intent extra may replace it, and PRODUCT read mode applies
     * it again.
     */
    public int backButtonResId = R.drawable.pic_btn_back;
    public int titleHeight;
    public int titleColor;
    /**
     * Used as a color resource id: as the title background in the non-calendar style, and for the
     * status bar in DAY mode with statusBarColor 0 and in PRODUCT mode.
     */
    public int titleBgColor;
    /**
     * 0 means follow titleBgColor and 1 selects the calendar-style title; applyReadModeTheme reads
     * any other value as a color resource id.
     */
    public int statusBarColor;
    /**
     * Resource id given to setBackgroundResource for the line under the title; the default 0
     * leaves that line with no background.
     */
    public int underlineColor;
    public RelativeLayout titleLayout;
    public TextView titleText;
    public ImageButton backButton;
    public View lineView;
    public Button editButton;
    public Button editMaxButton;
    public RecyclerView myChannelRecyclerView;
    public RecyclerView recommendChannelRecyclerView;
    public ChannelAdapter myChannelAdapter;
    public ChannelAdapter recommendChannelAdapter;
    /**
     * Position of the selected channel inside myChannels, kept in step with drags and removals and
     * sent out with the change broadcast.
     */
    public int currentPagerIndex;
    /**
     * Set when the order, membership or selection of myChannels changes; it triggers the broadcast
     * and the save of myChannels, and saveChangedChannels clears it.
     */
    public boolean channelsChanged;
    /**
     * Set on every list edit; it triggers the save of recommendChannels, and saveChangedChannels
     * clears it.
     */
    public boolean needsSave;
    public String fromTag;
    /**
     * Picks which ChannelStorage lists are loaded and saved; it falls back to 2 when the intent
     * lacks the extra.
     */
    public int sourceType;
    /**
     * Handed to myChannelAdapter and sent in the broadcast, so edits to it reach the grid after a
     * notify call and reach listeners on exit.
     */
    public List<ChannelItemEntity> myChannels;
    public List<ChannelItemEntity> recommendChannels;
    public LinearLayout titleLeftLayout;
    public ImageView titleLeftImage;
    public TextView titleLeftText;

    /**
     * Shows no ads, so this stays empty.
     */
    @Override
    public void initAd() {

    }

    @Override
    public void initData() {
        // With no intent every field keeps its default and fromTag stays null, so loadChannels
        // takes the non-weather path with sourceType 0, which matches no branch there.
        Intent intent = getIntent();
        if (intent != null) {
            int defaultColor = getResources().getColor(android.R.color.white);
            titleColor = intent.getIntExtra("titleColor", defaultColor);
            int defaultBackgroundColor = com.lu.recommendapp.R.color.top_bar_color;
            titleBgColor = intent.getIntExtra("titleBgColor", defaultBackgroundColor);
            intent.getBooleanExtra("isShowStatusbar", true);
            backButtonResId = intent.getIntExtra("backBtnResId", backButtonResId);
            titleHeight = intent.getIntExtra("titleHight", 0);
            underlineColor = intent.getIntExtra("underlineColor", 0);
            fromTag = intent.getStringExtra("from_tag");
            currentPagerIndex = intent.getIntExtra("CURRENT_PAGER_INDEX", 0);
            // The calendar tag forces the calendar-style title (statusBarColor 1) and ignores any
            // statusBarColor extra.
            if ("from_table_calendar".equals(fromTag)) {
                statusBarColor = 1;
            } else {
                statusBarColor = intent.getIntExtra("statusBarColor", 0);
            }
            sourceType = intent.getIntExtra("SOURCE_TYPE", 2);
        }
        // Both flags start clear, so nothing is saved or broadcast unless the user edits
        // something.
        needsSave = false;
        channelsChanged = false;
        // Must run before initView, which passes these lists to the adapters.
        loadChannels();
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_channel_gridview);
        titleLeftLayout = findViewById(R.id.titleLeft_lly);
        titleLeftImage = findViewById(R.id.titleLeft_iv);
        titleLeftText = findViewById(R.id.titleLeft_txt);
        // The left title block stays hidden unless the calendar style turns it on further down.
        titleLeftLayout.setVisibility(View.GONE);
        titleText = findViewById(R.id.tvNewsTitle);
        titleText.setText(R.string.label_channel_manager);
        findViewById(R.id.shareBtn).setVisibility(View.INVISIBLE);
        myChannelRecyclerView = findViewById(R.id.rvChannelMy);
        recommendChannelRecyclerView = findViewById(R.id.rvChannelRecommend);
        editButton = findViewById(R.id.btnEdit);
        editButton.setText(getString(R.string.edit));
        editMaxButton = findViewById(R.id.btnEditMax);
        editMaxButton.setText(getString(R.string.edit));
        int viewId = R.layout.item_channel_gridview;
        // Both adapters get the lists loaded in initData; the handlers below change those lists
        // and then call notifyDataSetChanged.
        myChannelAdapter = new ChannelAdapter(viewId, myChannels, true);
        recommendChannelAdapter = new ChannelAdapter(viewId, recommendChannels);
        // Built with 4 and with scrolling turned off; the recommend grid below is set up the same
        // way.
        MyGridLayoutManager myLayoutManager = new MyGridLayoutManager(this, 4);
        myLayoutManager.setScrollEnabled(false);
        myChannelRecyclerView.setLayoutManager(myLayoutManager);
        myChannelRecyclerView.setHasFixedSize(true);
        ChannelItemTouchCallback myTouchCallback = new ChannelItemTouchCallback(myChannelAdapter, false, true);
        final ItemTouchHelper myItemTouchHelper = new ItemTouchHelper(myTouchCallback);
        // The long-click handler captures this helper and starts drags by hand.
        myItemTouchHelper.attachToRecyclerView(myChannelRecyclerView);
        RecyclerView myRecyclerView = myChannelRecyclerView;
        myChannelRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(myRecyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // In normal mode a tap selects a channel. Tapping the selected one with nothing
                // else changed closes the screen. Any other tap records the new index and leaves
                // through onBackPressed, which broadcasts and saves. In edit mode the tap removes
                // the channel.
                int position = vh.getAdapterPosition();
                if (!myChannelAdapter.isEditable()) {
                    if (!channelsChanged && position == currentPagerIndex) {
                        // finish bypasses onBackPressed, so nothing is sent or stored on this
                        // path.
                        finish();
                    } else {
                        channelsChanged = true;
                        currentPagerIndex = position;
                        onBackPressed();
                    }
                } else {
                    // removeChannel ignores position 0 and positions outside the list.
                    removeChannel(position);
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
                // The first channel is fixed and cannot be dragged
                if (vh.getLayoutPosition() != 0) {
                    myItemTouchHelper.startDrag(vh);
                }
            }
        });
        myTouchCallback.setOnItemMoveListener(new ChannelItemTouchCallback.OnItemMoveListener() {
            @Override
            public void onItemMove(int fromPos, int toPos) {
                // The two positions are swapped, and the index follows the selected channel,
                // whether it is dragged itself or another channel is dragged onto it. For
                // example, dragging index 2 to 3 while currentPagerIndex is 2 or 3 gives 3 or 2.
                if (currentPagerIndex == fromPos) {
                    currentPagerIndex = toPos;
                } else if (currentPagerIndex == toPos) {
                    currentPagerIndex = fromPos;
                }
                // Any drag counts as a change to both lists, so both are written on exit.
                channelsChanged = true;
                needsSave = true;
            }
        });
        myChannelRecyclerView.setAdapter(myChannelAdapter);
        MyGridLayoutManager recommendLayoutManager = new MyGridLayoutManager(this, 4);
        recommendLayoutManager.setScrollEnabled(false);
        recommendChannelRecyclerView.setLayoutManager(recommendLayoutManager);
        recommendChannelRecyclerView.setHasFixedSize(true);
        recommendChannelRecyclerView.setAdapter(recommendChannelAdapter);
        RecyclerView recommendRecyclerView = recommendChannelRecyclerView;

        recommendChannelRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(recommendRecyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // A position of -1 (RecyclerView.NO_POSITION) passes the size check, but get then
                // throws and the catch absorbs it.
                int position = vh.getAdapterPosition();
                if (recommendChannels.size() > position) {
                    try {
                        ChannelItemEntity channel = recommendChannels.get(position);

                        if (channel != null) {
                            // The channel goes to the end of the user's list, so currentPagerIndex
                            // still points at the same channel.
                            myChannels.add(channel);
                            // remove(Object) drops the first element equal to the channel.
                            recommendChannels.remove(channel);
                            myChannelAdapter.notifyDataSetChanged();
                            recommendChannelAdapter.notifyDataSetChanged();
                            channelsChanged = true;
                            needsSave = true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
            }
        });

        titleLayout = findViewById(R.id.title);
        // A height of 0 (no extra given) keeps the layout's own height; the LinearLayout params
        // match the title's parent layout type.
        if (titleHeight != 0) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, titleHeight);
            titleLayout.setLayoutParams(layoutParams);
        }


        titleText.setTextColor(titleColor);
        backButton = findViewById(R.id.backBtn);
        backButton.setImageResource(backButtonResId);

        // The new read mode uses a 32dp square back button with a 6dp left margin and a 4dp right
        // margin.
        if (AdSwitch.isNewReadMode()) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) backButton.getLayoutParams();
            layoutParams.width = DensityUtils.dpToPx(this, 32.0F);
            layoutParams.height = DensityUtils.dpToPx(this, 32.0F);
            layoutParams.setMargins(DensityUtils.dpToPx(this, 6.0F), 0, DensityUtils.dpToPx(this, 4.0F), 0);
            backButton.setLayoutParams(layoutParams);
        }
        lineView = findViewById(R.id.lineView);
        lineView.setBackgroundResource(underlineColor);


        // Calendar style uses a fixed title color. The left image-and-text block replaces both the
        // back button and the centered title, and onClick then treats titleLeftImage as back.
        if (statusBarColor == 1) {
            titleLayout.setBackgroundColor(Color.parseColor("#e84c3d"));
            backButton.setVisibility(View.GONE);
            titleLeftLayout.setVisibility(View.VISIBLE);
            titleText.setVisibility(View.GONE);
            titleLeftImage.setImageResource(R.drawable.btn_sel_back_news);
            titleLeftText.setText(getResources().getString(R.string.label_channel_manager));
        } else {
            // Other styles use titleBgColor as a background resource and bring back the back
            // button and the centered title.
            titleLayout.setBackgroundResource(titleBgColor);
            backButton.setVisibility(View.VISIBLE);
            titleLeftLayout.setVisibility(View.GONE);
            backButton.setImageResource(backButtonResId);
            titleText.setVisibility(View.VISIBLE);
        }


        // Either read-mode switch leads to updateReadMode; otherwise applyReadModeTheme picks
        // colors by ReadModeManager.mode.
        if (AdSwitch.isNewReadMode() || AdSwitch.isLegacyReadMode()) {
            this.updateReadMode();
        } else {
            this.applyReadModeTheme();
        }

        // Runs after theming and changes only text sizes and which header rows are visible.
        if (AdSwitch.isTextSizeLayoutEnabled()) {
            this.applyTextSizeLayout();
        }

    }

    @Override
    public void onBackPressed() {
        // The broadcast has to come before saveChangedChannels, which clears channelsChanged; in
        // the other order the broadcast would never be sent.
        if (channelsChanged) {
            sendChannelChangeBroadcast();
        }
        // Runs on every exit through here, but only the lists whose flag is set are written.
        saveChangedChannels();
        super.onBackPressed();
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void initListener() {
        backButton.setOnClickListener(this);
        editButton.setOnClickListener(this);
        editMaxButton.setOnClickListener(this);
        // The adapter passes clicks on its delete icons (ivDelete) on to onClick.
        myChannelAdapter.setClickListener(this);
        titleLeftImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivDelete) {
            // The delete icon's tag holds the item position; a view with no tag is ignored.
            Integer tag = (Integer) v.getTag();
            if (tag == null) {
                return;
            }
            removeChannel(tag);
        } else if (v.getId() == R.id.backBtn || v.getId() == R.id.titleLeft_iv) {
            // The back button and the calendar-style left image both leave through onBackPressed,
            // so they broadcast and save.
            onBackPressed();
        } else if (v.getId() == R.id.btnEdit) {
            // btnEdit and btnEditMax flip the same adapter edit flag, but each one updates only
            // its own label.
            if (!myChannelAdapter.isEditable()) {
                editButton.setText(getString(R.string.label_complete));
                myChannelAdapter.setEditable(true);
            } else {
                editButton.setText(getString(R.string.edit));
                myChannelAdapter.setEditable(false);
            }
        } else if (v.getId() == R.id.btnEditMax) {
            if (!myChannelAdapter.isEditable()) {
                editMaxButton.setText(getString(R.string.label_complete));
                myChannelAdapter.setEditable(true);
            } else {
                editMaxButton.setText(getString(R.string.edit));
                myChannelAdapter.setEditable(false);

            }
        }
    }

    /**
     * Moves the channel at position to the front of recommendChannels, and position 0 is never
     * removed. The selected index moves down when the removed channel is at or before it. With
     * currentPagerIndex 3, removing 2 gives 2, and removing 3 itself also gives 2, the channel
     * just before it. Removing 4 leaves 3.
     */
    public void removeChannel(int position) {
        if (position > 0 && position < myChannels.size()) {
            if (position <= currentPagerIndex) {
                --currentPagerIndex;
            }

            // Fetched first because the removal below goes by object, dropping the first equal
            // element.
            ChannelItemEntity channel = myChannels.get(position);
            // Inserting at 0 puts the returned channel first in the recommend grid.
            recommendChannels.add(0, channel);
            recommendChannelAdapter.notifyDataSetChanged();
            myChannels.remove(channel);
            myChannelAdapter.notifyDataSetChanged();
            channelsChanged = true;
            needsSave = true;
        }
    }

    @Override
    public void updateReadMode() {
        // Shows the mode overlay and colors it with layerColor. The edit buttons, page and title
        // backgrounds, lines, and every header and tip text then take read-mode colors.
        findViewById(R.id.viewModeLayer).setVisibility(View.VISIBLE);
        ReadModeViews.applyTextColor(ReadModeTheme.accentColor, editButton, editMaxButton);
        ReadModeViews.applyBackgroundColor(ReadModeTheme.layerColor, findViewById(R.id.viewModeLayer));
        ReadModeViews.applyBackgroundColor(ReadModeTheme.backgroundColor, findViewById(R.id.rlAll));
        ReadModeViews.applyBackgroundColor(ReadModeTheme.titleBarBackgroundColor, titleLayout);

        View[] lines = {lineView};
        ReadModeViews.applyBackgroundColor(ThemeColors.selectColor, lines);
        TextView[] textViews = new TextView[]{(TextView) findViewById(R.id.tvChannelMy), (TextView) findViewById(R.id.tvChannelMyTip),
                (TextView) findViewById(R.id.tvChannelMyMax),
                (TextView) findViewById(R.id.tvChannelMyTipMax),
                (TextView) findViewById(R.id.tvChannelRecommend),
                (TextView) findViewById(R.id.tvChannelRecommendMax),
                (TextView) findViewById(R.id.tvChannelRecommendTip),
                (TextView) findViewById(R.id.tvChannelRecommendTipMax),
                (TextView) findViewById(R.id.tvChannelCity),
                (TextView) findViewById(R.id.tvChannelCityMax),
                (TextView) findViewById(R.id.tvChannelCityTip),
                (TextView) findViewById(R.id.tvChannelCityTipMax),
                titleText, titleLeftText};

        ReadModeViews.applyTextColor(ThemeColors.textColor, textViews);
        View[] viewLines = new View[]{findViewById(R.id.viewLine1), findViewById(R.id.viewLine2)};
        ReadModeViews.applyBackgroundColor(ReadModeTheme.lineColor, viewLines);

        // Only NIGHT and PRODUCT change the back icon; DAY keeps the icon set earlier in initView.
        switch (ReadModeManager.mode) {
            case DAY:
                break;
            case NIGHT:
                app.news.helper.ThemeColors.setBackNightIcon(backButton);
                break;
            case PRODUCT:
                backButton.setImageResource(backButtonResId);
                break;
            default:
                break;
        }


        // The status bar follows the read-mode theme and replaces any color that came from the
        // intent.
        DisplayUtils.setStatusBarColor(this, this.getResources().getColor(ReadModeTheme.statusBarColor));

        if (AdSwitch.isNewReadMode()) {
            // The tint is applied last, so it covers whatever icon the switch above set.
            ReadModeViews.applyIconTint(ReadModeTheme.topBarBackIcon, backButton);
        }
    }

    public void applyReadModeTheme() {
        // Each mode branch sets the status bar, lines, texts and back icon. The shared steps after
        // the switch then set the edit-button colors, the overlay, the page background and the
        // status bar again, so their values win over any set inside a branch.
        switch (ReadModeManager.mode) {
            case DAY:
                // 1 marks the calendar style, other non-zero values are color resources
                if(statusBarColor == 0) {
                    DisplayUtils.setStatusBarColor(this, getResources().getColor(titleBgColor));
                 }else if(statusBarColor == 1){
                    DisplayUtils.setStatusBarColor(this, Color.parseColor("#e84c3d"));
                }else{
                    // Full alpha 255, with statusBarColor read as a color resource id.
                    DisplayUtils.setStatusBarColorWithAlpha(ChannelManagerActivity.this, getResources().getColor(statusBarColor), 255);
                }
                break;
            case NIGHT:
                // Night mode colors both divider lines, both edit buttons, every header and tip
                // text, the title and the underline, and uses the night back icon.
                app.news.helper.ThemeColors.applyNightBackground(findViewById(R.id.viewLine1));
                app.news.helper.ThemeColors.applyNightBackground(findViewById(R.id.viewLine2));
                app.news.helper.ThemeColors.applyTextNightBlue68(editButton);
                app.news.helper.ThemeColors.applyTextNightBlue68(editMaxButton);
                TextView[] tvs2 = new TextView[]{(TextView) findViewById(R.id.tvChannelMy), (TextView) findViewById(R.id.tvChannelMyMax),
                        (TextView) findViewById(R.id.tvChannelMyTip),
                        (TextView) findViewById(R.id.tvChannelMyTipMax),
                        (TextView) findViewById(R.id.tvChannelRecommend),
                        (TextView) findViewById(R.id.tvChannelRecommendMax),
                        (TextView) findViewById(R.id.tvChannelRecommendTip),
                        (TextView) findViewById(R.id.tvChannelRecommendTipMax),
                        (TextView) findViewById(R.id.tvChannelCity),
                        (TextView) findViewById(R.id.tvChannelCityMax),
                        (TextView) findViewById(R.id.tvChannelCityTip),
                        (TextView) findViewById(R.id.tvChannelCityTipMax),
                        titleText};
                app.news.helper.ThemeColors.applyTextNightE0(tvs2);
                app.news.helper.ThemeColors.applyLineNight(lineView);
                app.news.helper.ThemeColors.setBackNightIcon(backButton);
                DisplayUtils.setStatusBarColor(this, app.news.helper.ThemeColors.getNightBackgroundColor(this));
                break;
            case PRODUCT:
                // PRODUCT takes the status bar color from titleBgColor and applies the configured
                // back drawable again.
                DisplayUtils.setStatusBarColor(this, getResources().getColor(titleBgColor));
                backButton.setImageResource(backButtonResId);
                ReadModeViews.applyBackgroundColor(ThemeColors.lineColor, findViewById(R.id.viewLine1), findViewById(R.id.viewLine2));
                TextView[] tvs = new TextView[]{(TextView) findViewById(R.id.tvChannelMy), (TextView) findViewById(R.id.tvChannelMyMax),
                        (TextView) findViewById(R.id.tvChannelMyTip),
                        (TextView) findViewById(R.id.tvChannelMyTipMax),
                        (TextView) findViewById(R.id.tvChannelRecommend),
                        (TextView) findViewById(R.id.tvChannelRecommendMax),
                        (TextView) findViewById(R.id.tvChannelRecommendTip),
                        (TextView) findViewById(R.id.tvChannelRecommendTipMax),
                        (TextView) findViewById(R.id.tvChannelCity),
                        (TextView) findViewById(R.id.tvChannelCityMax),
                        (TextView) findViewById(R.id.tvChannelCityTip),
                        (TextView) findViewById(R.id.tvChannelCityTipMax)};
                ReadModeViews.applyTextColor(ReadModeTheme.accentColor, editButton);
                // Headers and tips get the textAlpha66 color, while the title text keeps the color
                // set in initView.
                ReadModeViews.applyTextColor(ReadModeTheme.textAlpha66, tvs);
                break;
            default:
                break;
        }
        ReadModeViews.applyTextColor(ReadModeTheme.accentColor, editButton, editMaxButton);
        findViewById(R.id.viewModeLayer).setVisibility(View.VISIBLE);
        ReadModeViews.applyBackgroundColor(ReadModeTheme.layerColor, findViewById(R.id.viewModeLayer));
        ReadModeViews.applyBackgroundColor(ReadModeTheme.backgroundColor, findViewById(R.id.rlAll));
        // Replaces the status bar color set inside the switch.
        DisplayUtils.setStatusBarColor(this, getResources().getColor(ReadModeTheme.statusBarColor));
        if (AdSwitch.isNewReadMode()) {
            ReadModeViews.applyIconTint(ReadModeTheme.topBarBackIcon, backButton);
        }

    }

    /**
     * Sizes the section headers and the edit button one step above their tips: medium and small
     * for SMALL and MIDDLE, large and medium for LARGE, extra large and large for MAX. Only MAX
     * swaps the top rows for their _max versions. The other sizes show the normal rows, and an
     * unknown size changes nothing.
     */
    public final void applyTextSizeLayout() {
        TextView[] textViews = new TextView[]{(TextView) findViewById(R.id.tvChannelMy),
                editButton,
                (TextView) findViewById(R.id.tvChannelRecommend),
                (TextView) findViewById(R.id.tvChannelCity),
                (TextView) findViewById(R.id.btnCityMore)};
        TextView tvChannelMyTip = (TextView) findViewById(R.id.tvChannelMyTip);
        TextView tvChannelRecommendTip = (TextView) findViewById(R.id.tvChannelRecommendTip);
        TextView tvChannelCityTip = (TextView) findViewById(R.id.tvChannelCityTip);
        switch (TextSizeManager.currentSize) {
            case SMALL:
            case MIDDLE:
                TextSizeHelper.applyMedium(textViews);
                TextSizeHelper.applySmall(tvChannelMyTip, tvChannelRecommendTip, tvChannelCityTip);
                findViewById(R.id.rl_top_channel).setVisibility(View.VISIBLE);
                findViewById(R.id.rl_top_channel_max).setVisibility(View.GONE);
                findViewById(R.id.rl_top_recommend).setVisibility(View.VISIBLE);
                findViewById(R.id.rl_top_recommendMax).setVisibility(View.GONE);
                break;
            case LARGE:
                TextSizeHelper.applyLarge(textViews);
                TextSizeHelper.applyMedium(tvChannelMyTip, tvChannelRecommendTip, tvChannelCityTip);
                findViewById(R.id.rl_top_channel).setVisibility(View.VISIBLE);
                findViewById(R.id.rl_top_channel_max).setVisibility(View.GONE);
                findViewById(R.id.rl_top_recommend).setVisibility(View.VISIBLE);
                findViewById(R.id.rl_top_recommendMax).setVisibility(View.GONE);
                break;
            case MAX:
                TextSizeHelper.applyExtraLarge(textViews);
                TextSizeHelper.applyLarge(tvChannelMyTip, tvChannelRecommendTip, tvChannelCityTip);
                findViewById(R.id.rl_top_channel).setVisibility(View.GONE);
                findViewById(R.id.rl_top_channel_max).setVisibility(View.VISIBLE);
                findViewById(R.id.rl_top_recommend).setVisibility(View.GONE);
                findViewById(R.id.rl_top_recommendMax).setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Chooses a storage pair by fromTag and sourceType: weather with type 2, 4 or 5, otherwise
     * type 2 or 4. If no branch matches, the lists keep their current values. Only the type 2
     * loaders take the activity as a context.
     */
    public void loadChannels() {
        List<ChannelItemEntity> list;
        List<ChannelItemEntity> localList;
        if ("from_table_weather".equals(fromTag)) {
            if (sourceType == 2) {
                list = ChannelStorage.loadWeatherMyList(ChannelManagerActivity.this, ChannelItemEntity.class);
                localList = ChannelStorage.loadWeatherRecommendList(ChannelManagerActivity.this, ChannelItemEntity.class);
                myChannels=list;
                recommendChannels=localList;
            } else if (sourceType == 4) {
                list = ChannelStorage.loadBaiduWeatherList(ChannelItemEntity.class);
                localList = ChannelStorage.loadBaiduWeatherRecommendList(ChannelItemEntity.class);
                myChannels=list;
                recommendChannels=localList;
            }else if (sourceType == 5){
                // Source type 5 is handled only on the weather path.
                myChannels = ChannelStorage.loadBaiduVideoList(ChannelItemEntity.class);
                recommendChannels = ChannelStorage.loadBaiduVideoRecommendList(ChannelItemEntity.class);
            }
        } else {
            if (sourceType == 2) {
                list = ChannelStorage.loadMyChannelList(ChannelManagerActivity.this, ChannelItemEntity.class);
                localList = ChannelStorage.loadRecommendChannelList(ChannelManagerActivity.this, ChannelItemEntity.class);

                myChannels=list;
                recommendChannels=localList;
            } else if (sourceType == 4) {
                list = ChannelStorage.loadBaiduChannelList(ChannelItemEntity.class);
                localList = ChannelStorage.loadBaiduRecommendList(ChannelItemEntity.class);
                myChannels=list;
                recommendChannels=localList;
            }
        }
    }

    /**
     * Sends the selected index and the user's list to in-process receivers through
     * LocalBroadcastManager. Weather callers get a separate action string.
     */
    public final void sendChannelChangeBroadcast() {
        Intent intent = new Intent();
        if ("from_table_weather".equals(fromTag)) {
            intent.setAction("ACTION_CHANEL_WEATHER_CHANGE");
        } else {
            intent.setAction("ACTION_CHANEL_CHANGE");
        }
        intent.putExtra("CURRENT_PAGER_INDEX", currentPagerIndex);
        // The cast needs the stored List to be Serializable, otherwise it throws
        // ClassCastException.
        intent.putExtra("SHOW_CHANNEL_DATA", (Serializable) myChannels);
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
    }

    /**
     * Each flag is cleared before its save, so a second call writes nothing until another edit.
     * channelsChanged drives the save of myChannels and needsSave drives recommendChannels, so a
     * change of selection alone saves only myChannels.
     */
    public void saveChangedChannels() {
        if (channelsChanged) {
            channelsChanged = false;
            saveMyChannels();
        }
        if (needsSave) {
            needsSave = false;
            saveRecommendChannels();
        }
    }

    /**
     * Matches the loaders: type 2 writes through the context-based store and type 4 through the
     * other one. Any other combination writes nothing.
     */
    public void saveMyChannels() {
        if ("from_table_weather".equals(fromTag)) {
            if (sourceType == 2) {
                ChannelStorage.saveWeatherMyList(ChannelManagerActivity.this, myChannels);
            } else if (sourceType == 4) {
                ChannelStorage.saveBaiduWeatherList(myChannels);
            }
        } else {
            if (sourceType == 2) {
                ChannelStorage.saveMyChannelList(ChannelManagerActivity.this, myChannels);
            } else if (sourceType == 4) {
                ChannelStorage.saveBaiduChannelList(myChannels);
            }
        }
    }

    /**
     * Source type 2 uses the context-based store. Other types go to the non-default store, except
     * weather source types other than 2 and 4, which are not written here.
     */
    public void saveRecommendChannels() {
        if ("from_table_weather".equals(fromTag)) {
            if (sourceType == 2) {
                ChannelStorage.saveWeatherRecommendList(ChannelManagerActivity.this, recommendChannels);
            } else if (sourceType == 4) {
                ChannelStorage.saveBaiduWeatherRecommendList(recommendChannels);
            }
        } else {
            if (sourceType == 2) {
                ChannelStorage.saveRecommendChannelList(ChannelManagerActivity.this, recommendChannels);
            } else {
                ChannelStorage.saveBaiduRecommendList(recommendChannels);
            }
        }
    }

    @Override
    public String getPageName() {
        return "城市管理界面";
    }

}
