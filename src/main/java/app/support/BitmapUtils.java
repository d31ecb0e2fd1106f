package app.support;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;

public class BitmapUtils {
    /**
     * Blurs in place with radius 24 (ScriptIntrinsicBlur allows up to 25) and returns the same
     * object. copyTo writes into bitmap, so it must be mutable. On any exception the input comes
     * back, possibly unblurred.
     */
    static public Bitmap blurBitmap(Context context, Bitmap bitmap){
        RenderScript rs = null;
        try {
            //Instantiate a new Renderscript
            rs = RenderScript.create(context);
            //Create the Allocations (in/out); the output has the same type as the input
            Allocation allIn = Allocation.createFromBitmap(rs, bitmap);
            Allocation allOut = Allocation.createTyped(rs, allIn.getType());
            //Create an Intrinsic Blur Script using the Renderscript
            ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            blurScript.setInput(allIn);
            //Set the radius of the blur
            blurScript.setRadius(24.f);
            //Perform the Renderscript
            blurScript.forEach(allOut);
            //Copy the blurred result back into the original bitmap
            allOut.copyTo(bitmap);
            return bitmap;
        } catch (Exception ex ){
            //do nothing
        } finally {
            //After finishing everything, we destroy the Renderscript.
            if (rs != null) {
                rs.destroy();
            }
        }
        return bitmap;
    }

    /**
     * Scales each axis on its own, so the aspect ratio is not kept. Example: 200x100 to 100x100
     * uses scales 0.5 and 1.0. Always returns a new bitmap.
     */
    static public Bitmap scaleBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        // 获得图片的宽高
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // 计算缩放比例
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // 得到新的图片
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    /**
     * BitmapFactory returns null when the resource cannot be decoded.
     */
    public static Bitmap decodeBitmapResource(Context context, int resId){
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }


    /**
     * The activity's window as a bitmap, or null when the window is not laid out yet.
     */
    public static Bitmap takeScreenshot(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        if (decor.getWidth() <= 0 || decor.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        return bitmap;
    }
}
