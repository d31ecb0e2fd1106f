package lib.core.image;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import android.graphics.drawable.Drawable;

/**
 * The Glide-backed loader.
 */
public class DefaultImageLoader extends ImageLoader {

    @Override
    public void loadImage(String url, ImageView imageView, int placeholderRes, int errorRes) {
        if (imageView == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            if (errorRes != 0) {
                imageView.setImageResource(errorRes);
            }
            return;
        }
        try {
            RequestBuilder<Drawable> request = Glide.with(imageView).load(url);
            if (placeholderRes != 0) {
                request = request.placeholder(placeholderRes);
            }
            if (errorRes != 0) {
                request = request.error(errorRes);
            }
            request.into(imageView);
        } catch (IllegalArgumentException e) {
            // The view's activity is already destroyed: nothing to show.
        }
    }
}
