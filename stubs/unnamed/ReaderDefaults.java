// Stands in for a library's default settings of a stream reader.
package unnamed;

public final class ReaderDefaults {
    public static final ReaderDefaults DEFAULT = new ReaderDefaults();
}
