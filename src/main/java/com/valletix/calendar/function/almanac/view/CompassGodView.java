/*
 * Draws a filled disk, an optional ring outline over its edge, and text centred in the view. The
 * AttributeSet constructor reads every size, color and the text from XML attributes, then builds
 * the three Paints from those fields. Each setter updates both the field and the matching Paint,
 * so both stay in step. onDraw derives all positions from the current view size.
 */
package com.valletix.calendar.function.almanac.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.lu.calendar.R;

public class CompassGodView extends View {
    public String text;
    public int textSize;
    public int textColor;
    public int circleWidth;
    public int circleColor;
    public int circleContentColor;

    public Paint textPaint;
    public Paint circlePaint;
    public Paint circleContentPaint;


    public CompassGodView(Context context) {
        super(context);
    }


    /**
     * Reads the current field values, so the fields must be set first, as the AttributeSet
     * constructor does before calling it.
     */
    public final void initPaints() {
        circlePaint = new Paint();
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setColor(circleColor);
        circlePaint.setAntiAlias(true);
        circlePaint.setStrokeWidth(circleWidth);


        circleContentPaint = new Paint();
        circleContentPaint.setStyle(Paint.Style.FILL);
        circleContentPaint.setColor(circleContentColor);
        circleContentPaint.setAntiAlias(true);

        textPaint = new Paint();
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(textColor);
        textPaint.setAntiAlias(true);
        float baseline = textPaint.getTextSize();
    }

    /**
     * None of the setters calls invalidate; a change shows on the next redraw.
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
        textPaint.setTextSize(textSize);
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        textPaint.setColor(textColor);
    }

    public void setRingWidth(int circleWidth) {
        this.circleWidth = circleWidth;
        circlePaint.setStrokeWidth(circleWidth);
    }

    public void setRingColor(int circleColor) {
        this.circleColor = circleColor;
        circlePaint.setColor(circleColor);
    }
    public void setCircleContentColor(int circleContentColor) {
        this.circleContentColor = circleContentColor;
        circleContentPaint.setColor(circleContentColor);
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();


        // r is half the shorter side; for a 100×80 view r = 40, and with circleWidth 4 both
        // circles use radius 36.
        int r = Math.min(w, h)/2;
        // w/2 is integer division before the float conversion, so a width of 101 gives a centre at
        // 50.0.
        float cxf = w/2;
        float cyf = h/2;
        //绘制内圈内容
        canvas.drawCircle(cxf,cyf,r-circleWidth,circleContentPaint);
        // A stroke width of 0 draws a hairline in Android, so a zero width skips the ring
        // entirely.
        if (circleWidth>0){
            //绘制圆环
            canvas.drawCircle(cxf,cyf,r-circleWidth,circlePaint);
        }
        //绘制文字
        if (!TextUtils.isEmpty(text)) {
            Paint.FontMetrics metrics = textPaint.getFontMetrics();
            float top = metrics.top;  //基线到字体上边框的距离
            float bottom = metrics.bottom; //基线到字体下边框的距离
            // Worked example: top = -20 and bottom = 5 give cyf + 7.5, which places the box from
            // top to bottom around cyf.
            float textY = cyf + ((bottom - top)/2 - bottom); //使文字垂直居中的基线y坐标
            canvas.drawText(text, cxf, textY,textPaint);
        }
    }

    public CompassGodView(Context context, AttributeSet attrs) {
        super(context,attrs);
        // Defaults when an attribute is absent: ring width 0, transparent colors, a text size of
        // 15 px and null text. The circlecontentc attribute supplies the ring color.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CompassGodView);
        circleWidth = (int) ta.getDimension(R.styleable.CompassGodView_circlew,0);
        circleColor = ta.getColor(R.styleable.CompassGodView_circlecontentc,getResources().getColor(R.color.Transparent));
        circleContentColor = ta.getColor(R.styleable.CompassGodView_circlecontentco,getResources().getColor(R.color.Transparent));
        textSize = (int) ta.getDimension(R.styleable.CompassGodView_textsize,15);
        textColor = ta.getColor(R.styleable.CompassGodView_textcolor,getResources().getColor(R.color.Transparent));
        text = ta.getString(R.styleable.CompassGodView_text);
        // The TypedArray is recycled once every value has been copied into fields; initPaints
        // needs only those fields.
        ta.recycle();
        initPaints();
    }

}
