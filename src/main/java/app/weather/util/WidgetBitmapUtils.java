/*
 * Builds widget background bitmaps by scaling a drawable to the widget width and then cutting or
 * padding it to the widget height. calcMarginOffset turns the screen width, text-size setting and
 * PM flag into a pixel offset measured from the bottom of the scaled image. cropAndScale either
 * crops a window that ends that many rows above the bottom, or, when the offset is negative, keeps
 * the bottom rows and fills the gap with a sampled edge colour. decodeScaledResource decodes a
 * resource and passes it through cropAndScale.
 */
package app.weather.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;

import com.lu.textsize.TextSizeManager;

import app.device.DensityUtils;

public class WidgetBitmapUtils {
    /**
     * The image height is the screen width scaled by 258/360 (4x4 at max text size) or 223/360,
     * minus a fixed dp height chosen by text size and PM flag. For example, on a 1080px-wide
     * screen 1080*223/360 = 669. If dp2px(223) also gives 669, the result is 0. With the PM flag,
     * dp2px(333) is larger, so the offset is negative. has4x4 matters only at the maximum text
     * size.
     */
    public static int calcMarginOffset(Context context, boolean has4x4, boolean hasPm) {
        int imageHeight = 0;

        if (TextSizeManager.TextSizeType.MAX == TextSizeManager.currentSize) {
            if (hasPm) {
                if (has4x4) {
                    imageHeight = DensityUtils.getScreenWidth(context) * 258 / 360;
                    return imageHeight - DensityUtils.dp2px(368.0F);
                } else {

                    imageHeight = DensityUtils.getScreenWidth(context) * 223 / 360;
                    return imageHeight - DensityUtils.dp2px(368.0F);
                }
            } else {
                if (has4x4) {
                    imageHeight = DensityUtils.getScreenWidth(context) * 258 / 360;
                    return imageHeight - DensityUtils.dp2px(258.0F);
                } else {
                    imageHeight = DensityUtils.getScreenWidth(context) * 223 / 360;
                    return imageHeight - DensityUtils.dp2px(258.0F);
                }
            }

        } else {
            if (hasPm) {
                imageHeight = DensityUtils.getScreenWidth(context) * 223 / 360;
                return imageHeight - DensityUtils.dp2px(333.0F);
            } else {
                imageHeight = DensityUtils.getScreenWidth(context) * 223 / 360;
                return imageHeight - DensityUtils.dp2px(223.0F);
            }
        }
    }


    public static Bitmap decodeScaledResource(int resId, Context context,
                                              int expectWidth, int expectHeight,
                                              boolean has4x4
    ) {

        Bitmap src = BitmapFactory.decodeResource(
                context.getResources(),
                resId);

        // The has4x4 flag is passed as cropAndScale's hasPm argument.
        return cropAndScale(src, context, expectWidth, expectHeight, has4x4);
    }

    public static Bitmap cropAndScale(Bitmap src,
                                      Context context,
                                      int expectWidth, int expectHeight,
                                      boolean hasPm) {
        // A non-positive target height returns the source unchanged and unrecycled.
        if (expectHeight <= 0) return src;

        Bitmap res;
        try {
            int oriWidth = src.getWidth();
            int oriHeight = src.getHeight();

            // Only the width decides the scale, so the scaled width matches expectWidth and the
            // height keeps the aspect ratio.
            float factor = 1.0f * expectWidth / oriWidth;
            //缩放的比例
            //产生reSize后的Bitmap对象
            Matrix matrix = new Matrix();
            matrix.postScale(factor, factor);

            //缩放后的bitmap
            Bitmap scaled = Bitmap.createBitmap(src, 0, 0, oriWidth, oriHeight, matrix, true);

            float offset = calcMarginOffset(context, false, hasPm);

            // For example, scaled height 900, offset 30 and target 600 give cutHeight 270. The
            // crop then covers rows 270–869, leaving the bottom 30 rows out. A negative cutHeight
            // returns the scaled bitmap without cropping, and src is not recycled.
            int cutHeight = (int) (scaled.getHeight() - offset - expectHeight);
            if (cutHeight < 0) return scaled;

            if (offset >= 0) {
                res = Bitmap.createBitmap(scaled, 0, cutHeight, expectWidth, expectHeight);
            } else { //绘制底部并用底边颜色补齐
                res = Bitmap.createBitmap(expectWidth, expectHeight, Bitmap.Config.ARGB_4444);
                Canvas canvas = new Canvas(res);
                Rect oldR = new Rect(0, cutHeight, expectWidth, scaled.getHeight());
                Rect newR = new Rect(0, 0, expectWidth, oldR.height());
                canvas.drawBitmap(scaled, oldR, newR, null);
                if (oldR.height() < expectHeight) {
                    Paint p = new Paint();
                    // The fill colour is read from the left pixel five rows above the bottom, so
                    // the padding continues the image's bottom edge.
                    int color = scaled.getPixel(0, scaled.getHeight() - 5);
                    p.setColor(color);
                    canvas.drawRect(0, oldR.height(), expectWidth, expectHeight, p);
                }
            }

            // On success both intermediates are recycled, so callers must not reuse src after this
            // returns res. If an exception happens before this point, src is returned instead.
            src.recycle();
            scaled.recycle();
        } catch (Exception e) {
            return src;
        }

        return res;
    }

}
