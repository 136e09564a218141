// Stands in for kotlinx.serialization's Json.Default.
package unnamed;

public final class DefaultPolymorphicSerializer extends PolymorphicSerializerBase {
    public DefaultPolymorphicSerializer(RequestContext descriptor, RequestOptions serializerFactory) {
        super(descriptor, serializerFactory);
    }
}
