// Stands in for Compose's InteractionSource.
package unnamed;

public interface InteractionEmitter {
}
