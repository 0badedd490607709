/*
 * Draws a compass dial that turns with the device heading. onSensorChanged keeps the latest
 * accelerometer and magnetometer vectors; once each has arrived at least once, every event
 * rebuilds the rotation matrix, derives the azimuth in degrees, stores it raw in azimuth, eases
 * smoothedAzimuth toward it and invalidates. onSizeChanged caches the center and radius that
 * onDraw and drawLabel share. onDraw turns the ticks and N/E/S/W labels by the smoothed heading
 * under a needle fixed toward the top, while the number and direction text use the raw heading.
 */
package com.fenrizo.project.view.tools;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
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

/**
 * 指南针视图
 * 使用加速度 + 磁力计传感器计算方位角并绘制一个简洁的表盘。
 */
public class CompassView extends View implements SensorEventListener {

    public final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint headingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint directionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint needlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint pivotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Latest accelerometer vector, overwritten on each accelerometer event and held until the next
     * one.
     */
    public final float[] accelValues = new float[3];
    public final float[] magValues = new float[3];
    /**
     * Scratch outputs reused on every event: getRotationMatrix fills the two 3x3 matrices and
     * getOrientation fills orientationValues with azimuth, pitch and roll in radians.
     */
    public final float[] rotationMatrix = new float[9];
    public final float[] inclinationMatrix = new float[9];
    public final float[] orientationValues = new float[3];

    /**
     * Raw heading in [0, 360), shown as text; smoothedAzimuth is the eased value, also kept in [0,
     * 360), that turns the dial.
     */
    public float azimuth = 0f;
    public float smoothedAzimuth = 0f;
    /**
     * Each turns true at the first event of its type and is never reset, so no heading is computed
     * until both sensors have reported.
     */
    public boolean hasAccelerometer;
    public boolean hasMagnetometer;

    public final SensorManager sensorManager;
    /**
     * Looked up in the constructor; null when sensorManager is null or the device lacks that
     * sensor type.
     */
    public Sensor accelerometer;
    public Sensor magnetometer;
    public boolean registered;

    public float centerX;
    public float centerY;
    public float radius;

    public CompassView(Context context) {
        this(context, null);
    }

