/*
 * Keeps the root and the image as ShapeableImageView and records in kind which preview it belongs
 * to; getRoot serves ViewBinding users.
 */
package unnamed;

import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

/**
 * A preview that is one image view, picked by kind: 3 an image attachment (layout
 * item_attachment_image).
 */
public final class ImageBinding implements ViewBinding {
    public final ShapeableImageView root;
    public final ShapeableImageView image;
    public final int kind;

    public ImageBinding(ShapeableImageView root, ShapeableImageView image, int kind) {
        this.root = root;
        this.image = image;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
