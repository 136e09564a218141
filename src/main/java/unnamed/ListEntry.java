package unnamed;

/**
 * A row of a thread's message list: a message, or a day header, or a message's state.
 */
public interface ListEntry {
}
