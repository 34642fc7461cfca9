/*
 * Clips an image view to a rounded rectangle. onLayout records the view's current width and
 * height, and onDraw builds a closed path from those sizes and clips the canvas to it before the
 * image is drawn. Until a layout pass has stored the sizes, nothing is clipped.
 */
package com.base.widget;

import com.torvovel.tv.aibrowser.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RoundImageView extends AppCompatImageView {
    public float cornerRadius;
    public float viewWidth;
    public float viewHeight;

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        cornerRadius = 10f; // 圆角大小
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView, 0, 0);
        // Index 0 is the first attribute of the styleable. This assignment is unconditional, so
        // the 10 above is always replaced, by the attribute or by the 4 fallback.
        cornerRadius = typedArray.getDimension(0, 4F);
        typedArray.recycle();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // The clip is skipped when either side is not larger than the radius, e.g. a 6x6 view with
        // radius 10 draws unclipped. Each corner is a quadratic curve whose control point is the
        // corner itself.
        if (viewWidth > cornerRadius && viewHeight > cornerRadius) {
            Path path = new Path();
            path.moveTo(cornerRadius, 0);
            path.lineTo(viewWidth - cornerRadius, 0);
            path.quadTo(viewWidth, 0, viewWidth, cornerRadius);
            path.lineTo(viewWidth, viewHeight - cornerRadius);
            path.quadTo(viewWidth, viewHeight, viewWidth - cornerRadius, viewHeight);
            path.lineTo(cornerRadius, viewHeight);
            path.quadTo(0, viewHeight, 0f, viewHeight - cornerRadius);
            path.lineTo(0, cornerRadius);
            path.quadTo(0, 0, cornerRadius, 0);
            canvas.clipPath(path);
        }

        super.onDraw(canvas);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        this.viewWidth = this.getWidth();
        this.viewHeight = this.getHeight();
    }
}
