package app.ads.config;

import android.app.WallpaperManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Plain wallpaper for the widget configure screens' previews. Robolectric's own wallpaper shadow
 * names a class the pinned android-all jar lacks, so it cannot load.
 */
@Implements(WallpaperManager.class)
public class WallpaperShadow {

    @Implementation
    protected Drawable getDrawable() {
        return new ColorDrawable(Color.GRAY);
    }
}
