/*
 * Serializes ReadOnlyJsonObject values by delegating to a fresh MapDecoder each call. Decoding
 * reads a Map and wraps it, and encoding hands the whole object to MapDecoder.encode. One shared
 * INSTANCE is exposed, described by the ContextDescriptor singleton.
 */
package unnamed;

import java.util.Map;

public final class MapWrapperSerializer implements Serializer {
    public static final MapWrapperSerializer INSTANCE = new MapWrapperSerializer();
    public static final ContextDescriptor descriptor = ContextDescriptor.INSTANCE;

    @Override
    public final Object deserialize(Decoder decoder) {
        Checks.checkDecoder(decoder);
        Map map = (Map) new MapDecoder().decode(decoder);
        return new ReadOnlyJsonObject(map);
    }

    @Override
    public final Descriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // The cast comes before the encoder check, so a value of another type fails with
        // ClassCastException first.
        ReadOnlyJsonObject readOnlyJsonObject = (ReadOnlyJsonObject) value;
        Checks.checkEncoder(encoder);
        new MapDecoder().encode(encoder, readOnlyJsonObject);
    }
}
