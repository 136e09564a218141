// Stands in for Glide's RecyclableBufferedInputStream, handing on to it; reset reports a failure unchecked.
package unnamed;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

public final class RecyclableInputStream extends RecyclableBufferedInputStream {
    public RecyclableInputStream(InputStream in, com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool pool) {
        super(in, pool);
    }

    @Override
    public synchronized void reset() {
        try {
            super.reset();
        } catch (IOException e) {
            // A catch of IOException around reset no longer sees these failures.
            throw new UncheckedIOException(e);
        }
    }
}
