/*
 * A `RecyclerView` adapter that shows recommended apps as icon-and-name cells sized from the
 * screen width. A bind prefers the V2 icon and name when the V2 URL is a deeplink. It also
 * installs a click listener that either shows an open-screen ad or starts a download. On a click
 * the handler first refreshes the shared `selectedApp` entity, which `buildWebActivityEntity` then
 * reads. All clicks share and overwrite one `RecommendAppEntity`.
 */
package calendar.almanac.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valletix.calendar.common.utils.FastClickUtil;
import com.lu.bean.WebActivityEntity;
import com.lu.downloadapp.entity.RecommendAppEntity;
import com.lu.figerflyads.bean.apprecommend.AppEntity;

import java.util.List;

import app.ad.AdDisplayHelper;
import app.config.ServerConfig;
import app.device.DensityUtils;
import lib.core.image.ImageLoader;
import ad.params.UrlUtils;
import ad.promo.AppDownloader;

public class RecommendAdapter extends RecyclerView.Adapter<RecommendAdapter.AppViewHolder> {

    public LayoutInflater inflater;
    public Context context;
    public List<AppEntity> apps;
    public RecommendAppEntity recommendEntity;
    public RecommendAppEntity selectedApp;
    public int itemWidth;
    public int itemHeight;

    /**
     * `rv` must be non-null here because its size is read for the width calculation.
     */
    public RecommendAdapter(Context ctx, List<AppEntity> rv) {
        inflater = LayoutInflater.from(ctx);
        context = ctx;
        apps = rv;

        // Spread up to four items evenly across the screen width
        itemWidth = DensityUtils.getScreenWidth(context);
        // On a 1080px-wide screen, 3 apps get 360px each, while 0 apps or 6 apps get 270px each, a
        // quarter of the width.
        if (apps.size() > 0 && apps.size() < 4) {
            itemWidth = itemWidth / apps.size();
        } else {
            itemWidth = itemWidth / 4;
        }

        itemHeight = DensityUtils.dp2px(100.0f);
    }

    @Override
    public int getItemCount() {
        return (apps == null) ? 0 : apps.size();
    }

    /**
     * A null `appEntity` returns null without touching the cached entity; otherwise the single
     * `recommendEntity` instance is overwritten on every call.
     */
    public final RecommendAppEntity buildRecommendEntity(AppEntity appEntity, String name) {
        if (appEntity == null) {
            return null;
        }

        if (recommendEntity == null) {
            recommendEntity = new RecommendAppEntity();
        }
        recommendEntity.setId(appEntity.getId());
        recommendEntity.setName(appEntity.getName(context));
        recommendEntity.setPackagename(appEntity.getPackagename());
        recommendEntity.setApkDownloadUrl(appEntity.getUrl());
        recommendEntity.setApkBakDownloadUrl(appEntity.getBackUrl());

        return recommendEntity;
    }

    /**
     * `selectedApp` must be non-null; the click handler sets it just before calling this. The
     * backup download URL is used when the primary one is null or empty.
     */
    public final WebActivityEntity buildWebActivityEntity(String name) {
        String url = selectedApp.getApkDownloadUrl();
        if (TextUtils.isEmpty(url)) {
            url = selectedApp.getApkBakDownloadUrl();
        }
        String title = selectedApp.getName();
        WebActivityEntity webActivityEntity = new WebActivityEntity(
                url, title, 0, 0, false, "", "", 0, ServerConfig.primaryToken);
        webActivityEntity.setTitleColor(context.getResources().getColor(2131099964));
        webActivityEntity.setBackBtnResId(2131232013);
        webActivityEntity.setHideAd(false);
        webActivityEntity.setShowClose(true);
        // The deeplink is an empty string when the tapped item's V2 URL is not a deeplink.
        webActivityEntity.setDeeplink(name);

        return webActivityEntity;
    }

    @Override
    public void onBindViewHolder(final AppViewHolder holder, int position) {
        final AppEntity appEntity = apps.get(position);
        // Primary icon and name are the defaults; each V2 value replaces them only when the V2 URL
        // is a deeplink and that V2 value is non-empty.
        String curIconUrl = appEntity.getIconUrl();
        String curAppName = appEntity.getName(context);
        if (UrlUtils.isDeeplink(appEntity.getUrlV2())) {
            curIconUrl = TextUtils.isEmpty(appEntity.getIconUrlV2()) ? curIconUrl : appEntity.getIconUrlV2();
            curAppName = TextUtils.isEmpty(appEntity.getNameV2()) ? curAppName : appEntity.getNameV2();
        }

        final String appName = curAppName;

        holder.title.setText(appName);

        String iconUrl = curIconUrl;
        ImageLoader.getInstance().loadImage(iconUrl, holder.icon, 2131231418);

        final AppDownloader.DownloadCallback downloadCallback = new AppDownloader.DownloadCallback() {
            @Override
            public void onComplete(RecommendAppEntity recommendAppEntity) {
            }
        };

        // A new listener is installed on every bind, capturing this position's entity and name, so
        // a recycled holder always acts on the item it currently shows.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (FastClickUtil.isFastDoubleClick()){
                    return;
                }

                AppDownloader appDownloader = AppDownloader.getInstance();
                // This must run before `buildWebActivityEntity`, which reads `selectedApp`.
                selectedApp = buildRecommendEntity(appEntity, appName);

                boolean isRealDeeplink = UrlUtils.isDeeplink(appEntity.getUrlV2());
                // Only a deeplink that also counts as a new-SDK link goes to the open-screen ad;
                // every other tap goes to `AppDownloader`.
                boolean showOpenAd = isRealDeeplink && UrlUtils.isNewSdkLink(appEntity.getUrlV2());
                if (showOpenAd) {
                    String url = UrlUtils.parseDeeplink(appEntity.getUrlV2());
                    AdDisplayHelper.showOpenScreenAd((Activity) context, url);
                } else {
                    String deeplink = isRealDeeplink ? appEntity.getUrlV2() : "";
                    appDownloader.download(context, selectedApp, downloadCallback,
                            buildWebActivityEntity(deeplink));
                }
            }
        });
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(2131493359, parent, false);
        return new AppViewHolder(itemView);
    }

    public class AppViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView title;
        public LinearLayout container;

        /**
         * Every cell gets the width and height computed once in the constructor. The container's
         * params must be `LinearLayout.LayoutParams` or the cast fails.
         */
        public AppViewHolder(View view) {
            super(view);
            container = (LinearLayout) view.findViewById(2131298296);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) container.getLayoutParams();
            lp.width = itemWidth;
            lp.height = itemHeight;
            container.setLayoutParams(lp);

            icon = (ImageView) view.findViewById(2131297471);
            title = (TextView) view.findViewById(2131297470);
        }
    }

}
