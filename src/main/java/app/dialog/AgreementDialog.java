/*
 * Builds a fixed-width agreement dialog from a layout and forwards clicks on its three link texts
 * and its agree and disagree buttons to a single AgreementListener. The constructor inflates the
 * layout at 284dp wide with wrapped height, looks up the views, then wires the clicks. The
 * listener can be set at any time afterwards, because each click reads the field when it happens.
 * Only the body text can be replaced after construction.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lu.autoupdate.R;

import app.device.DensityUtils;

public class AgreementDialog extends Dialog {
    public final TextView agreementText;
    public final TextView serviceAgreementText;
    public final TextView partnersText;

    public final TextView agreeButton;
    public final TextView disagreeButton;
    public final TextView contentText;

    /**
     * Read on each click; while it is null, taps on the five clickable views do nothing.
     */
    public AgreementListener listener;

    public AgreementDialog(Context context) {
        super(context, R.style.fifth_dialog_style);
        this.setContentView((ViewGroup) View.inflate(context, R.layout.layout_dialog_agreement, null), new ViewGroup.LayoutParams(DensityUtils.dpToPx(context, 284.0F), ViewGroup.LayoutParams.WRAP_CONTENT));
        agreementText = findViewById(R.id.tv_agreement_dialogAgreement);
        serviceAgreementText = findViewById(R.id.tv_service_agreement_dialogAgreement);
        partnersText = findViewById(R.id.tv_partners_info);
        agreeButton = findViewById(R.id.tv_agree_dialogAgreement);
        disagreeButton = findViewById(R.id.tv_disagree_dialogAgreement);
        contentText = findViewById(R.id.tv_content_dialogAgreement);

        // Must run after the findViewById calls above, since it attaches listeners to the views
        // they return.
        bindClicks();
    }

    public final void bindClicks() {
        agreementText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onAgreementClick(view);
                }
            }
        });
        serviceAgreementText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onServiceClick(view);
                }
            }
        });
        partnersText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onPartnersClick(view);
                }
            }
        });

        agreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onAgree(view);
                }
            }
        });
        disagreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onDisagree(view);
                }
            }
        });
    }

    public void setListener(AgreementListener listener) {
        this.listener = listener;
    }

    /**
     * Null or empty content is ignored, so the text from the layout stays shown; otherwise the
     * given string replaces it.
     */
    public void setContent(String content) {
        if (!TextUtils.isEmpty(content)) {
            contentText.setText(content);
        }
    }

    /**
     * One callback per clickable view, each receiving the tapped view; the body text has no
     * callback.
     */
    public interface AgreementListener {
        void onAgreementClick(View v);

        void onServiceClick(View v);

        void onAgree(View v);

        void onDisagree(View v);

        void onPartnersClick(View v);
    }
}
