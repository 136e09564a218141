/*
 * Produces a value from source each time invoke runs, selected by mode. Mode 0 returns the held
 * Boolean, mode 1 invokes the held ActionListener and returns its result, and any other mode wraps
 * the held provider in a new CallbackValue.
 */
package unnamed;

public final class LazyValueInvoker extends kotlin.jvm.internal.Lambda implements ActionListener {
    public final int mode;
    public final LazyStateRef source;

    public LazyValueInvoker(LazyStateRef source, int mode) {
        super(0);
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        ValueHolder holder = this.source;
        switch (mode) {
            case 0:
                Boolean bool = (Boolean) holder.getValue();
                return bool;
            case 1:
                return (ResolvedValue) ((ActionListener) holder.getValue()).invoke();
            default:
                return new CallbackValue((ActionCallbackProvider) holder.getValue());
        }
    }
}
