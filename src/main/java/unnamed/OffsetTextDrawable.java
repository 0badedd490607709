package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;

public final class OffsetTextDrawable extends MaterialShapeDrawable implements TextDrawableDelegate 
{
    public final Context context;

    public final Paint.FontMetrics fontMetrics;
    public final TextDrawableState textState;
    public final AppearanceCallback appearanceCallback;
    public final Rect anchorBounds;
    public float scaleX;
    public float scaleY;
    public float pivotX;
    public float pivotY;
    public CharSequence text;
    public int horizontalPadding;
    public int arrowSize;
    public int margin;
    public int arrowInset;
    public int minWidth;
    public int minHeight;
    public boolean arrowOffsetEnabled;
    public float textAlpha;

    /**
     * Text density comes from the display, and center alignment lets draw place the text at the
     * bounds' center x.
     */
    public OffsetTextDrawable(Context context, int defStyleRes)
    {
        super(context, null, 0, defStyleRes);
        this.fontMetrics = new Paint.FontMetrics();
        this.textState = new TextDrawableState(this);
        this.appearanceCallback = new AppearanceCallback(this);
        this.anchorBounds = new Rect();
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        this.pivotX = 0.5f;
        this.pivotY = 0.5f;
        this.textAlpha = 1.0f;
        this.context = context;
        float density = context.getResources().getDisplayMetrics().density;
        TextPaint paint = this.textState.textPaint;
        paint.density = density;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Shifts the drawable back inside anchorBounds less margin. With anchor right 100, bounds
     * right 120, margin 4 and inset 0, the offset is -24; if neither side overflows it is 0.
     */
    public final float computeHorizontalOffset() 
    {
        int anchorCenterX = this.anchorBounds.right - this.getBounds().right - this.margin - this.arrowInset;
        if (anchorCenterX < 0) 
        {
            return this.anchorBounds.right - this.getBounds().right - this.margin - this.arrowInset;
        }
        anchorCenterX = this.anchorBounds.left - this.getBounds().left - this.margin + this.arrowInset;
        if (anchorCenterX > 0) 
        {
            return this.anchorBounds.left - this.getBounds().left - this.margin + this.arrowInset;
        }
        return 0.0f;
    }

    /**
     * The arrow moves against the body offset so its tip stays put, clamped to ±(width −
     * √2·arrowSize)/2; width 100 and arrowSize 10 give about ±42.9.
     */
    public final EdgeShape computeArrowShape() 
    {
        float negatedOffset = -this.computeHorizontalOffset();
        float maxTranslation = (float)(((double)this.getBounds().width() - Math.sqrt(2.0) * (double)this.arrowSize) / 2.0);
        return new EdgeShape(new ArrowSizeTreatment(this.arrowSize), Math.min(Math.max(negatedOffset, -maxTranslation), maxTranslation));
    }

    public final void draw(Canvas canvas) 
    {
        canvas.save();
        float horizontalOffset = this.computeHorizontalOffset();
        // This lifts the drawing by (√2 − 1)·arrowSize, about 4.14 for arrowSize 10.
        float verticalOffset = (float)(-(Math.sqrt(2.0) * (double)this.arrowSize - (double)this.arrowSize));
        // Scaling is around the pivot, with 0.5/0.5 meaning the center; save and restore keep
        // scale and translate from leaking to other drawing.
        canvas.scale(this.scaleX, this.scaleY, this.getBounds().left + this.getBounds().width() * this.pivotX, this.getBounds().top + this.getBounds().height() * this.pivotY);
        canvas.translate(horizontalOffset, verticalOffset);
        super.draw(canvas);
        if (this.text != null) 
        {
            Rect bounds = this.getBounds();
            float centerY = (float)bounds.centerY();
            TextDrawableState state = this.textState;
            TextPaint paint = state.textPaint;
            Paint.FontMetrics metrics = this.fontMetrics;
            paint.getFontMetrics(metrics);
            // Puts the baseline so the text sits centered; with centerY 50, ascent -20 and descent
            // 5 the baseline is 57.
            int textY = (int)(centerY - (metrics.descent + metrics.ascent) / 2.0f);
            if (state.textAppearance != null) 
            {
                paint.drawableState = this.getState();
                TextAppearance appearance = state.textAppearance;
                TextPaint textPaint = state.textPaint;
                FontLoadCallback fontCallback = state.fontCallback;
                appearance.updateDrawState(this.context, textPaint, fontCallback);
                // Alpha is set after updateDrawState, so textAlpha replaces any alpha the
                // appearance set.
                paint.setAlpha((int)(this.textAlpha * 255.0f));
            }
            canvas.drawText(this.text, 0, this.text.length(), (float)bounds.centerX(), (float)textY, paint);
        }
        canvas.restore();
    }

    public final int getIntrinsicHeight() 
    {
        // At least minHeight, and never shorter than the text size.
        return (int)Math.max(this.textState.textPaint.getTextSize(), (float)this.minHeight);
    }

    public final int getIntrinsicWidth() 
    {
        float textWidth = 0.0f;
        if (this.text != null) 
        {
            textWidth = this.textState.measureText(this.text.toString());
        }
        // Padding is on both sides: padding 8 and text 40 give 56, raised to minWidth if smaller.
        return (int)Math.max((float)this.horizontalPadding * 2 + textWidth, (float)this.minWidth);
    }

    public final void onBoundsChange(Rect bounds) 
    {
        super.onBoundsChange(bounds);
        // The arrow limits depend on the bounds width, so the shape is rebuilt on every bounds
        // change.
        if (this.arrowOffsetEnabled) 
        {
            ShapeAppearanceBuilder builder = ShapeAppearanceHolder.shapeFactory.toBuilder();
            builder.arrowEdge = this.computeArrowShape();
            this.setShapeAppearanceModel(builder.build());
        }
    }
}
