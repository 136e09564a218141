// Stands in for kotlinx.serialization's ClassDiscriminatorMode.
package unnamed;

public enum DiscriminatorMode {
    POLYMORPHIC
}
