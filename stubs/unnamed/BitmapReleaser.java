// Stands in for Glide's BitmapPool as the GIF frame loader returns bitmaps to it.
package unnamed;

public interface BitmapReleaser {
    void release(android.graphics.Bitmap bitmap);
}
