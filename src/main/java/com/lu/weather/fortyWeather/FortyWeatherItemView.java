/*
 * Draws a row of equal-width day columns, each with a tinted background bar, a title, a divider, a
 * data line and an icon taken from PillarDescriptionBean items. The constructor sets up the paints
 * on TaskExecutor's executor, and onDraw does nothing until textPaint is set and at least two
 * items are present. setItems copies the list, picks spacing from the current TextSizeManager size
 * and asks for a redraw. onSizeChanged stores the width and height that onDraw splits into columns
 * and uses for the separator length.
 */
package com.lu.weather.fortyWeather;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.lu.base.BaseApplication;
import com.lu.textsize.TextSizeManager;
import com.lu.weather.view.weathercur.model.PillarDescriptionBean;

import java.util.ArrayList;
import java.util.List;

import app.device.DensityUtils;
import app.support.BitmapUtils;
import app.calendar.TaskExecutor;

/**
 * 按天绘制天气柱状描述的视图
 */
public class FortyWeatherItemView extends View {
	
	/**
	 * Null until initPaints finishes; onDraw treats null as "not ready". Volatile makes the value
	 * written on the executor visible to the drawing thread.
	 */
	public volatile Paint textPaint;
	public Paint backgroundPaint;
	public Paint iconPaint;
	public Paint linePaint;
	public Paint borderPaint;
	public Context context;

	public List<PillarDescriptionBean> items = new ArrayList<>();
	/**
	 * Height of the background bar, 40 dp, set on the executor just before the paints.
	 */
	public int barHeight;
	/**
	 * Zero until the first onSizeChanged, so any draw before layout gets columns of width 0.
	 */
	public int viewWidth;
	public int viewHeight;
	public int titleOffset;
	public int dividerOffset;
	public int dataTopMargin;
	public int iconMargin;
	public int titleTextSize;
	public int dataTextSize;
	public int iconSize;

	public FortyWeatherItemView(Context context) {
		this(context, null);
	}

