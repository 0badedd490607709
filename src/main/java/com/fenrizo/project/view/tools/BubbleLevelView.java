/*
 * Draws a circular spirit level whose bubble follows the device's tilt. The constructor picks a
 * gravity sensor, or the accelerometer if there is none, and keeps it in sensor. onSensorChanged
 * turns each reading into two tilt angles, clamps them to plus or minus maxTilt, blends them into
 * smoothedX and smoothedY, and calls invalidate. onDraw reads only the smoothed pair to place the
 * bubble, pick its color and print the angles, so those two fields are the state that sensor
 * callbacks and drawing share.
 */
package com.fenrizo.project.view.tools;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;

import com.njxh.gjdt.R;

import java.util.Locale;

import unnamed.StringFormatter;

/**
 * 水平仪气泡视图
 * 使用重力传感器绘制一个简单直观的水泡（bubble level）。
 */
public class BubbleLevelView extends View implements SensorEventListener {

    public final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint crossPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Last clamped X angle before smoothing; the matching Y value is only a local in
     * onSensorChanged.
     */
    public float tiltX = 0f;
    public float smoothedX = 0f;
    public float smoothedY = 0f;
    /**
     * Full scale for both axes: a smoothed angle of 10 puts the bubble at the edge of its travel
     * circle, and sensor angles beyond it are clamped first.
     */
    public final float maxTilt = 10f; // 最大偏移角度，超过则边缘
    public final float tolerance = 1.0f; // 认为水平的容差（度）
    /**
     * Blend weight passed with every new angle to StringFormatter.interpolate in onSensorChanged.
     */
    public final float smoothing = 0.15f;

    public final SensorManager sensorManager;
    public final Sensor sensor;
    /**
     * Guards unregisterListener in onDetachedFromWindow, which clears it on detach.
     */
    public boolean registered;
    /**
     * Field initializers run after the View super constructor, so getResources() inside dpToPx
     * already works here.
     */
    public final float bubbleRadius = dpToPx(18);

    public BubbleLevelView(Context context) {
        this(context, null);
    }

    public BubbleLevelView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleLevelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setColor(Color.parseColor("#F7F7F7"));
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(dpToPx(2));
        ringPaint.setColor(Color.parseColor("#D0D0D0"));
        crossPaint.setStyle(Paint.Style.STROKE);
        crossPaint.setStrokeWidth(dpToPx(1.5f));
        crossPaint.setColor(Color.parseColor("#999999"));
        bubblePaint.setStyle(Paint.Style.FILL);
        bubblePaint.setColor(Color.parseColor("#4CAF50"));
        centerPaint.setStyle(Paint.Style.STROKE);
        centerPaint.setStrokeWidth(dpToPx(1.5f));
        centerPaint.setColor(Color.parseColor("#999999"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
            14, getResources().getDisplayMetrics()));

