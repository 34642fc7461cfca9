/*
 * An ImageView that clips its drawing to a rounded rectangle, using a corner radius read from its
 * styled attributes and the size captured at each layout.
 */
package com.torvovel.tv.aibrowser.ui.widget;

import com.torvovel.tv.aibrowser.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RoundImageView extends ImageView {
    public final float cornerRadius;
    /**
     * Zero until the first onLayout, so drawing before layout is not clipped.
     */
    public float viewWidth;
    public float viewHeight;

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView, 0, 0);
        // getDimension returns pixels, and 4.0 is used as is when the attribute is absent.
        cornerRadius = a.getDimension(0, 4.0F);
        a.recycle();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Clips the image to a rounded rectangle once the view is larger than the radius
        if (viewWidth > cornerRadius && viewHeight > cornerRadius) {
            // Each corner is a quadratic curve whose control point is the corner itself; for a 100
            // by 50 view with radius 4 the top edge runs from (4,0) to (96,0), then curves to
            // (100,4).
            Path path = new Path();
            path.moveTo(cornerRadius, 0);
            path.lineTo(viewWidth - cornerRadius, 0);
            path.quadTo(viewWidth, 0, viewWidth, cornerRadius);
            path.lineTo(viewWidth, viewHeight - cornerRadius);
            path.quadTo(viewWidth, viewHeight, viewWidth - cornerRadius, viewHeight);
            path.lineTo(cornerRadius, viewHeight);
            path.quadTo(0, viewHeight, 0, viewHeight - cornerRadius);
            path.lineTo(0, cornerRadius);
            path.quadTo(0, 0, cornerRadius, 0);

            // Clipping must come before super.onDraw so the image is drawn inside the path.
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        viewWidth = getWidth();
        viewHeight = getHeight();
    }
}
