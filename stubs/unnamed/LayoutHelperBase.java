// Stands in for an observable helper's base: its host, value type, state and listeners.
package unnamed;

public abstract class LayoutHelperBase {
    public final LayoutHost host;
    public int valueType;
    public boolean dispatched;
    public int currentState;
    public final java.util.ArrayList listeners = new java.util.ArrayList();

    public LayoutHelperBase(LayoutHost host) {
        this.host = host;
    }

    public abstract void onStateChanged(int state);
}
