// Stands in for a clearable pool's base.
package unnamed;

public abstract class ClearableBase {
    public abstract void clear();
}
