package app.ui.view.measure;

import android.view.View;
import android.view.ViewGroup;

/**
 * 在布局之前量出视图的高度
 */
public class ViewMeasureHelper {

    private static final ViewMeasureHelper INSTANCE = new ViewMeasureHelper();

    public static ViewMeasureHelper getInstance() {
        return INSTANCE;
    }

    /**
     * 按布局参数的宽度、不限高度量一次，返回量得的高度
     */
    public int measureHeight(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        if (params != null && params.width > 0) {
            widthSpec = View.MeasureSpec.makeMeasureSpec(params.width, View.MeasureSpec.EXACTLY);
        }
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        if (params != null && params.height > 0) {
            heightSpec = View.MeasureSpec.makeMeasureSpec(params.height, View.MeasureSpec.EXACTLY);
        }
        view.measure(widthSpec, heightSpec);
        return view.getMeasuredHeight();
    }
}
