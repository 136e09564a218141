// Stands in for Glide's RequestManager as the GIF frame loader clears its targets.
package unnamed;

public interface ImageRequestManager {
    void clear(FrameTarget target);
}
