// Stands in for a library reader over a buffered stream.
package unnamed;

import java.io.BufferedInputStream;

public final class StreamReader {
    public final BufferedInputStream in;
    public final ReaderDefaults options;

    public StreamReader(BufferedInputStream in, ReaderDefaults options) {
        this.in = in;
        this.options = options;
    }
}
