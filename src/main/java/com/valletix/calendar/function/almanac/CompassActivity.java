/*
 * Shows a compass screen with the directions of five gods (财神, 喜神, 福神, 阳贵, 阴贵) for a date passed
 * in the intent. initView builds a square CompassView and looks up the views. initData fetches the
 * day's direction string on TaskExecutor, splits it on '&', and posts it to handler, which hands
 * it to the compass and then selects the first god. Tapping a god view maps its id to an index
 * 0–4, fills the two text views and highlights that view. While the activity is resumed,
 * orientation sensor readings are smoothed into azimuth, pitch and roll, which drive the compass
 * rotation and pointer offset.
 */
package com.valletix.calendar.function.almanac;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lu.calendar.R;
import com.valletix.calendar.common.utils.FastClickUtil;
import com.valletix.calendar.common.view.BaseTitleBar;
import com.valletix.calendar.function.almanac.view.CompassGodView;
import com.valletix.calendar.function.almanac.view.CompassView;
import com.valletix.frame.KActivity;

import common.app.calendar.AlmanacManager;
import app.device.DensityUtils;
import app.calendar.TaskExecutor;
import app.device.DisplayUtils;

public class CompassActivity extends KActivity implements BaseTitleBar.BackClickListener, View.OnClickListener, SensorEventListener {

    /**
     * 顶部标题栏
     */
    public BaseTitleBar titleBar;

    /**
     * 吉神展示的textView
     */
    public TextView directionText;

    /**
     * 吉神描述展示的textView
     */
    public TextView descriptionText;

    /**
     * Last smoothed pitch and roll, kept in [0, 360) by normalizeAngle once updated;
     * onSensorChanged compares each new reading against them.
     */
    public float pitch, roll;

    /**
     * Set in initView; handler drops messages while this is still null or the activity is
     * finishing.
     */
    public Activity activity;

    /**
     * Loaded from R.array.god_description and indexed by god index 0–4, so the array needs at
     * least five entries.
     */
    public String[] descriptions;

    public RelativeLayout container;

    /**
     * The index order (财, 喜, 福, 阳, 阴) matches the indexes used by showGodDirection and onClick;
     * the array is filled in initView, so initListener must run after it.
     */
    public CompassGodView godViews[] = new CompassGodView[5];

    /**
     * Smoothed dial rotation in degrees, starting at 0 and holding the negated heading modulo 360.
     */
    public float azimuth = 0f;

    public SensorManager sensorManager;

    public CompassView compassView;

    /**
     * With its default factor it returns t*t, so input 0.3 gives 0.09 and input 0.4 gives 0.16 as
     * the share of each change that is applied.
     */
    public AccelerateInterpolator interpolator;

    @Override
    public void initData() {
        // Missing extras default to 0 and are passed to getGodDirections as they are.
        int year = getIntent().getIntExtra("year", 0);
        int month = getIntent().getIntExtra("month", 0);
        int date = getIntent().getIntExtra("date", 0);

        // The almanac lookup runs on TaskExecutor, and its result reaches the views only through
        // handler message 101.
        TaskExecutor.get().execute(new Runnable() {
            @Override
            public void run() {
                String content = AlmanacManager.getInstance().getGodDirections(year, month, date);
                // String.split drops trailing empty strings, so "a&b&" gives two entries.
                String[] splits = parseDescriptions(content);
                Message msg = handler.obtainMessage();
                msg.what = 101;
                msg.obj = splits;
                handler.sendMessage(msg);
            }
        });
    }

