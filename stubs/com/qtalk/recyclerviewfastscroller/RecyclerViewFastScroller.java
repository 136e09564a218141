// Stands in for the RecyclerView fast scroller library (not served): its handle, track, popup, list, direction and scroll listener.
package com.qtalk.recyclerviewfastscroller;

public class RecyclerViewFastScroller extends android.widget.FrameLayout {
    public android.view.View handleImageView;
    public android.view.View trackView;
    public android.view.View popupTextView;
    public androidx.recyclerview.widget.RecyclerView recyclerView;
    /** Whether the handle takes touches. */
    public boolean handleTouchable;
    /** The direction the list scrolls in. */
    public unnamed.ScrollDirection scrollDirection;
    /** The listener that moves the handle with the list. */
    public unnamed.ScrollListener scrollListener;

    public RecyclerViewFastScroller(android.content.Context context) {
        super(context);
    }

    /**
     * Null unless a caller assigns the field, since this constructor inflates nothing, unlike the
     * library, which builds its popup view when the scroller is made.
     */
    public android.view.View getPopupTextView() {
        return popupTextView;
    }
}