	public FortyWeatherItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TaskExecutor.getExecutor().execute(new Runnable() {
			@Override
			public void run() {
				barHeight = DensityUtils.dpToPx(BaseApplication.getAppContext(), 40); //背景矩形的高度
				initPaints();
			}
		});
	}

	/**
	 * 初始化画笔工具
	 */
	public final void initPaints() {
		// The column icons are decoded with this context in onDraw, so it has to be set before
		// drawing begins.
		context=getContext();
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.FILL);
		// Centre alignment makes the x given to drawText the middle of the text, which is the
		// middle of each column.
		paint.setTextAlign(Paint.Align.CENTER);

		backgroundPaint = new Paint();
		backgroundPaint.setAntiAlias(true);
		backgroundPaint.setStyle(Paint.Style.FILL);
		backgroundPaint.setColor(Color.parseColor("#0dffffff"));

		iconPaint = new Paint();
		iconPaint.setAntiAlias(true);
		iconPaint.setStyle(Paint.Style.STROKE);

		linePaint = new Paint();
		linePaint.setAntiAlias(true);
		linePaint.setStyle(Paint.Style.FILL);
		linePaint.setStrokeWidth(DensityUtils.dpToPx(context, 0.2f));
		linePaint.setColor(Color.parseColor("#33BBE0FF"));

		borderPaint = new Paint();
		borderPaint.setStrokeWidth(DensityUtils.dpToPx(context, 0.2f));
		// textPaint is published last, after every other paint, because onDraw checks only it.
		textPaint = paint;
	}

	/**
	 * 画 背景
	 * @param canvas 画布
	 * @param left 左
	 * @param top 上
	 * @param right 右
	 * @param bottom 下
	 */
	public final void drawBackground(Canvas canvas, int left,int top, int right, int bottom) {
		Rect rect = new Rect(left, top, right, bottom);
		canvas.drawRect(rect, backgroundPaint);
		canvas.save();
	}

	/**
	 * 画 icon 图片
	 * @param canvas 画布
	 * @param x icon 中间点的 x
	 * @param y icon 中间点的 y
	 * @param iconSize icon 矩形大小
	 * @param icon bitmap
	 */
	public final void drawIcon(Canvas canvas, int x, int y, int iconSize, Bitmap icon) {
		Rect src = new Rect(0, 0, iconSize, iconSize);
		// Centres the icon on (x, y); with an odd size the integer halving makes dest one pixel
		// smaller than src, e.g. 25 gives half 12 and a 24-pixel-wide dest.
		Rect dest = new Rect(x - iconSize / 2, y - iconSize / 2, x + iconSize / 2, y + iconSize / 2);
		iconPaint.setAlpha(255);

		// The bitmap is scaled to iconSize first, so src from (0,0) to iconSize covers the whole
		// scaled image.
		Bitmap bitmap = BitmapUtils.scaleBitmap(icon, iconSize, iconSize);
		canvas.drawBitmap(bitmap, src, dest, iconPaint);
		canvas.save();
	}

	/**
	 * 画 直线
	 * @param canvas 画布
	 * @param startX 开始 x
	 * @param startY 开始 y
	 * @param stopX  结束 x
	 * @param stopY 结束 y
	 */
	public final void drawLine(Canvas canvas, float startX, float startY, float stopX, float stopY) {
		canvas.drawLine(startX, startY, stopX, stopY, linePaint);
		canvas.save();
	}

	/**
	 * 画 文本
	 * @param canvas 画布
	 * @param x 文本居中的 x
	 * @param y 文本基线的 y
	 * @param textSize 字体大小
	 * @param text 文本
	 * @param color 字体颜色
	 */
	public final void drawText(Canvas canvas, float x, float y, float textSize, String text, int color) {
		// Size and colour are set on the shared textPaint for each call, so title and data text
		// can differ without separate paints.
		textPaint.setTextSize(textSize);
		textPaint.setColor(color);
		canvas.drawText(text, x, y, textPaint);
		canvas.save();
	}

	public final void applyLargeSizes() {
		titleOffset = DensityUtils.dpToPx(BaseApplication.getAppContext(), 27);
		dividerOffset = DensityUtils.dpToPx(BaseApplication.getAppContext(), 13);
		dataTopMargin = DensityUtils.dpToPx(BaseApplication.getAppContext(), 21);
		iconMargin = DensityUtils.dpToPx(BaseApplication.getAppContext(), 21);
		titleTextSize = DensityUtils.spToPx(BaseApplication.getAppContext(), 16);
		dataTextSize = DensityUtils.spToPx(BaseApplication.getAppContext(), 19);
		iconSize = DensityUtils.dpToPx(BaseApplication.getAppContext(), 25);
	}

	public final void applyMaxSizes() {
		titleOffset = DensityUtils.dpToPx(BaseApplication.getAppContext(), 28);
		dividerOffset = DensityUtils.dpToPx(BaseApplication.getAppContext(), 12);
		dataTopMargin = DensityUtils.dpToPx(BaseApplication.getAppContext(), 26);
		iconMargin = DensityUtils.dpToPx(BaseApplication.getAppContext(), 21);
		titleTextSize = DensityUtils.spToPx(BaseApplication.getAppContext(), 18);
		dataTextSize = DensityUtils.spToPx(BaseApplication.getAppContext(), 22);
		iconSize = DensityUtils.dpToPx(BaseApplication.getAppContext(), 25);
	}

	public final void applySmallSizes() {
		titleOffset = DensityUtils.dpToPx(BaseApplication.getAppContext(), 27);
		dividerOffset = DensityUtils.dpToPx(BaseApplication.getAppContext(), 13);
		dataTopMargin = DensityUtils.dpToPx(BaseApplication.getAppContext(), 17);
		iconMargin = DensityUtils.dpToPx(BaseApplication.getAppContext(), 19);
		titleTextSize = DensityUtils.spToPx(BaseApplication.getAppContext(), 14);
		dataTextSize = DensityUtils.spToPx(BaseApplication.getAppContext(), 16);
		iconSize = DensityUtils.dpToPx(BaseApplication.getAppContext(), 25);
	}
	
	public final void applySizesForTextSize(){
		// SMALL and MIDDLE share one set of sizes; LARGE and MAX each have their own. In all three
		// sets titleOffset plus dividerOffset comes to 40 dp (27+13 or 28+12), so the divider
		// lands on the bottom edge of the 40 dp background bar.
		switch (TextSizeManager.currentSize) {
		case SMALL:
		case MIDDLE:
			applySmallSizes();
			break;
		case LARGE:
			applyLargeSizes();
			break;
		case MAX:
			applyMaxSizes();
			break;
		}
	}

	public void setItems(List<PillarDescriptionBean> items) {
		// Null is ignored and the current items stay; any other list is copied, so later changes
		// to the caller's list don't reach the view.
		if (items == null) {
			return;
		}
		this.items.clear();
		this.items.addAll(items);

		// Sizes are picked again on every update, so a text-size change takes effect the next time
		// items are set.
		applySizesForTextSize();
		invalidate();	//为了在onDraw中绘制
	}

	/**
	 * 先绘制背景， 再绘制字体
	 * @param canvas 画布
	 */
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int count = this.items.size();
		// One item or none draws nothing, and nothing is drawn until initPaints has published
		// textPaint.
		if (count < 2 || this.textPaint == null) {
			return;
		} else {
			// Integer division; e.g. width 1080 with 7 items gives gap 154, and the leftover 2
			// pixels stay empty on the right.
			int gap = this.viewWidth / count;	//每一项的宽度

			for(int i=0; i<count; i++){
				// Middle of column i; with gap 154, column 2 is centred at 154 * 2.5 = 385.
				float deltaX = (float) (gap * (i + 0.5));	//以深色背景的中间为中点，画字
				
				int leftX = gap * i;	//左边要绘制的 点
				int rightX = gap * (i + 1);	//右边要绘制的点
				PillarDescriptionBean item = this.items.get(i); //一天的数据
				if (item == null){
					// A null entry stops drawing at that column, so every column after it is left
					// blank.
					return;
				}
				int txtColor = item.getTxtColor();
				drawBackground(canvas, leftX, 0, rightX, this.barHeight);
				// Positions stack from the top of the view; with the small sizes the title
				// baseline is at 27 dp, the divider at 40, the data baseline at 57 and the icon
				// centre at 76.
				float deltaY = 0.0F + titleOffset;
				drawText(canvas, deltaX, deltaY, this.titleTextSize, item.getDataTitle(), txtColor);
				deltaY += dividerOffset;
				drawLine(canvas, leftX, deltaY, rightX, deltaY);
				deltaY += dataTopMargin;
				drawText(canvas, deltaX, deltaY, this.dataTextSize, item.getData(), txtColor);
				deltaY += iconMargin;
				// The icon resource is decoded again on every draw.
				drawIcon(canvas, (int) deltaX, (int) deltaY, this.iconSize,
						BitmapUtils.decodeBitmapResource(context, item.getHightWeatherRes()));

				//绘制垂直的直线  在最后一个不绘制
				if(i!=count-1){
					drawLine(canvas, rightX, 0, rightX, viewHeight);
				}
			}
		}
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// getWidth and getHeight already equal w and h here; onDraw reads these fields instead of
		// calling the getters.
		this.viewWidth = getWidth();
		this.viewHeight = getHeight();
	}
}
