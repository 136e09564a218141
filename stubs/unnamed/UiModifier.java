// Stands in for Compose's Modifier: the chain of a composable's decorations.
package unnamed;

public interface UiModifier {
    /** This chain followed by the other; the empty modifier leaves a chain as it is. */
    default UiModifier then(UiModifier other) {
        return other == EmptyModifier.INSTANCE ? this : new CombinedModifier(this, other);
    }
}
