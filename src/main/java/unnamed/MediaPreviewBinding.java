/*
 * View binding for a media attachment's preview, looking up the thumbnail and play icon inside the
 * inflated view.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import ir.torvitia.smsmafia.R;

/**
 * The preview of a video or audio attachment: a thumbnail and a play icon (layout
 * item_attachment_media).
 */
public final class MediaPreviewBinding implements ViewBinding {
    public final View root;
    public final ImageView thumbnail;
    public final ImageView playIcon;

    public MediaPreviewBinding(View root, ImageView thumbnail, ImageView playIcon) {
        this.root = root;
        this.thumbnail = thumbnail;
        this.playIcon = playIcon;
    }

    public static MediaPreviewBinding bind(View view) {
        // Any view type can be the root; a missing id leaves that field null.
        return new MediaPreviewBinding(view, view.findViewById(R.id.media_thumbnail), view.findViewById(R.id.media_play_icon));
    }

    @Override
    public View getRoot() {
        // getRoot is the same view passed to bind.
        return root;
    }
}
