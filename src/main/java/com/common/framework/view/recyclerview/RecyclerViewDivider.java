/*
 * Reserves a strip below each row in getItemOffsets and paints it in onDraw, so the line sits in
 * that gap rather than over the row's content.
 */
package com.common.framework.view.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A light grey line, 1px high, under every row of a vertical list, within the list's padding.
 */
public class RecyclerViewDivider extends RecyclerView.ItemDecoration {

    private static final int HEIGHT_PX = 1;

    private final Paint paint = new Paint();

    /** The line's colour and height are fixed, so nothing is read from the context. */
    public RecyclerViewDivider(Context context) {
        paint.setColor(Color.rgb(0xE5, 0xE5, 0xE5));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every row gets the 1 px gap, the last one included.
        outRect.set(0, 0, 0, HEIGHT_PX);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Adding the bottom margin puts the line below the row's margin. Adding the
            // translation keeps the line with the row while the row animates.
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            c.drawRect(left, top, right, top + HEIGHT_PX, paint);
        }
    }
}
