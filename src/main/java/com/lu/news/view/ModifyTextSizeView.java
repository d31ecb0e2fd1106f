/*
 * A drawn slider for choosing among four text sizes: small, middle, large and max. The thumb
 * position x is the shared state. initDimens and setCurrentModle place it at the stop of the saved
 * mode, onTouchEvent moves it with the finger, and snapToNearestMode moves it to a stop using
 * three boundary positions. When the snapped mode differs from selectedTextMod, applyTextSize
 * stores the mode, notifies the listener and sends a local broadcast, and saveTextSize records an
 * analytics event. onDraw picks the label above the thumb from x with the same boundaries.
 */
package com.lu.news.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lu.textsize.TextSizeManager;

import app.core.stats.event.EventTracker;
import app.common.SpUtils;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * A four-stop text size slider. The stops lie at smallStopX, middleStopX, largeStopX and maxStopX,
 * from left to right.
 */
public class ModifyTextSizeView extends View {

	/**
	 * textPaint draws the labels, linePaint the track and ticks, borderPaint the thumb outline and
	 * circlePaint the thumb fill.
	 */
	public Paint textPaint, linePaint, borderPaint, circlePaint;
	// 滑块的横坐标和触摸点的纵坐标
	public float x, y;
	// 可触摸区域的上下边界
	public int touchTop, touchBottom;
	/**
	 * Baseline shared by the A- and A+ side labels.
	 */
	public int sideLabelY;
	/**
	 * thumbLabel is recomputed from x on every draw; selectedTextMod holds the mode last applied
	 * or restored, one of small, middle, large or max.
	 */
	public String thumbLabel = "\u5c0f", selectedTextMod;
	/**
	 * textMod is the mode read from preferences, defaultTextMod the fallback passed to
	 * setCurrentModle, and source the analytics source set by setFrom.
	 */
	public String textMod, defaultTextMod, source;
	public OnTextSizeChangeListener onTextSizeChangeListener;
	/**
	 * Stop positions and tick top, in px converted from dp in initDimens.
	 */
	public int lineY, smallStopX, middleStopX, largeStopX, maxStopX,
			tickTopY;
	public int minusTextX, plusTextX, thumbBorderRadius,
			thumbRadius;
	public int thumbLabelY;

	// 相邻档位之间的分界线
	public int smallMiddleBoundary;
	public int middleLargeBoundary;
	public int largeMaxBoundary;

	/**
	 * Receives the mode string (small, middle, large or max) each time applyTextSize runs.
	 */
	public interface OnTextSizeChangeListener {
		public void onTextSizeChanged(String text);
	}

	// 统计字号设置事件
	public final void saveTextSize(String textSize) {
		// Empty sizes are ignored; a missing source defaults to NewsDetailsPage, and that default
		// is written back to the field.
		if (!TextUtils.isEmpty(textSize)) {
			if(TextUtils.isEmpty(source)){
				source="NewsDetailsPage";
			}
			
			EventTracker.onEvent(getContext(),
					"FontSize_Set", source, textSize);
		}
	}

	// 保存字号并通知监听者
	public final void applyTextSize(String mod) {
		// The mode is stored through TextSizeManager first, so it is already updated when the
		// listener and the broadcast run.
		this.selectedTextMod = mod;
		TextSizeManager.setTextSizeMode(this.getContext(), this.selectedTextMod);
		if (this.onTextSizeChangeListener != null) {
			this.onTextSizeChangeListener.onTextSizeChanged(mod);
		}
		this.sendTextChangedBroadcast();
	}

	public static int dpToPx(Context context, float dpValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		// Rounds to the nearest px; e.g. 38.5dp at density 2.0 gives 77.0 + 0.5, truncated to 77.
		return (int) (dpValue * scale + 0.5f);
	}

	public ModifyTextSizeView(Context context) {
		this(context, null);
	}

	public ModifyTextSizeView(Context context, AttributeSet attr) {
		this(context, attr, -1);
	}

	public ModifyTextSizeView(Context context, AttributeSet attr, int defStyle) {
		super(context, attr, defStyle);
		this.init();
	}

	/**
	 * All paints are created before initBorderPaint measures text and before setColors or onDraw
	 * can use them.
	 */
	public final void init() {
		this.initTextPaint();
		this.initLinePaint();
		this.initBorderPaint();
		this.initDimens();
	}

	public final Rect measureText(Paint paint, String text) {
		Rect rect = new Rect();
		paint.getTextBounds(text, 0, text.length(), rect);
		return rect;
	}

