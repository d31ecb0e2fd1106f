/*
 * Turns a list of news-detail entities into RecyclerView rows (title, body text, image, source
 * header and one native-ad row), choosing each row's layout from the entity's data type.
 * getItemViewType passes that type to onCreateViewHolder, which inflates a layout and builds a
 * holder. onBindViewHolder then sends each holder to its class's static bind method. Text rows
 * take their colours from ReadModeTheme and their size from TextSizeManager.currentSize each time
 * they bind, so a theme or size change shows up on the next bind. The ad row does not use its
 * entity and asks AdShowHelper for a new ad on every bind.
 */
package news.detail.ui;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lu.base.BaseApplication;
import com.lu.figerflyads.bean.AdParameter;
import com.lu.figerflyads.bean.MediaInfo;
import com.lu.figerflyads.bean.NativeAdsInfo;
import com.lu.figerflyads.bean.ReforceAdBean;
import com.lu.news.R;
import com.lu.news.entity.UcNewsDetailSelfRenderingEntity;
import com.lu.textsize.TextSizeManager;
import com.valletix.calendar.utils.DateStyle;

import java.util.List;

import ad.listener.AdListener;
import ad.params.AdParamFactory;
import app.core.ads.params.NativeAdsInfoBuilder;
import lib.core.image.ImageLoadHelper;
import app.readmode.ThemeColors;
import app.ad.logic.AdShowHelper;
import app.readmode3.ReadModeTheme;
import app.readmode3.ReadModeViews;
import app.textsize.TextSizeHelper;
import app.device.DateUtils;
import app.device.DensityUtils;

/**
 * The list is kept by reference, not copied, so changes to it show only after the caller notifies
 * the adapter.
 */
