/*
 * Takes one value and returns one; the kind-switched handlers implement it and return a unit
 * value.
 */
package unnamed;

/**
 * The app's one-argument callback.
 */
public interface ActionCallbackProvider {
    Object handle(Object obj);
}
