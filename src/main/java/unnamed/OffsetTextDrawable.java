/*
 * MaterialShapeDrawable that draws a text label centered in its bounds, with an optional arrow on
 * its bottom edge. computeHorizontalOffset shifts the drawn body to stay inside anchorBounds, and
 * computeArrowShape moves the arrow back by the same amount, within limits, so its screen position
 * is kept. onBoundsChange rebuilds the bottom edge from these whenever the bounds change, and draw
 * applies scale, offset and text on top of the shape. Text size and width come from the
 * TextDrawableHelper, which reports size changes back through onTextSizeChange.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;

import com.google.android.material.internal.TextDrawableHelper;
import com.google.android.material.resources.TextAppearanceFontCallback;
import com.google.android.material.shape.MarkerEdgeTreatment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.OffsetEdgeTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;

public final class OffsetTextDrawable extends MaterialShapeDrawable implements TextDrawableHelper.TextDrawableDelegate 
{
    public final Context context;

    /**
     * Reused by every draw call to hold the paint's metrics, so drawing allocates no new
     * FontMetrics.
     */
    public final Paint.FontMetrics fontMetrics;
    public final TextDrawableHelper textState;
    public final TextAppearanceFontCallback appearanceCallback;
    public final Rect anchorBounds;
    /**
     * Scale factors and pivot as fractions of the bounds; the defaults 1 and 0.5 mean no scaling,
     * centered.
     */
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

    public OffsetTextDrawable(Context context, int defStyleRes)
    {
        super(context, null, 0, defStyleRes);
        this.fontMetrics = new Paint.FontMetrics();
        this.textState = new TextDrawableHelper(this);
        this.appearanceCallback = new FontLoadCallback(1, this.textState);
        this.anchorBounds = new Rect();
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        this.pivotX = 0.5f;
        this.pivotY = 0.5f;
        this.textAlpha = 1.0f;
        this.context = context;
        float density = context.getResources().getDisplayMetrics().density;
        TextPaint paint = this.textState.getTextPaint();
        paint.density = density;
        // Center alignment makes the x given to drawText the middle of the text, and draw passes
        // the bounds' center.
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public final float computeHorizontalOffset() 
    {
        // First checks overflow past the anchor's right edge, less margin and arrowInset: anchor
        // 0..100, bounds 80..140, margin 4, inset 2 give 100-140-4-2 = -46, a shift of 46 to the
        // left.
        int anchorCenterX = this.anchorBounds.right - this.getBounds().right - this.margin - this.arrowInset;
        if (anchorCenterX < 0) 
        {
            return this.anchorBounds.right - this.getBounds().right - this.margin - this.arrowInset;
        }
        // Otherwise checks the left side: bounds -20..40 give 0-(-20)+4+2 = 26, a shift of 26 to
        // the right; bounds that fit both checks give 0.
        anchorCenterX = this.anchorBounds.left - this.getBounds().left + this.margin + this.arrowInset;
        if (anchorCenterX > 0) 
        {
            return this.anchorBounds.left - this.getBounds().left + this.margin + this.arrowInset;
        }
        return 0.0f;
    }

    public final OffsetEdgeTreatment computeArrowShape() 
    {
        float negatedOffset = -this.computeHorizontalOffset();
        // The arrow may move at most half the width left over after its diagonal √2·arrowSize:
        // width 100 and arrowSize 10 give (100-14.14)/2 ≈ 42.9, so a body offset of -46 becomes an
        // arrow shift of 42.9.
        float maxTranslation = (float)(((double)this.getBounds().width() - Math.sqrt(2.0) * (double)this.arrowSize) / 2.0);
        return new OffsetEdgeTreatment(new MarkerEdgeTreatment(this.arrowSize), Math.min(Math.max(negatedOffset, -maxTranslation), maxTranslation));
    }

    public final void draw(Canvas canvas) 
    {
        canvas.save();
        float horizontalOffset = this.computeHorizontalOffset();
        // Lifts the drawing by (√2-1)·arrowSize, about 4.1 px for arrowSize 10.
        float verticalOffset = (float)(-(Math.sqrt(2.0) * (double)this.arrowSize - (double)this.arrowSize));
        // Scaling is applied around the pivot point inside the bounds, before the offset
        // translation.
        canvas.scale(this.scaleX, this.scaleY, this.getBounds().left + this.getBounds().width() * this.pivotX, this.getBounds().top + this.getBounds().height() * this.pivotY);
        canvas.translate(horizontalOffset, verticalOffset);
        super.draw(canvas);
        if (this.text != null) 
        {
            Rect bounds = this.getBounds();
            float centerY = (float)bounds.centerY();
            TextDrawableHelper state = this.textState;
            TextPaint paint = state.getTextPaint();
            Paint.FontMetrics metrics = this.fontMetrics;
            paint.getFontMetrics(metrics);
            // Baseline that centers the glyph box vertically: centerY 50, ascent -20 and descent 5
            // give 50 - (-15)/2 = 57.5, truncated to 57.
            int textY = (int)(centerY - (metrics.descent + metrics.ascent) / 2.0f);
            // Without a text appearance the paint's state and alpha are left untouched, so
            // textAlpha has no effect.
            if (state.getTextAppearance() != null) 
            {
                paint.drawableState = this.getState();
                state.updateTextPaintDrawState(this.context);
                paint.setAlpha((int)(this.textAlpha * 255.0f));
            }
            canvas.drawText(this.text, 0, this.text.length(), (float)bounds.centerX(), (float)textY, paint);
        }
        canvas.restore();
    }

    public final int getIntrinsicHeight() 
    {
        return (int)Math.max(this.textState.getTextPaint().getTextSize(), (float)this.minHeight);
    }

    public final int getIntrinsicWidth() 
    {
        float textWidth = 0.0f;
        if (this.text != null) 
        {
            textWidth = this.textState.getTextWidth(this.text.toString());
        }
        // Width is the text plus padding on both sides, raised to minWidth: padding 8 and text 40
        // give 56, which minWidth 64 lifts to 64.
        return (int)Math.max((float)this.horizontalPadding * 2 + textWidth, (float)this.minWidth);
    }

    public final void onBoundsChange(Rect bounds) 
    {
        super.onBoundsChange(bounds);
        // The arrow shape depends on the bounds, so the bottom edge is rebuilt on each bounds
        // change while arrowOffsetEnabled is set.
        if (this.arrowOffsetEnabled) 
        {
            ShapeAppearanceModel.Builder builder = this.getShapeAppearanceModel().toBuilder();
            builder.setBottomEdge(this.computeArrowShape());
            this.setShapeAppearanceModel(builder.build());
        }
    }

    /** 文字尺寸变化（字体异步加载完成等）时重绘。 */
    @Override
    public final void onTextSizeChange()
    {
        this.invalidateSelf();
    }

    @Override
    public final boolean onStateChange(int[] state)
    {
        return super.onStateChange(state);
    }
}
