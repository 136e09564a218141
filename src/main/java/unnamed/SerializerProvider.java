/*
 * Hands out the shared PrimitiveElementSerializer instance on every call.
 */
package unnamed;

public final class SerializerProvider {
    public final Serializer serializer() {
        return PrimitiveElementSerializer.INSTANCE;
    }
}
