/*
 * Holds one message row with all fifteen stored columns as final fields. It is also a list entry
 * in a thread's list. It derives the direction, the list id and a sender contact from those
 * fields.
 */
package unnamed;

import ir.torvitia.smsmafia.models.MessageAttachment;

import java.util.ArrayList;

import org.fossify.commons.models.PhoneNumber;
import org.fossify.commons.models.SimpleContact;

/**
 * A message as the messages table keeps it; date is in seconds.
 */
public final class MessageItem implements ListEntry {
    public final long id;
    public final String body;
    /**
     * Compared with 1 by isReceivedMessage.
     */
    public final int type;
    public final int status;
    public final ArrayList<SimpleContact> participants;
    /**
     * An int in seconds; the table's date column is bound from it as a long.
     */
    public final int date;
    public final boolean read;
    public final long threadId;
    public final boolean isMms;
    /**
     * May be null, and is then stored as SQL NULL.
     */
    public final MessageAttachment attachment;
    public final String senderPhoneNumber;
    public final String senderName;
    public final String senderPhotoUri;
    public final int subscriptionId;
    public final boolean isScheduled;

    public MessageItem(long id, String body, int type, int status, ArrayList<SimpleContact> participants, int date, boolean read, long threadId, boolean isMms, MessageAttachment attachment, String senderPhoneNumber, String senderName, String senderPhotoUri, int subscriptionId, boolean isScheduled) {
        this.id = id;
        this.body = body;
        this.type = type;
        this.status = status;
        this.participants = participants;
        this.date = date;
        this.read = read;
        this.threadId = threadId;
        this.isMms = isMms;
        this.attachment = attachment;
        this.senderPhoneNumber = senderPhoneNumber;
        this.senderName = senderName;
        this.senderPhotoUri = senderPhotoUri;
        this.subscriptionId = subscriptionId;
        this.isScheduled = isScheduled;
    }

    /** Type 1 is Telephony's MESSAGE_TYPE_INBOX. */
    public final boolean isReceivedMessage() {
        return this.type == 1;
    }

    /** Whether the user wrote it: anything not received. */
    public final boolean isOutgoing() {
        return !isReceivedMessage();
    }

    /** The list row id; an MMS takes the negative of its id, since MMS and SMS ids overlap. */
    public final long getId() {
        // An MMS with id 12 gives -12, while an SMS with id 12 gives 12, so the two never share a
        // row id.
        return this.isMms ? -this.id : this.id;
    }

    /** The received message's sender as a contact of its one number. */
    public final SimpleContact getContact() {
        ArrayList<PhoneNumber> numbers = new ArrayList<>();
        // The sender number is used both as the number and as its normalized form, with type 0 and
        // an empty label.
        numbers.add(new PhoneNumber(this.senderPhoneNumber, 0, "", this.senderPhoneNumber));
        // The contact ids are 0, so this contact is built from the message fields alone.
        return new SimpleContact(0, 0, this.senderName, this.senderPhotoUri, numbers);
    }
}
