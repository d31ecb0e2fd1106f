/*
 * Builds and sizes the ad row of the recommend list. The constructor inflates the ad layout and
 * looks up its views. It registers them on a NativeAdsInfo, then enlarges the background and
 * bottom margins according to the from tag. Each bindData call resets the text sizes from the
 * user's setting, casts the item to TouTiaoArticleBean, creates an AdParameter on the first bind
 * only, copies the item's reforce ad bean into it and then calls onAdBound. applyBottomMargin
 * reads bgView, describeView, actionView and logoView, so those lookups must come before it in the
 * constructor.
 */
package app.jalsavo.recommend;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lu.figerflyads.bean.AdParameter;
import com.lu.figerflyads.bean.NativeAdsInfo;
import com.lu.news.R;
import com.lu.news.toutiao.bean.TouTiaoArticleBean;
import com.lu.textsize.TextSizeManager;

import ad.params.AdParamFactory;
import app.core.webtheme.list.AdEntity2;

public class AdViewHolder extends JalsaVoViewHolder {

    public ViewGroup adRoot;
    public TextView titleView;
    public TextView describeView;
    public TextView actionView;
    public ViewGroup root;
    public View bgView;
    public ImageView logoView;

    /**
     * Holds the layout's root, title, description, action and logo views; it is filled once in the
     * constructor and is not rebuilt when the holder is rebound.
     */
    public NativeAdsInfo adsInfo;
    public Activity activity;
    /**
     * Created lazily on the first bind and then reused by this holder across rebinds; only its
     * reforceAdBean field changes per item.
     */
    public AdParameter adParameter;
    /**
     * Entry tag that selects which bottom-bar dimension applyBottomMargin adds; any other value,
     * including null, leaves the layout as inflated.
     */
    public String from;

    public AdViewHolder(ViewGroup parent, Activity activity, String channelId, int tabIndex, String from) {
        super(parent, R.layout.ad_jalsavo_item);
        this.activity = activity;
        this.from = from;
        adRoot = findView(R.id.rl_ad_root);
        root = findView(R.id.rl_root);
        describeView = findView(R.id.tv_describe);
        titleView = findView(R.id.tv_title);
        bgView = findView(R.id.v_bg);
        actionView = findView(R.id.tv_check_or_down);
        logoView = findView(R.id.iv_logo);

        // Runs after every findView call so that NativeAdsInfo receives the looked-up views rather
        // than null fields.
        initNativeAdInfo();

        // The margins are added to the current values, so this runs once per holder at
        // construction; running it on every bind would stack the bar height again each time.
        applyBottomMargin();
    }

    private void initNativeAdInfo() {
        adsInfo = new NativeAdsInfo();
        adsInfo.setRootViewRelativeLayout(root);
        adsInfo.setTitleView(titleView);
        adsInfo.setDescriptionView(describeView);
        adsInfo.setCheckOrDownTextView(actionView);
        adsInfo.setLogoView(logoView);
    }

    @Override
    public void bindData(AdEntity2 o) {
        try {
            // Text size is applied again on each bind so that a changed setting reaches a recycled
            // holder when it is reused.
            applyTextSize(activity.getApplicationContext());
            // If the item is not a TouTiaoArticleBean the cast throws, and the catch below skips
            // the rest of the bind.
            TouTiaoArticleBean touTiaoArticleBean = (TouTiaoArticleBean) o;
            if(adParameter == null){
                adParameter = AdParamFactory.weatherJalsaVoDrawParam();
            }
            adParameter.reforceAdBean = touTiaoArticleBean.getReforceAdBean();

            onAdBound();
        } catch (Exception e) {
        }
    }

