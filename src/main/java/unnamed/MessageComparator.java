/*
 * Tells DiffUtil which thread rows are the same row and which have changed, so only those rows are
 * rebound. Messages are matched by getId and compared field by field. Any other row falls back to
 * equals.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;

/**
 * Compares list rows for a list's diff, picked by kind: 2 the rows of a thread (the same row is
 * the same message, or an equal header or state row).
 */
public final class MessageComparator extends DiffUtil.ItemCallback<Object> {
    public final int kind;

    public MessageComparator(int kind) {
        // Only kind 2 is accepted; other kinds fail at construction.
        if (kind != 2) {
            throw new IllegalArgumentException("Unknown kind " + kind);
        }
        this.kind = kind;
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        if (oldItem instanceof MessageItem && newItem instanceof MessageItem) {
            // getId negates MMS ids, so an SMS with id 5 and an MMS with id 5 compare as 5 and -5
            // and stay separate rows.
            return ((MessageItem) oldItem).getId() == ((MessageItem) newItem).getId();
        }
        // Headers and state rows count as the same row only when they are equal.
        return oldItem.equals(newItem);
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        if (oldItem instanceof MessageItem && newItem instanceof MessageItem) {
            MessageItem oldMessage = (MessageItem) oldItem;
            MessageItem newMessage = (MessageItem) newItem;
            // Only type, status, read, body, sender name and attachment are compared, so a change
            // in another field alone does not rebind the row.
            return oldMessage.type == newMessage.type && oldMessage.status == newMessage.status && oldMessage.read == newMessage.read && ActivityUtils.areEqual(oldMessage.body, newMessage.body)
                    && ActivityUtils.areEqual(oldMessage.senderName, newMessage.senderName) && ActivityUtils.areEqual(oldMessage.attachment, newMessage.attachment);
        }
        return oldItem.equals(newItem);
    }
}
