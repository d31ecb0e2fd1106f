package app.core.ad.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 运营位的大图弹窗：点图片打开活动页，点图片外关闭。
 */
public class AdImageDialog extends Dialog {
    private final ImageView imageView;
    private String pageType;

    public AdImageDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        imageView = new ImageView(activity);
        imageView.setAdjustViewBounds(true);
        setContentView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCanceledOnTouchOutside(true);
    }

    /** pageType 为运营位所在页面（如 "weather_news"） */
    public void bindImage(String imageUrl, String pageType) {
        this.pageType = pageType;
        Glide.with(getContext()).load(imageUrl).into(imageView);
    }

    public void setOnImageClickListener(View.OnClickListener listener) {
        imageView.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        });
    }
}