        // candidate stays null when there is no sensor manager or neither sensor type exists, so
        // sensor may be null; every use of sensorManager in this class checks it for null.
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor candidate = null;
        if (sensorManager != null) {
            candidate = sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY);
            if (candidate == null) {
                candidate = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            }
        }
        sensor = candidate;
    }

    /**
     * Each axis takes the exact size, or the smaller of 260dp and the limit, or 260dp when
     * unspecified; the smaller axis then wins so the view is square. At 3 px per dp, EXACTLY 1080
     * wide and AT_MOST 600 high give 1080 and min(780, 600), so 600 by 600.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int desiredSize = (int) dpToPx(260);
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int wMode = MeasureSpec.getMode(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        int hMode = MeasureSpec.getMode(heightMeasureSpec);
        int width = desiredSize;
        if (wMode == MeasureSpec.EXACTLY) {
            width = w;
        } else if (wMode == MeasureSpec.AT_MOST) {
            width = Math.min(desiredSize, w);
        }
        int height = desiredSize;
        if (hMode == MeasureSpec.EXACTLY) {
            height = h;
        } else if (hMode == MeasureSpec.AT_MOST) {
            height = Math.min(desiredSize, h);
        }
        int size = Math.min(width, height);
        setMeasuredDimension(size, size);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Dial radius leaves a 14dp margin between the outer ring and the nearer view edge.
        float radius = Math.min(getWidth(), getHeight()) / 2f - dpToPx(14);

        // 背景圆
        canvas.drawCircle(cx, cy, radius, bgPaint);
        canvas.drawCircle(cx, cy, radius, ringPaint);
        canvas.drawCircle(cx, cy, radius * 0.62f, ringPaint);
        canvas.drawLine(cx - radius, cy, cx + radius, cy, crossPaint);
        canvas.drawLine(cx, cy - radius, cx, cy + radius, crossPaint);
        canvas.drawCircle(cx, cy, dpToPx(8), centerPaint);

        // Level only when both axes are within tolerance of zero: 0.8 and -0.6 pass, while 1.2 on
        // either axis fails.
        boolean leveled = Math.abs(smoothedX) <= tolerance && Math.abs(smoothedY) <= tolerance;
        bubblePaint.setColor(Color.parseColor(leveled ? "#2196F3" : "#4CAF50"));

        // Largest offset of the bubble's center that keeps the whole bubble plus 10dp inside the
        // outer ring.
        float travelRadius = radius - bubbleRadius - dpToPx(10);
        // Linear mapping: a smoothedX of 5 with maxTilt 10 moves the bubble half of travelRadius
        // right of center.
        float bubbleX = cx + travelRadius * (smoothedX / maxTilt);
        float bubbleY = cy + travelRadius * (smoothedY / maxTilt);

        float dx = bubbleX - cx;
        float dy = bubbleY - cy;
        float distance = (float) Math.sqrt(dy * dy + dx * dx);
        // Each axis is clamped on its own, so a diagonal tilt can leave the circle: with both at
        // 10 the distance is about 1.414 times travelRadius, and a ratio of about 0.707 pulls the
        // bubble back onto the rim along the same direction.
        if (distance > travelRadius) {
            float ratio = travelRadius / distance;
            bubbleX = cx + dx * ratio;
            bubbleY = cy + dy * ratio;
        }

        canvas.drawCircle(bubbleX, bubbleY, bubbleRadius, bubblePaint);

        // Formats with the default locale, so the decimal separator follows the device settings.
        String info = String.format(Locale.getDefault(), "X %.1f°   Y %.1f°", smoothedX, smoothedY);
        canvas.drawText(info, cx, getHeight() - dpToPx(16), textPaint);
        if (leveled) {
            canvas.drawText(getContext().getString(R.string.tool_level_balanced), cx, dpToPx(24), textPaint);
        }
    }

    /**
     * Reads x, y and z from event.values; pitch is the angle of x against z and roll the angle of
     * y against z, both in degrees, and X is negated before clamping.
     */
    @Override
    public final void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];

        // With z near zero the screen is close to vertical; returning early leaves the angles and
        // the bubble unchanged for that reading.
        if (Math.abs(z) < 0.001f) return;

        // Example: x 2 and z 9.6 give about 11.8 degrees, so -11.8 is clamped to -10 and the
        // bubble sits at the left edge of its travel.
        float pitch = (float) Math.toDegrees(Math.atan2(x, z));
        float roll = (float) Math.toDegrees(Math.atan2(y, z));

        tiltX = Math.max(-maxTilt, Math.min(maxTilt, -pitch));
        float tiltY = Math.max(-maxTilt, Math.min(maxTilt, roll));

        // 平滑处理
        smoothedX = StringFormatter.interpolate(tiltX, smoothedX, smoothing, smoothedX);
        smoothedY = StringFormatter.interpolate(tiltY, smoothedY, smoothing, smoothedY);

        // Schedules onDraw, which picks up the new smoothed values.
        invalidate();
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * Unregisters only when registered is set, then clears the flag before the superclass detach
     * runs.
     */
    @Override
    public final void onDetachedFromWindow() {
        if (sensorManager != null && registered) {
            sensorManager.unregisterListener(this);
        }
        registered = false;
        super.onDetachedFromWindow();
    }

    /**
     * Converts dp to pixels with the current display metrics; 18dp becomes 54 px at 3 px per dp.
     */
    public final float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
            getResources().getDisplayMetrics());
    }
}
