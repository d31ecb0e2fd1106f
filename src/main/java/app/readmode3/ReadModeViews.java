package app.readmode3;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lu.autoupdate.R;
import com.lu.readmode.ReadModeManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import app.core.net.state.NetworkUtils;
import app.net.SslHttpClient;
import sysanix.SysaNixInjector;

/**
 * Applies ReadModeTheme ids to views and web content. Mode choices here read ReadModeManager.mode,
 * which ReadModeTheme.applyReadMode sets.
 */
public class ReadModeViews {

    /**
     * Uses the plain product stylesheet, not the video one.
     */
    public static void applyToWebView(Context context, WebView webView) {
        applyWebViewMode(context, webView, false);
    }


    /**
     * @param context  上下文
     * @param webView  内容
     * @param isNewsUI 为 true 时使用 product_mode_video 样式
     */
    public static void applyWebViewMode(Context context, WebView webView, boolean isNewsUI) {
        // Day and night modes go through SysaNixInjector. Product mode injects a raw CSS file
        // instead, and any other mode leaves the page untouched.
        switch (ReadModeManager.mode) {
            case NIGHT:
                SysaNixInjector.enableNightMode(true, webView);
                break;
            case DAY:
                SysaNixInjector.enableNightMode(false, webView);
                break;
            case PRODUCT:
                int resId;
                if (isNewsUI) {
                    resId = R.raw.product_mode_video;
                } else {
                    resId = R.raw.product_mode;
                }
                InputStream in = context.getResources().openRawResource(resId);
                try {
                    byte[] buffer = new byte[in.available()];
                    in.read(buffer);
                    in.close();


                    // The CSS is sent as Base64 and decoded with atob in the page. Quotes or line
                    // breaks in the stylesheet therefore cannot end the JavaScript string early.
                    // The style element is appended to the first head element.
                    webView.loadUrl("javascript:(function() {" +
                            "var parent = document.getElementsByTagName('head').item(0);" +
                            "var style = document.createElement('style');" +
                            "style.type = 'text/css';" +
                            "style.innerHTML = window.atob('" +
                            Base64.encodeToString(buffer, Base64.NO_WRAP) +
                            "');" +
                            "parent.appendChild(style)" +
                            "})();");
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;

            default:
                break;
        }
    }


    /**
     * Fetches the page and returns its bytes with the mode stylesheet inserted. Returns null when
     * the network is unavailable or when any step throws.
     */
    public static byte[] buildStyledHtml(Activity context, String url, String charset) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            return null;
        }
        String content = null;
        content = SslHttpClient.fetchUrlContent(url, charset);
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        BufferedReader reader = null;
        try {
            // Only NIGHT and PRODUCT choose a stylesheet here. Any other mode returns the fetched
            // page unchanged.
            switch (ReadModeManager.mode) {
                case NIGHT: {
                    reader = new BufferedReader(new InputStreamReader(
                            context.getResources().openRawResource(R.raw.browser_night_mode)));
                    break;
                }
                case PRODUCT: {
                    reader = new BufferedReader(new InputStreamReader(
                            context.getResources().openRawResource(R.raw.browser_product_mode)));
                    break;
                }
                default:
                    return content.getBytes();
            }
            String line = "";
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            // readLine drops line breaks, so the lines are joined with no separator and the
            // stylesheet ends up on one line.
            String nightModeCss = "<style type=\"text/css\">" + sb.toString().trim().replace("\n", "") + "</style>";
            int headIndex = content.indexOf("</head>");
            // The style goes just before </head>. For example, in "<html><head></head>" the index
            // is 12, so the CSS is inserted at 12. An index of 0 or -1 instead gets a new head
            // element put in front.
            if (headIndex > 0) {
                String head = content.substring(0, headIndex) + nightModeCss;
                String body = content.substring(headIndex, content.length());
                content = head + body;
            } else {
                content = "<head>" + nightModeCss + "</head>" + content;
            }

            // getBytes uses the platform default charset, which is UTF-8 on Android.
            return content.getBytes();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * A null array is ignored, and so are null entries, so views that may not exist can be passed.
     */
    public static void setImageResources(int res, ImageView... views) {
        if (views == null) {
            return;
        }
        for (ImageView view : views) {
            if (view != null) {
                view.setImageResource(res);
            }
        }
    }

    public static void setImageResource(ImageView imageView, int res) {
        if (imageView != null) {
            imageView.setImageResource(res);
        }
    }

    /**
     * setCompoundDrawables does not size the drawable, so bounds are set from its minimum size
     * first. The top, right and bottom drawables are cleared.
     */
    public static void setLeftDrawables(int resId, TextView... views) {
        if (views == null) {
            return;
        }
        for (TextView view : views) {
            if (view != null) {
                Resources res = view.getResources();
                Drawable drawable = res.getDrawable(resId);
                if (drawable != null) {
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                            drawable.getMinimumHeight());
                    view.setCompoundDrawables(drawable, null, null, null);
                }
            }
        }
    }

