// Stands in for Glide's target of an image view (DrawableImageViewTarget), which a cleared load lets go of.
package unnamed;

import android.widget.ImageView;

import com.bumptech.glide.request.target.DrawableImageViewTarget;

public final class ImageTarget extends DrawableImageViewTarget {
    public ImageTarget(ImageView view) {
        super(view);
    }
}
