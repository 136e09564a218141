// Stands in for org.fossify.commons.views.MyRecyclerView (the commons library is not served).
package org.fossify.commons.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.RangeSelectionListener;

public class MyRecyclerView extends RecyclerView {
    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private RangeSelectionListener dragListener;
    private boolean dragSelectActive;
    private int initialSelection = -1;
    private int lastDraggedIndex = -1;
    private int minReached = -1;
    private int maxReached = -1;

    /** The listener that a drag after a long press selects with. */
    public void setupDragListener(RangeSelectionListener listener) {
        this.dragListener = listener;
    }

    /** Starts a drag selection at the item; moving the finger over items selects the range. */
    public void setDragSelectActive(int initialSelection) {
        if (dragSelectActive || dragListener == null) {
            return;
        }
        this.initialSelection = initialSelection;
        lastDraggedIndex = -1;
        minReached = -1;
        maxReached = -1;
        dragSelectActive = true;
        dragListener.select(initialSelection);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (!dragSelectActive) {
            return super.dispatchTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            dragSelectActive = false;
            return true;
        }
        // Unlike the commons library's view, which also scrolls the list while a drag selection
        // holds the finger near its top or bottom edge, this stub only selects over items already
        // on screen.
        if (action == MotionEvent.ACTION_MOVE) {
            View child = findChildViewUnder(event.getX(), event.getY());
            int position = child == null ? NO_POSITION : getChildAdapterPosition(child);
            if (position != NO_POSITION && position != lastDraggedIndex) {
                lastDraggedIndex = position;
                minReached = minReached == -1 ? position : Math.min(minReached, position);
                maxReached = maxReached == -1 ? position : Math.max(maxReached, position);
                dragListener.updateSelection(initialSelection, lastDraggedIndex, minReached, maxReached);
                if (initialSelection == lastDraggedIndex) {
                    minReached = position;
                    maxReached = position;
                }
            }
            return true;
        }
        return super.dispatchTouchEvent(event);
    }
}