    // Lifts the background and bottom views above the host screen's bottom navigation bar
    public final void applyBottomMargin() {
        // Each branch adds one bar-height dimension, converted to int pixels, to bgView's height
        // and to the bottom margins of the description, action and logo views. For example, a 50px
        // bar turns a 100px background into 150px and a 10px margin into 60px.
        if ("FROM_JALSAVO_RECOMMEND_WEATHER".equals(from)) {
            // The casts assume these views sit directly in a RelativeLayout; setLayoutParams is
            // called so that the view lays out again with the new values.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bgView.getLayoutParams();
            params.height = params.height + (int) activity.getResources().getDimension(R.dimen.main_activity_bottom_navigation_bar_heigh);
            bgView.setLayoutParams(params);

            params = (RelativeLayout.LayoutParams) describeView.getLayoutParams();
            params.bottomMargin = params.bottomMargin + (int) activity.getResources().getDimension(R.dimen.main_activity_bottom_navigation_bar_heigh);
            describeView.setLayoutParams(params);

            params = (RelativeLayout.LayoutParams) actionView.getLayoutParams();
            params.bottomMargin = params.bottomMargin + (int) activity.getResources().getDimension(R.dimen.main_activity_bottom_navigation_bar_heigh);
            actionView.setLayoutParams(params);

            params = (RelativeLayout.LayoutParams) logoView.getLayoutParams();
            params.bottomMargin = params.bottomMargin + (int) activity.getResources().getDimension(R.dimen.main_activity_bottom_navigation_bar_heigh);
            logoView.setLayoutParams(params);
        }else if("FROM_JALSAVO_RECOMMEND_NEW".equals(from)){
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bgView.getLayoutParams();
            params.height = params.height + (int) activity.getResources().getDimension(R.dimen.main_activity_bottom_navigation_bar_heigh_news);
            bgView.setLayoutParams(params);

            params = (RelativeLayout.LayoutParams) describeView.getLayoutParams();
            params.bottomMargin = params.bottomMargin + (int) activity.getResources().getDimension(R.dimen.main_activity_bottom_navigation_bar_heigh_news);
            describeView.setLayoutParams(params);

            params = (RelativeLayout.LayoutParams) actionView.getLayoutParams();
            params.bottomMargin = params.bottomMargin + (int) activity.getResources().getDimension(R.dimen.main_activity_bottom_navigation_bar_heigh_news);
            actionView.setLayoutParams(params);

            params = (RelativeLayout.LayoutParams) logoView.getLayoutParams();
            params.bottomMargin = params.bottomMargin + (int) activity.getResources().getDimension(R.dimen.main_activity_bottom_navigation_bar_heigh_news);
            logoView.setLayoutParams(params);
        }else if("FROM_JALSAVO_RECOMMEND_BROWSER".equals(from)){
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bgView.getLayoutParams();
            params.height = params.height + (int) activity.getResources().getDimension(R.dimen.main_activity_bottom_navigation_bar_heigh_browser);
            bgView.setLayoutParams(params);

            params = (RelativeLayout.LayoutParams) describeView.getLayoutParams();
            params.bottomMargin = params.bottomMargin + (int) activity.getResources().getDimension(R.dimen.main_activity_bottom_navigation_bar_heigh_browser);
            describeView.setLayoutParams(params);

            params = (RelativeLayout.LayoutParams) actionView.getLayoutParams();
            params.bottomMargin = params.bottomMargin + (int) activity.getResources().getDimension(R.dimen.main_activity_bottom_navigation_bar_heigh_browser);
            actionView.setLayoutParams(params);

            params = (RelativeLayout.LayoutParams) logoView.getLayoutParams();
            params.bottomMargin = params.bottomMargin + (int) activity.getResources().getDimension(R.dimen.main_activity_bottom_navigation_bar_heigh_browser);
            logoView.setLayoutParams(params);
        }
    }

    /**
     * Maps the user's text-size setting to one sp size shared by the title, description and action
     * views: MAX gives 22, LARGE gives 20, and MIDDLE, SMALL or anything else gives 18.
     */
    public final void applyTextSize(Context context) {
        TextSizeManager.TextSizeType type = TextSizeManager.getTextSizeType(context);
        switch (type){
            case MAX:
                setTitleTextSize(22);
                break;
            case LARGE:
                setTitleTextSize(20);
                break;
            case MIDDLE:
            case SMALL:
                setTitleTextSize(18);
                break;
            default:
                setTitleTextSize(18);
        }
    }

    public final void setTitleTextSize(int textSize){
        describeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        actionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    /**
     * Final hook called last in bindData, after adParameter holds the current item's ad bean.
     */
    public final void onAdBound() {
    }

}