    public CompassView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CompassView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(dpToPx(2));
        ringPaint.setColor(Color.parseColor("#D9DDE3"));
        tickPaint.setStyle(Paint.Style.STROKE);
        tickPaint.setStrokeWidth(dpToPx(1));
        tickPaint.setColor(Color.parseColor("#D9DDE3"));
        labelPaint.setColor(Color.parseColor("#4B5563"));
        labelPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
            14, getResources().getDisplayMetrics()));
        labelPaint.setTextAlign(Paint.Align.CENTER);
        headingPaint.setColor(Color.parseColor("#111827"));
        headingPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
            26, getResources().getDisplayMetrics()));
        headingPaint.setFakeBoldText(true);
        headingPaint.setTextAlign(Paint.Align.CENTER);
        directionPaint.setColor(Color.parseColor("#6B7280"));
        directionPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
            14, getResources().getDisplayMetrics()));
        directionPaint.setTextAlign(Paint.Align.CENTER);
        needlePaint.setStyle(Paint.Style.FILL);
        needlePaint.setColor(Color.parseColor("#F24B57"));
        pivotPaint.setStyle(Paint.Style.FILL);
        pivotPaint.setColor(Color.parseColor("#F24B57"));

        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // Without a sensor manager both sensor fields stay null.
        if (sensorManager == null) return;

        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
    }

    /**
     * The framework calls this with the new size after layout and before drawing at that size, so
     * onDraw and drawLabel can rely on these cached fields; the 16dp inset keeps the outer ring
     * inside the view.
     */
    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        centerX = w / 2f;
        centerY = h / 2f;
        radius = Math.min(w, h) / 2f - dpToPx(16);
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * Same square sizing as a spirit level: exact size, the smaller of 240dp and the limit, or
     * 240dp, then the smaller axis for both sides.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int desiredSize = (int) dpToPx(240);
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

        canvas.drawCircle(centerX, centerY, radius, ringPaint);
        canvas.drawCircle(centerX, centerY, radius - dpToPx(14), ringPaint);

        // 24 ticks, one every 15 degrees. Turning the canvas by i minus smoothedAzimuth around the
        // center and drawing a vertical tick at the top puts the tick for bearing i where it
        // belongs for the current heading; facing 90, the 0 tick lands at -90, on the left.
        for (int i = 0; i < 360; i += 15) {
            canvas.save();
            canvas.rotate(i - smoothedAzimuth, centerX, centerY);
            float tickStart = centerY - radius;
            float tickEnd;
            // Multiples of 90 are checked first because they are also multiples of 45: cardinals
            // get 16dp ticks, intercardinals 12dp and the rest 8dp. tickPaint is shared, so its
            // width is reset on every pass.
            if (i % 90 == 0) {
                tickEnd = tickStart + dpToPx(16);
                tickPaint.setStrokeWidth(dpToPx(2));
            } else if (i % 45 == 0) {
                tickEnd = tickStart + dpToPx(12);
                tickPaint.setStrokeWidth(dpToPx(1.5f));
            } else {
                tickEnd = tickStart + dpToPx(8);
                tickPaint.setStrokeWidth(dpToPx(1));
            }
            canvas.drawLine(centerX, tickStart, centerX, tickEnd, tickPaint);
            // Undoes this tick's rotation so the next one starts from the unrotated canvas.
            canvas.restore();
        }

        drawLabel(canvas, "N", 0, true);
        drawLabel(canvas, "E", 90, false);
        drawLabel(canvas, "S", 180, false);
        drawLabel(canvas, "W", 270, false);

        // Drawn on the unrotated canvas, so the needle always points to the top of the view: apex
        // 22dp inside the outer ring, 20dp wide base 12dp above the center.
        Path needlePath = new Path();
        float top = centerY - radius + dpToPx(22);
        float left = centerX - dpToPx(10);
        float right = centerX + dpToPx(10);
        float bottom = centerY - dpToPx(12);
        needlePath.moveTo(centerX, top);
        needlePath.lineTo(left, bottom);
        needlePath.lineTo(right, bottom);
        needlePath.close();
        canvas.drawPath(needlePath, needlePaint);
        canvas.drawCircle(centerX, centerY, dpToPx(5), pivotPaint);

        // Uses the raw azimuth, so the number and sector can lead the dial while smoothedAzimuth
        // catches up.
        String headingText = String.format(Locale.getDefault(), "%.0f°", azimuth);
        canvas.drawText(headingText, centerX, centerY + dpToPx(26), headingPaint);

        String direction;
        // Eight sectors of 45 degrees centered on each point; north wraps through 0 and so needs
        // the OR. Example: 30 gives northeast, 340 gives north, exactly 22.5 gives northeast.
        if (azimuth >= 337.5f || azimuth < 22.5f) {
            direction = getContext().getString(R.string.tool_compass_north);
        } else if (azimuth < 67.5f) {
            direction = getContext().getString(R.string.tool_compass_northeast);
        } else if (azimuth < 112.5f) {
            direction = getContext().getString(R.string.tool_compass_east);
        } else if (azimuth < 157.5f) {
            direction = getContext().getString(R.string.tool_compass_southeast);
        } else if (azimuth < 202.5f) {
            direction = getContext().getString(R.string.tool_compass_south);
        } else if (azimuth < 247.5f) {
            direction = getContext().getString(R.string.tool_compass_southwest);
        } else if (azimuth < 292.5f) {
            direction = getContext().getString(R.string.tool_compass_west);
        } else {
            direction = getContext().getString(R.string.tool_compass_northwest);
        }
        canvas.drawText(direction, centerX, centerY + dpToPx(52), directionPaint);
    }

    /**
     * Turns the canvas like the ticks so the label sits at its bearing, 34dp inside the outer
     * ring; the highlighted label draws with a copy of labelPaint so its color and bold setting
     * never carry over to the shared paint used by the other labels.
     */
    public final void drawLabel(Canvas canvas, String label, int angle, boolean highlight) {
        canvas.save();
        canvas.rotate(angle - smoothedAzimuth, centerX, centerY);
        Paint paint = highlight ? new Paint(labelPaint) : labelPaint;
        if (highlight) {
            paint.setColor(Color.parseColor("#F24B57"));
            paint.setFakeBoldText(true);
        }
        float textY = centerY - radius + dpToPx(34);
        canvas.drawText(label, centerX, textY, paint);
        canvas.restore();
    }

    /**
     * Only accelerometer and magnetic field events update the cached vectors; any event, once both
     * have been seen, triggers a full heading update.
     */
    @Override
    public final void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            System.arraycopy(event.values, 0, accelValues, 0, event.values.length);
            hasAccelerometer = true;
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            System.arraycopy(event.values, 0, magValues, 0, event.values.length);
            hasMagnetometer = true;
        }

        if (hasAccelerometer && hasMagnetometer) {
            // getRotationMatrix returns false when it cannot compute a matrix, for example in free
            // fall; then neither the heading nor the dial changes.
            if (SensorManager.getRotationMatrix(rotationMatrix, inclinationMatrix,
                accelValues, magValues)) {
                SensorManager.getOrientation(rotationMatrix, orientationValues);
                float azimuthRad = orientationValues[0];
                float azimuthDeg = (float) Math.toDegrees(azimuthRad);
                // getOrientation gives an azimuth from -180 to 180 degrees after conversion;
                // adding 360 to negatives maps, for example, -90 to 270.
                if (azimuthDeg < 0) {
                    azimuthDeg += 360;
                }
                azimuth = azimuthDeg;

                float smooth = 0.18f;
                // Moves 18 percent of the shortest angular difference per event. Wrapping diff
                // into [-180, 180] stops the dial from turning the long way round: smoothed 350
                // and new 10 give -340, wrapped to 20, so smoothed becomes 353.6.
                float diff = azimuthDeg - smoothedAzimuth;
                if (diff > 180f) {
                    diff -= 360f;
                } else if (diff < -180f) {
                    diff += 360f;
                }
                smoothedAzimuth = smoothedAzimuth + smooth * diff;
                // Wraps again after the step: smoothed 359 and new 10 give diff 11, so 360.98
                // becomes 0.98.
                if (smoothedAzimuth < 0f) {
                    smoothedAzimuth += 360f;
                } else if (smoothedAzimuth >= 360f) {
                    smoothedAzimuth -= 360f;
                }
                invalidate();
            }
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * Unregisters whenever a sensor manager exists, whatever registered holds, then clears the
     * flag.
     */
    @Override
    public final void onDetachedFromWindow() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        registered = false;
        super.onDetachedFromWindow();
    }

    /**
     * Converts dp to pixels with the current display metrics; 16dp becomes 48 px at 3 px per dp.
     */
    public final float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
            getResources().getDisplayMetrics());
    }

}
