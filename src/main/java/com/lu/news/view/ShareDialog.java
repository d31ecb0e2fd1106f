/*
 * Builds and drives a bottom-anchored dialog with a horizontal row of share targets, an ad banner
 * and, when showExtras is set, a settings row for night mode, eye protection and a font-size
 * panel. The constructor runs a fixed setup chain. It sets the share type code, builds the
 * label-to-icon and label-to-media maps, then inflates the views, which adds one share button per
 * map entry, binds the listeners and starts the ad. Last, it applies colours for the current
 * ReadModeManager mode. show() rereads the mode flags before each display. The mode buttons change
 * the global read mode, refresh the theme resources, notify the caller's listener and dismiss.
 */
package com.lu.news.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lu.news.R;
import com.lu.readmode.ReadModeManager;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import app.device.DensityUtils;
import app.ad.logic.ShareAdBanner;
import app.news.helper.ThemeColors;
import app.readmode3.ReadModeTheme;
import app.readmode3.ReadModeViews;
import app.share2.ShareHelper;
import app.core.stats.event.EventTracker;

/**
 * 分享弹出Dialog
 */
public class ShareDialog {

    /**
     * Rereads both toggle labels from ReadModeManager and resets to the share panel before
     * displaying, so a dialog reopened after the font panel or a mode change starts from the
     * default view. Any exception in this sequence is logged, not thrown, and the click event is
     * tracked only if nothing before it failed.
     */
    public void show() {
        try {
            updateDayNightText();
            updateEyeText();
            showShareOptions();
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }

            EventTracker.onEvent(activity, "NewsDetailPage_More_Click");
        } catch (Exception e) {
            Log.e("ShareDialog", "Failed to show share dialog", e);
        }
    }

    /**
     * Swaps the share row and settings row for the text-size panel and relabels the cancel button
     * as OK, though its click handler still only dismisses. showShareOptions reverses these
     * visibility changes. The overlay layer is shown and tinted in every mode here, unlike
     * updateReadModeUi, which hides it in day mode.
     */
    public void showFontSetPanel() {
        textSizeLayout.setVisibility(View.VISIBLE);
        cancelButton.setText(R.string.ok);
        shareScroll.setVisibility(View.GONE);
        settingsLayout.setVisibility(View.GONE);
        dayNightLayer.setVisibility(View.VISIBLE);
        ReadModeViews.setBackgroundResources(ReadModeTheme.layerColor, dayNightLayer);
        ReadModeViews.setBackgroundResources(ReadModeTheme.backgroundColor, textSizeLayout);

        // Only the cancel button is recoloured per mode; the panel and the overlay take their
        // colours from ReadModeTheme above.
        switch (ReadModeManager.mode) {
            case NIGHT:
                cancelButton.setTextColor(Color.parseColor("#e0e0e0"));
                cancelButton.setBackgroundColor(Color.parseColor("#606060"));
                break;
            case DAY:
                ThemeColors.applyDayBackground(cancelButton);
                ThemeColors.applyText33(cancelButton);
                break;
            case PRODUCT:
                cancelButton.setTextColor(Color.parseColor("#323a24"));
                cancelButton.setBackgroundColor(Color.parseColor("#c1d0a6"));
                break;
        }

        // The size view's colours are set only when extras are enabled; otherwise it keeps the
        // colours it already had.
        if (showExtras) {
            textSizeView.setColors(ReadModeTheme.textColor, app.readmode2.ReadModeTheme.lineColor,
                    app.readmode2.ReadModeTheme.textAaColor, app.readmode2.ReadModeTheme.contrastTextColor);
        }
    }

    /**
     * Restores the default view: the share row is shown, the settings row follows showExtras, the
     * text-size panel is hidden and the button reads cancel. shareController is created at the end
     * of initViews, so the null check covers calls made before that point.
     */
    public final void showShareOptions() {
        shareScroll.setVisibility(View.VISIBLE);
        if (showExtras) {
            settingsLayout.setVisibility(View.VISIBLE);
        } else {
            settingsLayout.setVisibility(View.GONE);
        }
        textSizeLayout.setVisibility(View.GONE);
        cancelButton.setText(R.string.cancel);
        if (shareController != null) {
            shareController.refreshVisibility();
        }
    }

    /**
     * Applies colours for the current global mode to the outer, text-size and font-set containers
     * and to the labelled buttons. Night styling is used only when showExtras is set. Without it,
     * NIGHT gets the same day colours as DAY and hides the overlay. The PRODUCT loop skips any
     * container that findViewById returned as null.
     */
    public void updateReadModeUi() {
        View[] views = new View[] {
            rootView.findViewById(R.id.llyAll), textSizeLayout, rootView.findViewById(R.id.llyFontSet)
        };

        switch (ReadModeManager.mode) {
            case NIGHT:
                if (showExtras) {
                    ThemeColors.applyNightBackground(views);
                    ThemeColors.applyTextNightE0(dayNightButton, fontSetButton, eyeButton,
                            textSizeTitle, adText);
                    ThemeColors.applyTextNightE0(cancelButton);
                    cancelButton.setBackgroundResource(R.color.color_bg_news_night_60);

                    dayNightLayer.setVisibility(View.VISIBLE);
                    dayNightLayer.setBackgroundResource(ReadModeTheme.layerColor);
                } else {
                    ThemeColors.applyBg(views);
                    ThemeColors.applyDayBackground(cancelButton);
                    ThemeColors.applyText33(cancelButton);
                    ThemeColors.applyText66(dayNightButton, fontSetButton, eyeButton, adText);
                    ThemeColors.applyText66(textSizeTitle);

                    dayNightLayer.setVisibility(View.GONE);
                }
                break;
            case DAY:
                ThemeColors.applyBg(views);
                ThemeColors.applyDayBackground(cancelButton);
                ThemeColors.applyText33(cancelButton);
                ThemeColors.applyText66(dayNightButton, fontSetButton, eyeButton, adText);
                ThemeColors.applyText66(textSizeTitle);

                dayNightLayer.setVisibility(View.GONE);
                break;
            case PRODUCT:
                for (View v : views) {
                    if (v != null) {
                        v.setBackgroundColor(Color.parseColor("#d3e4d3"));
                    }
                }

                // These night text colours are set first, but the loop below sets a fixed text
                // colour on the same views plus the cancel button, so the loop decides the final
                // text colour.
                ThemeColors.applyTextNightE0(dayNightButton, fontSetButton, eyeButton,
                        textSizeTitle, adText);
                ThemeColors.applyText70(cancelButton);
                TextView[] texts = new TextView[] {
                        dayNightButton, fontSetButton, eyeButton, textSizeTitle, adText,
                        cancelButton
                };
                for (TextView t : texts) {
                    if (t != null) {
                        t.setTextColor(Color.parseColor("#323a24"));
                    }
                }
                cancelButton.setBackgroundColor(Color.parseColor("#c1d0a6"));

                dayNightLayer.setVisibility(View.VISIBLE);
                dayNightLayer.setBackgroundResource(ReadModeTheme.layerColor);
                break;
        }
    }

    /**
     * Chosen per instance and turned into the int code that ShareHelper receives; see
     * initShareType.
     */
    public static enum ShareType {SHAR_TEXT, SHAR_PIC}

    private Activity activity;
    private String shareTitle, shareContent;
    private String shareUrl;
    private int shareId;

    /**
     * 2 for SHAR_TEXT and 1 for SHAR_PIC, passed unchanged to ShareHelper.shareToMedia on each
     * share click.
     */
    private int shareType;
    /**
     * Keyed by the same labels as shareIconMap; each share button's tag is looked up here by its
     * label.
     */
    private HashMap<String, SHARE_MEDIA> shareMediaMap;
    /**
     * A linked map, so iteration follows insertion order, and that order fixes the left-to-right
     * order of the share buttons.
     */
    private LinkedHashMap<String, Integer> shareIconMap;

    private Dialog dialog;
    private View rootView;
    private LinearLayout shareLayout;
    /**
     * Found with the same id as dayNightButton, so both fields name one view: this field receives
     * the icon and label, the other the click handler.
     */
    private TextView dayNightIconView;
    private TextView adText;
    private View textSizeLayout;
    private View settingsLayout;
    private View shareScroll;
    private View adLayout;
    private View dayNightLayer;
    private TextView textSizeTitle;

    private TextView cancelButton;
    private TextView fontSetButton;
    private TextView dayNightButton;
    private TextView eyeButton;
    private ModifyTextSizeView textSizeView;
    private View.OnClickListener shareClickListener;
    private ModifyTextSizeView.OnTextSizeChangeListener textSizeListener;

    /**
     * Set from ReadModeManager.isNightMode in updateDayNightText and toggled by the day/night
     * button. The eye button reads it to pick which mode to restore when eye protection is turned
     * off.
     */
    private boolean isDayMode;

    /**
     * Set from ReadModeManager.isProductEyeMode in updateEyeText, flipped by the eye button and
     * forced off by the day/night button.
     */
    private boolean eyeProtection;

    /**
     * Created at the end of initViews with this dialog passed in; showShareOptions asks it to
     * refresh its visibility.
     */
    private ShareAdBanner shareController;
    /**
     * Constructor flag that enables the settings row, the night styling and the text-size colours.
     */
    private boolean showExtras;

    /**
     * Dismisses only when showing, so the share, mode and cancel handlers can call it without
     * checking the dialog's state.
     */
    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public final void initShareType(ShareType type) {
        switch (type) {
            case SHAR_TEXT:
                shareType = 2;
                break;
            case SHAR_PIC:
                shareType = 1;
                break;
        }
    }

    /**
     * Both maps use labels from the activity's strings, except the literal QQ key, and a label
     * must match in both maps for its button to get a media tag. The more entry maps to null, so
     * its button's tag is null and shareToMedia receives a null media. This method needs activity
     * to be set already.
     */
    public final void initShareMaps() {
        shareIconMap = new LinkedHashMap<String, Integer>();
        shareIconMap.put(activity.getString(R.string.wx), R.drawable.share_icon_wx);
        shareIconMap.put(activity.getString(R.string.wx_freind_circle),
                R.drawable.share_icon_wx_circle);
        shareIconMap.put("QQ", R.drawable.share_icon_qq);
        shareIconMap.put(activity.getString(R.string.qq_freind_circle),
                R.drawable.share_icon_qq_circle);
        shareIconMap.put(activity.getString(R.string.sms), R.drawable.share_icon_message);
        shareIconMap.put(activity.getString(R.string.more), R.drawable.share_icon_more);

        shareMediaMap = new HashMap<String, SHARE_MEDIA>();
        shareMediaMap.put(activity.getString(R.string.wx), SHARE_MEDIA.WEIXIN);
        shareMediaMap.put(activity.getString(R.string.wx_freind_circle), SHARE_MEDIA.WEIXIN_CIRCLE);
        shareMediaMap.put("QQ", SHARE_MEDIA.QQ);
        shareMediaMap.put(activity.getString(R.string.qq_freind_circle), SHARE_MEDIA.QZONE);
        shareMediaMap.put(activity.getString(R.string.sms), SHARE_MEDIA.SMS);
        shareMediaMap.put(activity.getString(R.string.more), null);
    }

    /**
     * Must run after initShareMaps, because addShareItems iterates shareIconMap. It also depends
     * on addShareItems running before bindListeners, since the cancel, font, day/night and eye
     * buttons are looked up only inside addShareItem.
     */
    public final void initViews() {
        dialog = new Dialog(activity, R.style.custom_share_dialog_style);
        rootView = LayoutInflater.from(activity).inflate(R.layout.dialog_share_layout, null);

        shareLayout = (LinearLayout) rootView.findViewById(R.id.ll_share);
        dayNightIconView = (TextView) rootView.findViewById(R.id.tv_day_night);
        adLayout = rootView.findViewById(R.id.ll_ad);
        adText = (TextView) adLayout.findViewById(R.id.tv_ad);
        textSizeLayout = rootView.findViewById(R.id.il_textsize);
        textSizeView = (ModifyTextSizeView) rootView.findViewById(R.id.modify_text_size);
        // Set before bindListeners attaches the size-change relay.
        textSizeView.setCurrentModle("large");
        settingsLayout = rootView.findViewById(R.id.ll_set);
        shareScroll = rootView.findViewById(R.id.hs_share);
        dayNightLayer = rootView.findViewById(R.id.viewLayer);
        textSizeTitle = (TextView) rootView.findViewById(R.id.tv_set_text_title);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.share_DialogStyle);
        dialogWindow.setGravity(Gravity.BOTTOM);
        // The decor padding is zeroed and the width matches the parent, so the panel spans the
        // screen edge to edge at the bottom.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(attributes);
        dialog.setContentView(rootView);
        addShareItems();
        bindListeners();
        initShareHelper();
    }

    /**
     * Adds one button per icon map entry in insertion order, then a 12dp blank view. With the last
     * button's 12dp right margin, the row ends with 24dp of space.
     */
    public final void addShareItems() {
        for (Map.Entry<String, Integer> entry : shareIconMap.entrySet()) {
            addShareItem(entry.getKey(), entry.getValue());
        }
        View space = new View(activity);
        LinearLayout.LayoutParams spaceParams = new LinearLayout.LayoutParams(DensityUtils.dp2px(activity, 12), LinearLayout.LayoutParams.WRAP_CONTENT);
        shareLayout.addView(space, spaceParams);
    }

    /**
     * Builds one share button: a 64dp-wide label with its icon on top and 8dp between them. Its
     * tag holds the media from shareMediaMap. The click reads the title, content, URL and id at
     * click time, so later calls to setShareTitle and setShareContent reach the next share.
     */
    public final void addShareItem(String shareItem, Integer shareIcon) {
        TextView child = new TextView(activity);
        child.setGravity(Gravity.CENTER);
        switch (ReadModeManager.mode) {
            case DAY:
                ThemeColors.applyText66(child);
                break;
            case NIGHT:
                // Without extras, night mode leaves the TextView's default text colour.
                if (showExtras) {
                    ThemeColors.applyTextNightE0(child);
                }
                break;
            case PRODUCT:
                child.setTextColor(Color.parseColor("#323a24"));
                break;
        }
        child.setTextSize(12);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                DensityUtils.dp2px(activity, 64), LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, DensityUtils.dp2px(activity, 12), 0);
        child.setLayoutParams(params);
        child.setText(shareItem);
        Drawable drawable = activity.getResources().getDrawable(shareIcon);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        child.setCompoundDrawables(null, drawable, null, null);
        child.setCompoundDrawablePadding(DensityUtils.dp2px(activity, 8));
        child.setTag(shareMediaMap.get(shareItem));
        child.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                SHARE_MEDIA media = (SHARE_MEDIA) v.getTag();
                // A new ShareHelper is made for each click, carrying the tracking event name used
                // for shares from this dialog.
                new ShareHelper(activity, shareUrl, shareId, "NewsDetailPage_More_Share_Click").shareToMedia(shareTitle, shareContent, shareType, media);
                dismissDialog();
            }
        });

        // These lookups repeat for every share item and return the same views each time. They run
        // only if shareIconMap has at least one entry, so bindListeners depends on that.
        cancelButton = (TextView) rootView.findViewById(R.id.tv_cancel);
        fontSetButton = (TextView) rootView.findViewById(R.id.tv_font_set);
        dayNightButton = (TextView) rootView.findViewById(R.id.tv_day_night);
        eyeButton = (TextView) rootView.findViewById(R.id.tv_product_eye);
        eyeButton.setVisibility(View.VISIBLE);

        shareLayout.addView(child);
    }

    /**
     * The banner receives adLayout and this dialog and starts loading at once, while the dialog is
     * still hidden.
     */
    public final void initShareHelper() {
        shareController = new ShareAdBanner(activity, adLayout, false, this);
        shareController.loadAd();
    }

    /**
     * Needs the buttons found in addShareItem and the textSizeView from initViews, so it must run
     * after both.
     */
    public final void bindListeners() {
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });

        // Switches in place to the size panel without dismissing; the cancel/OK button then closes
        // the dialog.
        fontSetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFontSetPanel();
                EventTracker.onEvent(activity, "NewsDetailPage_More_FontSet_Click");
            }
        });

        dayNightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag mirrors ReadModeManager.isNightMode as read in updateDayNightText. A
                // true value after toggling selects setNightMode, and false selects resetMode.
                // Turning this mode on or off also clears eye protection.
                isDayMode = !isDayMode;
                if (isDayMode) {
                    ReadModeManager.setNightMode(activity);
                } else {
                    ReadModeManager.resetMode(activity);
                }
                if (eyeProtection) {
                    eyeProtection = !eyeProtection;
                }

                // After the global mode changes, the three theme holders are refreshed in this
                // order before the caller's listener runs, so the listener sees the updated
                // resources.
                ReadModeTheme.applyReadMode(activity);
                app.readmode.ThemeColors.applyTheme();
                app.readmode2.ReadModeTheme.applyReadModeResources();
                if (shareClickListener != null) {
                    // The caller receives the clicked button as the view and can use it to tell
                    // the day/night click from the eye click.
                    shareClickListener.onClick(v);
                }
                updateReadModeUi();
                dismissDialog();
                EventTracker.onEvent(activity, "NewsDetailPage_More_NightMode_Click");
            }
        });

        eyeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When eye protection is turned off, isDayMode, the night flag read at show time,
                // picks between night mode and the default mode.
                eyeProtection = !eyeProtection;
                if (eyeProtection) {
                    ReadModeManager.setProductEyeMode(activity);
                } else {
                    if (isDayMode) {
                        ReadModeManager.setNightMode(activity);
                    } else {
                        ReadModeManager.resetMode(activity);
                    }
                }

                ReadModeTheme.applyReadMode(activity);
                app.readmode.ThemeColors.applyTheme();
                app.readmode2.ReadModeTheme.applyReadModeResources();
                if (shareClickListener != null) {
                    shareClickListener.onClick(v);
                }
                updateReadModeUi();
                dismissDialog();
                EventTracker.onEvent(activity, "NewsDetails_EyeProtection_Click");
            }
        });

        // Relays size changes to the listener set through setTextSizeListener; changes are dropped
        // while none is set.
        textSizeView.setOnTextSizeChangListener(new ModifyTextSizeView.OnTextSizeChangeListener() {
            @Override
            public void onTextSizeChanged(String size) {
                if (textSizeListener != null) {
                    textSizeListener.onTextSizeChanged(size);
                }
            }
        });
    }

    /**
     * While night mode is on, the button offers the day icon and label, otherwise the night ones.
     * Bounds come from the drawable's minimum size because setCompoundDrawables needs explicit
     * bounds.
     */
    public final void updateDayNightText() {
        if (dayNightIconView != null) {
            Drawable drawable;
            isDayMode = ReadModeManager.isNightMode(activity);
            if (isDayMode) {
                drawable = activity.getResources().getDrawable(R.drawable.day_mode);
                dayNightIconView.setText(R.string.day_mode);
            } else {
                drawable = activity.getResources().getDrawable(R.drawable.night_mode_);
                dayNightIconView.setText(R.string.night_mode);
            }
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            dayNightIconView.setCompoundDrawables(null, drawable, null, null);
        }
    }

    /**
     * Same pattern for eye protection: while it is on, the button offers to close it, otherwise to
     * open it.
     */
    public final void updateEyeText() {
        if (eyeButton != null) {
            Drawable drawable;
            eyeProtection = ReadModeManager.isProductEyeMode(activity);
            if (eyeProtection) {
                drawable = activity.getResources().getDrawable(R.drawable.ic_product_eye_close);
                eyeButton.setText(R.string.product_eye_close);
            } else {
                drawable = activity.getResources().getDrawable(R.drawable.ic_product_eye_open);
                eyeButton.setText(R.string.product_eye_open);
            }
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            eyeButton.setCompoundDrawables(null, drawable, null, null);
        }
    }

    /**
     * Read when a share button is clicked, so a value set after construction reaches the next
     * share.
     */
    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    /**
     * Called after either mode button has changed the global mode and refreshed the themes, and
     * before the dialog recolours itself and dismisses.
     */
    public void setShareClickListener(View.OnClickListener shareClickListener) {
        this.shareClickListener = shareClickListener;
    }

    public void setTextSizeListener(
            ModifyTextSizeView.OnTextSizeChangeListener textSizeListener) {
        this.textSizeListener = textSizeListener;
    }

    /**
     * Builds all views and starts the ad load right away; the dialog appears only when show() is
     * called.
     */
    public ShareDialog(Activity ctx, String shareTitle, String shareContent, ShareType shareType, String shareUrl, int shareId,
                       boolean showExtras) {
        this.activity = ctx;
        this.shareTitle = shareTitle;
        this.shareContent = shareContent;
        this.shareUrl = shareUrl;
        this.shareId = shareId;
        this.showExtras = showExtras;
        initShareType(shareType);
        initShareMaps();
        initViews();
        updateReadModeUi();
    }
}
