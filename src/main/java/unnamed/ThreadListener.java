package unnamed;

import java.util.List;

/**
 * What the thread's message list asks of its screen: the selected messages' removal and restoring.
 */
public interface ThreadListener {
    /** Deletes the messages, or moves them to the recycle bin. */
    void deleteMessages(List<MessageItem> messages, boolean toRecycleBin);

    /** Brings the messages back from the recycle bin. */
    void restoreMessages(List<MessageItem> messages);
}
