// Stands in for kotlinx.serialization's SerialKind.CONTEXTUAL.
package unnamed;

public enum SerialKinds {
    CONTEXTUAL
}