public class NewsDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  public List<UcNewsDetailSelfRenderingEntity> items;
  /**
   * Used only when building ad holders: it supplies the title's max-width dimension and is the
   * context for the ad request.
   */
  public Activity activity;

  public NewsDetailAdapter(List<UcNewsDetailSelfRenderingEntity> items,Activity activity) {
    this.items = items;
    this.activity = activity;
  }

  @NonNull @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

    // Type 1 is the title, 3 an image, 5 an ad and 4 the source header; any other value, including
    // unknown types, gets the plain text layout.
    if (viewType == 1) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ucnewsdetail_title, parent, false);
      return new TitleViewHolder(view);
    } else if (viewType == 3) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ucnewsdetail_imgview, parent, false);
      return new ImageViewHolder(view);
    }else if(viewType == 5){
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_news_list_big_pic, parent, false);
      return new AdViewHolder(view,activity);
    }else  if(viewType == 4) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ucnewsdetail_sourcename, parent, false);
      return new SourceViewHolder(view);
    }else{
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ucnewsdetail_textview, parent, false);
      return new TextViewHolder(view);
    }
  }
  //1 标题,3 图片,4 头部(source+time),5 广告,其余为正文
  @Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    // Dispatches on the holder's class rather than on the view type, so it always matches what
    // onCreateViewHolder built for that position.
    if (holder instanceof ImageViewHolder) {
      ImageViewHolder.bind((ImageViewHolder) holder, items.get(position));
    } else if (holder instanceof TextViewHolder) {
      TextViewHolder.bind((TextViewHolder) holder, items.get(position));
    } else if (holder instanceof TitleViewHolder) {
      TitleViewHolder.bind((TitleViewHolder)holder,items.get(position));
    } else if (holder instanceof SourceViewHolder) {
      SourceViewHolder.bind((SourceViewHolder)holder,items.get(position));
    } else if(holder instanceof AdViewHolder){
      // The ad holder gets no entity; what it shows comes from the ad request, not from the list.
      AdViewHolder.bind((AdViewHolder) holder);
    }
  }

  @Override public int getItemViewType(int position) {
    // The entity's data type is used directly as the view type, so its values must follow the
    // mapping in onCreateViewHolder.
    return items.get(position).getDataType();
  }

  @Override public int getItemCount() {
    // A null list counts as zero rows, so RecyclerView never calls the position-based methods in
    // that case.
    return items == null ? 0 : items.size();
  }

  public static class TitleViewHolder extends RecyclerView.ViewHolder {
    public TextView titleText;

    public TitleViewHolder(View itemView) {
      super(itemView);
      titleText = itemView.findViewById(R.id.tv_text_title);
    }

    public static void bind(TitleViewHolder holder, UcNewsDetailSelfRenderingEntity item){
      holder.bindData(item);
    }

    public final void bindData(UcNewsDetailSelfRenderingEntity item ){
      titleText.setText(item.getContent());
      applyTextSize();
    }

    /**
     * Resets the colour before the size so a reused holder picks up the current read-mode theme.
     */
    public final void applyTextSize() {
      ReadModeViews.setTextViewColors(ReadModeTheme.titleTextColor, titleText);

      // Small and middle both give the title the medium size, one step above body text; a size not
      // listed here keeps the view's previous size.
      switch (TextSizeManager.currentSize) {
        case SMALL:
        case MIDDLE:
          TextSizeHelper.applyMedium(titleText);
          break;
        case LARGE:
          TextSizeHelper.applyLarge(titleText);
          break;
        case MAX:
          TextSizeHelper.applyExtraLarge(titleText);
          break;
      }
    }
  }

  public static class TextViewHolder extends RecyclerView.ViewHolder {
    public TextView contentText;

    public TextViewHolder(View itemView) {
      super(itemView);
      contentText = itemView.findViewById(R.id.tv_text_content);
    }


    public static void bind(TextViewHolder holder, UcNewsDetailSelfRenderingEntity item){
      holder.bindData(item);
    }

    public final void bindData(UcNewsDetailSelfRenderingEntity item ){
      // The content is parsed as HTML, so tags in it become styled spans instead of showing as raw
      // markup.
      CharSequence text = Html.fromHtml(item.getContent());
      contentText.setText(text);
      applyTextSize();
    }

    public final void applyTextSize() {
      ReadModeViews.setTextViewColors(ReadModeTheme.subTitleColor, contentText);

      // Small and middle both use the small size; the cases map to the sizes the title uses, one
      // step smaller.
      switch (TextSizeManager.currentSize) {
        case SMALL:
        case MIDDLE:
          TextSizeHelper.applySmall(contentText);
          break;
        case LARGE:
          TextSizeHelper.applyLarge(contentText);
          break;
        case MAX:
          TextSizeHelper.applyExtraLarge(contentText);
          break;
      }
    }
  }

  public static class ImageViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    /**
     * The display width in pixels, worked out once per holder: screen width minus 30dp, leaving
     * room for the row's horizontal padding.
     */
    public int imageWidth;

    public ImageViewHolder(View itemView) {
      super(itemView);
      imageView = itemView.findViewById(R.id.iv_item);
      int width = DensityUtils.screenWidth(BaseApplication.getAppContext());
      // For example, a 1080px-wide screen at density 3 gives 1080 - 90 = 990px.
      imageWidth = width - DensityUtils.dpToPx(30.0f);
    }


    public static void bind(ImageViewHolder holder, UcNewsDetailSelfRenderingEntity item){
      holder.loadImage(item);
    }

    public final void loadImage(UcNewsDetailSelfRenderingEntity item){
      // 按图片宽高比计算显示高度; an unknown width leaves the height to the image
      ViewGroup.LayoutParams params = imageView.getLayoutParams();
      // Height keeps the image's aspect ratio at the display width, for example 600 * 990 / 800 =
      // 742 with integer division; multiplying before dividing keeps the fraction from being lost
      // early.
      params.height = item.getWidth() > 0 ? item.getHeight()*imageWidth/item.getWidth() : ViewGroup.LayoutParams.WRAP_CONTENT;
      // The same drawable is passed for both placeholder arguments, so the row shows one default
      // image while the picture loads.
      ImageLoadHelper.getInstance().loadImage(item.getImgUrl(), imageView,
              com.lu.figerflyads.R.drawable.loading_uc_news_small_default_weather_news, com.lu.figerflyads.R.drawable.loading_uc_news_small_default_weather_news);

    }

  }

  public static class SourceViewHolder extends RecyclerView.ViewHolder {
    public TextView headerText;
    public TextView sourceNameText;
    public TextView timeText;

    public SourceViewHolder(View itemView) {
      super(itemView);
      headerText = itemView.findViewById(R.id.tv_header);
      sourceNameText = itemView.findViewById(R.id.tv_source_name);
      timeText = itemView.findViewById(R.id.tv_timer);
    }

    public static void bind(SourceViewHolder holder, UcNewsDetailSelfRenderingEntity item){
       holder.bindData(item);
    }

    public final void bindData(UcNewsDetailSelfRenderingEntity item){
      sourceNameText.setText(item.getSource_name());
      // The header shows only the source name's first character, as a small badge beside the full
      // name.
      headerText.setText(item.getSource_name().substring(0,1));
      // Publish time is taken as epoch milliseconds and formatted in month, day, hour, minute and
      // second style.
      timeText.setText(DateUtils.formatMillisWithStyle(item.getPublish_time(), DateStyle.MM_DD_HH_MM_SS));

      applyTextSize();
    }

    public final void applyTextSize() {
      // Each of the three views gets its own theme colour; only the name and time follow the text
      // size, and the header badge keeps its layout size.
      ReadModeViews.setTextViewColors(ReadModeTheme.textPrimaryColor, headerText);
      ReadModeViews.setTextViewColors(ReadModeTheme.contentTextColor, sourceNameText);
      ReadModeViews.setTextViewColors( ReadModeTheme.translucentTextColor,  timeText);

      switch (TextSizeManager.currentSize) {
        case SMALL:
        case MIDDLE:
          TextSizeHelper.applySmall(sourceNameText,
                  timeText);
          break;
        case LARGE:

          TextSizeHelper.applyLarge(sourceNameText,
                  timeText);
          break;
        case MAX:
          TextSizeHelper.applySmall(sourceNameText,
                  timeText);
          break;
      }
    }
  }

  public static class AdViewHolder extends RecyclerView.ViewHolder {
    /**
     * Built once per holder and reused on every bind; it tells the ad library which views to fill.
     */
    public NativeAdsInfo adInfo;
    public AdParameter adParameter;
    public ViewGroup adContainer;
    public TextView titleText;
    public TextView contentText;
    public ImageView adImage;
    public FrameLayout videoContainer;
    public ImageView logoImage;
    public ProgressBar progressBar;
    public TextView downText;
    public View appMessageView;
    public TextView companyText;
    public TextView versionText;
    public View privacyView;
    public View functionDescView;
    public View permissionView;
    public ImageView closeButton;
    public View adTagLayout;
    public TextView adMarkText;
    public View clickPromptView;
    public TextView verticalTitle;
    public TextView verticalDes;
    public ImageView verticalIcon;
    public View verticalLayout;
    public ImageView verticalLayer;
    public ImageView blueImage;
    public TextView otherAdTagText;
    public View dividerLine;
    public Activity activity;
    /**
     * Set by the close button and never cleared, so a holder stays hidden for every ad position it
     * is later reused for.
     */
    public boolean adClosed;

    public AdViewHolder(@NonNull View itemView,Activity activity) {
      super(itemView);
      this.activity = activity;
      adImage = itemView.findViewById(R.id.iv_ad);
      videoContainer = itemView.findViewById(R.id.fl_video);
      logoImage = itemView.findViewById(R.id.iv_logo);
      progressBar = itemView.findViewById(R.id.progress_ad);
      appMessageView = itemView.findViewById(R.id.rl_ad_app_message);
      companyText = itemView.findViewById(R.id.tv_company);
      versionText = itemView.findViewById(R.id.tv_version);
      privacyView = itemView.findViewById(R.id.tv_app_privacy);
      functionDescView = itemView.findViewById(R.id.tv_app_function_des);
      permissionView = itemView.findViewById(R.id.tv_app_permission);

      dividerLine = itemView.findViewById(R.id.ivLine);
      // The divider is forced visible here because the shared big-picture ad layout may hide it by
      // default.
      dividerLine.setVisibility(View.VISIBLE);
      adContainer = itemView.findViewById(R.id.ad_rl_view);
      contentText = itemView.findViewById(R.id.tv_content);
      titleText = itemView.findViewById(R.id.tv_title);

      // Limits the title width to leave space for the download/check text beside it.
      titleText.setMaxWidth((int) activity.getResources().getDimension(R.dimen.ad_title_xima_max_width_has_down));

      downText = itemView.findViewById(R.id.tv_down);
      adTagLayout= itemView.findViewById(R.id.ll_ad_tag);
      adMarkText = itemView.findViewById(R.id.native_ads_word_mark_tv);
      closeButton = itemView.findViewById(R.id.iv_close);
      clickPromptView = itemView.findViewById(R.id.ll_click_prompt);
      verticalLayout= itemView.findViewById(R.id.rl_vertical);
      verticalTitle= itemView.findViewById(R.id.title_vertical);
      verticalDes= itemView.findViewById(R.id.des_vertical);
      verticalIcon= itemView.findViewById(R.id.icon_vertical);
      blueImage= itemView.findViewById(R.id.iv_pic_blue);
      verticalLayer= itemView.findViewById(R.id.iv_pic_blue);
      otherAdTagText = itemView.findViewById(R.id.tv_adTag_other);
      // Parameters come from the detail big-picture preset, with a new ReforceAdBean attached
      // before any request is made.
      adParameter = AdParamFactory.detailBigParam("");
      adParameter.reforceAdBean = new ReforceAdBean();
      // Must come after all the findViewById calls, since the builder and setters take these
      // fields as they are at this point.
      adInfo = createAdInfo();
      ((FrameLayout.LayoutParams) adContainer.getLayoutParams()).topMargin = DensityUtils.dpToPx(15.0f);
      //关闭广告
      closeButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          adClosed = true;
          adContainer.setVisibility(View.GONE);
          // The item view is hidden as well as the container, so the ad's top margin and divider
          // also disappear from the list.
          itemView.setVisibility(View.GONE);
        }
      });
    }

    public static void bind(AdViewHolder holder){
      holder.showAd();
    }

    /**
     * Registers every view the ad library may fill. Views passed as null are ones this layout does
     * not give the library.
     */
    public NativeAdsInfo createAdInfo(){
      NativeAdsInfo nativeAdsInfo = new NativeAdsInfoBuilder(adContainer,
              titleText,contentText,adImage,null,null,logoImage).build();
      nativeAdsInfo.setContainerFrameLayout(videoContainer);
      nativeAdsInfo.setCheckOrDownTextView(downText);
      nativeAdsInfo.setAdTagLayout(adTagLayout);
      nativeAdsInfo.setAdTagView(adMarkText);

      nativeAdsInfo.setProgressBar(progressBar);
      nativeAdsInfo.setAppMessageRootView(appMessageView);
      nativeAdsInfo.setCompany(companyText);
      nativeAdsInfo.setAppVersion(versionText);
      nativeAdsInfo.setPrivacyView(privacyView);
      nativeAdsInfo.setFunctionDescView(functionDescView);
      nativeAdsInfo.setPermissionView(permissionView);

      nativeAdsInfo.setDelteView(closeButton);
      nativeAdsInfo.setViewClickPrompt(clickPromptView);
      nativeAdsInfo.setVerticalView(verticalLayout);
      nativeAdsInfo.setVerticalTitle(verticalTitle);
      nativeAdsInfo.setVerticalDes(verticalDes);
      nativeAdsInfo.setVerticalIcon(verticalIcon);
      nativeAdsInfo.setVerticalLayer(verticalLayer);
      nativeAdsInfo.setBlueImage(blueImage);
      nativeAdsInfo.setOtherAdTagTextView(otherAdTagText);
      return nativeAdsInfo;
    }

    public final void showAd(){
      // Hidden first so a recycled holder doesn't show the previous ad until the new one loads.
      adContainer.setVisibility(View.GONE);

      // After the user closes the ad, no new request is made and the row stays hidden.
      if(adClosed){
        return;
      }

      // Theme and size are applied before the request so the ad shows with the current styling as
      // soon as it loads.
      applyTextSize();
      ReadModeViews.setBackgroundResources( ThemeColors.headerColor, dividerLine);
      ReadModeViews.setTextViewColors(ReadModeTheme.textAlpha99, titleText, otherAdTagText);
      ReadModeViews.setTextViewColors(ReadModeTheme.textColor, contentText);
      ReadModeViews.setImageResource(closeButton,ReadModeTheme.adCloseIcon);

      // A new ad is requested on every bind; only a successful load makes the container visible
      // again.
      AdShowHelper.createAd(activity, null, adParameter, adInfo, new AdListener<MediaInfo>() {
        @Override
        public void onAdLoaded(MediaInfo bean) {
          adContainer.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAdFailed() {
          adContainer.setVisibility(View.GONE);
        }
      },"");
    }

    /**
     * Sizes the views that adInfo reports for its description and vertical description, not the
     * fields directly, so it needs adInfo already built in the constructor.
     */
    public final void applyTextSize() {

      switch (TextSizeManager.currentSize) {
        case SMALL:
        case MIDDLE:
          TextSizeHelper.applySmall(adInfo.getDescriptionView(),
                  adInfo.getVerticalDes());
          break;
        case LARGE:

          TextSizeHelper.applyLarge(adInfo.getDescriptionView(),
                  adInfo.getVerticalDes());
          break;
        case MAX:

          TextSizeHelper.applyExtraLarge(adInfo.getDescriptionView(),
                  adInfo.getVerticalDes());
          break;
      }
    }
  }
}