	public final void initBorderPaint() {
		this.borderPaint = new Paint();
		this.borderPaint.setAntiAlias(true);
		this.borderPaint.setStrokeWidth(dpToPx(this.getContext(), 0.5f));
		this.borderPaint.setColor(Color.parseColor("#cccccc"));
		this.borderPaint.setStyle(Paint.Style.STROKE);

		// minusTextX is the "A+" width measured at borderPaint's default text size, plus 10px.
		Rect rect = this.measureText(this.borderPaint, "A+");
		minusTextX = rect.right - rect.left + 10;

		this.circlePaint = new Paint();
		this.circlePaint.setAntiAlias(true);
		this.circlePaint.setStrokeWidth(dpToPx(this.getContext(), 0.5f));
		this.circlePaint.setColor(Color.parseColor("#FFFFFF"));
		this.circlePaint.setStyle(Paint.Style.FILL);
	}

	public final void initLinePaint() {
		this.linePaint = new Paint();
		this.linePaint.setAntiAlias(true);
		this.linePaint.setStrokeWidth(dpToPx(this.getContext(), 0.5f));
		this.linePaint.setColor(Color.parseColor("#aaaaaa"));
	}

	// 计算各尺寸，并按已保存的字号确定滑块位置
	public final void initDimens() {

		// The saved uc_text_mode preference wins; the current mode from TextSizeManager is the
		// fallback.
		textMod = SpUtils.getString(getContext(),"uc_text_mode",
				TextSizeManager.getTextSizeMode(this.getContext()));

		sideLabelY = dpToPx(this.getContext(), 42f);

		lineY = dpToPx(this.getContext(), 39.5f);
		touchTop = dpToPx(this.getContext(), 29f);
		touchBottom = dpToPx(this.getContext(), 52.0f);

		tickTopY = dpToPx(this.getContext(), 34.5f);

		smallStopX = dpToPx(this.getContext(), 38.5f);
		middleStopX = dpToPx(this.getContext(), 115.2f);
		largeStopX = dpToPx(this.getContext(), 191.9f);
		maxStopX = dpToPx(this.getContext(), 269.5f);
		plusTextX = dpToPx(this.getContext(), 300f);

		thumbBorderRadius = dpToPx(this.getContext(), 9f);
		thumbRadius = dpToPx(this.getContext(), 8.5f);

		thumbLabelY = dpToPx(this.getContext(), 20f);

		// Each boundary sits near the midpoint of two neighbouring stops; e.g. 77dp lies between
		// 38.5dp and 115.2dp.
		smallMiddleBoundary = dpToPx(this.getContext(), (float) 77.0);
		middleLargeBoundary = dpToPx(this.getContext(), (float) 154.0);
		largeMaxBoundary = dpToPx(this.getContext(), (float) 231.0);

		// A null or unrecognized mode starts the thumb at middle.
		if ("max".equals(textMod)) {
			x = maxStopX;
			selectedTextMod = "max";
		} else if ("large".equals(textMod)) {
			x = largeStopX;
			selectedTextMod = "large";
		} else if ("small".equals(textMod)) {
			x = smallStopX;
			selectedTextMod = "small";
		} else {
			x = middleStopX;
			selectedTextMod = "middle";
		}

	}

	public final void initTextPaint() {
		this.textPaint = new Paint();
		this.textPaint.setAntiAlias(true);
		this.textPaint.setStyle(Paint.Style.FILL);
		this.textPaint.setTextAlign(Paint.Align.CENTER);
		this.textPaint.setColor(Color.parseColor("#333333"));
	}

	public final void sendTextChangedBroadcast() {
		// This is a local broadcast; the screens' text size receivers (ChanceModeManager, SearchAct)
		// listen for this action and restyle.
		Intent i = new Intent("IS_CHANCE_SIZE");
		LocalBroadcastManager.getInstance(this.getContext()).sendBroadcast(i);
	}
	
	/**
	 * The arguments are color resource ids, resolved through getResources before a redraw is
	 * requested.
	 */
	public void setColors(int textColor, int borderColor, int lineColor, int circleColor) {
		textPaint.setColor(getResources().getColor(textColor));
		linePaint.setColor(getResources().getColor(lineColor));
		borderPaint.setColor(getResources().getColor(borderColor));
		circlePaint.setColor(getResources().getColor(circleColor));
		invalidate();
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Text size is set again on every draw because A- and the thumb label use 14dp while A+
		// uses 17dp on the same paint.
		float textSmallSize = dpToPx(this.getContext(), 14f);
		this.textPaint.setTextSize(textSmallSize);
		canvas.drawText("A-", this.minusTextX, sideLabelY, this.textPaint);

		// Uses the same boundaries as snapToNearestMode, so the label matches the stop that x
		// snaps to.
		if (x <= smallMiddleBoundary) {
			thumbLabel = "\u5c0f";

		} else if (x <= middleLargeBoundary) {
			thumbLabel = "\u4e2d";
		} else if (x <= largeMaxBoundary) {
			thumbLabel = "\u5927";
		} else {
			thumbLabel = "\u6700\u5927";

		}
		// 滑块上方显示当前档位名称
		canvas.drawText(thumbLabel, x, thumbLabelY,
				this.textPaint);
		float textBigSize = dpToPx(this.getContext(), 17f);
		this.textPaint.setTextSize(textBigSize);
		canvas.drawText("A+", this.plusTextX, sideLabelY, this.textPaint);
		canvas.drawLine(this.smallStopX, this.lineY, this.maxStopX,
				this.lineY, this.linePaint);

		// 四个档位的刻度线
		canvas.drawLine(this.smallStopX, this.tickTopY, this.smallStopX,
				this.lineY, this.linePaint);
		canvas.drawLine(this.middleStopX, this.tickTopY, this.middleStopX,
				this.lineY, this.linePaint);
		canvas.drawLine(this.largeStopX, this.tickTopY, this.largeStopX,
				this.lineY, this.linePaint);
		canvas.drawLine(this.maxStopX, this.tickTopY, this.maxStopX,
				this.lineY, this.linePaint);

		// 滑块
		canvas.drawCircle(x, this.lineY, this.thumbBorderRadius, this.borderPaint);
		canvas.drawCircle(x, this.lineY, this.thumbRadius, this.circlePaint);
	}

