/*
 * Binds a video as a full-width row. The constructor sizes a 16:9 cover to the screen width; the
 * row also has a title, a duration, a play count and an author line with an optional avatar. bind
 * casts the entity and passes it to bindVideo. bindVideo applies colors for the page tag and fills
 * the text and images. It also adjusts the author name's left margin depending on whether an
 * avatar is shown.
 */
package app.braterio.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lu.base.BaseApplication;
import com.lu.news.R;
import com.lu.news.braterio.bean.AuthorEntity;
import com.lu.news.braterio.bean.VideoInfoEntity;

import app.device.DensityUtils;
import lib.core.image.ImageLoadHelper;
import app.news.adapter.ChannelViewHolder;
import app.news.helper.NewsUtils;
import app.news.helper.ThemeColors;
import app.core.news.quickvideo.util.QuickVideoHelper;
import app.readmode3.ReadModeTheme;
import app.readmode3.ReadModeViews;
import app.core.webtheme.list.AdEntity2;

public class BrateRioStyleHolder extends ChannelViewHolder {
    public RelativeLayout contentLayout;
    public TextView durationText;
    public TextView playNum;
    public ImageView authorHead;
    public TextView authorName;
    public ImageView coverImage;
    private int authorNameMargin;

    public BrateRioStyleHolder(ViewGroup parent) {
        super(parent, R.layout.item_braterio_style);
        View rlCenter = findView(R.id.flCenter);
        // The cover frame is sized once from the screen width. Example: a width of 1080 px gives a
        // height of 1080 * 9 / 16 = 607, because integer division drops the half pixel.
        ViewGroup.LayoutParams layoutParams = rlCenter.getLayoutParams();
        int width = DensityUtils.getScreenWidth(BaseApplication.getAppContext());
        int height = width * 9 / 16;
        layoutParams.width = width;
        layoutParams.height = height;

        contentLayout = (RelativeLayout) findView(R.id.rlVideoContent);
        dividerView = (ImageView) findView(R.id.ivLine);
        titleView = (TextView) findView(R.id.tvTitle);
        durationText = (TextView) findView(R.id.tvPlayDuration);
        authorName = (TextView) findView(R.id.tvAuthorName);
        playNum = (TextView) findView(R.id.tvPlayNum);
        authorHead = (ImageView) findView(R.id.ivAuthorHead);
        coverImage = (ImageView) findView(R.id.ivCenter);
        // Keeps the layout's original left margin so it can be restored when an item with an
        // avatar follows one whose margin was set to 0.
        authorNameMargin = ((LinearLayout.LayoutParams) authorName.getLayoutParams()).leftMargin;
    }

    @Override
    public void bind(AdEntity2 video) {
        // Any entity that is not a VideoInfoEntity makes this cast throw. BrateRioAdapter catches
        // the exception and hides the row.
        VideoInfoEntity entity = (VideoInfoEntity) video;
        bindVideo(entity);
    }

    public final void bindVideo(VideoInfoEntity entity) {
        if (entity == null) {
            return;
        }

        // Colors depend on the page tag. Any other tag keeps the current colors.
        if ("from_table_news".equals(pageTag)) {
            ReadModeViews.setTextViewColors(app.readmode3.ReadModeTheme.subtextColor, titleView);
            ReadModeViews.setTextViewColors(app.readmode3.ReadModeTheme.textPrimaryColor, durationText);
            ReadModeViews.setTextViewColors(ReadModeTheme.textAlpha99, authorName, playNum);
        } else if ("from_table_calendar".equals(pageTag)) {//日历
            ThemeColors.applyTextWhite(titleView, durationText);
            ThemeColors.applyUcDescWeatherDayText(authorName, playNum);
        } else if ("from_flash_over".equals(pageTag)) {
            ReadModeViews.setTextViewColors(R.color.color_333333, authorName, playNum);
        }

        if (contentLayout.getVisibility() != View.VISIBLE) {
            contentLayout.setVisibility(View.VISIBLE);
        }
        titleView.setText(entity.getTitle());
        durationText.setText(NewsUtils.formatDuration(entity.getDuration()));
        // A play count of 0 shows empty text instead of a formatted zero.
        if (entity.getPlayCnt() != 0) {
            playNum.setText(QuickVideoHelper.formatPlayCount(itemView.getContext(), entity.getPlayCnt()));
        } else {
            playNum.setText("");
        }

        ImageLoadHelper.getInstance().displayWithPlaceholder(entity.getCover(), coverImage
                , R.drawable.loading_video_default, R.drawable.loading_video_default);

        AuthorEntity author = entity.getAuthor();
        // With a null author, the name is cleared and the avatar is hidden.
        if (author != null) {
            authorName.setText(author.getName());
            // Without an avatar, the name moves left to a 0 margin and the avatar view is hidden.
            // With one, the saved margin is restored and the avatar loads. Both branches set the
            // margin because the same views can show items with and without avatars.
            if (TextUtils.isEmpty(author.getAvatar())) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) authorName.getLayoutParams();
                layoutParams.leftMargin = DensityUtils.dpToPx(0.0F);
                authorName.setLayoutParams(layoutParams);
                authorHead.setVisibility(View.GONE);
            } else {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) authorName.getLayoutParams();
                layoutParams.leftMargin = authorNameMargin;
                authorName.setLayoutParams(layoutParams);
                authorHead.setVisibility(View.VISIBLE);
                ImageLoadHelper.getInstance().load(author.getAvatar(), authorHead);
            }
        } else {
            authorName.setText("");
            authorHead.setVisibility(View.GONE);
        }

        NewsUtils.setTextSizeForViews(titleView);
    }


}
