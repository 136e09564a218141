// Stands in for an I/O library's byte sink.
package unnamed;

public interface ByteSink {
    void writeByte(int b);
}
