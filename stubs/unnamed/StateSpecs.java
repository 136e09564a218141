// Stands in for a Compose internal: the shared default state spec.
package unnamed;

public final class StateSpecs {
    public static final StateSpec DEFAULT = new SpecState(0);
}
