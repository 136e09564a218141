// Stands in for Glide's BitmapPool as the GIF decoder's buffer provider holds it.
package unnamed;

public interface rr {
    void release(android.graphics.Bitmap bitmap);
}
