package lib.kit.base.ui;

import android.content.Context;

/**
 * Text sizes for setTextSize(float), which takes sp: a size in pixels becomes the sp that draws
 * it at that many pixels.
 */
public class FontScaleUtils {
    private static FontScaleUtils instance;

    public static synchronized FontScaleUtils getInstance() {
        if (instance == null) {
            instance = new FontScaleUtils();
        }
        return instance;
    }

    public float scaleFontSize(Context context, float sizePx) {
        return sizePx / context.getResources().getDisplayMetrics().scaledDensity;
    }
}
