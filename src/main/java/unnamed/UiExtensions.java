/*
 * Static helpers bind attachment previews to their views and pick a readable text colour; all
 * clicks are handed to ActionListener callbacks.
 */
package unnamed;

import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * The previews of a message's attachments, and the text colour on a background colour.
 */
public final class UiExtensions {
    /** White on a dark colour, black on a light one. */
    public static int contrastColor(int color) {
        // Weighted luma of the RGB channels, with alpha ignored: pure red gives 0.299 and so white
        // text, while yellow gives about 0.886 and so black text.
        double luminance = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        return luminance > 0.5 ? Color.BLACK : Color.WHITE;
    }

    /** A video or audio file: its first frame with a play icon; a removable one goes on onRemove. */
    public static void setupMediaPreview(MediaPreviewBinding binding, BaseActivity activity, Uri uri, boolean removable, ActionListener onClick, ActionListener onLongClick, ActionListener onRemove) {
        // Glide refuses loads for a destroyed activity, so the thumbnail is skipped then, but the
        // listeners below are still set.
        if (!activity.isDestroyed() && !activity.isFinishing()) {
            Glide.with(activity).load(uri).into(binding.thumbnail);
        }
        binding.root.setOnClickListener(v -> onClick.invoke());
        binding.root.setOnLongClickListener(v -> {
            // A removable item that has no onRemove callback falls back to onLongClick, and the
            // long click is always consumed.
            if (removable && onRemove != null) {
                onRemove.invoke();
            } else {
                onLongClick.invoke();
            }
            return true;
        });
    }

    /** A file of another type: its name, or its type when it has none, and its type. */
    public static void setupDocumentPreview(GenericBinding binding, Uri uri, String filename, String mimetype, ActionListener onClick, ActionListener onLongClick) {
        // A null or empty filename falls back to the URI's last path segment, which can itself be
        // null.
        String name = filename == null || filename.isEmpty() ? uri.getLastPathSegment() : filename;
        ((TextView) binding.primaryView).setText(name);
        ((TextView) binding.secondaryView).setText(mimetype);
        binding.root.setOnClickListener(v -> onClick.invoke());
        binding.root.setOnLongClickListener(v -> {
            onLongClick.invoke();
            return true;
        });
    }
}
