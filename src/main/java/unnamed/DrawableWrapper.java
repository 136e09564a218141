/*
 * Wraps a Drawable for code that asks for its byte size, its class, a fresh copy and its release.
 * kind 0 marks an AnimatedFrameDrawable whose frame loader and decoder are read directly; any
 * other kind is treated as a plain Drawable. recycle frees the animated drawable's pooled bitmaps
 * and arrays, while get and getSize only read.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class DrawableWrapper implements Recyclable, Sized {
    /**
     * 0 selects the animated-frame handling in every method; the drawable is then cast without a
     * check, so it must be an AnimatedFrameDrawable.
     */
    public final int kind;
    public final Drawable drawable;

    public DrawableWrapper(Drawable drawable, int kind) {
        this.kind = kind;
        ObjectChecks.checkNotNull(drawable, "Argument must not be null");
        this.drawable = drawable;
    }

    private final void reset() {
    }

    @Override
    public void prepare() {
        // prepareToDraw on the first frame bitmap, or on a BitmapDrawable's bitmap, lets the
        // bitmap be readied before it is drawn; other drawables need nothing.
        switch (kind) {
            case 0:
                ((FrameSequenceLoader) ((AnimatedFrameDrawable) this.drawable).frameState.loader).firstFrame.prepareToDraw();
                return;
            default:
                if (drawable instanceof BitmapDrawable) {
                    ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
                    return;
                } else if (drawable instanceof AnimatedFrameDrawable) {
                    ((FrameSequenceLoader) ((AnimatedFrameDrawable) drawable).frameState.loader).firstFrame.prepareToDraw();
                    return;
                } else {
                    return;
                }
        }
    }

    @Override
    public final int getSize() {
        switch (kind) {
            case 0:
                FrameSequenceLoader loader = (FrameSequenceLoader) ((AnimatedFrameDrawable) this.drawable).frameState.loader;
                FrameDecoder decoder = loader.frameDecoder;
                // Counts scratchPixels at four bytes per int, plus the raw data limit, the block
                // length and firstFrameSize; 100 pixels, a 500-byte limit, a 256-byte block and a
                // 4000-byte first frame give 400+500+256+4000 = 5156.
                return decoder.scratchPixels.length * 4 + decoder.rawData.limit() + decoder.block.length + loader.firstFrameSize;
            default:
                int intrinsicWidth = this.drawable.getIntrinsicWidth();
                int intrinsicHeight = this.drawable.getIntrinsicHeight();
                // Assumes four bytes per pixel: a 10 by 20 drawable gives 800, and the floor of 1
                // catches a negative product, such as -1 by 5 giving -20.
                return Math.max(1, intrinsicWidth * intrinsicHeight * 4);
        }
    }

    @Override
    public final Class getElementClass() {
        switch (kind) {
            case 0:
                // kind 0 reports this fixed class even when the drawable is a subclass.
                return AnimatedFrameDrawable.class;
            default:
                return drawable.getClass();
        }
    }

    @Override
    public final void recycle() {
        switch (kind) {
            case 0:
                AnimatedFrameDrawable frameDrawable = (AnimatedFrameDrawable) this.drawable;
                // Animation stops and released is set before the loader's buffers go back to their
                // pools.
                frameDrawable.stop();
                frameDrawable.released = true;
                FrameSequenceLoader loader = (FrameSequenceLoader) frameDrawable.frameState.loader;
                // Callbacks are dropped, and the first frame is returned to its pool and its field
                // nulled so it is not released twice.
                loader.callbacks.clear();
                Bitmap bitmap = loader.firstFrame;
                if (bitmap != null) {
                    loader.bitmapPool.release(bitmap);
                    loader.firstFrame = null;
                }
                loader.running = false;
                FrameTarget currentFrame = loader.currentFrame;
                ImageRequestManager requestManager = loader.requestManager;
                // Each of the three frame targets is cleared from the request manager and nulled,
                // when set.
                if (currentFrame != null) {
                    requestManager.clear(currentFrame);
                    loader.currentFrame = null;
                }
                FrameTarget nextFrame = loader.nextFrame;
                if (nextFrame != null) {
                    requestManager.clear(nextFrame);
                    loader.nextFrame = null;
                }
                FrameTarget pendingFrame = loader.pendingFrame;
                if (pendingFrame != null) {
                    requestManager.clear(pendingFrame);
                    loader.pendingFrame = null;
                }
                FrameDecoder decoder = loader.frameDecoder;
                FrameBufferProvider provider = decoder.bufferProvider;
                // The decoder's byte and int arrays return to the array pool only when the
                // provider has one; the previous image goes to the bitmap pool.
                decoder.header = null;
                byte[] block = decoder.block;
                if (block != null) {
                    ArrayPool arrayPool = (ArrayPool) provider.arrayPool;
                    if (arrayPool != null) {
                        arrayPool.release(block);
                    }
                }
                int[] scratchPixels = decoder.scratchPixels;
                if (scratchPixels != null) {
                    ArrayPool arrayPool = (ArrayPool) provider.arrayPool;
                    if (arrayPool != null) {
                        arrayPool.release(scratchPixels);
                    }
                }
                Bitmap previousImage = decoder.previousImage;
                if (previousImage != null) {
                    ((BitmapReleaser) provider.bitmapPool).release(previousImage);
                }
                decoder.previousImage = null;
                decoder.rawData = null;
                decoder.currentFrame = null;
                byte[] workBuffer = decoder.workBuffer;
                if (workBuffer != null) {
                    ArrayPool arrayPool = (ArrayPool) provider.arrayPool;
                    if (arrayPool != null) {
                        arrayPool.release(workBuffer);
                    }
                }
                loader.released = true;
                return;
            default:
                return;
        }
    }

    @Override
    public final Object get() {
        // Copying from the constant state gives each caller its own drawable; without a constant
        // state the same instance is returned.
        Drawable.ConstantState constantState = drawable.getConstantState();
        return constantState == null ? drawable : constantState.newDrawable();
    }
}