	// 触摸点是否落在滑动条区域内
	public final boolean hitTest(float touchX, float touchY) {
		// The horizontal range spans the first to the last stop; the vertical range runs from
		// touchTop to touchBottom.
		if ((touchX >= this.smallStopX) && (touchX <= this.maxStopX)
				&& (touchY >= this.touchTop) && (touchY <= this.touchBottom)) {
			return true;
		}
		return false;
	}

	// 滑块吸附到最近的档位
	public final void snapToNearestMode() {
		// e.g. at density 2.0 the first boundary is 154px, so x = 160 passes it and snaps to
		// middleStopX, 230px.
		if (x <= smallMiddleBoundary) {
			x = smallStopX;
			// The mode is applied and logged only when it changes, so repeated moves at one stop
			// only reposition x.
			if (selectedTextMod != "small") {
				applyTextSize("small");
				saveTextSize("\u5c0f");
			}
		} else if (x <= middleLargeBoundary) {
			x = middleStopX;
			if (selectedTextMod != "middle") {
				applyTextSize("middle");
				saveTextSize("\u4e2d");
			}
		} else if (x <= largeMaxBoundary) {
			x = largeStopX;
			if (selectedTextMod != "large") {
				applyTextSize("large");
				saveTextSize("\u5927");
			}
		} else {
			x = maxStopX;
			if (selectedTextMod != "max") {
				applyTextSize("max");
				saveTextSize("\u6700\u5927");
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		int action = event.getAction();
		switch (action) {
		case MotionEvent.ACTION_DOWN: {
			// A down outside the track returns false, so this view gets no later events of that
			// gesture.
			if (!this.hitTest(event.getX(), event.getY())) {
				return false;
			}
			y = event.getY();
			x = event.getX();
			break;
		}

		case MotionEvent.ACTION_CANCEL:
		// Up and cancel clamp x to the track, then reach the snap after the switch.
		case MotionEvent.ACTION_UP: {
			y = event.getY();
			x = event.getX();
			if (x < smallStopX) {
				x = smallStopX;
			}
			if (x > maxStopX) {
				x = maxStopX;
			}
			break;
		}

		// Each move snaps at once, so the thumb jumps between stops rather than following the
		// finger.
		case MotionEvent.ACTION_MOVE: {
			y = event.getY();
			x = event.getX();

			if (x < smallStopX) {
				x = smallStopX;
				this.snapToNearestMode();
				this.invalidate();
				return true;
			}
			if (x > maxStopX) {
				x = maxStopX;
			}
			this.snapToNearestMode();
			this.invalidate();
			return true;
		}

		}

		// Down and up/cancel both end here; because down also snaps, a tap on the track selects
		// that stop.
		this.snapToNearestMode();
		this.invalidate();
		return true;
	}

	// 按已保存的字号（无则用传入的默认值）设置滑块位置
	public void setCurrentModle(String modType) {
		// A null argument keeps the previous default.
		if (modType != null) {
			this.defaultTextMod = modType;
		}

		// The saved preference still takes priority over the passed default; with neither, the
		// mode falls back to middle.
		textMod = SpUtils.getString(getContext(),"uc_text_mode", this.defaultTextMod);

		if ("max".equals(textMod)) {
			x = maxStopX;
			selectedTextMod = "max";
		} else if ("large".equals(textMod)) {
			x = largeStopX;
			selectedTextMod = "large";
		} else if ("small".equals(textMod)) {
			x = smallStopX;
			selectedTextMod = "small";
		} else {
			x = middleStopX;
			selectedTextMod = "middle";
		}
		this.invalidate();

	}

	public void setFrom(String source) {
		this.source = source;
	}

	public void setOnTextSizeChangListener(OnTextSizeChangeListener listener) {
		this.onTextSizeChangeListener = listener;
	}

}
