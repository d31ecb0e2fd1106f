/*
 * Plays a sun loading animation. It first draws 28 frame bitmaps, one step every 90 ms, then loops
 * an idle state that rotates a light bitmap behind a smile bitmap every 50 ms. onDraw draws the
 * current step and posts a delayed message. The handler reloads the frame bitmap and invalidates,
 * which calls onDraw again, so the loop runs until the view is detached. Frames are held through a
 * weak reference and decoded again if they are collected.
 */
package com.lu.news.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.lu.news.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class SunLoadingView extends View {
	
    /**
     * Uses the looper of the thread that constructs the view. Each message stores its what value
     * in mode, decodes the frame at frameIndex, already advanced by the last onDraw, and requests
     * a redraw.
     */
    private Handler handler = new Handler() {
    	
    	@Override
        public void handleMessage(Message msg) {
    		mode = msg.what;
    		if(frameIndex < frameIds.size()) {
                frameRef = new WeakReference<Bitmap>(BitmapFactory.decodeResource(getResources(), frameIds.get(frameIndex)));
            }
    		
            invalidate();
    	}
    	
    };

	public SunLoadingView(Context context) {
		this(context,null);
	}

	public SunLoadingView(Context context, AttributeSet attrs) {
		this(context,attrs,0);
	}

	public SunLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		
		initResources();
	}
	
	/**
	 * A weak reference, so the current frame can be reclaimed between draws; onDraw decodes it
	 * again when get() returns null.
	 */
	private WeakReference<Bitmap> frameRef;
	private Bitmap smileBitmap, lightBitmap;
	/**
	 * Values 18 to 27 add the rotating light, and 28 or more select the smile loop. The index
	 * advances after each draw while mode is 0.
	 */
	private int frameIndex = 0;
	private ArrayList<Integer> frameIds;
	private Paint paint;
	private Matrix matrix;
	/**
	 * Taken from the light bitmap; onMeasure reports them as the view size, and the pivot is their
	 * centre.
	 */
	private int lightWidth, lightHeight;
	private int pivotX, pivotY;
	private RectF srcRect;
	private RectF dstRect;
	
	public final void initResources() {
		paint = new Paint();
		paint.setFilterBitmap(true);
		
		frameIds = new ArrayList<Integer>();
    	frameIds.add(R.drawable.sun_loading_1);
        frameIds.add(R.drawable.sun_loading_2);
        frameIds.add(R.drawable.sun_loading_3);
        frameIds.add(R.drawable.sun_loading_4);
        frameIds.add(R.drawable.sun_loading_5);
        frameIds.add(R.drawable.sun_loading_6);
        frameIds.add(R.drawable.sun_loading_7);
        frameIds.add(R.drawable.sun_loading_8);
        frameIds.add(R.drawable.sun_loading_9);
        frameIds.add(R.drawable.sun_loading_10);
        frameIds.add(R.drawable.sun_loading_11);
        frameIds.add(R.drawable.sun_loading_12);
        frameIds.add(R.drawable.sun_loading_13);
        frameIds.add(R.drawable.sun_loading_14);
        frameIds.add(R.drawable.sun_loading_15);
        frameIds.add(R.drawable.sun_loading_16);
        frameIds.add(R.drawable.sun_loading_17);
        frameIds.add(R.drawable.sun_loading_18);
        frameIds.add(R.drawable.sun_loading_19);
        frameIds.add(R.drawable.sun_loading_20);
        frameIds.add(R.drawable.sun_loading_21);
        frameIds.add(R.drawable.sun_loading_22);
        frameIds.add(R.drawable.sun_loading_23);
        frameIds.add(R.drawable.sun_loading_24);
        frameIds.add(R.drawable.sun_loading_25);
        frameIds.add(R.drawable.sun_loading_26);
        frameIds.add(R.drawable.sun_loading_27);
        frameIds.add(R.drawable.sun_loading_28);
        
        // Only the first frame is decoded up front; the handler decodes later frames one at a
        // time.
        frameRef = new WeakReference<Bitmap>(BitmapFactory.decodeResource(getResources(), frameIds.get(frameIndex)));
        
        smileBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.sun_smile); 
        lightBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.sun_light);
        lightWidth = lightBitmap.getWidth();
        lightHeight = lightBitmap.getHeight();
        matrix = new Matrix();
        dstRect = new RectF();
        srcRect = new RectF();
        srcRect.set(0, 0, lightWidth, lightHeight);
        pivotX = lightWidth / 2;
        pivotY = lightHeight / 2;
        // With a fresh identity matrix this copies srcRect into dstRect, and the zero translation
        // leaves the matrix as identity, so rotation starts from the upright light.
        matrix.mapRect(dstRect, srcRect);
        matrix.postTranslate(0, 0);
	}
	
	@Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops pending redraw messages, so the animation loop stops once the view leaves the
        // window.
        handler.removeCallbacksAndMessages(null);
    }
	
	private int mode;
	
	@Override
	public void onDraw(Canvas canvas) {
	    super.onDraw(canvas);
	    // Clearing queued messages first keeps at most one pending step, even when the view is
	    // redrawn for other reasons.
	    handler.removeCallbacksAndMessages(null);
	    if(frameIndex < frameIds.size()) {
            Bitmap frame = frameRef.get();
            if (null == frame)
            {
                frame = BitmapFactory.decodeResource(getResources(), frameIds.get(frameIndex));
                frameRef = new WeakReference<Bitmap>(frame);
            }

	        if(frameIndex > 17) {
	                // Rotations add up: each draw turns the light 13 more degrees about its
	                // centre, so after 10 such draws it has turned 130 degrees.
	                matrix.postRotate(13f, pivotX, pivotY);
	                canvas.drawBitmap(lightBitmap, matrix, paint);
	                canvas.drawBitmap(frame, 0, 0, paint);
	            // Mode 1 repeats every 50 ms without advancing frameIndex, so the same frame stays
	            // while the light keeps turning.
	            if (mode == 1) {
                    handler.sendEmptyMessageDelayed(1, 50);
                }
	            if (mode == 0) {
                    handler.sendEmptyMessageDelayed(0, 90);
                }
            }else{
                canvas.drawBitmap(frame, 0, 0, paint);
                handler.sendEmptyMessageDelayed(0, 90);
            }
	    } else {
	            matrix.postRotate(13f, pivotX, pivotY);
                canvas.drawBitmap(lightBitmap, matrix, paint);
                canvas.drawBitmap(smileBitmap, 0, 0, paint);
	            // Past the last frame the smile loop keeps posting message 0 every 50 ms, so
	            // frameIndex keeps rising without changing what is drawn.
	            handler.sendEmptyMessageDelayed(0, 50);
	    }
        if (mode == 0) {
            frameIndex++;
        }
	}

	@Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Ignores the measure specs and reports the light bitmap's size.
        setMeasuredDimension(lightWidth, lightHeight);
    }

}
