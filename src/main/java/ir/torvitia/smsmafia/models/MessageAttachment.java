/*
 * Groups a message id and its text with its attachment list. The getter hands back the very list
 * given to the constructor, not a copy, so changes through either show in both.
 */
package ir.torvitia.smsmafia.models;

import java.util.ArrayList;

/**
 * The attachments of one message, with the text that came with them.
 */
public final class MessageAttachment {
    private final long id;
    private final String text;
    private final ArrayList<Attachment> attachments;

    public MessageAttachment(long id, String text, ArrayList<Attachment> attachments) {
        this.id = id;
        this.text = text;
        this.attachments = attachments;
    }

    public final ArrayList<Attachment> getAttachments() {
        return this.attachments;
    }
}
