/*
 * Paints the footer strip of a share poster onto the canvas it is given. The strip holds a QR code
 * near the right edge, a title and subtitle in the given colour, and a small logo on the left.
 * Everything is placed relative to top, the y coordinate where the strip begins, and right, the x
 * coordinate of its right edge. Sizes come from DensityUtils.dp2px. The drawable does not read its
 * own bounds, and setAlpha and setColorFilter leave drawing unchanged.
 */
package app.share2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import app.device.DensityUtils;

public class ShareCardDrawable extends Drawable {
    public int top;
    public int right;
    /**
     * Strip height in pixels. It is used only to centre the enlarged QR code vertically.
     */
    public float height;
    public Bitmap qrBitmap;
    public Bitmap logoBitmap;
    public String title;
    public String subtitle;
    /**
     * Passed to Color.parseColor on every draw, so it must be a colour string such as "#333333";
     * parseColor throws IllegalArgumentException for an unknown value.
     */
    public String color;

    public ShareCardDrawable(Bitmap qrBitmap, float height, Bitmap logo, int top, int right, String title, String subtitle, String color) {
        this.qrBitmap = qrBitmap;
        this.logoBitmap = logo;
        this.top = top;
        this.right = right;
        this.title = title;
        this.subtitle = subtitle;
        this.color = color;
        this.height = height;
    }

    @Override
    public void draw(Canvas canvas) {
        //二维码放大1.5倍后在底部区域内垂直居中
        float moveSize = (height - qrBitmap.getHeight() * 1.5f) / 2f;
        Rect qrSrc = new Rect(0, 0, qrBitmap.getWidth(), qrBitmap.getHeight());
        // 60f / 40f equals the 1.5 used in moveSize, and the left edge sits 126 dp left of right.
        // With a 150 px strip and a 60 px code, moveSize = (150 - 90) / 2 = 30, so the code spans
        // top+30 to top+120.
        RectF qrDst = new RectF(right - DensityUtils.dp2px(126), top + moveSize, right - DensityUtils.dp2px(126) + qrBitmap.getWidth() * 60f / 40f, top + moveSize + qrBitmap.getHeight() * 60f / 40f);
        canvas.drawBitmap(qrBitmap, qrSrc, qrDst, null);

        //标题 人名
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        paint.setColor(Color.parseColor(color));
        paint.setTextSize(DensityUtils.dp2px(28));
        // drawText takes the y of the baseline, so the title baseline sits 66 dp below the strip
        // top.
        canvas.drawText(title, DensityUtils.dp2px(110), top + DensityUtils.dp2px(66), paint);

        paint.setTextSize(DensityUtils.dp2px(16));
        paint.setColor(Color.parseColor(color));
        canvas.drawText(subtitle, DensityUtils.dp2px(71), top + DensityUtils.dp2px(101), paint);

        //logo
        Rect srcRect = new Rect(0, 0, logoBitmap.getWidth(), logoBitmap.getHeight());
        // Scales the logo into a 36 dp square, 67 to 103 dp across and 38 to 74 dp below top, left
        // of the title.
        Rect dstRect = new Rect(DensityUtils.dp2px(67), top + DensityUtils.dp2px(38), DensityUtils.dp2px(103), top + DensityUtils.dp2px(74));
        canvas.drawBitmap(logoBitmap, srcRect, dstRect, null);
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }
}
