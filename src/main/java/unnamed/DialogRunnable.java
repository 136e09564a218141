/*
 * Takes nothing and returns nothing, so implementations carry whatever state they need.
 */
package unnamed;

/**
 * What a text dialog of MultiPurposeHandler reports its answer to: run on its positive button.
 */
public interface DialogRunnable {
    void run();
}
