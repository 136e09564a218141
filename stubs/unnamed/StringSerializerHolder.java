// Stands in for kotlinx.serialization's String serializer: its descriptor.
package unnamed;

public final class StringSerializerHolder {
    public static final Descriptor descriptor = DescriptorFactory.build("kotlin.String", SerialKinds.CONTEXTUAL, new Descriptor[0]);
}
