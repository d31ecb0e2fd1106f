/*
 * A RadioButton whose compound drawables on all four sides are sized to one square dimension. The
 * three-argument constructor reads drawableSize and up to four drawables from the RadioButtonMain
 * styleable. It then routes them through the overridden setCompoundDrawablesWithIntrinsicBounds,
 * which gives each non-null drawable bounds of drawableSize by drawableSize instead of its
 * intrinsic size.
 */
package com.valletix.calendar.common.view.component.radiobutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.lu.calendar.R;

public class RadioButtonMain extends RadioButton {

    /**
     * Side length in pixels for every compound drawable; stays 0 when the attribute is absent,
     * which gives zero-size bounds.
     */
    public int drawableSize;

    public RadioButtonMain(Context context) {
        this(context, null);
    }

    public RadioButtonMain(Context context, AttributeSet attrs) {
        // Passes the platform radio button style so the default theming still applies.
        this(context, attrs, android.R.attr.radioButtonStyle);
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        if (left != null) {
            left.setBounds(0, 0, drawableSize, drawableSize);
        }
        if (right != null) {
            right.setBounds(0, 0, drawableSize, drawableSize);
        }
        if (top != null) {
            top.setBounds(0, 0, drawableSize, drawableSize);
        }
        if (bottom != null) {
            bottom.setBounds(0, 0, drawableSize, drawableSize);
        }
        // setCompoundDrawables keeps the bounds just assigned rather than resetting them.
        setCompoundDrawables(left, top, right, bottom);
    }

    public RadioButtonMain(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RadioButtonMain);

        // Iterates only the attributes actually present, so absent ones keep null or the field
        // default.
        int indexCount = typedArray.getIndexCount();
        Drawable drawableLeft = null, drawableTop = null, drawableRight = null, drawableBottom = null;
        for (int i = 0; i < indexCount; i++) {
            int attr = typedArray.getIndex(i);
            // 按属性下标读取图片尺寸和四个方向的图片
            switch (attr) {
                case 1:
                    // The 24 fallback is in raw pixels, not dp.
                    drawableSize = typedArray.getDimensionPixelSize(attr, 24);
                    break;

                case 2:
                    drawableLeft = typedArray.getDrawable(attr);
                    break;
                case 3:
                    drawableRight = typedArray.getDrawable(attr);
                    break;
                case 4:
                    drawableTop = typedArray.getDrawable(attr);
                    break;
                case 0:
                    drawableBottom = typedArray.getDrawable(attr);
                    break;
            }
        }
        typedArray.recycle();
        // Applied after the loop so drawableSize is already set when the bounds are computed,
        // whatever order the attributes arrive in.
        setCompoundDrawablesWithIntrinsicBounds(drawableLeft, drawableTop, drawableRight, drawableBottom);
    }
}
