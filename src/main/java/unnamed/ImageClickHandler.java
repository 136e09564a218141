/*
 * Both onClick and invoke run the same logic, so the handler works as a view listener or as a
 * plain action. While an action mode is active it passes the message to the row's handler.
 * Otherwise it launches an ACTION_VIEW intent for the uri from the adapter's activity.
 * Constructors fill in defaults: with no kind the kind is 0, and with no mime type the type comes
 * from the content resolver.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import ir.torvitia.smsmafia.models.Attachment;

import kotlin.Unit;

/**
 * A tap on a message's attachment, picked by kind: 0 a document, 1 an image, 7 a video or audio
 * file. In the selection mode it toggles the message; otherwise the attachment opens in an app
 * that shows its type.
 */
public final class ImageClickHandler implements View.OnClickListener, ActionListener {
    public final ThreadMessageAdapter adapter;
    public final ItemActionHandler row;
    public final MessageItem message;
    public final Uri uri;
    public final String mimeType;
    public final Attachment attachment;
    public final int kind;

    public ImageClickHandler(ThreadMessageAdapter adapter, ItemActionHandler row, MessageItem message, Uri uri, String mimeType, Attachment attachment, int kind) {
        // Kinds other than 0, 1 and 7 fail when the handler is built.
        if (kind != 0 && kind != 1 && kind != 7) {
            throw new IllegalArgumentException("Unknown kind " + kind);
        }
        this.adapter = adapter;
        this.row = row;
        this.message = message;
        this.uri = uri;
        this.mimeType = mimeType;
        this.attachment = attachment;
        this.kind = kind;
    }

    public ImageClickHandler(ThreadMessageAdapter adapter, ItemActionHandler row, MessageItem message, Uri uri, String mimeType, Attachment attachment) {
        this(adapter, row, message, uri, mimeType, attachment, 0);
    }

    public ImageClickHandler(ThreadMessageAdapter adapter, ItemActionHandler row, MessageItem message, Uri uri, int kind) {
        // mimeType and attachment are null here, so invoke asks the content resolver for the type.
        this(adapter, row, message, uri, null, null, kind);
    }

    @Override
    public void onClick(View view) {
        invoke();
    }

    @Override
    public Object invoke() {
        // Checked first, so no app is launched while messages are being selected.
        if (this.adapter.actionMode != null) {
            this.row.handle(this.message);
            return Unit.INSTANCE;
        }
        // getType returns null for a uri it cannot type; the intent then carries the data with no
        // type.
        String type = this.mimeType != null ? this.mimeType : this.adapter.baseActivity.getContentResolver().getType(this.uri);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(this.uri, type);
        // This grant lets the receiving app read a content uri it could not otherwise open.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        ActivityUtils.launchActivityIntent(this.adapter.baseActivity, intent);
        return Unit.INSTANCE;
    }
}
