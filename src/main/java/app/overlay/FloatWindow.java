/*
 * Shows a draggable overlay window with a brand-specific autorun tip and a close button, using the
 * application context. show() builds the layout parameters, inflates the view and adds it to the
 * WindowManager, swallowing any failure, and the close button removes it. Touch events on the view
 * move the window so that the point first touched stays under the finger.
 */
package app.overlay;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.lu.base.BaseApplication;
import com.lu.weatherlib.R;

import app.device.DensityUtils;

public class FloatWindow {

    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;
    public View floatView;
    public Context context;
    public String brand;

    public FloatWindow(String brand) {
        this.brand = brand;
        this.context = BaseApplication.getAppContext();
    }

    public final void addFloatView() throws Exception {
        layoutParams = new WindowManager.LayoutParams();
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Overlay windows need TYPE_APPLICATION_OVERLAY from Android O on; older versions use
            // TYPE_SYSTEM_ALERT.
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        layoutParams.format = PixelFormat.RGBA_8888;
        // Not focusable, so key input keeps going to the window behind it.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // Top-left gravity makes layoutParams.x and y offsets from the screen's top-left corner,
        // which updatePosition relies on. Both start at 0.
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        layoutParams.width = DensityUtils.dpToPx(context, 202.0F);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        floatView = LayoutInflater.from(context).inflate(R.layout.layout_widget_float_operation_samsung, null);
        windowManager.addView(floatView, layoutParams);
        if (floatView != null) {
            TextView tipsOperate = floatView.findViewById(R.id.tv_tips_set_app_autorun);

            // Only xiaomi and samsung change the tip text; any other brand keeps the layout's
            // default.
            if ("xiaomi".equals(brand)) {
                tipsOperate.setText(R.string.tips_set_app_autorun_xiaomi);
            } else if ("samsung".equals(brand)) {
                tipsOperate.setText(R.string.tips_set_app_autorun_samsung);
            }

            floatView.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    removeFloatView();
                }
            });
            // Drags the floating view along with the finger
            floatView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    rawX = event.getRawX();
                    rawY = event.getRawY();
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // The touch position inside the view at press time, kept for the whole
                            // drag.
                            offsetX = event.getX();
                            offsetY = event.getY();
                            break;
                        case MotionEvent.ACTION_MOVE:
                            updatePosition();
                            break;
                    }
                    return true;
                }
            });
        }
    }

    public void show() {
        try {
            addFloatView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void removeFloatView() {
        if (floatView != null) {
            try {
                // Any error, such as the view no longer being attached, is ignored, so calling
                // this twice does not throw.
                windowManager.removeView(floatView);
            } catch (Exception e) {
            }
        }
    }

    public float offsetX, offsetY;
    public float rawX, rawY;

    public final void updatePosition() {
        // The window origin is the finger's screen position minus the press offset. For example, a
        // press at x=30 inside the view followed by a move to rawX=500 places the window at x=470.
        layoutParams.x = (int) (rawX - offsetX);
        layoutParams.y = (int) (rawY - offsetY);
        windowManager.updateViewLayout(floatView, layoutParams);
    }
}
