/*
 * Makes QR-code bitmaps with ZXing and can stamp a second bitmap over the centre of a base bitmap.
 * createQrCode encodes UTF-8 content at error-correction level H with a one-module margin. It maps
 * each module of the matrix to opaque black or white in an RGB_565 bitmap. When edgeBp is given it
 * passes both bitmaps to overlayBitmap, which paints the base at full size and the top image
 * scaled to one fifth of the base width and centred. createQrCode returns null for empty content
 * or on any exception.
 */
package app.share2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * 生成二维码以及与其他图片的叠加等
 */

public class QrCodeUtils {

    /**
     * Returns null when bottom is null or has zero width or height. Returns bottom itself when top
     * is null or empty. Otherwise it returns a new ARGB_8888 bitmap of the bottom size, or null if
     * drawing throws.
     */
    public static Bitmap overlayBitmap(Bitmap bottom, Bitmap top) {
        Bitmap newBitmap = null;

        if (bottom == null) return null;
        if (top == null) return bottom;

        int bottomW = bottom.getWidth();
        int bottomH = bottom.getHeight();
        int topW = top.getWidth();
        int topH = top.getHeight();

        if (bottomW == 0 || bottomH == 0) {
            return null;
        } else if (topW == 0 || topH == 0) {
            return bottom;
        }

        // Scale factor that makes the top image one fifth as wide as the base. For example, a 300
        // px base and a 100 px top give sw = 300 / 5 / 100 = 0.6, so the top is drawn 60 px wide.
        float sw = (float) bottomW * 1.0f / 5f / (float) topW;

        newBitmap = Bitmap.createBitmap(bottomW, bottomH, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(newBitmap);
            canvas.drawBitmap(bottom, 0, 0, null);
            // The pivot is the base centre, and the next call places the top's centre there before
            // scaling. That keeps the centre fixed. With a 300x300 base and a 100x100 top, the top
            // is drawn at (100,100), its centre is (150,150), and it shrinks around that point.
            canvas.scale(sw, sw, bottomW / 2, bottomH / 2);
            canvas.drawBitmap(top, (bottomW - topW) / 2, (bottomH - topH) / 2, null);

            canvas.save();
            canvas.restore();
        } catch (Exception e) {
            e.getStackTrace();
            newBitmap = null;
        }
        return newBitmap;
    }

    /**
     * 创建二维码
     */
    public static Bitmap createQrCode(String content, int qrCodeWidth, int qrCodeHeight, Bitmap edgeBp) {
        try {
            if (TextUtils.isEmpty(content)) {
                return null;
            }

            Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // Level H keeps the code decodable when part of it, such as the centre under an
            // overlay, is hidden.
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);//把容错率调高
            hints.put(EncodeHintType.MARGIN, 1);

            // The loop below reads the matrix only within qrCodeWidth by qrCodeHeight.
            BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, qrCodeWidth, qrCodeHeight, hints);

            // Row-major layout, so module (x, y) lands at y * width + x. For example, (5, 2) in a
            // 60-wide code is index 125.
            int[] pixels = new int[qrCodeWidth * qrCodeHeight];
            for (int y = 0; y < qrCodeHeight; y++) {
                for (int x = 0; x < qrCodeWidth; x++) {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * qrCodeWidth + x] = 0xff000000;
                    } else {
                        pixels[y * qrCodeWidth + x] = 0xffffffff;
                    }
                }
            }

            // RGB_565 has no alpha channel, which is enough here because every pixel written is
            // fully opaque.
            Bitmap bitmap = Bitmap.createBitmap(qrCodeWidth, qrCodeHeight, Bitmap.Config.RGB_565);

            bitmap.setPixels(pixels, 0, qrCodeWidth, 0, 0, qrCodeWidth, qrCodeHeight);

            if (edgeBp != null) {
                return overlayBitmap(bitmap, edgeBp);
            } else {
                return bitmap;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
