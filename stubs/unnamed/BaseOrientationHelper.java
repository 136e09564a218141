// Stands in for RecyclerView's OrientationHelper (whose constructor is private): the layout manager and a scratch rectangle.
package unnamed;

public abstract class BaseOrientationHelper {
    public final Object layoutManager;
    public final Object tmpRect = new android.graphics.Rect();

    public BaseOrientationHelper(androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public abstract int getDecoratedEnd(android.view.View view);

    public abstract int getDecoratedMeasurement(android.view.View view);

    public abstract int getDecoratedMeasurementInOther(android.view.View view);

    public abstract int getDecoratedStart(android.view.View view);

    public abstract int getModeInOther();

    public abstract int getStartAfterPadding();

    public abstract int getEndAfterPadding();

    public abstract int getEnd();

    public abstract int getTotalSpace();

    public abstract int getMode();

    public abstract int getEndPadding();

    public abstract int getDecoratedBoundsEnd(android.view.View view);

    public abstract int getDecoratedBoundsStart(android.view.View view);

    public abstract void offsetChildren(int amount);
}
