/*
 * Builds the triangle as a path in onDraw from the view's current size, so it fits whatever width
 * and height the layout gives it.
 */
package com.common.framework.view.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A filled white triangle pointing up, as wide and as tall as the view: the arrow of a popup
 * toward the view it opens from.
 */
public class TriangleView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public TriangleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        // The path object is reused from the last draw, so its old points are cleared first.
        // Otherwise, after a size change the old outline would be drawn as well.
        path.reset();
        path.moveTo(0, h);
        path.lineTo(w / 2f, 0);
        path.lineTo(w, h);
        path.close();
        canvas.drawPath(path, paint);
    }
}
