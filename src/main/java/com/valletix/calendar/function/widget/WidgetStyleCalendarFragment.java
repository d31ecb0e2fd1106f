/*
 * Style picker for the calendar widget editor. Eight colour ovals choose the text colour, the
 * faded text colour and two drawables, and a seek bar sets the alpha of a black background. Each
 * change repaints the host activity's preview immediately, but the values stay in this fragment
 * until Save copies them into the activity's working fields; Back returns without copying them.
 * loadStyle seeds the fields from saved settings, and updateSelection reflects those fields on the
 * seek bar and ovals.
 */
package com.valletix.calendar.function.widget;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.valletix.calendar.base.MyApplication;
import com.valletix.calendar.common.utils.FastClickUtil;
import com.valletix.calendar.common.view.OvalView;
import com.lu.calendar.R;
import com.lu.weather.view.XSeekBar;

import app.ads.config.WidgetManager;

public class WidgetStyleCalendarFragment extends Fragment {
    /**
     * The eight ovals in a fixed order. selectedIndex is a position in this array.
     */
    public OvalView[] colorViews;
    public WidgetEditCalendarStyleActivity activity;
    public int selectedIndex;

    /**
     * Defaults that stay in effect until loadStyle overwrites them.
     */
    public int textColor = WidgetEditCalendarStyleActivity.COLOR_WHITE;
    public int alphaTextColor = WidgetEditCalendarStyleActivity.COLOR_TRANSLUCENT_WHITE;
    public int backgroundColor = WidgetEditCalendarStyleActivity.COLOR_TRANSLUCENT_BLACK;
    public int backgroundSrcId = R.drawable.bg_widget_style_calendar;
    public int arrowSrcId = R.drawable.ic_arrow;
    /**
     * Seek bar progress. Save passes it to the activity as the transparency setting.
     */
    public float transparency = 50.0f;
    public XSeekBar transparencySeekBar;

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // The cast requires the host to be WidgetEditCalendarStyleActivity and throws otherwise.
        activity = (WidgetEditCalendarStyleActivity) getActivity();
        colorViews = new OvalView[]{
                getView().findViewById(R.id.oval_color_viewc),
                getView().findViewById(R.id.oval_color_viewaa),
                getView().findViewById(R.id.oval_color_viewb),
                getView().findViewById(R.id.oval_color_viewd),
                getView().findViewById(R.id.oval_color_viewe),
                getView().findViewById(R.id.oval_color_viewf),
                getView().findViewById(R.id.oval_color_viewg),
                getView().findViewById(R.id.oval_color_viewh)
        };
        View backBtn = getView().findViewById(R.id.tv_back);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rapid repeated taps are ignored; every click handler here returns early on them.
                if(FastClickUtil.isFastDoubleClick()){return;}
                activity.showFragment(0);
            }
        });
        View saveButton = getView().findViewById(R.id.tv_save);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(FastClickUtil.isFastDoubleClick()){return;}
                // Copies the style first, then the background, into the activity, and returns to
                // the edit screen, which repaints from those fields.
                activity.saveStyle(getTextColor(WidgetStyleCalendarFragment.this), getAlphaTextColor(WidgetStyleCalendarFragment.this),
                        getBackgroundSrcId(WidgetStyleCalendarFragment.this), getArrowSrcId(WidgetStyleCalendarFragment.this));
                activity.setBackgroundSettings(getBackgroundColor(WidgetStyleCalendarFragment.this), transparency);
                activity.showFragment(0);
            }
        });
        for (int i = 0; i < colorViews.length; ++i) {
            final int index = i;
            colorViews[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(FastClickUtil.isFastDoubleClick()){return;}
                    // Clears the previously selected oval before marking the tapped one, so only
                    // one oval is selected at a time.
                    OvalView previous = colorViews[selectedIndex];
                    previous.setSelected(false);
                    previous.invalidate();

                    view.setSelected(true);
                    OvalView selectedView = (OvalView) view;
                    setTextColor(WidgetStyleCalendarFragment.this, selectedView.getOvalColor());
                    setAlphaTextColor(WidgetStyleCalendarFragment.this, selectedView.getAlpahOvalColor());
                    setBackgroundSrcId(WidgetStyleCalendarFragment.this, selectedView.getBackSrcId());
                    setArrowSrcId(WidgetStyleCalendarFragment.this, selectedView.getArrowResultId());
                    // Updates only the preview; the activity's working fields stay as they were
                    // until Save.
                    activity.applyPreviewStyle(getTextColor(WidgetStyleCalendarFragment.this), getAlphaTextColor(WidgetStyleCalendarFragment.this),
                            getBackgroundSrcId(WidgetStyleCalendarFragment.this), getArrowSrcId(WidgetStyleCalendarFragment.this), 0, 0, 0);
                    selectedIndex = index;
                }
            });
        }
        transparencySeekBar = getView().findViewById(R.id.seek_bar_transparency);
        transparencySeekBar.setOnScrollListener(new XSeekBar.OnScrollListener() {
            @Override
            public void onProgressChanged(float progress, float alpha) {
                transparency = progress;
                // Black background whose alpha channel follows the seek bar
                int alphaInt = (int) (Integer.valueOf("FF", 16).intValue() * alpha);
                StringBuilder buffer = new StringBuilder(9);
                // For values 0 to 255 the padded hex keeps the string in #AARRGGBB form, which
                // Color.parseColor accepts.
                buffer.append('#').append(toTwoDigitHex(alphaInt)).append("000000");
                int color = Color.parseColor(buffer.toString());
                setBackgroundColor(WidgetStyleCalendarFragment.this, color);
                activity.setPreviewBackground(getBackgroundColor(WidgetStyleCalendarFragment.this));
            }
        });
        updateSelection();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_widget_style_calendar, container, false);
    }

    /**
     * When the fragment is shown again, it repaints the preview from its own current values.
     * Integer.MAX_VALUE in either field acts as a marker: the first oval is selected, or the seek
     * bar is set to 50, instead of painting.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (textColor == Integer.MAX_VALUE) {
                colorViews[0].setSelected(true);
            } else {
                activity.applyPreviewStyle(textColor, alphaTextColor, backgroundSrcId, arrowSrcId, 0, 0, 0);
            }
            if (backgroundColor == Integer.MAX_VALUE) {
                transparencySeekBar.setProgress(50);
            } else {
                activity.setPreviewBackground(backgroundColor);
            }
        }
    }

    /**
     * Pads a single hex digit with a leading zero. For example, 10 gives "a" and then "0a", while
     * 255 gives "ff".
     */
    public static String toTwoDigitHex(int value) {
        String hex = Integer.toHexString(value);
        if (hex.length() == 1) {
            hex = "0" + hex;
        }
        return hex;
    }

    /**
     * Static accessors used by the listeners; each setter returns the value it stored.
     */
    public static int getBackgroundColor(WidgetStyleCalendarFragment fragment) {
        return fragment.backgroundColor;
    }

    public static int setBackgroundColor(WidgetStyleCalendarFragment fragment, int color) {
        fragment.backgroundColor = color;
        return color;
    }

    public static int getTextColor(WidgetStyleCalendarFragment fragment) {
        return fragment.textColor;
    }

    public static int setTextColor(WidgetStyleCalendarFragment fragment, int color) {
        fragment.textColor = color;
        return color;
    }

    public static int getAlphaTextColor(WidgetStyleCalendarFragment fragment) {
        return fragment.alphaTextColor;
    }

    public static int setAlphaTextColor(WidgetStyleCalendarFragment fragment, int color) {
        fragment.alphaTextColor = color;
        return color;
    }

    public static int getBackgroundSrcId(WidgetStyleCalendarFragment fragment) {
        return fragment.backgroundSrcId;
    }

    public static int setBackgroundSrcId(WidgetStyleCalendarFragment fragment, int drawableRes) {
        fragment.backgroundSrcId = drawableRes;
        return drawableRes;
    }

    public static int getArrowSrcId(WidgetStyleCalendarFragment fragment) {
        return fragment.arrowSrcId;
    }

    public static int setArrowSrcId(WidgetStyleCalendarFragment fragment, int drawableRes) {
        fragment.arrowSrcId = drawableRes;
        return drawableRes;
    }

    /**
     * Sets the seek bar from transparency, truncated to an int. It then selects the first oval
     * whose colour equals textColor and records its index. With no match, the first oval is
     * selected and selectedIndex keeps its previous value.
     */
    public final void updateSelection() {
        transparencySeekBar.setProgress((int) transparency);
        for (int index = 0; index < colorViews.length; ++index) {
            if (colorViews[index].getOvalColor() == textColor) {
                colorViews[index].setSelected(true);
                selectedIndex = index;
                return;
            }
        }
        colorViews[0].setSelected(true);
    }

    /**
     * Reads the saved style for the key through MyApplication.t() rather than the fragment's
     * context, and sets only fields, never views.
     */
    public void loadStyle(String widgetKey) {
        transparency = WidgetManager.getBackgroundProgress(MyApplication.t(), widgetKey);
        backgroundColor = WidgetManager.getBackgroundColor(MyApplication.t(), widgetKey);
        textColor = WidgetManager.getTextColor(MyApplication.t(), widgetKey);
        alphaTextColor = WidgetManager.getTextColorAlpha(MyApplication.t(), widgetKey);
        backgroundSrcId = WidgetManager.getTextColorImageRes(MyApplication.t(), widgetKey);
        arrowSrcId = WidgetManager.getTextColorDrawableRes(MyApplication.t(), widgetKey);
    }
}
