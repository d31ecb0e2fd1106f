package lib.core.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;

import java.io.File;

/**
 * Loads an image from a URL into an ImageView. The loader in use is the one set on
 * {@link ImageLoadHelper}.
 */
public abstract class ImageLoader {

    /** Size of the on-disk image cache. */
    private static final long DISK_CACHE_SIZE = 50L * 1024 * 1024;

    /**
     * Puts the disk cache of loaded images in {@code cacheDir}.
     */
    public static void init(File cacheDir, Context context) {
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        GlideBuilder builder = new GlideBuilder()
                .setDiskCache(new DiskLruCacheFactory(cacheDir.getAbsolutePath(), DISK_CACHE_SIZE));
        Glide.init(context.getApplicationContext(), builder);
    }

    public static ImageLoader getInstance() {
        return ImageLoadHelper.getInstance().getLoader();
    }

    /**
     * Shows {@code placeholderRes} while loading and {@code errorRes} when the load fails or the
     * URL is empty.
     */
    public abstract void loadImage(String url, ImageView imageView, int placeholderRes, int errorRes);

    public void loadImage(String url, ImageView imageView, int defaultRes) {
        loadImage(url, imageView, defaultRes, defaultRes);
    }

    public void display(String url, ImageView imageView, int defaultRes) {
        loadImage(url, imageView, defaultRes, defaultRes);
    }
}
