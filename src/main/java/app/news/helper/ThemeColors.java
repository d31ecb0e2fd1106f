/*
 * Static setters that paint views with fixed color and drawable resources for the day and night
 * looks of the news screens. Each varargs setter walks its views and ignores a null array or null
 * entries, and each single-view setter ignores a null view. The background setters that treat
 * WebView apart resolve the color and set it directly on a WebView, while other views get the
 * color resource as their background. The short-named methods near the end only forward to the
 * earlier setters, so changing a base setter changes every alias that points to it.
 */
package app.news.helper;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lu.news.R;

/**
 * 主题颜色管理工具类
 * 提供日间模式和夜间模式的颜色设置
 */
public class ThemeColors {

    /** 日间模式背景 */
    public static void applyDayBackground(View... views) {
        // A WebView gets the day color as a resolved int through setBackgroundColor; any other
        // view gets the same color resource through setBackgroundResource.
        if (views != null) {
            for (View view : views) {
                if (view != null) {
                    if (view instanceof WebView) {
                        view.setBackgroundColor(view.getResources().getColor(R.color.day_mode_background));
                    } else {
                        view.setBackgroundResource(R.color.day_mode_background);
                    }
                }
            }
        }
    }

    /**
     * Returns the resolved day background color, or 0 for a null context; 0 is a fully transparent
     * ARGB value, not a resource color.
     */
    public static int getDayBackgroundColor(Context context) {
        if(context == null){
            return 0;
        }
        return context.getResources().getColor(R.color.day_mode_background);
    }

    /**
     * Resolves the same resource that applyBgNight40 uses for ordinary views, with 0 for a null
     * context; getNightStatusBarColor forwards here.
     */
    public static int getNightBackgroundColor(Context context) {
        if(context == null){
            return 0;
        }
        return context.getResources().getColor(R.color.color_bg_news_night_40);
    }

    /** 夜间模式背景 */
    public static void applyNightBackground(View... views) {
        // Unlike the day setter, the two branches use different resources: a WebView is set to
        // R.color.black, other views to night_mode_background.
        if (views != null) {
            for (View view : views) {
                if (view != null) {
                    if (view instanceof WebView) {
                        view.setBackgroundColor(view.getResources().getColor(R.color.black));
                    } else {
                        view.setBackgroundResource(R.color.night_mode_background);
                    }
                }
            }
        }
    }

    /** 背景色 f0 */
    public static void applyBgF0(View... views) {
        // No WebView branch here: every non-null view, a WebView included, gets the resource as
        // its background.
        if (views != null) {
            for (View view : views) {
                if (view != null) {
                    view.setBackgroundResource(R.color.color_bg_f0);
                }
            }
        }
    }

    /**
     * Same loop as applyBgF0 with the color_bg resource.
     */
    public static void applyBg(View... views) {
        if (views != null) {
            for (View view : views) {
                if (view != null) {
                    view.setBackgroundResource(R.color.color_bg);
                }
            }
        }
    }

    /** 夜间模式背景 58 */
    public static void applyBgNight58(View... views) {
        // Target of nightItemBackground and setNightFooter below; no WebView branch.
        if (views != null) {
            for (View view : views) {
                if (view != null) {
                    view.setBackgroundResource(R.color.color_bg_news_night_58);
                }
            }
        }
    }

    /** 夜间模式背景 66 */
    public static void applyBgNight66(View... views) {
        // Like applyBgNight58 but with the night_66 resource.
        if (views != null) {
            for (View view : views) {
                if (view != null) {
                    view.setBackgroundResource(R.color.color_bg_news_night_66);
                }
            }
        }
    }

    /** 夜间模式背景 40 */
    public static void applyBgNight40(View... views) {
        // Same split as applyNightBackground: a WebView gets black, other views the night_40
        // resource that getNightBackgroundColor also resolves.
        if (views != null) {
            for (View view : views) {
                if (view != null) {
                    if (view instanceof WebView) {
                        view.setBackgroundColor(view.getResources().getColor(R.color.black));
                    } else {
                        view.setBackgroundResource(R.color.color_bg_news_night_40);
                    }
                }
            }
        }
    }

