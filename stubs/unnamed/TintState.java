// Stands in for AppCompat's TintInfo.
package unnamed;

public final class TintState {
    public Object tintList;
    public Object tintMode;
    public boolean hasTintList;
    public boolean hasTintMode;
}
