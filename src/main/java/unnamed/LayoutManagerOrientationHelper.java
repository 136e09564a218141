package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * Answers axis-neutral layout questions for one axis. Orientation 0 uses left, right and margins
 * across. Any other value uses top, bottom and margins down.
 */
public final class LayoutManagerOrientationHelper extends BaseOrientationHelper {
    public final int orientation;

    public LayoutManagerOrientationHelper(androidx.recyclerview.widget.e layoutManager, int orientation) {
        super(layoutManager);
        this.orientation = orientation;
    }

    @Override
    public final int getDecoratedEnd(View view) {
        switch (this.orientation) {
            case 0:
                ItemLayoutParams params = (ItemLayoutParams) view.getLayoutParams();
                return ((ItemLayoutParams) view.getLayoutParams()).decorInsets.right + view.getRight() + ((ViewGroup.MarginLayoutParams) params).rightMargin;
            default:
                ItemLayoutParams params2 = (ItemLayoutParams) view.getLayoutParams();
                return ((ItemLayoutParams) view.getLayoutParams()).decorInsets.bottom + view.getBottom() + ((ViewGroup.MarginLayoutParams) params2).bottomMargin;
        }
    }

    @Override
    public final int getDecoratedMeasurement(View view) {
        switch (this.orientation) {
            case 0:
                ItemLayoutParams params = (ItemLayoutParams) view.getLayoutParams();
                return androidx.recyclerview.widget.e.A(view) + ((ViewGroup.MarginLayoutParams) params).rightMargin + ((ViewGroup.MarginLayoutParams) params).leftMargin;
            default:
                ItemLayoutParams params2 = (ItemLayoutParams) view.getLayoutParams();
                return androidx.recyclerview.widget.e.z(view) + ((ViewGroup.MarginLayoutParams) params2).bottomMargin + ((ViewGroup.MarginLayoutParams) params2).topMargin;
        }
    }

    @Override
    public final int getDecoratedMeasurementInOther(View view) {
        switch (this.orientation) {
            case 0:
                ItemLayoutParams params = (ItemLayoutParams) view.getLayoutParams();
                return androidx.recyclerview.widget.e.z(view) + ((ViewGroup.MarginLayoutParams) params).bottomMargin + ((ViewGroup.MarginLayoutParams) params).topMargin;
            default:
                ItemLayoutParams params2 = (ItemLayoutParams) view.getLayoutParams();
                return androidx.recyclerview.widget.e.A(view) + ((ViewGroup.MarginLayoutParams) params2).rightMargin + ((ViewGroup.MarginLayoutParams) params2).leftMargin;
        }
    }

    @Override
    public final int getDecoratedStart(View view) {
        switch (this.orientation) {
            case 0:
                ItemLayoutParams params = (ItemLayoutParams) view.getLayoutParams();
                return (view.getLeft() - ((ItemLayoutParams) view.getLayoutParams()).decorInsets.left) - ((ViewGroup.MarginLayoutParams) params).leftMargin;
            default:
                ItemLayoutParams params2 = (ItemLayoutParams) view.getLayoutParams();
                return (view.getTop() - ((ItemLayoutParams) view.getLayoutParams()).decorInsets.top) - ((ViewGroup.MarginLayoutParams) params2).topMargin;
        }
    }

    @Override
    public final int getModeInOther() {
        switch (this.orientation) {
            case 0:
                return ((androidx.recyclerview.widget.e) this.layoutManager).m;
            default:
                return ((androidx.recyclerview.widget.e) this.layoutManager).l;
        }
    }

    @Override
    public final int getStartAfterPadding() {
        switch (this.orientation) {
            case 0:
                return ((androidx.recyclerview.widget.e) this.layoutManager).E();
            default:
                return ((androidx.recyclerview.widget.e) this.layoutManager).G();
        }
    }

    @Override
    public final int getEndAfterPadding() {
        Object manager = this.layoutManager;
        switch (this.orientation) {
            case 0:
                androidx.recyclerview.widget.e horizontal = (androidx.recyclerview.widget.e) manager;
                return horizontal.n - horizontal.F();
            default:
                androidx.recyclerview.widget.e vertical = (androidx.recyclerview.widget.e) manager;
                return vertical.o - vertical.D();
        }
    }

    @Override
    public final int getEnd() {
        switch (this.orientation) {
            case 0:
                return ((androidx.recyclerview.widget.e) this.layoutManager).n;
            default:
                return ((androidx.recyclerview.widget.e) this.layoutManager).o;
        }
    }

    @Override
    public final int getTotalSpace() {
        Object manager = this.layoutManager;
        switch (this.orientation) {
            case 0:
                androidx.recyclerview.widget.e horizontal = (androidx.recyclerview.widget.e) manager;
                return (horizontal.n - horizontal.E()) - horizontal.F();
            default:
                androidx.recyclerview.widget.e vertical = (androidx.recyclerview.widget.e) manager;
                return (vertical.o - vertical.G()) - vertical.D();
        }
    }

    @Override
    public final int getMode() {
        switch (this.orientation) {
            case 0:
                return ((androidx.recyclerview.widget.e) this.layoutManager).l;
            default:
                return ((androidx.recyclerview.widget.e) this.layoutManager).m;
        }
    }

    @Override
    public final int getEndPadding() {
        switch (this.orientation) {
            case 0:
                return ((androidx.recyclerview.widget.e) this.layoutManager).F();
            default:
                return ((androidx.recyclerview.widget.e) this.layoutManager).D();
        }
    }

    @Override
    public final int getDecoratedBoundsEnd(View view) {
        Object tmpRect = this.tmpRect;
        Object manager = this.layoutManager;
        switch (this.orientation) {
            case 0:
                ((androidx.recyclerview.widget.e) manager).K((Rect) tmpRect, view);
                return ((Rect) tmpRect).right;
            default:
                ((androidx.recyclerview.widget.e) manager).K((Rect) tmpRect, view);
                return ((Rect) tmpRect).bottom;
        }
    }

    @Override
    public final int getDecoratedBoundsStart(View view) {
        Object tmpRect = this.tmpRect;
        Object manager = this.layoutManager;
        switch (this.orientation) {
            case 0:
                ((androidx.recyclerview.widget.e) manager).K((Rect) tmpRect, view);
                return ((Rect) tmpRect).left;
            default:
                ((androidx.recyclerview.widget.e) manager).K((Rect) tmpRect, view);
                return ((Rect) tmpRect).top;
        }
    }

    @Override
    public final void offsetChildren(int amount) {
        switch (this.orientation) {
            case 0:
                ((androidx.recyclerview.widget.e) this.layoutManager).O(amount);
                return;
            default:
                ((androidx.recyclerview.widget.e) this.layoutManager).P(amount);
                return;
        }
    }
}