    /** 夜间模式返回按钮 */
    public static void setBackNightIcon(ImageView imageView) {
        // Each icon setter replaces the ImageView's drawable, so switching back needs the matching
        // day setter, e.g. setBackIcon after this one.
        if (imageView != null) {
            imageView.setImageResource(R.drawable.pic_btn_back_night);
        }
    }

    /** 夜间模式分享按钮 */
    public static void setShareNightIcon(ImageView imageView) {
        if (imageView != null) {
            imageView.setImageResource(R.drawable.uc_news_share_night);
        }
    }

    /** 夜间模式收藏图标 */
    public static void setCollectionNightIcon(ImageView imageView) {
        if (imageView != null) {
            imageView.setImageResource(R.drawable.collection_night);
        }
    }

    /** 日间模式收藏图标 */
    public static void setCollectionIcon(ImageView imageView) {
        // Restores what setCollectionNightIcon replaced.
        if (imageView != null) {
            imageView.setImageResource(R.drawable.collection);
        }
    }

    /** 日间模式下载图标 */
    public static void setDownloadIcon(ImageView imageView) {
        if (imageView != null) {
            imageView.setImageResource(R.drawable.btn_sel_download);
        }
    }

    /** 夜间模式下载图标 */
    public static void setDownloadNightIcon(ImageView imageView) {
        // Night counterpart of setDownloadIcon.
        if (imageView != null) {
            imageView.setImageResource(R.drawable.btn_sel_download_night);
        }
    }

    /** 夜间模式评论关闭图标 */
    public static void setDiscussCloseNightIcon(ImageView imageView) {
        if (imageView != null) {
            imageView.setImageResource(R.drawable.new_discuss_close_night);
        }
    }

    /** 日间模式广告关闭图标 */
    public static void setCloseDayIcon(ImageView imageView) {
        if (imageView != null) {
            // Shares its drawable with applyDeleteIcon, so both show the same day close image.
            imageView.setImageResource(R.drawable.ad_uc_close_day);
        }
    }

    /** 夜间模式广告关闭图标 */
    public static void setCloseNightIcon(ImageView imageView) {
        if (imageView != null) {
            imageView.setImageResource(R.drawable.ad_uc_close_night);
        }
    }

    /** 夜间模式广告标签背景及字体色 */
    public static void applyNightTag(TextView tagView) {
        // Sets both the tag's background drawable and its text color; the color is the same
        // night_e0 resource that applyTextNightE0 uses.
        if (tagView != null) {
            tagView.setBackgroundResource(R.drawable.ad_tag_night_bg);
            tagView.setTextColor(tagView.getContext().getResources().getColor(R.color.color_text_night_e0));
        }
    }

    /** 返回按钮 */
    public static void setBackIcon(ImageView imageView) {
        // Day counterpart of setBackNightIcon.
        if (imageView != null) {
            imageView.setImageResource(R.drawable.pic_btn_back_news);
        }
    }

    /** 分割线颜色 ee */
    public static void applyLineEe(View... views) {
        // Divider setters paint the whole view background, so a divider's thickness comes from the
        // view's own size in its layout.
        if (views != null) {
            for (View view : views) {
                if (view != null) {
                    view.setBackgroundResource(R.color.color_line_ee);
                }
            }
        }
    }

    /**
     * Same loop as applyLineEe with the line_e8 resource.
     */
    public static void applyLineE8(View... views) {
        if (views != null) {
            for (View view : views) {
                if (view != null) {
                    view.setBackgroundResource(R.color.color_line_e8);
                }
            }
        }
    }

    /** UC天气资讯日间分割线 */
    public static void applyLineUcWeatherDay(View... views) {
        if (views != null) {
            for (View view : views) {
                if (view != null) {
                    view.setBackgroundResource(R.color.color_line_uc_weather_news_day);
                }
            }
        }
    }

