package app.broadcast;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Description: 监听键盘高度
 */
public class KeyboardHeightObserver {

    public int keyboardHeight;
    public View decorView;
    public KeyboardListener listener;

    //挂载方法 直接在所需要监听的界面调用
    public static void attach(Activity activity, KeyboardListener listener) {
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

                // keyboardHeight actually holds the last visible frame height, not the keyboard
                // size. The first layout only records this baseline.
                if (keyboardHeight == 0) {
                    keyboardHeight = h;
                    return;
                } else if (keyboardHeight == h) {
                    return;
                }
                // Only a change of more than 200 px counts, e.g. 1800 to 1000 reports shown with
                // 800. Smaller changes leave the baseline untouched.
                if (keyboardHeight - h > 200) {
                    //弹出了键盘
                    if (listener != null) {
                        listener.onKeyboardShown(keyboardHeight - h);
                    }
                    keyboardHeight = h;
                } else if (h - keyboardHeight > 200) {
                    //关闭了键盘
                    if (listener != null) {
                        listener.onKeyboardHidden(h - keyboardHeight);
                    }
                    keyboardHeight = h;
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
