/*
 * Answers layout questions along one axis of a RecyclerView.LayoutManager. Orientation 0 uses
 * left, right, width and horizontal padding, and any other value uses top, bottom, height and
 * vertical padding. Every method reads the layout manager and child views afresh; the only state
 * involved is the inherited tmpRect used for bounding boxes. Decorated values add item decoration
 * insets and margins, so along the axis a child occupies the span from getDecoratedStart to
 * getDecoratedEnd.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class LayoutManagerOrientationHelper extends BaseOrientationHelper {
    /**
     * Set once at construction. Only 0 is treated as horizontal, so every other value takes the
     * vertical branch.
     */
    public final int orientation;

    public LayoutManagerOrientationHelper(RecyclerView.LayoutManager layoutManager, int orientation) {
        super(layoutManager);
        this.orientation = orientation;
    }

    @Override
    public final int getDecoratedEnd(View view) {
        switch (this.orientation) {
            case 0:
                ItemLayoutParams horizontalParams = (ItemLayoutParams) view.getLayoutParams();
                return ((ItemLayoutParams) view.getLayoutParams()).decorInsets.right + view.getRight() + horizontalParams.rightMargin;
            default:
                ItemLayoutParams verticalParams = (ItemLayoutParams) view.getLayoutParams();
                return ((ItemLayoutParams) view.getLayoutParams()).decorInsets.bottom + view.getBottom() + verticalParams.bottomMargin;
        }
    }

    @Override
    public final int getDecoratedMeasurement(View view) {
        switch (this.orientation) {
            case 0:
                ItemLayoutParams horizontalParams = (ItemLayoutParams) view.getLayoutParams();
                return ((RecyclerView.LayoutManager) this.layoutManager).getDecoratedMeasuredWidth(view) + horizontalParams.rightMargin + horizontalParams.leftMargin;
            default:
                ItemLayoutParams verticalParams = (ItemLayoutParams) view.getLayoutParams();
                return ((RecyclerView.LayoutManager) this.layoutManager).getDecoratedMeasuredHeight(view) + verticalParams.bottomMargin + verticalParams.topMargin;
        }
    }

    @Override
    public final int getDecoratedMeasurementInOther(View view) {
        switch (this.orientation) {
            case 0:
                ItemLayoutParams horizontalParams = (ItemLayoutParams) view.getLayoutParams();
                return ((RecyclerView.LayoutManager) this.layoutManager).getDecoratedMeasuredHeight(view) + horizontalParams.bottomMargin + horizontalParams.topMargin;
            default:
                ItemLayoutParams verticalParams = (ItemLayoutParams) view.getLayoutParams();
                return ((RecyclerView.LayoutManager) this.layoutManager).getDecoratedMeasuredWidth(view) + verticalParams.rightMargin + verticalParams.leftMargin;
        }
    }

    @Override
    public final int getDecoratedStart(View view) {
        switch (this.orientation) {
            case 0:
                ItemLayoutParams horizontalParams = (ItemLayoutParams) view.getLayoutParams();
                return (view.getLeft() - ((ItemLayoutParams) view.getLayoutParams()).decorInsets.left) - horizontalParams.leftMargin;
            default:
                ItemLayoutParams verticalParams = (ItemLayoutParams) view.getLayoutParams();
                return (view.getTop() - ((ItemLayoutParams) view.getLayoutParams()).decorInsets.top) - verticalParams.topMargin;
        }
    }

    @Override
    public final int getModeInOther() {
        switch (this.orientation) {
            case 0:
                return ((RecyclerView.LayoutManager) this.layoutManager).getHeightMode();
            default:
                return ((RecyclerView.LayoutManager) this.layoutManager).getWidthMode();
        }
    }

    @Override
    public final int getStartAfterPadding() {
        switch (this.orientation) {
            case 0:
                return ((RecyclerView.LayoutManager) this.layoutManager).getPaddingLeft();
            default:
                return ((RecyclerView.LayoutManager) this.layoutManager).getPaddingTop();
        }
    }

    @Override
    public final int getEndAfterPadding() {
        Object manager = this.layoutManager;
        switch (this.orientation) {
            case 0:
                RecyclerView.LayoutManager horizontal = (RecyclerView.LayoutManager) manager;
                return horizontal.getWidth() - horizontal.getPaddingRight();
            default:
                RecyclerView.LayoutManager vertical = (RecyclerView.LayoutManager) manager;
                return vertical.getHeight() - vertical.getPaddingBottom();
        }
    }

    @Override
    public final int getEnd() {
        switch (this.orientation) {
            case 0:
                return ((RecyclerView.LayoutManager) this.layoutManager).getWidth();
            default:
                return ((RecyclerView.LayoutManager) this.layoutManager).getHeight();
        }
    }

    @Override
    public final int getTotalSpace() {
        Object manager = this.layoutManager;
        switch (this.orientation) {
            case 0:
                RecyclerView.LayoutManager horizontal = (RecyclerView.LayoutManager) manager;
                return (horizontal.getWidth() - horizontal.getPaddingLeft()) - horizontal.getPaddingRight();
            default:
                RecyclerView.LayoutManager vertical = (RecyclerView.LayoutManager) manager;
                return (vertical.getHeight() - vertical.getPaddingTop()) - vertical.getPaddingBottom();
        }
    }

    @Override
    public final int getMode() {
        switch (this.orientation) {
            case 0:
                return ((RecyclerView.LayoutManager) this.layoutManager).getWidthMode();
            default:
                return ((RecyclerView.LayoutManager) this.layoutManager).getHeightMode();
        }
    }

    @Override
    public final int getEndPadding() {
        switch (this.orientation) {
            case 0:
                return ((RecyclerView.LayoutManager) this.layoutManager).getPaddingRight();
            default:
                return ((RecyclerView.LayoutManager) this.layoutManager).getPaddingBottom();
        }
    }

    @Override
    public final int getDecoratedBoundsEnd(View view) {
        Object tmpRect = this.tmpRect;
        Object manager = this.layoutManager;
        switch (this.orientation) {
            case 0:
                ((RecyclerView.LayoutManager) manager).getTransformedBoundingBox(view, true, (Rect) tmpRect);
                return ((Rect) tmpRect).right;
            default:
                ((RecyclerView.LayoutManager) manager).getTransformedBoundingBox(view, true, (Rect) tmpRect);
                return ((Rect) tmpRect).bottom;
        }
    }

    @Override
    public final int getDecoratedBoundsStart(View view) {
        Object tmpRect = this.tmpRect;
        Object manager = this.layoutManager;
        switch (this.orientation) {
            case 0:
                ((RecyclerView.LayoutManager) manager).getTransformedBoundingBox(view, true, (Rect) tmpRect);
                return ((Rect) tmpRect).left;
            default:
                ((RecyclerView.LayoutManager) manager).getTransformedBoundingBox(view, true, (Rect) tmpRect);
                return ((Rect) tmpRect).top;
        }
    }

    @Override
    public final void offsetChildren(int amount) {
        switch (this.orientation) {
            case 0:
                ((RecyclerView.LayoutManager) this.layoutManager).offsetChildrenHorizontal(amount);
                return;
            default:
                ((RecyclerView.LayoutManager) this.layoutManager).offsetChildrenVertical(amount);
                return;
        }
    }
}
