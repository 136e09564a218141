// Stands in for Glide's GifBitmapProvider: its array and bitmap pools.
package unnamed;

public final class FrameBufferProvider {
    public Object arrayPool;
    public Object bitmapPool;
}
