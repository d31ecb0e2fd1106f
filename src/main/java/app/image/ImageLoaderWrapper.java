package app.image;

import android.widget.ImageView;

import com.lu.base.BaseApplication;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Universal-Image-Loader for the screens that pass their own DisplayImageOptions; the loader is
 * configured with its defaults on first use.
 */
public class ImageLoaderWrapper {

    private static ImageLoaderWrapper instance;

    private final ImageLoader imageLoader;

    private ImageLoaderWrapper() {
        imageLoader = ImageLoader.getInstance();
        if (!imageLoader.isInited()) {
            imageLoader.init(ImageLoaderConfiguration.createDefault(BaseApplication.getAppContext()));
        }
    }

    public static synchronized ImageLoaderWrapper getInstance() {
        if (instance == null) {
            instance = new ImageLoaderWrapper();
        }
        return instance;
    }

    public void displayImage(String url, ImageView imageView, DisplayImageOptions options) {
        imageLoader.displayImage(url, imageView, options);
    }
}
