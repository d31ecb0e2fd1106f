package com.lu.news.view.zlist.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 资讯列表（收藏、历史）的下拉刷新/上拉加载列表：日历模块的 ZListView，加上夜间模式要着色的底部视图。
 */
public class ZListView extends com.valletix.calendar.common.view.component.zlist.widget.ZListView {

    /** 刷新与加载更多的回调 */
    public interface XListViewListener extends LoadListener {
    }

    private View viewLine;

    public ZListView(Context context) {
        super(context);
    }

    public ZListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** 底部"加载更多"区域 */
    public View getFootContentView() {
        return footer.contentView;
    }

    /** 底部提示文字 */
    public TextView getFootHintView() {
        return footer.hintView;
    }

    /** 列表与底部之间的分割线 */
    public View getViewLine() {
        if (viewLine == null) {
            viewLine = new View(getContext());
            footer.addView(viewLine, 0, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        return viewLine;
    }
}
