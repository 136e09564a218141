// Stands in for Glide's GifFrameLoader.DelayTarget.
package unnamed;

public interface FrameTarget {
}