    /**
     * Target of nightLine and setNightDivider below.
     */
    public static void applyLineNight(View... views) {
        if (views != null) {
            for (View view : views) {
                if (view != null) {
                    view.setBackgroundResource(R.color.color_line_night);
                }
            }
        }
    }

    /** 文字颜色 33 */
    public static void applyText33(TextView... views) {
        // Text setters resolve the color through each view's own context, so they need no Context
        // argument, and they change only the text color.
        if (views != null) {
            for (TextView view : views) {
                if (view != null) {
                    view.setTextColor(view.getContext().getResources().getColor(R.color.color_text33));
                }
            }
        }
    }

    /** 夜间模式文字颜色 e0 */
    public static void applyTextNightE0(TextView... views) {
        if (views != null) {
            for (TextView view : views) {
                if (view != null) {
                    view.setTextColor(view.getContext().getResources().getColor(R.color.color_text_night_e0));
                }
            }
        }
    }

    /**
     * Same loop with the red59 text resource.
     */
    public static void applyTextRed59(TextView... views) {
        if (views != null) {
            for (TextView view : views) {
                if (view != null) {
                    view.setTextColor(view.getContext().getResources().getColor(R.color.color_text_red59));
                }
            }
        }
    }

    /**
     * Same loop with the night redff99 text resource.
     */
    public static void applyTextNightRedff99(TextView... views) {
        if (views != null) {
            for (TextView view : views) {
                if (view != null) {
                    view.setTextColor(view.getContext().getResources().getColor(R.color.color_text_night_redff99));
                }
            }
        }
    }

    /** UC天气资讯日间摘要色 */
    public static void applyUcDescWeatherDayText(TextView... views) {
        // Target of styleDescriptionView below; applyUcTitleWeatherDayText is the target of
        // styleTitleView.
        if (views != null) {
            for (TextView view : views) {
                if (view != null) {
                    view.setTextColor(view.getContext().getResources().getColor(R.color.color_text_uc_desc_weather_news_day));
                }
            }
        }
    }

    /** UC天气资讯日间标题色 */
    public static void applyUcTitleWeatherDayText(TextView... views) {
        if (views != null) {
            for (TextView view : views) {
                if (view != null) {
                    view.setTextColor(view.getContext().getResources().getColor(R.color.color_text_uc_title_weather_news_day));
                }
            }
        }
    }

    /** 文字颜色 66 */
    public static void applyText66(TextView... views) {
        if (views != null) {
            for (TextView view : views) {
                if (view != null) {
                    view.setTextColor(view.getContext().getResources().getColor(R.color.color_text66));
                }
            }
        }
    }

    /**
     * Same loop with the text99 resource.
     */
    public static void applyText99(TextView... views) {
        if (views != null) {
            for (TextView view : views) {
                if (view != null) {
                    view.setTextColor(view.getContext().getResources().getColor(R.color.color_text99));
                }
            }
        }
    }

    public static void applyText70(TextView... views) {
        if (views != null) {
            for (TextView view : views) {
                if (view != null) {
                    view.setTextColor(view.getContext().getResources().getColor(R.color.color_text_70));
                }
            }
        }
    }

    public static void applyTextWhite(TextView... views) {
        if (views != null) {
            for (TextView view : views) {
                if (view != null) {
                    view.setTextColor(view.getContext().getResources().getColor(R.color.color_text_white));
                }
            }
        }
    }

    /** 夜间模式蓝色文字 */
    public static void applyTextNightBlue68(TextView textView) {
        // Takes a single TextView rather than varargs.
        if (textView != null) {
            textView.setTextColor(textView.getContext().getResources().getColor(R.color.color_text_night_blue68));
        }
    }

    /**
     * Target of dayText and setDayTextColor below.
     */
    public static void applyText50(TextView... views) {
        if (views != null) {
            for (TextView view : views) {
                if (view != null) {
                    view.setTextColor(view.getContext().getResources().getColor(R.color.color_text50));
                }
            }
        }
    }

