/*
 * Body built from either a String or a byte array, each passed unchanged with its options to
 * BodyBase.
 */
package unnamed;

public final class TextOrBytesBody extends BodyBase {
    public TextOrBytesBody(String text, BodyOptions bodyOptions) {
        super(text, bodyOptions);
    }

    public TextOrBytesBody(byte[] bytes, BodyOptions bodyOptions) {
        super(bytes, bodyOptions);
    }
}
