package unnamed;

/**
 * What a text dialog of MultiPurposeHandler reports its answer to.
 */
public interface DialogRunnable {
}
