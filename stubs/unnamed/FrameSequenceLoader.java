// Stands in for Glide's GifFrameLoader state.
package unnamed;

public final class FrameSequenceLoader {
    public final java.util.ArrayList callbacks = new java.util.ArrayList();
    public android.graphics.Bitmap firstFrame;
    public int firstFrameSize;
    public FrameDecoder frameDecoder;
    public BitmapReleaser bitmapPool;
    public ImageRequestManager requestManager;
    public FrameTarget currentFrame;
    public FrameTarget nextFrame;
    public FrameTarget pendingFrame;
    public boolean running;
    public boolean released;
}
