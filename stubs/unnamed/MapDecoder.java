// Stands in for kotlinx.serialization's map serializer of string keys and JSON elements, which the Json format drives; that format is not part of this build.
package unnamed;

public final class MapDecoder {
    /**
     * Always throws, where kotlinx.serialization's map serializer decodes the entries.
     */
    public Object decode(Decoder decoder) {
        throw new UnsupportedOperationException("The Json format is not part of this build");
    }

    public void encode(Encoder encoder, Object value) {
        throw new UnsupportedOperationException("The Json format is not part of this build");
    }
}
