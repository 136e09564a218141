// Stands in for Glide's StandardGifDecoder state.
package unnamed;

public final class FrameDecoder {
    public FrameBufferProvider bufferProvider;
    public int[] scratchPixels;
    public java.nio.ByteBuffer rawData;
    public byte[] block;
    public byte[] workBuffer;
    public Object header;
    public Object currentFrame;
    public android.graphics.Bitmap previousImage;
}