    public static void setBackgroundResources(int resId, View... views) {
        if (views == null) {
            return;
        }
        for (View view : views) {
            if (view != null) {
                view.setBackgroundResource(resId);
            }

        }
    }

    public static void setTextViewColors(int resId, TextView... textViews) {
        // A resId of 0, which is what ReadModeTheme fields hold before applyReadMode runs, leaves
        // the text colors unchanged.
        if (textViews == null || resId == 0) {
            return;
        }
        for (TextView textView : textViews) {
            if (textView != null) {
                int textColor = textView.getContext().getResources().getColor(resId);
                textView.setTextColor(textColor);
            }
        }
    }

    public static void setEditTextColors(int resId, EditText... editTexts) {
        if (editTexts == null || resId == 0) {
            return;
        }

        for (EditText editText : editTexts) {
            if (editText != null) {
                int textColor = editText.getContext().getResources().getColor(resId);
                editText.setTextColor(textColor);
            }
        }
    }

    public static void setEditHintColors(int resId, EditText... editTexts) {
        if (editTexts == null || resId == 0) {
            return;
        }

        for (EditText editText : editTexts) {
            if (editText != null) {
                int textColor = editText.getContext().getResources().getColor(resId);
                editText.setHintTextColor(textColor);
            }

        }
    }

    /*
     * The screens call the setters above under several names. The ones below keep those names
     * and do what their comments say, most by handing over to a setter above.
     */

    /** Text color from a color resource, as setTextViewColors. */
    public static void setTextColor(int resId, TextView... textViews) {
        setTextViewColors(resId, textViews);
    }

    /** Text color from a color resource, as setTextViewColors. */
    public static void applyTextColor(int resId, TextView... textViews) {
        setTextViewColors(resId, textViews);
    }

    /**
     * Gives views their read-mode text color once, when a row is first bound (the id is one of
     * ReadModeTheme's color fields, such as TAG_LABEL).
     */
    public static void bindTextColor(int resId, TextView... textViews) {
        setTextViewColors(resId, textViews);
    }

    /** Background from a color or drawable resource, as setBackgroundResources. */
    public static void applyBackground(int resId, View... views) {
        setBackgroundResources(resId, views);
    }

    /** Background from a color or drawable resource, as setBackgroundResources. */
    public static void setBackground(int resId, View... views) {
        setBackgroundResources(resId, views);
    }

    /** Applies a ReadModeTheme style field (a background resource) to the views. */
    public static void apply(int resId, View... views) {
        setBackgroundResources(resId, views);
    }

    /**
     * Background as a resolved color int. A resId of 0 leaves the views unchanged, as in
     * setTextViewColors.
     */
    public static void applyBackgroundColor(int resId, View... views) {
        if (views == null || resId == 0) {
            return;
        }
        for (View view : views) {
            if (view != null) {
                view.setBackgroundColor(view.getContext().getResources().getColor(resId));
            }
        }
    }

    /** Image resource on one view, as setImageResource. */
    public static void applyImage(ImageView imageView, int res) {
        setImageResource(imageView, res);
    }

    /** Image resource on several views, as setImageResources. */
    public static void applyImage(int res, ImageView... views) {
        setImageResources(res, views);
    }

    /** Sets the icon drawn for the current mode, as setImageResources. */
    public static void applyIconTint(int res, ImageView... views) {
        setImageResources(res, views);
    }

    /** Image from a drawable resource id, as setImageResource. */
    public static void loadImage(int res, ImageView imageView) {
        setImageResource(imageView, res);
    }

    /** Styles a loaded page for the mode, as applyWebViewMode. */
    public static void renderWebPage(Context context, WebView webView, boolean isNewsUI) {
        applyWebViewMode(context, webView, isNewsUI);
    }

    /** Fetches a page with the mode stylesheet inserted, as buildStyledHtml. */
    public static byte[] fetchPage(Activity context, String url, String charset) {
        return buildStyledHtml(context, url, charset);
    }

}
