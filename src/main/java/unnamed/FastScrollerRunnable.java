package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller;

public final class FastScrollerRunnable implements Runnable {
    public final int type;
    public final RecyclerViewFastScroller scroller;

    @Override
    public final void run() {
        switch (type) {
            case 0:
                {
                    scroller.handleImageView.setScaleX(1.0F);
                    scroller.handleImageView.setScaleY(1.0F);
                    return;
                }
            case 1:
                {
                    ViewTouchListener touchListener = new ViewTouchListener(4, scroller);
                    // The touch listener is attached only while handleTouchable is set.
                    if (scroller.handleTouchable) {
                        scroller.handleImageView.setOnTouchListener(touchListener);
                    }
                    return;
                }
            default:
                {
                    // Puts the handle back at the start of its axis and places the popup beside
                    // the track. The first mapped direction (vertical) moves the handle along y and
                    // sets the popup beside the track along x; the second (horizontal) the reverse.
                    ScrollDirection direction = scroller.scrollDirection;
                    switch (ScrollDirectionMappings.CASE_INDICES[direction.ordinal()]) {
                        case 1:
                            {
                                scroller.handleImageView.setY(0.0F);
                                View popupTextView = scroller.getPopupTextView();
                                // Right to left, the popup sits one popup width to the right of
                                // the track, otherwise one width to the left.
                                boolean isRtl = scroller.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
                                View trackView = scroller.trackView;
                                float x;
                                if (isRtl) {
                                    x = trackView.getX() + scroller.getPopupTextView().getWidth();
                                } else {
                                    x = trackView.getX() - scroller.getPopupTextView().getWidth();
                                }
                                popupTextView.setX(x);
                                break;
                            }
                        case 2:
                            {
                                scroller.handleImageView.setX(0.0F);
                                View popupTextView = scroller.getPopupTextView();
                                View trackView = scroller.trackView;
                                popupTextView.setY(trackView.getY() - scroller.getPopupTextView().getHeight());
                                break;
                            }
                        default:
                            break;
                    }
                    ScrollListener scrollListener = scroller.scrollListener;
                    RecyclerView recyclerView = scroller.recyclerView;
                    // A zero-delta scroll makes the listener recompute positions from the current
                    // scroll state.
                    scrollListener.onScrolled(recyclerView, 0, 0);
                    return;
                }
        }
    }

    public FastScrollerRunnable(RecyclerViewFastScroller scroller, int type) {
        this.type = type;
        this.scroller = scroller;
    }
}
