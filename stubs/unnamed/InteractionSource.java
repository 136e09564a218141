// Stands in for Compose's MutableInteractionSource.
package unnamed;

public final class InteractionSource implements InteractionEmitter {
}
