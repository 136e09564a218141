// Stands in for Glide's ArrayPool, handing on to com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool.
package unnamed;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

public interface BufferPool extends ArrayPool {
}
