// Stands in for kotlinx.serialization's PolymorphicSerializer: the base class it serializes.
package unnamed;

public final class PolymorphicTypeSerializer {
    public final Class<?> baseClass;

    public PolymorphicTypeSerializer(Class<?> baseClass) {
        this.baseClass = baseClass;
    }
}
