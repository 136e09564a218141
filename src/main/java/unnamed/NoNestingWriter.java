package unnamed;

import java.io.Writer;

/**
 * Writer that accepts no content; any non-empty write is rejected.
 */
public final class NoNestingWriter extends Writer {
    @Override
    public void write(char[] cbuf, int off, int len) {
        // Zero or negative lengths pass silently, while any actual content raises the error.
        if (len <= 0) {
            return;
        }
        HeaderLog.raiseError("This transform does not allow nested content.");
    }

    @Override
    public void flush() {}

    @Override
    public void close() {}
}
