/*
 * Binds a video item as a row with a title, a duration, a cover image on the right, and an author
 * and play count shown in one of two rows. bind casts the entity and hands it to bindVideo, which
 * sets colors, text and the cover, then registers a one-shot layout listener on the title. Once
 * the title has been laid out, that listener calls bindAuthorAndPlayNum. That method asks
 * isTitleWrapped to show either the side row or the bottom row, based on the title's line count,
 * and fills the chosen row.
 */
package app.braterio.holder;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lu.news.R;
import com.lu.news.braterio.bean.AuthorEntity;
import com.lu.news.braterio.bean.VideoInfoEntity;

import lib.core.image.ImageLoadHelper;
import app.readmode.ThemeColors;
import app.news.adapter.ChannelViewHolder;
import app.news.helper.NewsUtils;
import app.core.news.quickvideo.util.QuickVideoHelper;
import app.readmode3.ReadModeTheme;
import app.readmode3.ReadModeViews;
import app.core.webtheme.list.AdEntity2;

public class BrateRioStyle1Holder extends ChannelViewHolder {
    public TextView durationText;
    public LinearLayout descLayout;
    public TextView authorName, playNum;
    public LinearLayout descBottomLayout;
    public TextView authorNameBottom, playNumBottom;
    public RelativeLayout contentLayout;
    /**
     * Line count at which the title counts as wrapped. With the default 3, a title of 3 or more
     * lines moves the author and play count to the bottom row, and a title of 2 lines keeps them
     * in the side row.
     */
    public int maxLines = 3;
    public ImageView rightImage;

    public BrateRioStyle1Holder(ViewGroup parent) {
        super(parent, R.layout.item_braterio_style1);
        contentLayout = (RelativeLayout) findView(R.id.rlVideoContent);
        dividerView = (ImageView) findView(R.id.ivLine);
        titleView = (TextView) findView(R.id.tvTitle);

        durationText = (TextView) findView(R.id.tvPlayDuration);
        descLayout = (LinearLayout) findView(R.id.llyDescr);
        authorName = (TextView) findView(R.id.tvAuthorName);
        playNum = (TextView) findView(R.id.tvPlayNum);

        descBottomLayout = (LinearLayout) findView(R.id.llyDescrBtm);
        authorNameBottom = (TextView) findView(R.id.tvAuthorNameBtm);
        playNumBottom = (TextView) findView(R.id.tvPlayNumBtm);
        rightImage = (ImageView) findView(R.id.ivRight);
    }

    @Override
    public void bind(AdEntity2 video) {
        // Any entity that is not a VideoInfoEntity makes this cast throw ClassCastException.
        // BrateRioAdapter catches that exception around the bind and hides the row.
        VideoInfoEntity entity = (VideoInfoEntity) video;
        bindVideo(entity);
    }

    public final void bindVideo(final VideoInfoEntity video) {
        if (video == null) {
            return;
        }

        ReadModeViews.setTextViewColors(ReadModeTheme.textColor, titleView, authorName);
        ReadModeViews.setTextViewColors(ReadModeTheme.textAlpha99, playNum, authorNameBottom, playNumBottom);

        ReadModeViews.setBackgroundResources(ThemeColors.headerColor, dividerView);

        // If the content was hidden, it is made visible again so the bound row shows.
        if (contentLayout.getVisibility() != View.VISIBLE) {
            contentLayout.setVisibility(View.VISIBLE);
        }
        titleView.setText(video.getTitle());
        durationText.setText(NewsUtils.formatDuration(video.getDuration()));

        ImageLoadHelper.getInstance().displayWithPlaceholder(video.getCover(), rightImage
                , R.drawable.loading_video_default, R.drawable.loading_video_default);

        // the title's line count is only known after layout
        titleView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // The author and play count are bound only here, after layout, because
                // isTitleWrapped depends on getLineCount, which has no valid value before the
                // title is laid out.
                bindAuthorAndPlayNum(video.getAuthor(),
                        QuickVideoHelper.formatPlayCount(itemView.getContext(), video.getPlayCnt()));
                // The listener removes itself after its first call so it does not run on every
                // later layout pass. removeOnGlobalLayoutListener exists from API 16; older
                // versions use the deprecated removeGlobalOnLayoutListener.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    getTitleView(BrateRioStyle1Holder.this).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    getTitleViewCompat(BrateRioStyle1Holder.this).getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });

        NewsUtils.setTextSizeForViews(titleView);
    }

    public final void bindAuthorAndPlayNum(final AuthorEntity author, String playCnt) {
        // A null author leaves the name as an empty string, so the name view is cleared rather
        // than keeping earlier text.
        String authorStr = "";
        if (author != null) {
            authorStr = author.getName();
        }
        // Only the row that isTitleWrapped made visible gets the new text. The hidden row keeps
        // whatever text it had before.
        if (isTitleWrapped()) {
            playNumBottom.setText(playCnt);
            authorNameBottom.setText(authorStr);
        } else {
            playNum.setText(playCnt);
            authorName.setText(authorStr);
        }
    }

    /**
     * Besides returning the answer, this switches which description row is visible, so it must run
     * only after the title has been laid out.
     */
    public final boolean isTitleWrapped() {
        int lines = titleView.getLineCount();
        if (lines >= maxLines) {
            descLayout.setVisibility(View.GONE);
            descBottomLayout.setVisibility(View.VISIBLE);
            return true;
        } else {
            descLayout.setVisibility(View.VISIBLE);
            descBottomLayout.setVisibility(View.GONE);
            return false;
        }
    }

    public static void bindAuthorAndPlayNumFor(final BrateRioStyle1Holder holder,
                                               final AuthorEntity author, String playCnt) {
        holder.bindAuthorAndPlayNum(author, playCnt);
    }

    /**
     * getTitleView and getTitleViewCompat both return the same titleView. They differ only in the
     * deprecation suppression, which matches the two removal calls in the layout listener.
     */
    public static TextView getTitleView(final BrateRioStyle1Holder holder) {
        return holder.titleView;
    }

    @SuppressWarnings("deprecation")
    public static TextView getTitleViewCompat(final BrateRioStyle1Holder holder) {
        return holder.titleView;
    }
}
