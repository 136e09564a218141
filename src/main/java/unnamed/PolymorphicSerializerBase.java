/*
 * Base for serializers holding a request context, request options and a SizedCache built with 25;
 * DEFAULT is a ready instance using the polymorphic discriminator mode and the default options.
 */
package unnamed;

public abstract class PolymorphicSerializerBase {
    public static final DefaultPolymorphicSerializer DEFAULT = new DefaultPolymorphicSerializer(new RequestContext(false, DiscriminatorMode.POLYMORPHIC, true), ActivityUtils.defaultOptions);
    public final RequestOptions serializerFactory;
    public final RequestContext descriptor;
    public final SizedCache cache;

    public PolymorphicSerializerBase(RequestContext descriptor, RequestOptions serializerFactory) {
        this.descriptor = descriptor;
        this.serializerFactory = serializerFactory;
        this.cache = new SizedCache(25);
    }

}
