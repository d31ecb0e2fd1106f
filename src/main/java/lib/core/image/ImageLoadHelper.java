package lib.core.image;

import android.widget.ImageView;

/**
 * What the screens call to show a picture from a URL; the work is done by the loader set with
 * {@link #setLoader(ImageLoader)} (the application sets {@link DefaultImageLoader}).
 */
public class ImageLoadHelper {

    private static ImageLoadHelper instance;
    private static ImageLoader loader;

    public static synchronized ImageLoadHelper getInstance() {
        if (instance == null) {
            instance = new ImageLoadHelper();
        }
        return instance;
    }

    public static synchronized void setLoader(ImageLoader imageLoader) {
        loader = imageLoader;
    }

    synchronized ImageLoader getLoader() {
        if (loader == null) {
            loader = new DefaultImageLoader();
        }
        return loader;
    }

    public void loadImage(String url, ImageView imageView, int placeholderRes, int errorRes) {
        getLoader().loadImage(url, imageView, placeholderRes, errorRes);
    }

    public void displayImage(String url, ImageView imageView, int placeholderRes, int errorRes) {
        getLoader().loadImage(url, imageView, placeholderRes, errorRes);
    }

    public void displayWithPlaceholder(String url, ImageView imageView, int placeholderRes, int errorRes) {
        getLoader().loadImage(url, imageView, placeholderRes, errorRes);
    }

    /**
     * Loads without placeholder or error image.
     */
    public void load(String url, ImageView imageView) {
        getLoader().loadImage(url, imageView, 0, 0);
    }
}