    public Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Covers a result that arrives after the activity is closing or before initView has
            // set the field.
            Activity activity = CompassActivity.this.activity;
            if (activity == null || activity.isFinishing())
                return;
            switch (msg.what) {
                case 101: {
                    String[] splits = (String[]) msg.obj;
                    getCompassView(CompassActivity.this).setData(splits);
                    try {
                        // Holds the handler's thread for 500 ms before the first god is selected;
                        // an interrupt is ignored.
                        Thread.sleep(500);
                    } catch (Exception e) {
                    }
                    // This goes through onClick, so the fast-click check can also skip this
                    // default selection.
                    onClick(godViews[0]);
                }
                break;
            }
        }
    };

    @Override
    public void initListener() {
        titleBar.setOnBackClickListener(this);
        godViews[0].setOnClickListener(this);
        godViews[1].setOnClickListener(this);
        godViews[2].setOnClickListener(this);
        godViews[3].setOnClickListener(this);
        godViews[4].setOnClickListener(this);
    }

    @Override
    public void initAd() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_compass;
    }

    @Override
    public void initView() {
        activity = this;
        customStatusBar = true;
        DisplayUtils.setStatusBarColor(this, getResources().getColor(R.color.app_bg_color), 1);
        titleBar = findView(R.id.time_title);
        titleBar.setVisiableLine(true);
        titleBar.setTitleLeftText(R.string.btn_about);
        titleBar.setTitleLeftSize(20.0F);
        titleBar.setVisibleRightLLy(View.GONE);
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        int[] sort = getSortedScreenSize(this);
        int width = sort[0];
        int height = sort[1];
        // This is the height left after the status bar and 300dp for the rest of the layout, and
        // the compass side is the smaller of it and the short screen side. E.g. 1080x2340 px with
        // an 80 px status bar and 300dp = 900 px: available is 1360, so the side stays 1080.
        int available = height - DensityUtils.getStatusBarHeight(activity) - DensityUtils.dip2px(CompassActivity.this, 300.0F);
        if (available < width) {
            width = available;
        }

        container = (RelativeLayout) findViewById(R.id.compass_container);
        // The compass is created in code as a square and centred in compass_container.
        compassView = new CompassView(activity, width, width);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, width);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        container.addView(compassView, layoutParams);
        interpolator = new AccelerateInterpolator();

        godViews[0] = (CompassGodView) findViewById(R.id.cv_cai);
        godViews[1] = (CompassGodView) findViewById(R.id.cv_xi);
        godViews[2] = (CompassGodView) findViewById(R.id.cv_fu);
        godViews[3] = (CompassGodView) findViewById(R.id.cv_yang);
        godViews[4] = (CompassGodView) findViewById(R.id.cv_yin);

        directionText = (TextView) findViewById(R.id.direction_text);
        descriptionText = (TextView) findViewById(R.id.description_text);

        descriptions = getResources().getStringArray(R.array.god_description);
    }

    @Override
    public void onBack() {
        finish();
    }

    public final void showGodDirection(int id) {
        StringBuilder sb = new StringBuilder();
        // Starts as 阴贵 so index 4 needs no assignment; any index outside 0–4 returns before any
        // view changes.
        String jishen = "阴贵";
        if (id == 0) {
            sb.append(getString(R.string.cai));
            sb.append("方位:");
            sb.append(compassView.getDirectionName("财神"));
            jishen = "财神";
        } else if (id == 1) {
            sb.append(getString(R.string.xi));
            sb.append("方位:");
            sb.append(compassView.getDirectionName("喜神"));
            jishen = "喜神";
        } else if (id == 2) {
            sb.append(getString(R.string.fu));
            sb.append("方位:");
            sb.append(compassView.getDirectionName("福神"));
            jishen = "福神";
        } else if (id == 3) {
            sb.append(getString(R.string.yang));
            sb.append("方位:");
            sb.append(compassView.getDirectionName("阳贵"));
            jishen = "阳贵";
        } else if (id == 4) {
            sb.append(getString(R.string.yin));
            sb.append("方位:");
            sb.append(compassView.getDirectionName("阴贵"));
        } else {
            return;
        }
        directionText.setText(sb.toString());
        descriptionText.setText(descriptions[id]);
        // The compass is told which god to select by name, then highlightGod restyles the god
        // views.
        compassView.selectJiShen(jishen);
        highlightGod(id);
    }

    public final void highlightGod(int id) {
        // Every view gets the same ring colour; only the selected one gets the inner-circle fill
        // and white text, and the others get a white fill and god_view_text.
        for (int i = 0; i < 5; i++) {
            if (id == i) {
                godViews[i].setRingColor(getResources().getColor(R.color.god_view_ring));
                godViews[i].setCircleContentColor(getResources().getColor(R.color.god_view_inner_circle));
                godViews[i].setTextColor(getResources().getColor(R.color.white));
            } else {
                godViews[i].setRingColor(getResources().getColor(R.color.god_view_ring));
                godViews[i].setCircleContentColor(getResources().getColor(R.color.white));
                godViews[i].setTextColor(getResources().getColor(R.color.god_view_text));
            }
            godViews[i].postInvalidate();
        }
    }

    /**
     * Returns {shorter side, longer side}, so sizing works the same in portrait and landscape.
     */
    public static int[] getSortedScreenSize(Context context) {
        int width = DensityUtils.getScreenWidth(context);
        int height = DensityUtils.getScreenHeight(context);
        int[] result = new int[2];
        if (width > height) {
            result[0] = height;
            result[1] = width;
        } else {
            result[0] = width;
            result[1] = height;
        }
        return result;
    }

    @Override
    public void onClick(View view) {
        // A click that FastClickUtil reports as a fast repeat is ignored.
        if (FastClickUtil.isFastDoubleClick())
            return;
        // Maps each god view id to its godViews index.
        switch (view.getId()) {
            case R.id.cv_cai:
                showGodDirection(0);
                break;
            case R.id.cv_xi:
                showGodDirection(1);
                break;
            case R.id.cv_fu:
                showGodDirection(2);
                break;
            case R.id.cv_yang:
                showGodDirection(3);
                break;
            case R.id.cv_yin:
                showGodDirection(4);
                break;
            default:
                break;
        }
    }

    public static String[] splitByAmpersand(String str) {
        return str.split("&");
    }

    public static CompassView getCompassView(CompassActivity activity) {
        return activity.compassView;
    }

    public static String[] parseDescriptions(String content) {
        return splitByAmpersand(content);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and routed through onBack, which finishes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops sensor callbacks while paused; onResume registers again, so the two calls must
        // stay paired.
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The orientation sensor reports azimuth, pitch and roll in degrees, read as values[0..2]
        // in onSensorChanged.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
                SensorManager.SENSOR_DELAY_GAME);
    }


    @Override
    public String getPageName() {
        return "吉神罗盘页";
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // compassView exists only once initView has run.
        if (null != compassView)
            compassView.recycleBitmaps();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Stays -1 unless a roll step is positive; its magnitude is always 1, so the roll share
        // below is always 0.4, or 0.16 after interpolation.
        float rollDirection = -1;
        // The heading is negated and rounded, so the dial turns opposite to the device.
        float newAzimuth = -Math.round(event.values[0]);
        if (azimuth != newAzimuth) {
            // Shifts the target by 360 so that it takes the short way round. E.g. azimuth 350 and
            // heading 5: the target -5 differs by -355, becomes 355, and the step is +5.
            if (newAzimuth - azimuth > 180) {
                newAzimuth -= 360;
            } else if (newAzimuth - azimuth < -180) {
                newAzimuth += 360;
            }
            float delta = newAzimuth - azimuth;
            // Changes of one degree or less are ignored, which damps jitter.
            if (Math.abs(delta) > 1) {
                if (Math.abs(delta) < 100) {
                    // the factor is chosen from the sign of the change, so it is always 0.3
                    float direction = delta > 0 ? 1 : -1;
                    // E.g. azimuth 10 and heading 40: the target is -40, the step is -50, and the
                    // new value is 10 + 0.09 × -50 = 5.5.
                    newAzimuth = azimuth
                            + interpolator.getInterpolation(Math.abs(direction) > 1 ? 0.4f : 0.3f) * (newAzimuth - azimuth);
                    azimuth = normalizeAngle(newAzimuth);
                } else {
                    // large jumps are applied directly without smoothing
                    azimuth = 360 - event.values[0];
                }
                // Reached only after a change of more than one degree; for a jump of 100 or more,
                // heading 90 gives 270, the same angle as -90.
                compassView.setCompassRotation(azimuth);
            }
        }
        float newPitch = event.values[1];
        float newRoll = event.values[2];
        if (pitch != newPitch) {
            if (newPitch - pitch > 180) {
                newPitch -= 360;
            } else if (newPitch - pitch < -180) {
                newPitch += 360;
            }
            float delta = newPitch - pitch;
            if (Math.abs(delta) > 1) {
                float direction = delta > 0 ? 1 : -1;
                // Pitch uses the same wrap, threshold and 0.09 share as the azimuth.
                newPitch = pitch + interpolator.getInterpolation(Math.abs(direction) > 1 ? 0.4f : 0.3f) * (newPitch - pitch);
                pitch = normalizeAngle(newPitch);
                // roll is smoothed here too, with the same wrap-around offsets
                if (roll != newRoll) {
                    // Wraps a local copy so newRoll stays raw for the second roll check below.
                    float wrappedRoll;
                    if (newRoll - roll > 180) {
                        wrappedRoll = newRoll - 360;
                    } else if (newRoll - roll < -180) {
                        wrappedRoll = newRoll + 360;
                    } else {
                        wrappedRoll = newRoll;
                    }
                    float rollDelta = wrappedRoll - roll;
                    if (Math.abs(rollDelta) > 1) {
                        if (rollDelta > 0) {
                            rollDirection = 1;
                        }
                        roll = normalizeAngle(roll
                                + interpolator.getInterpolation(Math.abs(rollDirection) <= 1 ? 0.4f : 0.3f) * (wrappedRoll - roll));
                    }
                }
                // The compass gets the raw pitch and roll readings; the smoothed fields only
                // decide whether an update is sent.
                compassView.setPointerOffset(event.values[1], event.values[2]);
            }
        }
        // Roll is checked again against the value that may just have been updated above, so one
        // event can move roll twice and call setPointerOffset twice.
        boolean changed = false;
        if (roll != newRoll) {
            if (newRoll - roll > 180) {
                newRoll -= 360;
            } else if (newRoll - roll < -180) {
                newRoll += 360;
            }
            float delta = newRoll - roll;
            if (Math.abs(delta) > 1) {
                if (delta > 0) {
                    rollDirection = 1;
                }
                // E.g. roll 10 and reading 30: the step is 20, the share is 0.16, and roll becomes
                // 13.2.
                newRoll = roll + interpolator.getInterpolation(Math.abs(rollDirection) <= 1 ? 0.4f : 0.3f) * (newRoll - roll);
                changed = true;
                roll = normalizeAngle(newRoll);
            }
        }
        if (changed) {
            compassView.setPointerOffset(event.values[1], event.values[2]);
        }
    }

    public final float normalizeAngle(float angle) {
        // Adding 720 before the modulo makes any input from -720 upward land in [0, 360); e.g. -20
        // gives 340 and 365 gives 5.
        return (angle + 720) % 360;
    }
}
