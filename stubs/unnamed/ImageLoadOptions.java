// Stands in for Glide's RequestOptions, handing on to com.bumptech.glide.request.RequestOptions.
package unnamed;

import com.bumptech.glide.request.RequestOptions;

public final class ImageLoadOptions extends RequestOptions {
    /** Options that change nothing in a request. */
    public static ImageLoadOptions defaults() {
        return new ImageLoadOptions();
    }
}
