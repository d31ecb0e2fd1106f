/*
 * Draws a single line of text centred vertically on a filled rounded rectangle, both styled from
 * custom XML attributes, instead of using TextView's own text rendering. The constructor reads the
 * attributes and prepares a Paint and the text bounds. onMeasure sizes the view to those bounds
 * plus padding unless the size is exact, and onDraw paints the rectangle and then the text. The
 * setters only update fields, so callers must request a redraw, or a relayout for a longer title,
 * themselves.
 */
package com.lu.weather.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.lu.weatherlib.R;

public class ColorTextView extends TextView {

    /**
     * This is the text that gets drawn; TextView's own text is never painted by onDraw.
     */
    public String titleText;
    public int textColor;
    /**
     * Text size in pixels, as read by getDimensionPixelSize.
     */
    public int textSize;
    public int backgroundColor;
    public Paint paint;
    public Rect textBounds;
    /**
     * Corner radius in pixels, used for both axes of the rounded rectangle.
     */
    public int cornerSize;

    public ColorTextView(Context context) {
        this(context, null);
    }

    public ColorTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typeArray = context
                .getTheme()
                .obtainStyledAttributes(attrs, R.styleable.ColorTextViw,
                        defStyleAttr, 0);
        // Only attributes present in the layout are visited; absent ones leave their fields at 0,
        // so an unset text or background color is fully transparent.
        int count = typeArray.getIndexCount();
        for (int i = 0; i < count; i++) {
            int attr = typeArray.getIndex(i);
            if (attr == R.styleable.ColorTextViw_ctvText) {
                titleText = typeArray.getString(attr);
            } else if (attr == R.styleable.ColorTextViw_ctvTextColor) {
                textColor = typeArray.getColor(attr, Color.BLACK);
            } else if (attr == R.styleable.ColorTextViw_ctvTextSize) {
                textSize = typeArray.getDimensionPixelSize(attr, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                        14, getResources().getDisplayMetrics()));
            } else if (attr == R.styleable.ColorTextViw_ctvBackground) {
                backgroundColor = typeArray.getColor(attr, Color.WHITE);
            } else if(attr == R.styleable.ColorTextViw_ctvCornerSize) {
            	// Read as a plain integer and then scaled as sp: a value of 8 with a scaledDensity
            	// of 2 gives a 16 px radius.
            	cornerSize = typeArray.getInteger(attr, 0);
                cornerSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                        cornerSize, getResources().getDisplayMetrics());
            }
        }
        typeArray.recycle();
        paint = new Paint();
        paint.setTextSize(textSize);
        textBounds = new Rect();
        // Requires ctvText in the layout, because the title's length is taken right away.
        paint.getTextBounds(titleText, 0, titleText.length(), textBounds);
    }

    public void setCtvTitleText(String titleText) {
        this.titleText = titleText;
    }

    public void setCtvBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    @Override
    public void onDraw(Canvas canvas) {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        Paint roundPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
        roundPaint.setAntiAlias(true);
        roundPaint.setColor(backgroundColor);
        RectF roundRect = new RectF(0, 0, width, height);
        canvas.drawRoundRect(roundRect, cornerSize, cornerSize, roundPaint);
        paint.setColor(textColor);
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Centres the font's top-to-bottom span in the height. For example, with height 100, top
        // -30 and bottom 8: (100 - 8 - 30) / 2 + 30 = 61.
        int baseline = (height - fm.bottom + fm.top) / 2 - fm.top;
        int width0 = (int) paint.measureText(titleText);
        // Horizontal centring uses the full width and ignores padding.
        int textX = (width - width0) / 2;
        // Only a gravity exactly equal to CENTER or CENTER_HORIZONTAL centres the text; combined
        // values such as CENTER_HORIZONTAL|TOP fall back to the left padding.
        if (getGravity() == Gravity.CENTER || getGravity() == Gravity.CENTER_HORIZONTAL) {
            canvas.drawText(titleText, textX, baseline, paint);
        } else {
            canvas.drawText(titleText, getPaddingLeft(), baseline, paint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        int width;
        int height;
        // Non-exact modes size to the text bounds plus padding, clamped to the spec size under AT_MOST.
        if (widthSpecMode != MeasureSpec.EXACTLY) {
            paint.setTextSize(textSize);
            paint.getTextBounds(titleText, 0, titleText.length(), textBounds);
            width = getPaddingLeft() + textBounds.width() + getPaddingRight();
            // Under AT_MOST the content width is clamped to the parent's limit; under UNSPECIFIED
            // it is kept as measured.
            width = widthSpecMode == MeasureSpec.AT_MOST && width > widthSpecSize ? widthSpecSize : width;
        } else {
            width = widthSpecSize;
        }
        if (heightSpecMode != MeasureSpec.EXACTLY) {
            paint.setTextSize(textSize);
            paint.getTextBounds(titleText, 0, titleText.length(), textBounds);
            // Height comes from the glyph bounds of this title, not from font metrics, so
            // different titles can produce different heights.
            height = getPaddingTop() + textBounds.height() + getPaddingBottom();
            height = heightSpecMode == MeasureSpec.AT_MOST && height > heightSpecSize ? heightSpecSize : height;
        } else {
            height = heightSpecSize;
        }
        setMeasuredDimension(width, height);
    }
}
