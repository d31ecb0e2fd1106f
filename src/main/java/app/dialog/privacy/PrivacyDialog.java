/*
 * Shows a fixed-width consent dialog whose body sentence carries three tappable phrases, plus
 * agree and disagree buttons. The constructor inflates the layout, builds the body with
 * buildContent (which runs applyLinkSpan once per regex match), and wires both buttons through
 * bindClicks. Every tap, whether on a button or a link, goes to the single PrivacyDialogListener
 * set by setListener; until one is set, taps do nothing. Links are told apart only by their start
 * offset in the sentence, so the sentence and the offset thresholds in applyLinkSpan must change
 * together.
 */
package app.dialog.privacy;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valletix.calendar.common.utils.FastClickUtil;
import com.lu.calendar.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.device.DensityUtils;

public class PrivacyDialog extends Dialog {

    /**
     * Read at click time rather than bind time, so a listener set or replaced after construction
     * takes effect at once.
     */
    public PrivacyDialogListener listener;
    /**
     * Rebuilt on each buildContent call; applyLinkSpan puts its colour span on this field
     * directly.
     */
    public SpannableStringBuilder content;
    public final TextView agreeButton;
    public final TextView disagreeButton;
    public final TextView titleView;
    public final TextView contentView;

    public PrivacyDialog(final Context context) {
        super(context, 2131886749);
        // The root is 284 dp wide, converted to pixels by DensityUtils, and wraps its content in
        // height.
        this.setContentView((ViewGroup) View.inflate(context, R.layout.layout_dialog_privacy, null), new ViewGroup.LayoutParams(DensityUtils.dp2px(context, 284.0f), ViewGroup.LayoutParams.WRAP_CONTENT));
        this.agreeButton = (TextView)this.findViewById(R.id.privacy_dialog_btn_agree);
        this.disagreeButton =  (TextView)this.findViewById(R.id.privacy_dialog_btn_disagree);
        this.titleView = (TextView)this.findViewById(R.id.privacy_dialog_tv_title);
        this.contentView = (TextView)this.findViewById(R.id.privacy_dialog_tv_content);
        this.contentView.setText(buildContent());
        // Without LinkMovementMethod the ClickableSpans in the body get no taps; the transparent
        // highlight hides the tint a tapped link would otherwise show.
        this.contentView.setMovementMethod(LinkMovementMethod.getInstance());
        this.contentView.setHighlightColor(Color.TRANSPARENT);
        this.bindClicks();
    }

    public final CharSequence buildContent() {
        content = new SpannableStringBuilder("您同意隐私政策、服务协议、第三方数据共享清单后，方可开启完整模式。");
        final Pattern pattern = Pattern.compile(("(隐私政策、|服务协议、|第三方数据共享清单)"));
        final Matcher matcher = pattern.matcher(content);
        // Three matches are expected, starting at offsets 3, 8 and 13; the first two include the
        // trailing 、, so that separator is coloured and clickable too.
        while (matcher.find()) {
            applyLinkSpan(content, matcher);
        }
        return content;
    }

    public final void bindClicks() {
        agreeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                // Clicks that FastClickUtil reports as a fast double click are dropped before
                // reaching the listener; the same guard is used on the other button and the links.
                if (FastClickUtil.isFastDoubleClick()) { return; }
                if (PrivacyDialog.this.listener != null) {
                    PrivacyDialog.this.listener.onAgreeClick(view);
                }
            }
        });
        disagreeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                if (FastClickUtil.isFastDoubleClick()) { return; }
                if (PrivacyDialog.this.listener != null) {
                    PrivacyDialog.this.listener.onDisagreeClick(view);
                }
            }
        });
    }

    public void setListener(final PrivacyDialogListener listener) {
        this.listener = listener;
    }

    /**
     * A null or empty title leaves whatever the title view already shows.
     */
    public void setTitle(final String title) {
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
    }


    /**
     * onAgreeClick and onDisagreeClick come from the buttons; the other three come from the links
     * in the body text.
     */
    public interface PrivacyDialogListener {
        void onAgreeClick(View view);

        void onThirdPartyListClick(View view);

        void onServiceAgreementClick(View view);

        void onDisagreeClick(View view);

        void onPrivacyPolicyClick(View view);
    }


    public final void applyLinkSpan(SpannableStringBuilder stringBuilder, Matcher matcher) {
        final int start = matcher.start();
        final int end = matcher.end();
        final ClickableSpan clickableSpan = new ClickableSpan() {
            public void onClick(final View view) {
                if (FastClickUtil.isFastDoubleClick()) { return; }
                // With the offsets 3, 8 and 13 produced by buildContent, 3 passes the first test,
                // 8 the second and 13 neither, selecting privacy policy, service agreement and
                // third-party list in that order.
                if (PrivacyDialog.this.listener != null) {
                    // the link is told apart by where it starts in the text
                    if (start <= 3) {
                        PrivacyDialog.this.listener.onPrivacyPolicyClick(view);
                    } else if(start <= 8) {
                        PrivacyDialog.this.listener.onServiceAgreementClick(view);
                    } else {
                        PrivacyDialog.this.listener.onThirdPartyListClick(view);
                    }
                }
            }
            // Only the underline is turned off; because super is not called, the default link
            // colouring is skipped and the colour comes from the ForegroundColorSpan set below.
            public void updateDrawState(final TextPaint textPaint) {
                textPaint.setUnderlineText(false);
            }
        };
        // The colour span goes on the content field and the click span on the passed builder;
        // buildContent passes content itself, so both cover the same range.
        this.content.setSpan(new ForegroundColorSpan(this.getContext().getResources().getColor(R.color.theme_line)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringBuilder.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
    }
}
