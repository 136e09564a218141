// Stands in for an object with two pending flags that weak tasks clear.
package unnamed;

public final class FlagHolder {
    public boolean firstPending;
    public boolean secondPending;
}
