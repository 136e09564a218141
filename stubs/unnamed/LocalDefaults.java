// Stands in for the default factory of a composition local, picked by kind (4 makes a Typography).
package unnamed;

public final class LocalDefaults implements ActionListener {
    public final int kind;

    public LocalDefaults(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 4:
                return new StyleScheme();
            default:
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }
}
