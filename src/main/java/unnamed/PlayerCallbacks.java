/*
 * Callback pair with a primary and a secondary action.
 */
package unnamed;

public interface PlayerCallbacks {
    void onPrimary();
    void onSecondary();
}
