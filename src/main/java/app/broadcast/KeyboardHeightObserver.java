/*
 * Infers keyboard show and hide from changes in the window's visible display height, checked on
 * every global layout of the decor view. The first layout sets a baseline; later changes larger
 * than 200 in either direction are reported to the listener and become the new baseline.
 */
package app.broadcast;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Description: 监听键盘高度
 */
public class KeyboardHeightObserver {

    public int visibleHeight;
    public View decorView;
    public KeyboardListener listener;

    //挂载方法 直接在所需要监听的界面调用
    public static void attach(Activity activity, KeyboardListener listener) {
        // The instance is not returned; it stays reachable through the layout listener registered
        // on the decor view.
        new KeyboardHeightObserver(activity).setListener(listener);
    }

    //设置监听
    public final void setListener(KeyboardListener listener) {
        this.listener = listener;
    }

    //构造方法
    public KeyboardHeightObserver(Activity activity) {
        decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                int h = rect.height();
                System.out.println("" + h);

                // The first layout only records its visible height as the baseline.
                if (visibleHeight == 0) {
                    visibleHeight = h;
                    return;
                } else if (visibleHeight == h) {
                    return;
                }
                // Example: baseline 2000 and new height 1200 give onKeyboardShown(800) and a
                // baseline of 1200; a later height of 2000 gives onKeyboardHidden(800). A change
                // of 200 or less is ignored and the baseline is kept.
                if (visibleHeight - h > 200) {
                    //弹出了键盘
                    if (listener != null) {
                        listener.onKeyboardShown(visibleHeight - h);
                    }
                    // The baseline updates even with no listener set, so a listener added later
                    // compares against the latest height.
                    visibleHeight = h;
                } else if (h - visibleHeight > 200) {
                    //关闭了键盘
                    if (listener != null) {
                        listener.onKeyboardHidden(h - visibleHeight);
                    }
                    visibleHeight = h;
                }
            }
        });
    }

    //回调接口
    public interface KeyboardListener {

        void onKeyboardShown(int height);

        void onKeyboardHidden(int height);
    }


}
