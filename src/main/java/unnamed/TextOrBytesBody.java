package unnamed;

/**
 * Accepts either text or raw bytes, and both go straight to BodyBase.
 */
public final class TextOrBytesBody extends BodyBase {
    public TextOrBytesBody(String str, BodyOptions bodyOptions) {
        super(str, bodyOptions);
    }

    public TextOrBytesBody(byte[] bArr, BodyOptions bodyOptions) {
        super(bArr, bodyOptions);
    }
}