    /*
     * The collection and history screens name the same setters by their own names. Each one below
     * only hands its views to the setter named in its comment.
     */

    /** 日间模式背景, as applyDayBackground */
    public static void dayBackground(View... views) {
        // Aliases pass their varargs array straight through, so null handling is whatever the
        // target does.
        applyDayBackground(views);
    }

    /** 日间模式背景, as applyDayBackground */
    public static void setDayBackground(View... views) {
        applyDayBackground(views);
    }

    /** 日间分割线, as applyLineEe */
    public static void dayLine(View... views) {
        applyLineEe(views);
    }

    /** 日间分割线, as applyLineEe */
    public static void setDayDivider(View... views) {
        applyLineEe(views);
    }

    /** 日间文字, as applyText50 */
    public static void dayText(TextView... views) {
        applyText50(views);
    }

    /** 日间文字, as applyText50 */
    public static void setDayTextColor(TextView... views) {
        applyText50(views);
    }

    /** 夜间模式背景, as applyNightBackground */
    public static void nightBackground(View... views) {
        applyNightBackground(views);
    }

    /** 夜间模式背景, as applyNightBackground */
    public static void setNightBackground(View... views) {
        applyNightBackground(views);
    }

    /** 夜间标题栏, as applyBgNight40 */
    public static void nightTitleBar(View... views) {
        applyBgNight40(views);
    }

    /** 夜间标题栏, as applyBgNight40 */
    public static void setNightTitleBar(View... views) {
        applyBgNight40(views);
    }

    /** 夜间文字, as applyTextNightE0 */
    public static void nightText(TextView... views) {
        applyTextNightE0(views);
    }

    /** 夜间列表底部, as applyBgNight58 */
    public static void nightItemBackground(View... views) {
        applyBgNight58(views);
    }

    /** 夜间列表底部, as applyBgNight58 */
    public static void setNightFooter(View... views) {
        applyBgNight58(views);
    }

    /** 夜间分割线, as applyLineNight */
    public static void nightLine(View... views) {
        applyLineNight(views);
    }

    /** 夜间分割线, as applyLineNight */
    public static void setNightDivider(View... views) {
        applyLineNight(views);
    }

    /** 夜间返回按钮, as setBackNightIcon */
    public static void nightBackButton(ImageView imageView) {
        setBackNightIcon(imageView);
    }

    /** 夜间返回按钮, as setBackNightIcon */
    public static void setBackButtonNight(ImageView imageView) {
        setBackNightIcon(imageView);
    }

    /** 夜间关闭按钮, as setCloseNightIcon */
    public static void setCloseButtonNight(ImageView imageView) {
        setCloseNightIcon(imageView);
    }

    /** 夜间分享按钮, as setShareNightIcon */
    public static void setShareButtonNight(ImageView imageView) {
        setShareNightIcon(imageView);
    }

    /** 夜间状态栏颜色: the night background colour, as getNightBackgroundColor */
    public static int getNightStatusBarColor(Context context) {
        return getNightBackgroundColor(context);
    }

    /** 广告删除图标 (日间) */
    public static void applyDeleteIcon(ImageView imageView) {
        // Same drawable as setCloseDayIcon.
        if (imageView != null) {
            imageView.setImageResource(R.drawable.ad_uc_close_day);
        }
    }

    /** 广告删除图标, as applyDeleteIcon */
    public static void tintDeleteView(ImageView imageView) {
        applyDeleteIcon(imageView);
    }

    /** 广告标题, as applyUcTitleWeatherDayText */
    public static void styleTitleView(TextView... views) {
        applyUcTitleWeatherDayText(views);
    }

    /** 广告摘要, as applyUcDescWeatherDayText */
    public static void styleDescriptionView(TextView... views) {
        applyUcDescWeatherDayText(views);
    }

}
