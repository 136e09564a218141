// Stands in for a Kotlin lazy initializer picked by kind.
package unnamed;

public final class LazyInitializer implements ActionListener {
    public final int kind;

    public LazyInitializer(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        throw new UnsupportedOperationException("LazyInitializer kind " + kind + " is written by its area");
    }
}
