/*
 * Draws a 240-degree arc gauge for sound levels from 0 to 120 dB, with a needle, a tick scale and
 * a numeric readout. Callers pass each reading to setDecibelWithAnim, which clamps it, picks the
 * progress color for the target band and runs a short animator that steps currentDecibel toward
 * it, invalidating on each frame. onDraw reads only currentDecibel, so the arc, needle and text
 * follow the animated value rather than the target, and drawTick places the scale marks.
 */
package com.fenrizo.project.view.tools;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.Nullable;

import com.njxh.gjdt.R;

import java.util.Locale;

/**
 * 分贝测量仪视图
 * 采用弧形仪表盘与指针展示当前噪声分贝值。
 */
public class DecibelMeterView extends View {

    /**
     * Top of the scale; INITIAL_STATE is the bottom, and the clamping, arc sweep, needle angle and
     * labels all use this pair.
     */
    public final float maxDecibel = 120f;
    public final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint scaleTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint needlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint pivotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF arcRect = new RectF();
    /**
     * Holds only the running animation so that a new reading can cancel it.
     */
    private ValueAnimator decibelAnimator;

    /**
     * INITIAL_STATE is a static compile-time constant, so using it before its declaration is
     * legal.
     */
    public float currentDecibel = INITIAL_STATE;
    public static final int INITIAL_STATE = 0;
    /**
     * 12 major intervals of 10 dB give 13 labelled ticks at 0, 10 up to 120; 4 minor intervals put
     * 3 minor ticks between neighbouring majors.
     */
    public final int majorTickCount = 12;
    public final int minorTickCount = 4;
    /**
     * Field initializers run after View's constructor, so dpToPx can reach getResources() here.
     */
    public final float strokeWidth = dpToPx(14);
    public final float tickLength = dpToPx(10);
    public final float pivotRadius = dpToPx(8);

    public DecibelMeterView(Context context) {
        this(context, null);
    }

