// Stands in for Glide's GifDrawable.GifState, which holds the frame loader.
package unnamed;

public final class FrameState {
    public Object loader;
}
