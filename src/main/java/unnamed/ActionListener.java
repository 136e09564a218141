/*
 * Takes no input and returns a value; the kind-switched tasks implement it and return a unit
 * value.
 */
package unnamed;

/**
 * The app's no-argument callback. Callers that name it Callback or g21 mean this type.
 */
public interface ActionListener {
    Object invoke();
}
