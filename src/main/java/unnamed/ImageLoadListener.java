/*
 * Hides an image attachment's view when its image fails to load and leaves successful loads alone.
 * Glide calls one of its two methods for each request it is attached to. Neither method consumes
 * the event, so Glide's own handling of the target still runs afterwards.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Watches an image attachment's load: an image that can't be read leaves the message row instead
 * of an empty box.
 */
public final class ImageLoadListener implements RequestListener<Drawable> {
    public final MessageBinding holder;
    public final ImageBinding image;

    public ImageLoadListener(MessageBinding holder, ImageBinding image) {
        this.holder = holder;
        this.image = image;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Only the attachment's own root is set to GONE, so the rest of the message row stays as
        // it was.
        this.image.root.setVisibility(View.GONE);
        // Returning false lets Glide go on to call the target's own failure handling.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // Returning false lets Glide put the drawable on the target as usual.
        return false;
    }
}
