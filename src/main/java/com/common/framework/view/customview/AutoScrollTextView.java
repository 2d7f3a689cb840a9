/*
 * Scrolls by a Runnable that posts itself again every FRAME_MS on the view's handler. startScroll
 * sets the starting offset and posts the Runnable, each run moves the offset and scrolls, and
 * detaching from the window removes it. init must be called first, since it sets screenWidth and
 * makes the text one unbroken line.
 */
package com.common.framework.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * A one-line TextView whose text runs from right to left, over and over: it enters at the right
 * edge of the screen, leaves at the left, and enters again. It moves the view's horizontal scroll
 * position ({@link #getScrollX()}) a few pixels every frame while scrolling.
 */
public class AutoScrollTextView extends TextView {

    /**
     * Moving 2 px every 20 ms gives about 100 px a second. On a 1080 px screen, a text 500 px wide
     * travels 1580 px per loop, which takes about 15.8 s.
     */
    private static final int STEP_PX = 2;
    private static final long FRAME_MS = 20;

    private int screenWidth;
    private boolean scrolling;
    /** Kept here, not read back from getScrollX, since TextView resets its scroll after a layout. */
    private int offset;

    private final Runnable scrollStep = new Runnable() {
        @Override
        public void run() {
            offset += STEP_PX;
            // Past the end of the text: start again just beyond the right edge.
            if (offset > getPaint().measureText(getText().toString())) {
                // The offset runs from minus the screen width, where the text is just off the
                // right edge, up to the text's width, where it has gone past the left edge.
                offset = -screenWidth;
            }
            scrollTo(offset, 0);
            postDelayed(this, FRAME_MS);
        }
    };

    public AutoScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Takes the screen width the text enters from; call before {@link #startScroll()}. */
    public void init(WindowManager windowManager) {
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        // One line as wide as its text, none of it cut off: the scrolling shows it all.
        setSingleLine(true);
        setEllipsize(null);
    }

    public void startScroll() {
        // The flag stops a second call from posting a second Runnable, which would double the
        // speed.
        if (!scrolling) {
            scrolling = true;
            offset = -screenWidth;
            scrollTo(offset, 0);
            post(scrollStep);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(scrollStep);
        // Clearing the flag lets startScroll begin again once the view is attached once more.
        scrolling = false;
        super.onDetachedFromWindow();
    }
}