    public DecibelMeterView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DecibelMeterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setColor(Color.parseColor("#E6E6E6"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#4CAF50"));
        tickPaint.setStyle(Paint.Style.STROKE);
        tickPaint.setStrokeWidth(dpToPx(1.5f));
        tickPaint.setColor(Color.parseColor("#999999"));
        scaleTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
            12, getResources().getDisplayMetrics()));
        scaleTextPaint.setColor(Color.parseColor("#666666"));
        scaleTextPaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
            26, getResources().getDisplayMetrics()));
        valuePaint.setFakeBoldText(true);
        valuePaint.setColor(Color.parseColor("#111111"));
        valuePaint.setTextAlign(Paint.Align.CENTER);
        needlePaint.setStyle(Paint.Style.STROKE);
        needlePaint.setStrokeWidth(dpToPx(3));
        needlePaint.setStrokeCap(Paint.Cap.ROUND);
        needlePaint.setColor(Color.parseColor("#F44336"));
        pivotPaint.setStyle(Paint.Style.FILL);
        pivotPaint.setColor(Color.parseColor("#F44336"));
    }

    public void setDecibelWithAnim(float decibel) {
        float clampValue = Math.max(0f, Math.min(maxDecibel, decibel));
        // The color follows the clamped target, not the animated value, and changes at once: below
        // 40, 40 up to 80, and 80 or more.
        if (clampValue < 40) {
            progressPaint.setColor(Color.parseColor("#4CAF50"));
        } else if (clampValue < 80) {
            progressPaint.setColor(Color.parseColor("#FFC107"));
        } else {
            progressPaint.setColor(Color.parseColor("#F44336"));
        }
        // Cancelling leaves currentDecibel at the last animated frame, which becomes the start of
        // the new animation, so rapid readings chain on without jumping back.
        if (decibelAnimator != null) {
            decibelAnimator.cancel();
        }
        ValueAnimator animator = ValueAnimator.ofFloat(currentDecibel, clampValue);
        decibelAnimator = animator;
        animator.setDuration(180);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            currentDecibel = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    /**
     * Width and height are resolved separately and not forced square: exact size, the smaller of
     * 260dp and the limit, or 260dp on each axis.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defaultWidth = (int) dpToPx(260);
        int defaultHeight = (int) dpToPx(260);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (widthMode == MeasureSpec.EXACTLY) {
            defaultWidth = width;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            defaultWidth = Math.min(defaultWidth, width);
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            defaultHeight = height;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            defaultHeight = Math.min(defaultHeight, height);
        }
        setMeasuredDimension(defaultWidth, defaultHeight);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float width = getWidth();
        float height = getHeight();
        float padding = dpToPx(24);
        float radius = Math.min(width, height) / 2f - padding;
        float cx = width / 2f;
        // Canvas angles run clockwise from 3 o'clock, so the arc starting at 150 and sweeping 240
        // runs from lower left over the top to 30 at lower right with its gap at the bottom; the
        // center sits 24dp below the view's middle.
        float cy = height / 2f + dpToPx(24);

        // The stroke is centered on arcRadius, so the band runs from half a stroke inside to half
        // a stroke outside it.
        float arcRadius = radius - strokeWidth;
        arcRect.set(cx - arcRadius, cy - arcRadius, cx + arcRadius, cy + arcRadius);
        canvas.drawArc(arcRect, 150, 240, false, trackPaint);

        // Example: 60 dB gives ratio 0.5 and a sweep of 120; readings above 120 clamp to a full
        // 240.
        float progressRatio = (Math.max(0f, Math.min(maxDecibel, currentDecibel)) - INITIAL_STATE) /
            (maxDecibel - INITIAL_STATE);
        float sweep = 240 * progressRatio;
        canvas.drawArc(arcRect, 150, sweep, false, progressPaint);

        float majorStep = 240f / (float) majorTickCount;
        for (int i = 0; i <= majorTickCount; i++) {
            float angle = 150 + i * majorStep;
            drawTick(canvas, cx, cy, arcRadius, angle, true);
            // Labels sit inside the band, past the stroke, the tick length and another 14dp.
            float labelRadius = arcRadius - strokeWidth - tickLength - dpToPx(14);
            float labelX = (float) (cx + labelRadius * Math.cos(Math.toRadians(angle)));
            // drawText places the baseline, so adding 4dp moves the text down toward the computed
            // point.
            float labelY = (float) (cy + labelRadius * Math.sin(Math.toRadians(angle))) + dpToPx(4);
            // Gives 10 times i here: 0, 10 up to 120.
            int label = (int) (INITIAL_STATE + (maxDecibel - INITIAL_STATE) * i / (float) majorTickCount);
            canvas.drawText(String.valueOf(label), labelX, labelY, scaleTextPaint);
            // Minor ticks are skipped after the last major; between the others they fall at angle
            // plus 5, 10 and 15 degrees.
            if (i < majorTickCount) {
                float minorStep = majorStep / (float) minorTickCount;
                for (int j = 1; j < minorTickCount; j++) {
                    float minorAngle = angle + minorStep * j;
                    drawTick(canvas, cx, cy, arcRadius, minorAngle, false);
                }
            }
        }

        // Same mapping as the sweep: 0 dB points to 150, 60 dB to 270 (straight up) and 120 dB to
        // 390, which is 30.
        float needleAngle = 150 + ((Math.max(0f, Math.min(maxDecibel, currentDecibel)) - INITIAL_STATE) /
            (maxDecibel - INITIAL_STATE)) * 240f;
        // Ends the needle 24dp plus a stroke width inside arcRadius, short of the tick labels.
        float needleRadius = arcRadius - strokeWidth - dpToPx(24);
        float nx = (float) (cx + needleRadius * Math.cos(Math.toRadians(needleAngle)));
        float ny = (float) (cy + needleRadius * Math.sin(Math.toRadians(needleAngle)));
        canvas.drawLine(cx, cy, nx, ny, needlePaint);
        canvas.drawCircle(cx, cy, pivotRadius, pivotPaint);

        // Shows the animated value, so intermediate numbers appear while an animation runs.
        String valueText = String.format(Locale.getDefault(), "%.1f dB", currentDecibel);
        canvas.drawText(valueText, cx, cy + dpToPx(18), valuePaint);

        canvas.drawText(getContext().getString(R.string.tool_decibel_label), cx, cy + dpToPx(46), scaleTextPaint);
    }

    /**
     * baseRadius plus half the stroke is the outer edge of the band; the tick starts 2dp beyond it
     * and runs inward by tickLength for majors or 55 percent of it for minors. With 14dp stroke
     * and 10dp ticks, a major spans +9dp to -1dp and a minor +9dp to +3.5dp relative to arcRadius.
     */
    public final void drawTick(Canvas canvas, float cx, float cy, float baseRadius, float angle, boolean major) {
        float radius = baseRadius + strokeWidth / 2f;
        float outerRadius = radius + dpToPx(2);
        float innerRadius = outerRadius - (major ? tickLength : tickLength * 0.55f);
        float startX = (float) (cx + outerRadius * Math.cos(Math.toRadians(angle)));
        float startY = (float) (cy + outerRadius * Math.sin(Math.toRadians(angle)));
        float endX = (float) (cx + innerRadius * Math.cos(Math.toRadians(angle)));
        float endY = (float) (cy + innerRadius * Math.sin(Math.toRadians(angle)));
        canvas.drawLine(startX, startY, endX, endY, tickPaint);
    }

    /**
     * Converts dp to pixels with the current display metrics; 14dp becomes 42 px at 3 px per dp.
     */
    public final float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
            getResources().getDisplayMetrics());
    }
}
