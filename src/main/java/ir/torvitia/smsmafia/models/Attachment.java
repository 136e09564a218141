/*
 * Holds one attachment row unchanged after construction: the owning message's id, a content
 * location kept as text, a MIME type, pixel dimensions and a file name.
 */
package ir.torvitia.smsmafia.models;

import android.net.Uri;

/**
 * One file of a message: where it is, its type, size and name.
 */
public final class Attachment {
    /**
     * Boxed, so it can be null, unlike messageId.
     */
    private final Long id;
    private final long messageId;
    private final String uriString;
    private final String mimetype;
    private final int width;
    private final int height;
    private final String filename;

    public Attachment(Long id, long messageId, String uriString, String mimetype, int width, int height, String filename) {
        this.id = id;
        this.messageId = messageId;
        this.uriString = uriString;
        this.mimetype = mimetype;
        this.width = width;
        this.height = height;
        this.filename = filename;
    }

    public final String getUriString() {
        return this.uriString;
    }

    /**
     * Parses the stored string on every call; no parsed Uri is kept, so the string is the only
     * source of truth.
     */
    public final Uri getUri() {
        return Uri.parse(this.uriString);
    }

    public final String getMimetype() {
        return this.mimetype;
    }

    public final String getFilename() {
        return this.filename;
    }
}
