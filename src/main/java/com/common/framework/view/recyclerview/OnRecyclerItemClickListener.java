/*
 * Feeds the touches the RecyclerView passes to it into a GestureDetector, which tells a tap from a
 * long press. On either gesture, the row under the touch point is looked up and the matching
 * abstract method is called. Subclasses supply only onItemClick and onItemLongClick.
 */
package com.common.framework.view.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Reports taps and long presses on the rows of a RecyclerView, with the row's holder and adapter
 * position. Add it with {@link RecyclerView#addOnItemTouchListener}; it watches the touches and
 * takes none of them, so the list still scrolls.
 */
public abstract class OnRecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    private final RecyclerView recyclerView;
    private final GestureDetector gestureDetector;

    public OnRecyclerItemClickListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // The detector and the row lookup are bound to the RecyclerView given here, and the rv
        // argument of the touch callbacks is not used.
        this.gestureDetector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                RecyclerView.ViewHolder vh = findHolderUnder(e);
                if (vh != null) {
                    onItemClick(vh, vh.getAdapterPosition());
                }
                // The returned value is GestureDetector's own result, and onInterceptTouchEvent
                // ignores it.
                return vh != null;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                RecyclerView.ViewHolder vh = findHolderUnder(e);
                if (vh != null) {
                    onItemLongClick(vh, vh.getAdapterPosition());
                }
            }
        });
    }

    /** The holder of the row under the touch, or null when it is on no row or on a row being removed. */
    private RecyclerView.ViewHolder findHolderUnder(MotionEvent e) {
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (child == null) {
            return null;
        }
        RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(child);
        // NO_POSITION marks a row whose item was removed, or whose data changed before the next
        // layout. A tap on such a row is dropped.
        return vh.getAdapterPosition() == RecyclerView.NO_POSITION ? null : vh;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
        // Returning false never claims the gesture, so the RecyclerView keeps scrolling and the
        // rows' own views still receive their touches.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public abstract void onItemClick(RecyclerView.ViewHolder vh, int position);

    public abstract void onItemLongClick(RecyclerView.ViewHolder vh, int position);
}
