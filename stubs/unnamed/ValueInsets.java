// Stands in for Compose's ValueInsets: insets whose value is set from outside.
package unnamed;

public final class ValueInsets {
    public InsetsValues value = new InsetsValues(0, 0, 0, 0);

    public void set(InsetsValues value) {
        this.value = value;
    }
}
